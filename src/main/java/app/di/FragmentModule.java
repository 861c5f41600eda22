/*
 * Fills the fragment Koin module with one scope keyed by the FragmentDependency type and leaves
 * its bindings to FragmentScopeDefinition; AppModules hands this instance to module(), which calls
 * invoke once.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import fragments.FragmentDependency;

import org.koin.core.module.Module;

import org.koin.core.qualifier.TypeQualifier;

import kotlin.Unit;

final class FragmentModule extends Lambda implements Function1 {
    public static final FragmentModule instance = new FragmentModule();

    FragmentModule() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        this.invoke((Module) module);
        return Unit.INSTANCE;
    }

    public final void invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // The scope is keyed by FragmentDependency, not Fragment, so a scope must be opened with
        // that class's qualifier to reach these bindings.
        TypeQualifier qualifier = new TypeQualifier(Reflection.getOrCreateKotlinClass(FragmentDependency.class));
        Function1 definition = FragmentScopeDefinition.instance;
        $this$module.scope(qualifier, definition);
    }
}
