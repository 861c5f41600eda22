package telemetry;

import android.content.Context;
import android.os.Looper;

import q5.ServiceApi;

import r5.ConnectionFailureListener;
import r5.ConnectionListener;

import t5.ClientConfig;
import t5.LoggingOptions;

/**
 * Builds the TelemetryServiceClient for the API. It casts the untyped api options to
 * LoggingOptions, so other option types fail with ClassCastException.
 */
final class TelemetryClientFactory extends ServiceApi.ClientBuilder {
    TelemetryClientFactory() {
        super();
    }

    @Override
    public final ServiceApi.ServiceClient createClient(final Context context, final Looper looper, final ClientConfig config, final Object apiOptions, final ConnectionListener connectionListener, final ConnectionFailureListener failureListener) {
    final LoggingOptions options = (LoggingOptions) apiOptions;
    return new TelemetryServiceClient(context, looper, config, options, connectionListener, failureListener);
    }
}
