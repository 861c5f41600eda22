/*
 * Selector that flags an empty favorites list. For a ReadyState it is true only when the category
 * is the favorites category and the wallpaper list is empty, and false for any other category.
 */
package app.wallpapers.viewmodel;

import com.eltevel.core.StaticValues;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

final class FavoritesEmptySelector extends Lambda implements Function1 {
    public static final FavoritesEmptySelector INSTANCE = new FavoritesEmptySelector();

    FavoritesEmptySelector() {
        super(1);
    }

    public final Boolean select(WallpaperListViewModel.ViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "it");
        boolean empty = false;
        if (viewState instanceof WallpaperListViewModel.ViewState.ReadyState) {
            WallpaperListViewModel.ViewState.ReadyState readyState = (WallpaperListViewModel.ViewState.ReadyState) viewState;
            if (readyState.getCategoryId() == StaticValues.CategoryFavorite) {
                Collection collection = (Collection) readyState.getWallpapers();
                if (collection == null || collection.isEmpty()) {
                    empty = true;
                }
            }
            return Boolean.valueOf(empty);
        }
        // A non-ready state gives null rather than false, so the result is neither true nor false
        // until a ReadyState exists.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return select((WallpaperListViewModel.ViewState) obj);
    }
}
