/*
 * Scoped factory for the FragmentService binding of the fragment scope; it returns parameter 0 of
 * the resolving Koin request instead of building a service, so the caller supplies the instance
 * the scope keeps.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import fragments.FragmentService;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

final class FragmentServiceProvider extends Lambda implements Function2 {
    public static final FragmentServiceProvider instance = new FragmentServiceProvider();

    FragmentServiceProvider() {
        super(2);
    }

    public final FragmentService create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // An element 0 of another type makes this cast throw ClassCastException.
        return (FragmentService) params.elementAt(0, Reflection.getOrCreateKotlinClass(FragmentService.class));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return this.create((Scope) scope, (ParametersHolder) params);
    }
}
