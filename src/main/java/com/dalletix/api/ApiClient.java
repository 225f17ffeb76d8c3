package com.dalletix.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalletix.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for ApiInterface. The server's address is the api_base_url setting;
 * a new client is made for each call, so TokenInterceptor reads the login saved at that moment.
 * Those clients share one connection pool and thread pool. Answers are handed to the callbacks on
 * the main thread, as Retrofit does on a device.
 */
public class ApiClient {

    private static final OkHttpClient shared = new OkHttpClient();

    public static Retrofit getRetrofitClient(Context context) {
        OkHttpClient client = shared.newBuilder()
                .addInterceptor(new TokenInterceptor(context))
                .build();
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
