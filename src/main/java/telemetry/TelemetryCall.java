/*
 * Remote call that sends one TelemetryData: accept casts the client to TelemetryServiceClient,
 * calls log on its TelemetryService, then completes the task with null; if log throws
 * RemoteException, the task is not completed here.
 */
package telemetry;

import com.google.android.gms.common.internal.TelemetryData;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class TelemetryCall implements RemoteCall {
    public final TelemetryData telemetryData;

    public TelemetryCall(final TelemetryData telemetryData) {
        super();
        this.telemetryData = telemetryData;
    }

    @Override
    public final void accept(final Object client, final Object result) throws android.os.RemoteException {
        ((TelemetryService) ((TelemetryServiceClient) client).getService()).log(this.telemetryData);
        ((TaskCompletionSource) result).setResult(null);
    }
}
