package app.wallpaper;

import collections.Lists;

import core.UnitValue;

import counter.BackPressCounter;

import data.Repository;

import definition.Definition;
import definition.DefinitionBinding;
import definition.DefinitionKind;

import dsl.ModuleDsl;

import errors.MissingParameterException;

import exit.ExitViewModel;

import functions.BinaryFunction;
import functions.UnaryFunction;

import module.DependencyModule;

import page.PageViewModel;

import parameters.ParameterHolder;

import provider.FactoryProvider;

import qualifier.Qualifiers;

import reflect.ClassNames;

import registry.Scopes;

import repository.RepositoryViewModel;

import runtime.ClassRefs;
import runtime.FunctionBase;

import scope.DependencyScope;

/**
 * Dependency module declaring how the page, wallpaper, exit and repository view models are built.
 */
public abstract class ViewModelModules {
    public static final DependencyModule getViewModelModule() {
        return viewModelModule;
    }

    private static final DependencyModule viewModelModule;


    static {
        // The module is built once, when this class is first loaded, and the same instance is
        // returned on every call.
        viewModelModule = ModuleDsl.create(false, ViewModelModules.ViewModelModule.instance, 1, null);
    }

    static final class ViewModelModule extends FunctionBase implements UnaryFunction {
        public static final ViewModelModules.ViewModelModule instance;

        @Override
        public Object invoke(Object $this$module) {
            // Bridges the generic one-argument function interface to the typed overload; the
            // result is always the unit value.
            this.invoke((DependencyModule) $this$module);
            return UnitValue.INSTANCE;
        }

        public final void invoke(DependencyModule $this$module) {
            // Factory kind: every resolution creates a new view model, and nothing is cached by
            // the module.
            final DefinitionKind kind = DefinitionKind.Factory;

            // Each definition uses the root scope qualifier, no name qualifier and an empty list
            // of secondary types.
            final FactoryProvider pageProvider = new FactoryProvider(new Definition(Scopes.Companion.getRootQualifier(), ClassRefs.of(PageViewModel.class), null, ViewModelModules.ViewModelModule.PageViewModelFactory.instance, kind, Lists.emptyList()));
            $this$module.register(pageProvider);
            // The binding object is created for the provider just registered; its result is not
            // kept here.
            new DefinitionBinding($this$module, pageProvider);

            final FactoryProvider wallpaperProvider = new FactoryProvider(new Definition(Scopes.Companion.getRootQualifier(), ClassRefs.of(WallpaperViewModel.class), null, ViewModelModules.ViewModelModule.WallpaperViewModelFactory.instance, kind, Lists.emptyList()));
            $this$module.register(wallpaperProvider);
            new DefinitionBinding($this$module, wallpaperProvider);

            final FactoryProvider exitProvider = new FactoryProvider(new Definition(Scopes.Companion.getRootQualifier(), ClassRefs.of(ExitViewModel.class), null, ViewModelModules.ViewModelModule.ExitCounterViewModelFactory.instance, kind, Lists.emptyList()));
            $this$module.register(exitProvider);
            new DefinitionBinding($this$module, exitProvider);

            final FactoryProvider repositoryProvider = new FactoryProvider(new Definition(Scopes.Companion.getRootQualifier(), ClassRefs.of(RepositoryViewModel.class), null, ViewModelModules.ViewModelModule.RepositoryViewModelFactory.instance, kind, Lists.emptyList()));
            $this$module.register(repositoryProvider);
            new DefinitionBinding($this$module, repositoryProvider);
        }

        ViewModelModule() {
            super(1);
        }

        static {
            ViewModelModules.ViewModelModule moduleLambda = new ViewModelModules.ViewModelModule();
            instance = moduleLambda;
        }

        static final class PageViewModelFactory extends FunctionBase implements BinaryFunction {
            public static final PageViewModelFactory instance;

            public final PageViewModel create(DependencyScope $this$viewModel, ParameterHolder it) {
                // The repository is resolved from the same scope on every creation.
                Repository repository = (Repository)$this$viewModel.get(ClassRefs.of(Repository.class), null, null);
                // Parameters are looked up by type, so the page must be passed as an Integer;
                // passing 3 yields a PageViewModel for page 3.
                Object page = it.getOrNull(ClassRefs.of(Integer.class));
                // the page number has to be passed as a definition parameter
                if (page == null) {
                    String message = "No value found for type '" + ClassNames.fullName(ClassRefs.of(Integer.class)) + "'";
                    // The throw keyword only tells the compiler this path ends; sneakyThrow itself
                    // always throws and never returns.
                    throw sneakyThrow(new MissingParameterException(message));
                }
                // Reading through Number accepts whatever numeric object was stored under the
                // Integer type.
                return new PageViewModel(repository, ((Number)page).intValue());
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((DependencyScope) scope, (ParameterHolder) parameters);
            }

            // Rethrows the exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The generic cast is erased at runtime, so the original exception propagates
                // unchanged without a throws clause.
                throw (T) thrown;
            }

            PageViewModelFactory() {
                // Arity 2 matches the scope and parameters arguments of the binary function.
                super(2);
            }

            static {
                // The factory holds no state, so one shared instance serves every resolution.
                PageViewModelFactory factory = new PageViewModelFactory();
                instance = factory;
            }
        }

        static final class WallpaperViewModelFactory extends FunctionBase implements BinaryFunction {
            public static final WallpaperViewModelFactory instance;

            public final WallpaperViewModel create(DependencyScope $this$viewModel, ParameterHolder it) {
                // Needs no dependencies; both the scope and the parameters are ignored.
                return new WallpaperViewModel();
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((DependencyScope) scope, (ParameterHolder) parameters);
            }

            WallpaperViewModelFactory() {
                super(2);
            }

            static {
                WallpaperViewModelFactory factory = new WallpaperViewModelFactory();
                instance = factory;
            }
        }

        static final class ExitCounterViewModelFactory extends FunctionBase implements BinaryFunction {
            public static final ExitCounterViewModelFactory instance;

            public final ExitViewModel create(DependencyScope $this$viewModel, ParameterHolder it) {
                // The counter is resolved by the "EXIT_COUNTER" name, so only a binding with that
                // exact qualifier matches.
                return new ExitViewModel((BackPressCounter)$this$viewModel.get(ClassRefs.of(BackPressCounter.class), Qualifiers.named("EXIT_COUNTER"), null), (Repository)$this$viewModel.get(ClassRefs.of(Repository.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((DependencyScope) scope, (ParameterHolder) parameters);
            }

            ExitCounterViewModelFactory() {
                super(2);
            }

            static {
                ExitCounterViewModelFactory factory = new ExitCounterViewModelFactory();
                instance = factory;
            }
        }

        static final class RepositoryViewModelFactory extends FunctionBase implements BinaryFunction {
            public static final RepositoryViewModelFactory instance;

            public final RepositoryViewModel create(DependencyScope $this$viewModel, ParameterHolder it) {
                // Only the repository is injected; definition parameters are ignored.
                return new RepositoryViewModel((Repository)$this$viewModel.get(ClassRefs.of(Repository.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((DependencyScope) scope, (ParameterHolder) parameters);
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
