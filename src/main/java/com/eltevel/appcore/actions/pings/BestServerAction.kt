/*
 * Starts a PingQuery on the shared AsyncTask thread pool, so server selection runs in the
 * background.
 */
package com.eltevel.appcore.actions.pings

import android.os.AsyncTask

import com.eltevel.appcore.dagger.ServersProvider

import actions.Action

class BestServerAction : Action<ServersProvider> {

    override fun execute(parameter: ServersProvider) {
        PingQuery().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, parameter)
    }
}
