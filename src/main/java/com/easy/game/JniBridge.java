/*
 * Callback interface whose single method receives one string.
 */
package com.easy.game;

public interface JniBridge {
    void onJniCall(String str);
}
