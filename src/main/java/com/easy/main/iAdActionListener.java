/*
 * An empty listener type. The tests hand one to EasySDK.setAdActionListener.
 */
package com.easy.main;

public interface iAdActionListener {
}
