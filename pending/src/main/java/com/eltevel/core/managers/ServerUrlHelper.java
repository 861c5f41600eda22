package com.eltevel.core.managers;

import jg.HttpClient;

import wg.LoggingInterceptor;

import xh.RestAdapter;

import yh.GsonConverterFactory;

public final class ServerUrlHelper {


    private static HttpClient getClient() {
        LoggingInterceptor.Level logLevel = LoggingInterceptor.Level.BASIC;
        // The logging interceptor is configured but not attached to the client
        LoggingInterceptor logging = new LoggingInterceptor();
        logging.setLevel(logLevel);

        HttpClient client = new HttpClient.Builder()
                .build();

        return client;
    }

    public static RestAdapter getRetrofitBuilder(String serverAddress) {
        return new RestAdapter.Builder()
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
