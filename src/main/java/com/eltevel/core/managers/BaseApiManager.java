package com.eltevel.core.managers;

import com.eltevel.appcore.ApplicationBase;

import retrofit2.Retrofit;

public class BaseApiManager {

    private Retrofit mRestAdapter;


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

    public Retrofit getmRestAdapter() {
        return mRestAdapter;
    }

    public BaseApiManager(Retrofit mRestAdapter) {
        this.mRestAdapter = mRestAdapter;
    }
}
