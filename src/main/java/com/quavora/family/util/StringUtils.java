/*
 * Treats null and zero-length strings alike as empty, while text of only whitespace still counts
 * as non-empty.
 */
package com.quavora.family.util;

/**
 * Null-safe emptiness checks.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean notEmpty(String text) {
        return !isEmpty(text);
    }
}
