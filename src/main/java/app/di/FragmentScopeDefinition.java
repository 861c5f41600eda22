/*
 * Declares the bindings of the scope FragmentModule keys by FragmentDependency: scoped entries for
 * Fragment, FragmentDependency and FragmentService, each returning parameter 0 of the request cast
 * to its type. Module.scope calls invoke with a ScopeDSL, and every binding reuses that DSL's
 * module and scope qualifier, so all three sit under the same scope.
 */
package app.di;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;

import fragments.FragmentDependency;
import fragments.FragmentService;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.instance.ScopedInstanceFactory;

import kotlin.Unit;

import org.koin.dsl.ScopeDSL;

import kotlin.collections.CollectionsKt;

final class FragmentScopeDefinition extends Lambda implements Function1 {
    public static final FragmentScopeDefinition instance = new FragmentScopeDefinition();

    FragmentScopeDefinition() {
        super(1);
    }

    // The fragment passed as parameter 0 is exposed under each of its types.
    public final void defineScope(ScopeDSL $this$scope) {
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        FragmentProvider fragmentProvider = FragmentProvider.instance;
        Qualifier qualifier = $this$scope.getScopeQualifier();
        Kind kind = Kind.Scoped;
        List secondaryTypes = CollectionsKt.emptyList();
        // Kind.Scoped keeps one instance per scope instance, and the empty secondary-type list
        // means the bean is indexed under Fragment alone.
        BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Fragment.class), null, fragmentProvider, kind, secondaryTypes);
        ScopedInstanceFactory fragmentFactory = new ScopedInstanceFactory(definition, true);
        // Registering under the type, null name and scope qualifier is what lets a Fragment
        // request inside this scope reach fragmentFactory.
        $this$scope.getModule().indexPrimaryType(fragmentFactory);
        new KoinDefinition($this$scope.getModule(), fragmentFactory);
        FragmentDependencyProvider fragmentDependencyProvider = FragmentDependencyProvider.instance;
        qualifier = $this$scope.getScopeQualifier();
        secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition scopedDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FragmentDependency.class), null, fragmentDependencyProvider, kind, secondaryTypes);
        ScopedInstanceFactory fragmentDependencyFactory = new ScopedInstanceFactory(scopedDefinition, true);
        $this$scope.getModule().indexPrimaryType(fragmentDependencyFactory);
        new KoinDefinition($this$scope.getModule(), fragmentDependencyFactory);
        // Example: resolving FragmentService in this scope with a FragmentService object at index
        // 0 returns that object; every binding reads index 0, so each request must put an object
        // of its own requested type there.
        FragmentServiceProvider fragmentServiceProvider = FragmentServiceProvider.instance;
        qualifier = $this$scope.getScopeQualifier();
        secondaryTypes = CollectionsKt.emptyList();
        scopedDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FragmentService.class), null, fragmentServiceProvider, kind, secondaryTypes);
        ScopedInstanceFactory fragmentServiceFactory = new ScopedInstanceFactory(scopedDefinition, true);
        $this$scope.getModule().indexPrimaryType(fragmentServiceFactory);
        new KoinDefinition($this$scope.getModule(), fragmentServiceFactory);
    }

    @Override
    public Object invoke(Object scope) {
        this.defineScope((ScopeDSL) scope);
        return Unit.INSTANCE;
    }
}
