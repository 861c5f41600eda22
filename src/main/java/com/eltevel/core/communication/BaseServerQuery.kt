/*
 * Adds to ServerQuery a constructor that takes the default-server Retrofit from the app's
 * dependency component, so subclasses supply only service class and callback.
 */
package com.eltevel.core.communication

import pl.obsavo.network.Callback
import com.eltevel.appcore.dagger.getDaggerAppComponent
import pl.obsavo.network.ServerQuery
import retrofit2.Retrofit

abstract class BaseServerQuery<P : Any, R, S : Any?>(retrofit: Retrofit, service: Class<S>, callback: Callback<P, R>) : ServerQuery<P, R, S>(retrofit, service, callback) {

    constructor(service: Class<S>, callback: Callback<P, R>) : this(getDaggerAppComponent().retrofitBuilder.defaultServer, service, callback)
}
