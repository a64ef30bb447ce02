package com.easy.main;

public final class ClassUtil {
    /**
     * Returns null when the class is missing or cannot be made.
     */
    public static Object newInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
