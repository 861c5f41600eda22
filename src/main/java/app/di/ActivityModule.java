/*
 * Fills a Koin module with one scope keyed by the AppActivity type and leaves its bindings to
 * ActivityScopeDefinition; AppModules passes this instance to module(), which calls invoke once to
 * build the activity module.
 */
package app.di;

import com.obsavo.android.activities.AppActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;

import org.koin.core.qualifier.TypeQualifier;

import kotlin.Unit;

final class ActivityModule extends Lambda implements Function1 {
    public static final ActivityModule instance = new ActivityModule();

    ActivityModule() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        this.invoke((Module) module);
        return Unit.INSTANCE;
    }

    public final void invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // A TypeQualifier on AppActivity ties the scope to that class, so scopes created with this
        // class qualifier get the definitions.
        TypeQualifier qualifier = new TypeQualifier(Reflection.getOrCreateKotlinClass(AppActivity.class));
        Function1 definition = ActivityScopeDefinition.instance;
        $this$module.scope(qualifier, definition);
    }
}
