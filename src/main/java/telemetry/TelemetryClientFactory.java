package telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * Builds the TelemetryServiceClient for the API. It casts the untyped api options to
 * TelemetryLoggingOptions, so other option types fail with ClassCastException.
 */
final class TelemetryClientFactory extends Api.AbstractClientBuilder {
    TelemetryClientFactory() {
        super();
    }

    @Override
    public final Api.Client buildClient(final Context context, final Looper looper, final ClientSettings config, final Object apiOptions, final ConnectionCallbacks connectionListener, final OnConnectionFailedListener failureListener) {
    final TelemetryLoggingOptions options = (TelemetryLoggingOptions) apiOptions;
    return new TelemetryServiceClient(context, looper, config, options, connectionListener, failureListener);
    }
}
