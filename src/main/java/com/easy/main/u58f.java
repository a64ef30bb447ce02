/*
 * Reads a JSON asset and copies its channel, Umeng key, media id, app key and init URL into the
 * static GameEntity fields. The boolean result tells the caller whether the config could be loaded
 * at all.
 */
package com.easy.main;

import android.content.Context;

import com.easy.main.entity.GameEntity;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class u58f {
    /**
     * Loads the asset config into GameEntity; false when it is missing or not valid JSON.
     */
    public static boolean ֏(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // Reads the whole asset and decodes it as UTF-8. Parsing finishes before any field is
            // set, so bad JSON leaves every GameEntity field as it was.
            JSONObject config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // optString gives "" for a missing key, so a key absent from the file blanks its field
            // rather than keeping the old value.
            GameEntity.currentChannel = config.optString("currentChannel");
            GameEntity.umengKey = config.optString("umengKey");
            GameEntity.mediaId = config.optString("mediaId");
            GameEntity.appKey = config.optString("appKey");
            GameEntity.initUrl = config.optString("initUrl");
            return true;
        } catch (Exception e) {
            // Reached on a missing asset (IOException) or on text that is not a JSON object
            // (JSONException).
            return false;
        }
    }
}
