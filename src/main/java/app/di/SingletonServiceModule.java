/*
 * Fills the service Koin module with one binding: Service, resolved from the root scope as a
 * singleton built by DefaultServiceFactory. AppModules passes this instance to module(), which
 * calls invoke once; the steps build a definition, wrap it in a factory and index it under its
 * type.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import services.Service;

import org.koin.core.module.Module;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

final class SingletonServiceModule extends Lambda implements Function1 {
    public static final SingletonServiceModule instance = new SingletonServiceModule();

    SingletonServiceModule() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        this.invoke((Module) module);
        return Unit.INSTANCE;
    }

    public final void invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");

        DefaultServiceFactory defaultServiceFactory = DefaultServiceFactory.instance;
        // The root scope qualifier places the bean outside any activity or fragment scope, so it
        // can be resolved from any scope.
        StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Service.class), null, defaultServiceFactory, kind, secondaryTypes);
        // SingleInstanceFactory creates the DefaultService on first resolution and returns that
        // same object afterwards.
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(instanceFactory);
        // AppModules builds this module with createdAtStart false, so this branch is skipped and
        // creation waits for the first request.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(instanceFactory);
        }
        new KoinDefinition($this$module, instanceFactory);
    }
}
