/*
 * Scoped factory that returns the Activity passed as parameter 0 of a Koin request instead of
 * building one; ActivityScopeDefinition registers it for the Activity type inside the AppActivity
 * scope.
 */
package app.di;

import android.app.Activity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

final class ActivityProvider extends Lambda implements Function2 {
    public static final ActivityProvider instance = new ActivityProvider();

    ActivityProvider() {
        super(2);
    }

    public final Activity create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The Java cast throws ClassCastException when element 0 is not an Activity, so callers
        // must pass the activity itself.
        return (Activity) params.elementAt(0, Reflection.getOrCreateKotlinClass(Activity.class));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return this.create((Scope) scope, (ParametersHolder) params);
    }
}
