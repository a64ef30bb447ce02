/*
 * An empty marker type. BaseMode.showInsertStyleAd accepts one but does not use it.
 */
package com.easy.main;

public interface iActionInsert {
}
