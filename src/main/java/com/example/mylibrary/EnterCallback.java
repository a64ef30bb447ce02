/*
 * A single-method callback; u789 calls enter() when the player agrees in the consent dialog.
 */
package com.example.mylibrary;

public interface EnterCallback {
    void enter();
}
