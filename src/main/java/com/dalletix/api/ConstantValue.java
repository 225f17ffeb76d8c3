/*
 * Holds shared string constants: key names for values saved in preferences, plus base addresses.
 * Because TokenInterceptor implements this interface, it can use KEY_LOGIN_DATA and KEY_AUTH_KEY
 * without qualification.
 */
package com.dalletix.api;

public interface ConstantValue {
    String KEY_PRODUCT_LIST = "product";

    //..Shared Prefrence
    String KEY_LOCATION_DATA = "loation_data";
    String KEY_VENUE_TYPE_DATA = "venue_type_data";
    String KEY_CITY_DATA = "city_data";
    String KEY_LOGIN_DATA = "login_data";
    String KEY_AUTH_KEY = "token";

    String KEY_IS_LOGIN = "is_login";
    String KEY_USER_Name = "name";
    String KEY_USER_Name_= "name_";
    String KEY_USER_EMAIL_= "useremail_";
    String KEY_USER_MOBILE_= "usermobile";
    String KEY_USER_TYPE = "user_type";
    String KEY_REFERRAL_CODE = "referral_code";
    String KEY_USER_EMAIL = "useremail";
    String KEY_TOKEN_ID = "token_id";
    String KEY_BASE_IMAGE = "http://assets.example/venue/api/assets/images/hall/";

    String BASEURL = "http://192.168.1.141:8028/user/bulkfee";


}
