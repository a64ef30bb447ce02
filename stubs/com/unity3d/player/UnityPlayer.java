// Stand-in for the Unity engine's player view: a plain black view that takes every input event.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.view.InputEvent;
import android.view.View;

public class UnityPlayer extends View {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public boolean injectEvent(InputEvent event) {
        return true;
    }
}
