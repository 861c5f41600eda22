/*
 * Static utility that builds a Retrofit instance for a server address. It uses Gson conversion and
 * a new default OkHttp client on each call, after normalizing the address into a base URL.
 */
package com.eltevel.core.managers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServerUrlHelper {


    private static OkHttpClient getClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        return client;
    }

    public static Retrofit getRetrofitBuilder(String serverAddress) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(convertBaseUrlToRetrofit2(serverAddress))

                .client(getClient())
                .build();
    }

    private ServerUrlHelper() {//NOP
    }

    private static String convertBaseUrlToRetrofit2(String address) {
        String retAddress = address + "/";
        retAddress = retAddress.replace("//", "/");
        if (!retAddress.startsWith("http://")) {
            retAddress = "http://" + retAddress;
        }
        return retAddress;
    }
}
