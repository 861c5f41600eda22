package app.wallpapers.viewmodel;

import functions.UnaryFunction;

import runtime.Checks;
import runtime.LambdaBase;

final class CanGoNextSelector extends LambdaBase implements UnaryFunction {
    public static final CanGoNextSelector INSTANCE = new CanGoNextSelector();

    CanGoNextSelector() {
        super(1);
    }

    public final Boolean select(WallpaperListViewModel.ViewState viewState) {
        Checks.checkNotNullParameter(viewState, "it");
        boolean isReady = viewState instanceof WallpaperListViewModel.ViewState.ReadyState;
        boolean hasNext = false;
        if (isReady) {
            WallpaperListViewModel.ViewState.ReadyState readyState = (WallpaperListViewModel.ViewState.ReadyState) viewState;
            // True while a later page exists. Five wallpapers give a last index of 4, so page 3 is
            // true and page 4 false. An empty list gives -1, so it is always false.
            if (readyState.getCurrentPage() < readyState.getWallpapers().size() - 1) {
                hasNext = true;
            }
        }
        return Boolean.valueOf(hasNext);
    }

    @Override
    public Object invoke(Object obj) {
        return select((WallpaperListViewModel.ViewState) obj);
    }
}
