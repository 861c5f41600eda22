/*
 * Scoped factory behind the AppCompatActivity binding of the AppActivity scope; instead of
 * constructing anything it returns parameter 0 of the resolving Koin request, cast to
 * AppCompatActivity.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

final class AppCompatActivityProvider extends Lambda implements Function2 {
    public static final AppCompatActivityProvider instance = new AppCompatActivityProvider();

    AppCompatActivityProvider() {
        super(2);
    }

    public final AppCompatActivity create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$scoped");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The caller must supply the activity at index 0; any other type there ends in a
        // ClassCastException from this cast.
        return (AppCompatActivity) params.elementAt(0, Reflection.getOrCreateKotlinClass(AppCompatActivity.class));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return this.create((Scope) scope, (ParametersHolder) params);
    }
}
