package telemetry;

import com.google.android.gms.common.internal.TelemetryData;

import q6.ResultSource;

import r5.ClientCall;

/**
 * Runs on the connected client: it logs the data, then completes the result with null.
 */
public final class TelemetryCall implements ClientCall {
    public final TelemetryData telemetryData;

    public TelemetryCall(final TelemetryData telemetryData) {
        super();
        this.telemetryData = telemetryData;
    }

    @Override
    public final void execute(final Object client, final Object result) {
        ((TelemetryService) ((TelemetryServiceClient) client).D()).log(this.telemetryData);
        ((ResultSource) result).setResult(null);
    }
}
