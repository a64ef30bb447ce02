/*
 * Sends an asynchronous GET on one shared OkHttp client and reduces every outcome to one listener
 * call. A 2xx answer whose body is a JSON object goes to onSuccess; a network error, a non-2xx
 * status or an unparsable body goes to onFailure with a short text.
 */
package com.easy.sdk.comm.okhttp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OKHttpCenter {
    /**
     * Called on OkHttp's thread: a JSON object answer goes to onSuccess, anything else to
     * onFailure with its message.
     */
    public interface OKHttpCallbackListener {
        void onSuccess(JSONObject response);

        void onFailure(String response);
    }

    /**
     * One client for every call, so requests share OkHttp's connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void get(HttpUrl url, OKHttpCallbackListener listener) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json;
                // try-with-resources closes the response on every path, including the early
                // failure return.
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        // For example, a 404 answer reports "HTTP 404", and its body is never
                        // read.
                        listener.onFailure("HTTP " + answer.code());
                        return;
                    }
                    // A body that is not a JSON object, such as "not json", throws JSONException
                    // and goes to onFailure.
                    json = new JSONObject(answer.body().string());
                } catch (IOException | JSONException e) {
                    listener.onFailure(String.valueOf(e));
                    return;
                }
                // Called after the response is closed. json is only assigned once parsing
                // succeeded.
                listener.onSuccess(json);
            }
        });
    }
}
