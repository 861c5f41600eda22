/*
 * Factory for the root-scope Service singleton that SingletonServiceModule registers; it ignores
 * the request parameters and builds a new DefaultService.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import services.DefaultService;
import services.Service;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

final class DefaultServiceFactory extends Lambda implements Function2 {
    public static final DefaultServiceFactory instance = new DefaultServiceFactory();

    DefaultServiceFactory() {
        super(2);
    }

    public final Service create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // SingleInstanceFactory calls this on first resolution and keeps the result, so a new
        // DefaultService here does not mean one per request.
        return new DefaultService();
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return this.create((Scope) scope, (ParametersHolder) params);
    }
}
