// Stand-in for Xiaomi's game centre: init result listener.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> mediationIdsEnabled, int code);

    void onMiSplashEnd();
}
