/*
 * True only for a non-null string of one or more characters; whitespace counts.
 */
package com.lorrenia.mgps.Util;

public class StringUtil {
    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
