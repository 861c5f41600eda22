package pl.obsavo.network.dagger

import pl.obsavo.network.retrofit.RetrofitBuilder

/**
 * What a component offers the network library: the Retrofit instances.
 */
interface NetworkComponent {
    /**
     * The builder carries the configured server address and HTTP client.
     */
    val retrofitBuilder: RetrofitBuilder
}
