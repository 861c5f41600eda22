/*
 * Selector that is true only for a ReadyState past the first page, so an idle state or page 0
 * gives false.
 */
package app.wallpapers.viewmodel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CanGoPreviousSelector extends Lambda implements Function1 {
    public static final CanGoPreviousSelector INSTANCE = new CanGoPreviousSelector();

    CanGoPreviousSelector() {
        super(1);
    }

    public final Boolean select(WallpaperListViewModel.ViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "it");
        return Boolean.valueOf((viewState instanceof WallpaperListViewModel.ViewState.ReadyState) && ((WallpaperListViewModel.ViewState.ReadyState) viewState).getCurrentPage() > 0);
    }

    @Override
    public Object invoke(Object obj) {
        return select((WallpaperListViewModel.ViewState) obj);
    }
}
