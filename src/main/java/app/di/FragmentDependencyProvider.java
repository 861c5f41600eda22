/*
 * Scoped factory for FragmentDependency inside the scope FragmentScopeDefinition declares; rather
 * than creating a dependency it returns whatever the Koin request passes as parameter 0.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import fragments.FragmentDependency;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

final class FragmentDependencyProvider extends Lambda implements Function2 {
    public static final FragmentDependencyProvider instance = new FragmentDependencyProvider();

    FragmentDependencyProvider() {
        super(2);
    }

    public final FragmentDependency create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Callers resolving FragmentDependency must pass an instance of it at index 0; any other
        // type fails this cast with ClassCastException.
        return (FragmentDependency) params.elementAt(0, Reflection.getOrCreateKotlinClass(FragmentDependency.class));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return this.create((Scope) scope, (ParametersHolder) params);
    }
}
