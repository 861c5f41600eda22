/*
 * Defines the callback-style query for the server configuration, running
 * ServerRepository.getServers on the default-server Retrofit from BaseServerQuery.
 */
package com.eltevel.core.communication.server

import pl.obsavo.network.Callback
import com.eltevel.core.communication.BaseServerQuery
import com.eltevel.core.models.response.ServerResponse
import com.eltevel.core.repositories.retrofit.ServerRepository
import pl.obsavo.network.experimental.QueryDefinition
import retrofit2.Call

class ServerConfigServerQuery(callback: Callback<ServerConfigParam, ServerResponse>) : BaseServerQuery<ServerConfigParam, ServerResponse, ServerRepository>(ServerRepository::class.java, callback) {

    /**
     * The Call returned here is what ServerQuery executes.
     */
    override fun getServiceCall(service: ServerRepository, param: ServerConfigParam): Call<ServerResponse?> {
        return service.getServers(param.serverAddress)
    }

    companion object {

        /**
         * Returns a factory that creates a new query for each callback it is given.
         */
        fun getDefinition(): QueryDefinition<ServerConfigParam, ServerRepository, ServerResponse> {
            return QueryDefinition { callback -> ServerConfigServerQuery(callback)}
        }

    }
}
