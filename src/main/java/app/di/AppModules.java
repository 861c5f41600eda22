/*
 * Holds the three Koin modules the app loads, built once when the class initialises; module() runs
 * each declaration object right away, so each getter returns the same filled Module on every call.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModules {
    /**
     * createdAtStart is false, the library default.
     */
    private static final Module serviceModule = ModuleDSLKt.module(false, (Function1) SingletonServiceModule.instance);
    private static final Module activityModule = ModuleDSLKt.module(false, (Function1) ActivityModule.instance);
    private static final Module fragmentModule = ModuleDSLKt.module(false, (Function1) FragmentModule.instance);


    public static final Module getActivityModule() {
        return activityModule;
    }

    public static final Module getServiceModule() {
        return serviceModule;
    }

    public static final Module getFragmentModule() {
        return fragmentModule;
    }
}
