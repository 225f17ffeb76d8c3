/*
 * Process-wide mutable statics: the strings start empty, otpValue at zero, and all reset when the
 * process restarts.
 */
package com.dalletix.utils;

public class GlobalData {

    public static String mobile = "";
    public static String cart_quantity = "";
    public static String sortselectValue = "";
    public static int otpValue;
    String KEY_IS_LOGIN = "is_login";

}
