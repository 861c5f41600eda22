package com.eltevel.core.managers;

import com.eltevel.appcore.ApplicationBase;

import xh.RestAdapter;

public class BaseApiManager {

    private RestAdapter mRestAdapter;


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

    public RestAdapter getmRestAdapter() {
        return mRestAdapter;
    }

    public BaseApiManager(RestAdapter mRestAdapter) {
        this.mRestAdapter = mRestAdapter;
    }
}
