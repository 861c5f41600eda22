/*
 * Scoped factory for the AppActivity binding: it returns the object a Koin request passes as
 * parameter 0, so the scope exposes the caller's own activity rather than a new one.
 * ActivityScopeDefinition is its only user here.
 */
package app.di;

import com.obsavo.android.activities.AppActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

final class AppActivityProvider extends Lambda implements Function2 {
    public static final AppActivityProvider instance = new AppActivityProvider();

    AppActivityProvider() {
        super(2);
    }

    public final AppActivity create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // A non-AppActivity element 0 makes this cast throw ClassCastException.
        return (AppActivity) params.elementAt(0, Reflection.getOrCreateKotlinClass(AppActivity.class));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return this.create((Scope) scope, (ParametersHolder) params);
    }
}
