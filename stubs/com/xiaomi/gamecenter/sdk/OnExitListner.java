// Stand-in for Xiaomi's game centre: exit answer listener.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
