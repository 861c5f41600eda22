/*
 * A GmsClient subclass. The base class binds Google Play services with the start action and
 * descriptor given here, sends the options bundle with its service request, and wraps the binder
 * it gets back through createServiceInterface. Each log call on the returned service is one
 * one-way transaction.
 */
package telemetry;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * Binds Google Play services' client-telemetry service; TelemetryCall logs through the service it
 * hands out once connected.
 */
final class TelemetryServiceClient extends GmsClient<TelemetryService> {
    /** Google Play services' service id for client telemetry. */
    private static final int SERVICE_ID = 270;

    private final TelemetryLoggingOptions options;

    TelemetryServiceClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options,
            ConnectionCallbacks connectionListener, OnConnectionFailedListener failureListener) {
        super(context, looper, SERVICE_ID, settings, connectionListener, failureListener);
        this.options = options;
    }

    /** The logging options travel with the service request. */
    @Override
    protected android.os.Bundle getGetServiceRequestExtraArgs() {
        return options.zaa();
    }

    /** A service in this process is used as it is; a remote one gets a one-way proxy. */
    @Override
    protected TelemetryService createServiceInterface(final IBinder binder) {
        // queryLocalInterface returns an object only when the binder lives in this process under
        // this descriptor. Otherwise it returns null and a proxy is built.
        IInterface local = binder.queryLocalInterface(TelemetryService.DESCRIPTOR);
        if (local instanceof TelemetryService) {
            return (TelemetryService) local;
        }
        return new TelemetryService() {
            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public void log(com.google.android.gms.common.internal.TelemetryData telemetryData) throws android.os.RemoteException {
                // The parcel comes from the shared pool and is recycled in finally, even when
                // transact throws.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // This follows AIDL's marker for a Parcelable argument: 1 says that its fields
                    // follow, where 0 would mean null.
                    data.writeInt(1);
                    telemetryData.writeToParcel(data, 0);
                    // FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel
                    // is passed.
                    binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        };
    }

    @Override
    protected String getServiceDescriptor() {
        return TelemetryService.DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}
