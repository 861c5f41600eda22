package app.wallpapers.viewmodel;

import functions.UnaryFunction;

import runtime.Checks;
import runtime.LambdaBase;

final class CanGoPreviousSelector extends LambdaBase implements UnaryFunction {
    public static final CanGoPreviousSelector INSTANCE = new CanGoPreviousSelector();

    CanGoPreviousSelector() {
        super(1);
    }

    public final Boolean select(WallpaperListViewModel.ViewState viewState) {
        Checks.checkNotNullParameter(viewState, "it");
        // Always false in Idle. In Ready it is true only once the page is past 0.
        return Boolean.valueOf((viewState instanceof WallpaperListViewModel.ViewState.ReadyState) && ((WallpaperListViewModel.ViewState.ReadyState) viewState).getCurrentPage() > 0);
    }

    @Override
    public Object invoke(Object obj) {
        return select((WallpaperListViewModel.ViewState) obj);
    }
}
