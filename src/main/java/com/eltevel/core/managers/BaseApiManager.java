package com.eltevel.core.managers;

import com.eltevel.appcore.dagger.AppComponentKt;

import retrofit2.Retrofit;

public class BaseApiManager {

    private Retrofit mRestAdapter;


    public BaseApiManager() {
        this(ServerUrlHelper.getRetrofitBuilder(
                AppComponentKt
                        .getDaggerAppComponent()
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
