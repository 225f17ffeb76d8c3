/*
 * OkHttp interceptor that stops requests when the device is offline and, for a signed-in user,
 * adds the saved token as a "token" header and sends the user to sign-in on an HTTP 401. Login
 * data and token are read from preferences once, in the constructor, so signing in after an
 * instance is built adds no header until a new instance is made. Each authenticated response is
 * also stored in a static field that getResponseCode returns.
 */
package com.dalletix.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalletix.activity.SignInActivity;
import com.dalletix.model.login.LoginResultData;
import com.dalletix.utils.NoConnectivityException;
import com.dalletix.utils.Preferences;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor,  ConstantValue {


    public String authToken;
    public static Response response;
    private LoginResultData userDetails;
    Context context;
    Context previousInsatce = null;

    public TokenInterceptor(Context context) {
        this.context = context;
        try {
            userDetails = Preferences.readObject(context, KEY_LOGIN_DATA);
            authToken = Preferences.getToken(context, KEY_AUTH_KEY);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Throwing here fails the call before any request reaches the network.
        if (!NetworkUtil.isOnline(context)) {
            throw new NoConnectivityException();
        }
        // Whether the header is added depends on saved login data being present, not on the token.
        if (userDetails != null) {
            Request modifiedRequest = chain.request().newBuilder().header("token", authToken).build();
            // Calls run at once on several threads: each returns its own response, not the shared field.
            Response response = chain.proceed(modifiedRequest);
            TokenInterceptor.response = response;
            Log.d("MyApp", "Code : " + response.code());
            // An unauthorized response sends the user back to sign-in
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                context.startActivity(new Intent(context, SignInActivity.class).putExtra("isLogout", true));
                return response;
            }
            return response;
        } else {
            return chain.proceed(chain.request());
        }
    }


    /**
     * Returns the last authenticated response from any instance or thread, or null if none has run
     * yet.
     */
    public static Response getResponseCode() {
        return response;
    }


}
