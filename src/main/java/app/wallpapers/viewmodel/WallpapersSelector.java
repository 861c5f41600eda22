/*
 * Selector that returns the wallpaper list of a ReadyState, and null for any other state, such as
 * the initial idle state.
 */
package app.wallpapers.viewmodel;

import com.eltevel.core.models.Wallpaper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class WallpapersSelector extends Lambda implements Function1 {
    public static final WallpapersSelector INSTANCE = new WallpapersSelector();

    WallpapersSelector() {
        super(1);
    }

    public final List<Wallpaper> select(WallpaperListViewModel.ViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "it");
        if (viewState instanceof WallpaperListViewModel.ViewState.ReadyState) {
            return ((WallpaperListViewModel.ViewState.ReadyState) viewState).getWallpapers();
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return select((WallpaperListViewModel.ViewState) obj);
    }
}
