package app.di;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * Holds the three Koin modules built once at class load; callers get the same Module instances
 * every time, so loading them twice registers the same definitions twice.
 */
public abstract class AppModules {
    /**
     * The trailing 1 is the default-argument mask, so the false passed for createdAtStart is
     * ignored and the library default applies.
     */
    private static final Module serviceModule = ModuleDSLKt.module$default(false, (Function1) SingletonServiceModule.instance, 1, null);
    private static final Module activityModule = ModuleDSLKt.module$default(false, (Function1) ActivityModule.instance, 1, null);
    private static final Module fragmentModule = ModuleDSLKt.module$default(false, (Function1) FragmentModule.instance, 1, null);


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
