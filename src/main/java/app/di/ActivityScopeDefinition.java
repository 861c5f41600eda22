/*
 * Declares what the AppActivity scope can supply: scoped bindings for Activity, AppCompatActivity,
 * FragmentActivity and AppActivity, each backed by a provider that returns the request's parameter
 * 0 cast to that type. Module.scope calls invoke with a ScopeDSL whose module and scope qualifier
 * every binding reuses. Each binding takes the same three steps: build a BeanDefinition, wrap it
 * in a ScopedInstanceFactory, then index it in the module.
 */
package app.di;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.obsavo.android.activities.AppActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.instance.ScopedInstanceFactory;

import kotlin.Unit;

import org.koin.dsl.ScopeDSL;

import kotlin.collections.CollectionsKt;

final class ActivityScopeDefinition extends Lambda implements Function1 {
    public static final ActivityScopeDefinition instance = new ActivityScopeDefinition();

    ActivityScopeDefinition() {
        super(1);
    }

    // The activity passed as parameter 0 is exposed under each of its types.
    public final void defineScope(ScopeDSL $this$scope) {
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        ActivityProvider activityProvider = ActivityProvider.instance;
        Qualifier qualifier = $this$scope.getScopeQualifier();
        Kind kind = Kind.Scoped;
        List secondaryTypes = CollectionsKt.emptyList();
        // Arguments: the scope qualifier (AppActivity's TypeQualifier), the bound type, no name
        // qualifier, the provider, Kind.Scoped so one instance is kept per scope, and no secondary
        // types, so nothing binds it to further types.
        BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Activity.class), null, activityProvider, kind, secondaryTypes);
        ScopedInstanceFactory activityFactory = new ScopedInstanceFactory(definition, true);
        // indexPrimaryType stores the factory under a key built from the type, the null name and
        // the scope qualifier; without it a request for Activity in this scope would find nothing.
        $this$scope.getModule().indexPrimaryType(activityFactory);
        new KoinDefinition($this$scope.getModule(), activityFactory);
        // The three blocks below repeat the same steps; because each uses a different type their
        // keys differ, whereas a repeated type would map a second factory to the same key.
        AppCompatActivityProvider appCompatActivityProvider = AppCompatActivityProvider.instance;
        qualifier = $this$scope.getScopeQualifier();
        secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition scopedDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AppCompatActivity.class), null, appCompatActivityProvider, kind, secondaryTypes);
        ScopedInstanceFactory appCompatActivityFactory = new ScopedInstanceFactory(scopedDefinition, true);
        $this$scope.getModule().indexPrimaryType(appCompatActivityFactory);
        new KoinDefinition($this$scope.getModule(), appCompatActivityFactory);
        FragmentActivityProvider fragmentActivityProvider = FragmentActivityProvider.instance;
        qualifier = $this$scope.getScopeQualifier();
        secondaryTypes = CollectionsKt.emptyList();
        scopedDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FragmentActivity.class), null, fragmentActivityProvider, kind, secondaryTypes);
        ScopedInstanceFactory fragmentActivityFactory = new ScopedInstanceFactory(scopedDefinition, true);
        $this$scope.getModule().indexPrimaryType(fragmentActivityFactory);
        new KoinDefinition($this$scope.getModule(), fragmentActivityFactory);
        // Example: a request for AppActivity in this scope with an AppActivity object at index 0
        // gets that object back, and later requests in the same scope get the kept instance.
        AppActivityProvider appActivityProvider = AppActivityProvider.instance;
        qualifier = $this$scope.getScopeQualifier();
        secondaryTypes = CollectionsKt.emptyList();
        scopedDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AppActivity.class), null, appActivityProvider, kind, secondaryTypes);
        ScopedInstanceFactory appActivityFactory = new ScopedInstanceFactory(scopedDefinition, true);
        $this$scope.getModule().indexPrimaryType(appActivityFactory);
        new KoinDefinition($this$scope.getModule(), appActivityFactory);
    }

    @Override
    public Object invoke(Object scope) {
        this.defineScope((ScopeDSL) scope);
        return Unit.INSTANCE;
    }
}
