/*
 * Scoped factory for the FragmentActivity binding in the AppActivity scope; it yields parameter 0
 * of the resolving request, so asking for a FragmentActivity there returns the activity the caller
 * supplied.
 */
package app.di;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

final class FragmentActivityProvider extends Lambda implements Function2 {
    public static final FragmentActivityProvider instance = new FragmentActivityProvider();

    FragmentActivityProvider() {
        super(2);
    }

    public final FragmentActivity create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Element 0 must be a FragmentActivity, otherwise the cast throws ClassCastException; a
        // scope instance keeps the first result.
        return (FragmentActivity) params.elementAt(0, Reflection.getOrCreateKotlinClass(FragmentActivity.class));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return this.create((Scope) scope, (ParametersHolder) params);
    }
}
