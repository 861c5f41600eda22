/*
 * Builds one Koin module, once in a static initializer, that registers four view model types as
 * factory definitions in the root scope. Each definition's creation logic is a singleton lambda
 * class that takes its dependencies from the scope doing the lookup. The preview model also needs
 * an Integer page parameter. The exit model needs a back-press counter registered under the name
 * EXIT_COUNTER plus the repository, and the repository model needs only the repository.
 */
package app.wallpaper;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import counter.BackPressCounter;

import data.Repository;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.error.DefinitionParameterException;

import exit.ExitViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

import preview.PreviewViewModel;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.instance.FactoryInstanceFactory;

import org.koin.core.qualifier.QualifierKt;

import org.koin.ext.KClassExtKt;

import org.koin.core.registry.ScopeRegistry;

import repository.RepositoryViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public abstract class ViewModelModules {
    public static final Module getViewModelModule() {
        return viewModelModule;
    }

    private static final Module viewModelModule;


    static {
        // Koin runs this lambda against the new module right away, so all four definitions exist
        // as soon as this class is initialized.
        viewModelModule = ModuleDSLKt.module(false, ViewModelModules.ViewModelModule.instance);
    }

    /**
     * A function object of arity one that receives the module and declares its definitions. A
     * single shared instance is used.
     */
    static final class ViewModelModule extends Lambda implements Function1 {
        public static final ViewModelModules.ViewModelModule instance;

        @Override
        public Object invoke(Object $this$module) {
            // This is the untyped entry point Koin calls. It forwards to the typed overload and
            // returns Unit, as a unit-returning Kotlin function must.
            this.invoke((Module) $this$module);
            return Unit.INSTANCE;
        }

        public final void invoke(Module $this$module) {
            // The Factory kind makes Koin call the creation lambda on every lookup rather than
            // caching one instance.
            final Kind kind = Kind.Factory;

            // Each definition has no qualifier, lives in the root scope and lists no secondary
            // types, so it is found only by its exact class.
            final FactoryInstanceFactory previewProvider = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PreviewViewModel.class), null, ViewModelModules.ViewModelModule.PreviewViewModelFactory.instance, kind, CollectionsKt.emptyList()));
            // indexPrimaryType is what makes the factory findable by its class. Without it, the
            // definition would be built but never registered.
            $this$module.indexPrimaryType(previewProvider);
            // The KoinDefinition wrapper is discarded. It would only be needed to chain further
            // options onto the definition.
            new KoinDefinition($this$module, previewProvider);

            final FactoryInstanceFactory wallpaperProvider = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpaperViewModel.class), null, ViewModelModules.ViewModelModule.WallpaperViewModelFactory.instance, kind, CollectionsKt.emptyList()));
            $this$module.indexPrimaryType(wallpaperProvider);
            new KoinDefinition($this$module, wallpaperProvider);

            final FactoryInstanceFactory exitProvider = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ExitViewModel.class), null, ViewModelModules.ViewModelModule.ExitCounterViewModelFactory.instance, kind, CollectionsKt.emptyList()));
            $this$module.indexPrimaryType(exitProvider);
            new KoinDefinition($this$module, exitProvider);

            final FactoryInstanceFactory repositoryProvider = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RepositoryViewModel.class), null, ViewModelModules.ViewModelModule.RepositoryViewModelFactory.instance, kind, CollectionsKt.emptyList()));
            $this$module.indexPrimaryType(repositoryProvider);
            new KoinDefinition($this$module, repositoryProvider);
        }

        ViewModelModule() {
            super(1);
        }

        static {
            ViewModelModules.ViewModelModule moduleLambda = new ViewModelModules.ViewModelModule();
            instance = moduleLambda;
        }

        /**
         * Creates a PreviewViewModel from the scope's repository and the page passed as a
         * parameter.
         */
        static final class PreviewViewModelFactory extends Lambda implements Function2 {
            public static final PreviewViewModelFactory instance;

            public final PreviewViewModel create(Scope $this$viewModel, ParametersHolder it) {
                Repository repository = (Repository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null);
                // Parameters are looked up by type, so the page must be passed as an Integer;
                // passing 3 yields a PreviewViewModel for page 3.
                Object page = it.getOrNull(Reflection.getOrCreateKotlinClass(Integer.class));
                // the page number has to be passed as a definition parameter
                if (page == null) {
                    // The message names the full type of the parameter that was missing.
                    String message = "No value found for type '" + KClassExtKt.getFullName(Reflection.getOrCreateKotlinClass(Integer.class)) + "'";
                    // A missing page aborts the lookup with DefinitionParameterException rather
                    // than building a model with some default page.
                    throw sneakyThrow(new DefinitionParameterException(message));
                }
                // The parameter arrives as an Object and is unboxed through Number.
                return new PreviewViewModel(repository, ((Number)page).intValue());
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((Scope) scope, (ParametersHolder) parameters);
            }

            // Rethrows the exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The unchecked cast lets any Throwable escape without a throws clause. The
                // RuntimeException return type exists only so callers can write throw
                // sneakyThrow(...); nothing is ever returned.
                throw (T) thrown;
            }

            PreviewViewModelFactory() {
                // Arity two: the scope doing the lookup and the parameter holder.
                super(2);
            }

            static {
                // Created once when the class initializes and shared by the module definition. The
                // other factory classes follow the same pattern.
                PreviewViewModelFactory factory = new PreviewViewModelFactory();
                instance = factory;
            }
        }

        static final class WallpaperViewModelFactory extends Lambda implements Function2 {
            public static final WallpaperViewModelFactory instance;

            public final WallpaperViewModel create(Scope $this$viewModel, ParametersHolder it) {
                // Takes nothing from the scope or the parameters, so every lookup returns a fresh
                // model with new, empty channels.
                return new WallpaperViewModel();
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((Scope) scope, (ParametersHolder) parameters);
            }

            WallpaperViewModelFactory() {
                super(2);
            }

            static {
                WallpaperViewModelFactory factory = new WallpaperViewModelFactory();
                instance = factory;
            }
        }

        static final class ExitCounterViewModelFactory extends Lambda implements Function2 {
            public static final ExitCounterViewModelFactory instance;

            public final ExitViewModel create(Scope $this$viewModel, ParametersHolder it) {
                // The lookup fails unless a BackPressCounter is registered under the EXIT_COUNTER
                // qualifier. An unqualified counter would not match.
                return new ExitViewModel((BackPressCounter)$this$viewModel.get(Reflection.getOrCreateKotlinClass(BackPressCounter.class), QualifierKt.named("EXIT_COUNTER"), null), (Repository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((Scope) scope, (ParametersHolder) parameters);
            }

            ExitCounterViewModelFactory() {
                super(2);
            }

            static {
                ExitCounterViewModelFactory factory = new ExitCounterViewModelFactory();
                instance = factory;
            }
        }

        static final class RepositoryViewModelFactory extends Lambda implements Function2 {
            public static final RepositoryViewModelFactory instance;

            public final RepositoryViewModel create(Scope $this$viewModel, ParametersHolder it) {
                // Uses the same unqualified Repository definition that the preview and exit models
                // get.
                return new RepositoryViewModel((Repository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((Scope) scope, (ParametersHolder) parameters);
            }

            RepositoryViewModelFactory() {
                super(2);
            }

            static {
                RepositoryViewModelFactory factory = new RepositoryViewModelFactory();
                instance = factory;
            }
        }
    }
}
