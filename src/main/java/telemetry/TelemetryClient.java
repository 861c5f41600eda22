/*
 * Client for the ClientTelemetry API. log wraps the data in a TelemetryCall, sets the call's
 * features without auto-resolving missing ones, and submits it as a best-effort write, returning
 * the Task that the call completes. The Api object is built once in the static block from a fresh
 * client key and a TelemetryClientFactory, and is handed to every instance's GoogleApi
 * constructor.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryData;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {
   private final static Api.ClientKey CLIENT_KEY;
   private static final Api.AbstractClientBuilder CLIENT_BUILDER;
   private final static Api api;
   public final static int version = 0;

   public TelemetryClient(Context context, TelemetryLoggingOptions options) {
      super(context, api, options, GoogleApi.Settings.DEFAULT_SETTINGS);
   }

   @Override
   public final Task log(TelemetryData telemetryData) {
      TaskApiCall.Builder builder = TaskApiCall.builder();
      builder.setFeatures(com.google.android.gms.internal.base.zaf.zaa);
      builder.setAutoResolveMissingFeatures(false);
      builder.run(new TelemetryCall(telemetryData));
      return doBestEffortWrite(builder.build());
   }

   static {
      // Key and builder are assigned first because the Api constructor below needs both.
      CLIENT_KEY = new Api.ClientKey();
      CLIENT_BUILDER = new TelemetryClientFactory();
      api = new Api("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
   }
}
