/*
 * Key names for stored values; interface fields are implicitly public, static and final.
 */
package com.dalletix.utils;

public interface ConstantValue {
    String KEY_IS_LOGIN = "is_login";
    String KEY_CARTDATA = "cartdata";
    String KEY_LOGIN_DATA = "login_data";
}
