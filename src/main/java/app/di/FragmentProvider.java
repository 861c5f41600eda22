/*
 * Scoped factory for the Fragment binding of the FragmentDependency scope; it returns parameter 0
 * of the resolving Koin request cast to Fragment, so the scope hands back the caller's fragment.
 */
package app.di;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

final class FragmentProvider extends Lambda implements Function2 {
    public static final FragmentProvider instance = new FragmentProvider();

    FragmentProvider() {
        super(2);
    }

    public final Fragment create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // If element 0 is not a Fragment this cast throws ClassCastException.
        return (Fragment) params.elementAt(0, Reflection.getOrCreateKotlinClass(Fragment.class));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return this.create((Scope) scope, (ParametersHolder) params);
    }
}
