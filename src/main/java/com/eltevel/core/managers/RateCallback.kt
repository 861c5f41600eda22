/*
 * Retrofit callback for the statistics calls; both handlers are empty, so responses and failures
 * are discarded.
 */
package com.eltevel.core.managers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RateCallback : Callback<Void> {
    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
    }

    override fun onFailure(call: Call<Void?>, t: Throwable) {
    }
}
