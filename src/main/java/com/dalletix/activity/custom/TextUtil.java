/*
 * Static string checks: isEmpty expects a non-null string, and isValidEmail returns false for
 * null.
 */
package com.dalletix.activity.custom;

import android.util.Patterns;

public class TextUtil {
    public static boolean isEmpty(String text) {
        if (text.length() == 0) {
            return true;
        } else {
            return false;
        }
    }
    public static final boolean isValidEmail(String target) {
        // matches() requires the whole string to fit the email pattern, not just a part of it.
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
