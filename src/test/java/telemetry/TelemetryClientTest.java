/*
 * Tests a telemetry client in two ways. In the first, Robolectric hands a broker hosted in this
 * process to the client's bindService, and the broker answers getService with a recording service.
 * A TelemetryCall sent through the connected client must then reach that service and complete its
 * task successfully. The second test goes through TelemetryClient.log and expects an ApiException
 * with API_NOT_CONNECTED.
 */
package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TelemetryClientTest {
    /**
     * Holds every TelemetryData the fake service's log receives; it is compared with the sent data
     * at the end.
     */
    private final List<TelemetryData> logged = new ArrayList<>();

    /** A Play services broker in this process handing out a telemetry service that records its calls. */
    private IBinder broker() {
        Binder serviceBinder = new Binder();
        TelemetryService service = new TelemetryService() {
            public void log(TelemetryData data) { logged.add(data); }
            public IBinder asBinder() { return serviceBinder; }
        };
        // With the interface attached under its descriptor, a lookup of that descriptor on the
        // binder returns the service object itself, so calls stay in process with no parcelling.
        serviceBinder.attachInterface(service, TelemetryService.DESCRIPTOR);
        Binder brokerBinder = new Binder();
        brokerBinder.attachInterface(new IGmsServiceBroker() {
            public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws android.os.RemoteException {
                // The broker replies at once with status 0 and the service binder, whatever the
                // request asks for.
                callbacks.onPostInitComplete(0, serviceBinder, null);
            }
            public IBinder asBinder() { return brokerBinder; }
        }, "com.google.android.gms.common.internal.IGmsServiceBroker");
        return brokerBinder;
    }

    @Test
    public void logCallReachesTheService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Binding to this component name now yields the broker binder instead of a Play services
        // connection.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "telemetry"), broker());
        // Both callbacks are empty; the test only polls isConnected.
        TelemetryServiceClient client = (TelemetryServiceClient) new TelemetryClientFactory().buildClient(context,
                Looper.getMainLooper(), ClientSettings.createDefault(context), TelemetryLoggingOptions.builder().build(),
                new ConnectionCallbacks() {
                    public void onConnected(Bundle bundle) { }
                    public void onConnectionSuspended(int cause) { }
                }, result -> { });
        // as Play services' own API manager does: once bound, ask the broker for the service
        client.connect(result -> client.getRemoteService(null, Collections.emptySet()));
        // The connection finishes through posted work, so the loop idles the main looper and
        // sleeps 20 ms up to 100 times, about two seconds, before asserting.
        for (int i = 0; i < 100 && !client.isConnected(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(client.isConnected());

        TelemetryData data = new TelemetryData(1, Collections.emptyList());
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        // accept runs the call against the connected client, and the checks follow with no idling,
        // so logging and task completion happen within this call here.
        new TelemetryCall(data).accept(client, result);

        assertEquals(Collections.singletonList(data), logged);
        assertTrue(result.getTask().isSuccessful());
    }

    /** log() hands the call to Play services' API manager, which this host answers: no genuine Play services. */
    @Test
    public void logFailsWithPlayServicesAnswerWhereTheyAreMissing() throws Exception {
        Task<?> task = new TelemetryClient(RuntimeEnvironment.getApplication(), TelemetryLoggingOptions.builder().build())
                .log(new TelemetryData(1, Collections.emptyList()));
        // Same bounded polling, here until the task completes.
        for (int i = 0; i < 100 && !task.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(CommonStatusCodes.API_NOT_CONNECTED, ((ApiException) task.getException()).getStatusCode());
    }
}
