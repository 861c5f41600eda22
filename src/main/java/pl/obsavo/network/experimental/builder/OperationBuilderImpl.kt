package pl.obsavo.network.experimental.builder

import actions.Action
import config.ComponentHolder
import pl.obsavo.network.Callback
import pl.obsavo.network.NetworkFailure
import pl.obsavo.network.ServerQuery
import pl.obsavo.network.dagger.NetworkComponent
import pl.obsavo.network.experimental.QueryDefinition
import retrofit2.Call

/**
 * Builds a server operation either from a query definition or from one method of a Retrofit
 * service on the default server, then runs it with result and failure actions.
 */
class OperationBuilderImpl {

    fun <P, S, R> forQuery(definition: QueryDefinition<P, S, R>): Operation<P, R> = Operation(definition)

    fun <S> forService(service: Class<S>): ServiceOperation<S> = ServiceOperation(service)

    class ServiceOperation<S>(private val service: Class<S>) {
        // The service method takes no parameter, so the operation's parameter type is Void? and
        // the only value it can run with is null.
        fun <R> executeMethod(method: (S, Void?) -> Call<R?>): Operation<Void?, R> =
            Operation(QueryDefinition<Void?, S, R> { callback ->
                val retrofit = (ComponentHolder.getComponent() as NetworkComponent).retrofitBuilder.defaultServer
                object : ServerQuery<Void?, R, S>(retrofit, service, callback) {
                    override fun getServiceCall(service: S, param: Void?): Call<R?> = method(service, param)
                }
            })
    }

    /**
     * An action left unset is skipped, so that result or failure is dropped without notice.
     */
    class Operation<P, R>(private val definition: QueryDefinition<P, *, R>) {
        private var onResult: Action<R>? = null
        private var onFailure: Action<NetworkFailure>? = null

        fun onResult(action: Action<R>): Operation<P, R> = apply { onResult = action }

        fun onFailure(action: Action<NetworkFailure>): Operation<P, R> = apply { onFailure = action }

        /** This library shows no progress indicator, so there is none to leave out. */
        fun skipProgress(): Operation<P, R> = this

        /**
         * The operation is complete once created; this only ends the builder chain.
         */
        fun build(): Operation<P, R> = this

        /**
         * The callback reads the actions when it fires, so an action set after execute but before
         * the answer still runs.
         */
        fun execute(param: P) {
            definition.create(object : Callback<P, R> {
                override fun onResult(param: P, result: R) {
                    onResult?.execute(result)
                }

                override fun onFailure(failure: NetworkFailure) {
                    onFailure?.execute(failure)
                }
            }).execute(param)
        }
    }
}
