package telemetry;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryData;

import q5.ApiClientBase;
import q5.ServiceApi;

import q6.ResultTask;

import t5.LoggingOptions;
import t5.TelemetryLogger;

/**
 * Client for the "ClientTelemetry.API" service. Each log call is submitted as a separate call.
 */
public final class TelemetryClient extends ApiClientBase implements TelemetryLogger {
   private final static ServiceApi.ClientToken clientSettings;
   private static final ServiceApi.ClientBuilder factory;
   private final static ServiceApi api;
   public final static int version = 0;

   public TelemetryClient(Context context, LoggingOptions options) {
      super(context, api, options, ApiClientBase.Options.DEFAULT);
   }

   /**
    * Wraps the data in a TelemetryCall tagged with the default telemetry features and submits it.
    */
   @Override
   public final ResultTask log(TelemetryData telemetryData) {
      com.google.android.gms.common.api.internal.c_2.a_2 builder = com.google.android.gms.common.api.internal.c_2.a();
      builder.d(f6.TelemetryFeatures.DEFAULT);
      builder.c(false);
      builder.b(new TelemetryCall(telemetryData));
      return submitCall(builder.a());
   }

   static {
      clientSettings = new ServiceApi.ClientToken();
      factory = new TelemetryClientFactory();
      api = new ServiceApi("ClientTelemetry.API", factory, clientSettings);
   }
}
