/*
 * Selector that reports whether a later wallpaper page exists. It is true only for a ReadyState
 * whose current page is before the last index, and false for any other state.
 */
package app.wallpapers.viewmodel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CanGoNextSelector extends Lambda implements Function1 {
    public static final CanGoNextSelector INSTANCE = new CanGoNextSelector();

    CanGoNextSelector() {
        super(1);
    }

    public final Boolean select(WallpaperListViewModel.ViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "it");
        boolean isReady = viewState instanceof WallpaperListViewModel.ViewState.ReadyState;
        boolean hasNext = false;
        if (isReady) {
            WallpaperListViewModel.ViewState.ReadyState readyState = (WallpaperListViewModel.ViewState.ReadyState) viewState;
            // Example: with 3 wallpapers, page 1 gives 1 < 2, which is true, and page 2 gives
            // false; an empty list compares against -1, so page 0 gives false.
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
