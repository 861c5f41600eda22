/*
 * Holds the Retrofit instance that subclasses use to create API interfaces. The no-argument
 * constructor builds it once, from the current server address supplied by the application's
 * dependency component at construction time. The other constructor accepts a ready instance.
 */
package com.eltevel.core.managers;

import com.eltevel.appcore.ApplicationBase;

import retrofit2.Retrofit;

public class BaseApiManager {

    private Retrofit retrofit;


    public BaseApiManager() {
        this(ServerUrlHelper.getRetrofitBuilder(
                ApplicationBase
                        .getApplicationBase()
                        .getDaggerComponent()
                        .getServersProvider()
                        .getCurrentServer()
                        .address
                )
        );
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public BaseApiManager(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
