package telemetry;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

/**
 * The client-telemetry service of Google Play services, as TelemetryServiceClient hands it out.
 */
interface TelemetryService extends IInterface {
    /**
     * Used both for the local-interface lookup and as the interface token of every call.
     */
    String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    void log(TelemetryData telemetryData) throws RemoteException;
}
