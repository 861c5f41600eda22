/*
 * Holds the state of a paged wallpaper list, idle or ready, and moves between the two in reduce.
 * An InitEvent loads the list for a category and starts at page 0; a PageChangedEvent stores the
 * new page and sends the next two wallpapers through wallpaperSaver. Four LiveData fields each
 * pass a selector to bindState, and each selector maps a ViewState to the list, the
 * favorites-empty flag, or whether a previous or next page exists. The state begins as
 * IdleState.IDLE, which the constructor passes to the parent.
 */
package app.wallpapers.viewmodel;

import androidx.lifecycle.LiveData;

import com.eltevel.appcore.managers.FavoritesManager;
import com.eltevel.core.StaticValues;
import com.eltevel.core.communication.wallpapers.WallpaperHolder;
import com.eltevel.core.models.Wallpaper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import kotlin.collections.CollectionsKt;

import livedata.EventLiveData;

import mvi.StateViewModel;

import threading.PostExecutionThread;

public final class WallpaperListViewModel extends StateViewModel {
    private final EventLiveData<Wallpaper> wallpaperSaver;
    /**
     * These field initializers run after the parent constructor has received the idle state, and
     * before the constructor body assigns wallpaperSaver.
     */
    private final LiveData<List<Wallpaper>> wallpapersState = bindState(WallpapersSelector.INSTANCE);
    private final LiveData<Boolean> favoritesEmpty = bindState(FavoritesEmptySelector.INSTANCE);
    private final LiveData<Boolean> canGoPrevious = bindState(CanGoPreviousSelector.INSTANCE);
    private final LiveData<Boolean> canGoNext = bindState(CanGoNextSelector.INSTANCE);

    /**
     * Inputs to reduce. Subclasses call super(null), which selects the marker constructor, and
     * that constructor delegates to the private one.
     */
    public static abstract class ViewEvent {

        public static final class InitEvent extends ViewEvent {
            private final int categoryId;
            private final String type;

            public InitEvent(int categoryId, String type) {
                super(null);
                // Rejects a null type; categoryId has no range check here.
                Intrinsics.checkNotNullParameter(type, "type");
                this.categoryId = categoryId;
                this.type = type;
            }

            public final int getCategoryId() {
                return this.categoryId;
            }

            public final String getType() {
                return this.type;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof InitEvent)) {
                    return false;
                }
                InitEvent initEvent = (InitEvent) obj;
                if (this.categoryId != initEvent.categoryId) {
                    return false;
                }
                return Intrinsics.areEqual(this.type, initEvent.type);
            }

            public int hashCode() {
                // Example: categoryId 2 and a type hash of 7 give 2 * 31 + 7 = 69. This matches
                // equals, which compares the same two fields.
                return (this.categoryId * 31) + this.type.hashCode();
            }

            public String toString() {
                return "Init(categoryId=" + this.categoryId + ", type=" + this.type + ")";
            }
        }

        public static final class PageChangedEvent extends ViewEvent {
            private final int pageIndex;

            public PageChangedEvent(int pageIndex) {
                super(null);
                this.pageIndex = pageIndex;
            }

            public final int getPageIndex() {
                return this.pageIndex;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof PageChangedEvent) && this.pageIndex == ((PageChangedEvent) obj).pageIndex;
            }

            public int hashCode() {
                // The page index serves as its own hash, which fits equals comparing only that
                // field.
                return this.pageIndex;
            }

            public String toString() {
                return "OnPageChanged(pageIndex=" + this.pageIndex + ")";
            }
        }

        private ViewEvent() {
        }

        public ViewEvent(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static abstract class ViewState {

        public static final class IdleState extends ViewState {
            /**
             * The private constructor leaves IDLE as the only instance, and with no equals
             * override it compares by identity.
             */
            public static final IdleState IDLE = new IdleState();

            private IdleState() {
                super(null);
            }
        }

        public static final class ReadyState extends ViewState {
            private final int categoryId;
            private final int currentPage;
            private final String type;
            private final List<Wallpaper> wallpapers;

            /**
             * Rejects a null type or wallpaper list, so getWallpapers never returns null.
             */
            public ReadyState(int categoryId, String type, List<Wallpaper> wallpapers, int currentPage) {
                super(null);
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(wallpapers, "wallpapers");
                this.categoryId = categoryId;
                this.type = type;
                this.wallpapers = wallpapers;
                this.currentPage = currentPage;
            }

            // Each set bit in mask keeps the current value of the matching field.
            public static ReadyState copy$default(ReadyState readyState, int categoryId, String type, List list, int currentPage, int mask, Object unused) {
                // Bit 1 is categoryId, 2 is type, 4 is wallpapers and 8 is currentPage. For
                // example, mask 7 keeps the first three and takes currentPage from the argument.
                // The last parameter is not read.
                if ((mask & 1) != 0) {
                    categoryId = readyState.categoryId;
                }
                if ((mask & 2) != 0) {
                    type = readyState.type;
                }
                if ((mask & 4) != 0) {
                    list = readyState.wallpapers;
                }
                if ((mask & 8) != 0) {
                    currentPage = readyState.currentPage;
                }
                // Any argument the mask does not replace must be non-null here, because copy
                // rejects a null type or list.
                return readyState.copy(categoryId, type, list, currentPage);
            }

            public final ReadyState copy(int categoryId, String type, List<Wallpaper> wallpapers, int currentPage) {
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(wallpapers, "wallpapers");
                return new ReadyState(categoryId, type, wallpapers, currentPage);
            }

            public final int getCategoryId() {
                return this.categoryId;
            }

            public final int getCurrentPage() {
                return this.currentPage;
            }

            public final List<Wallpaper> getWallpapers() {
                return this.wallpapers;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ReadyState)) {
                    return false;
                }
                ReadyState readyState = (ReadyState) obj;
                if (this.categoryId != readyState.categoryId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.type, readyState.type)) {
                    return false;
                }
                // All four fields must match; the list comparison uses the list's own equals,
                // which for standard lists compares element by element.
                return Intrinsics.areEqual(this.wallpapers, readyState.wallpapers) && this.currentPage == readyState.currentPage;
            }

            public int hashCode() {
                // Combines the fields in the same order as equals, with factor 31: ((categoryId *
                // 31 + typeHash) * 31 + listHash) * 31 + currentPage.
                return (((((this.categoryId * 31) + this.type.hashCode()) * 31) + this.wallpapers.hashCode()) * 31) + this.currentPage;
            }

            public String toString() {
                int categoryId = this.categoryId;
                String type = this.type;
                List<Wallpaper> list = this.wallpapers;
                int currentPage = this.currentPage;
                return "Ready(categoryId=" + categoryId + ", type=" + type + ", wallpapers=" + list + ", currentPage=" + currentPage + ")";
            }
        }

        private ViewState() {
        }

        public ViewState(DefaultConstructorMarker marker) {
            this();
        }
    }

    public WallpaperListViewModel(PostExecutionThread postExecutionThread) {
        // Starts in the idle state; the parameter is checked only after the super call, because
        // the super call must come first.
        super(ViewState.IdleState.IDLE, postExecutionThread);
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.wallpaperSaver = new EventLiveData<>();
    }

    // -2000 marks the favorites category.
    private final List<Wallpaper> loadWallpapers(ViewEvent.InitEvent initEvent) {
        // Favorites come from FavoritesManager; any other category is looked up by type alone in
        // WallpaperHolder, so categoryId does not affect that lookup.
        return initEvent.getCategoryId() == StaticValues.CategoryFavorite ? FavoritesManager.INSTANCE.getFavourites() : WallpaperHolder.INSTANCE.getWallpapersFor(initEvent.getType());
    }

    private final void recordWallpaper(Wallpaper wallpaper) {
        // getOrNull gives null past either end of the list, so a neighbour out of range sends
        // nothing.
        if (wallpaper != null) {
            this.wallpaperSaver.send(wallpaper);
        }
    }

    public final EventLiveData<Wallpaper> getWallpaperSaver() {
        return this.wallpaperSaver;
    }

    @Override
    public Object reduce(Object obj, Object obj2) {
        return reduce((ViewState) obj, (ViewEvent) obj2);
    }

    protected ViewState reduce(ViewState viewState, ViewEvent viewEvent) {
        Intrinsics.checkNotNullParameter(viewState, "state");
        Intrinsics.checkNotNullParameter(viewEvent, "event");
        // An InitEvent is handled from any state, so a second init replaces a ready state and
        // resets it to page 0.
        if (viewEvent instanceof ViewEvent.InitEvent) {
            ViewEvent.InitEvent initEvent = (ViewEvent.InitEvent) viewEvent;
            return new ViewState.ReadyState(initEvent.getCategoryId(), initEvent.getType(), loadWallpapers(initEvent), 0);
        }
        // A page event that arrives before any init leaves the idle state unchanged.
        if (!(viewState instanceof ViewState.ReadyState)) {
            return viewState;
        }
        if (viewEvent instanceof ViewEvent.PageChangedEvent) {
            ViewState.ReadyState readyState = (ViewState.ReadyState) viewState;
            // The wallpapers one and two places after the new page are sent ahead. Example: with 5
            // wallpapers, pageIndex 3 sends only index 4, because index 5 is out of range.
            // pageIndex has no bounds check, so any value is stored.
            Wallpaper wallpaper = (Wallpaper) CollectionsKt.getOrNull(readyState.getWallpapers(), ((ViewEvent.PageChangedEvent) viewEvent).getPageIndex() + 1);
            Wallpaper nextWallpaper = (Wallpaper) CollectionsKt.getOrNull(readyState.getWallpapers(), ((ViewEvent.PageChangedEvent) viewEvent).getPageIndex() + 2);
            recordWallpaper(wallpaper);
            recordWallpaper(nextWallpaper);
            // Mask 7 keeps categoryId, type and wallpapers, so the 0 and null arguments are
            // ignored and only currentPage changes.
            return ViewState.ReadyState.copy$default(readyState, 0, null, null, ((ViewEvent.PageChangedEvent) viewEvent).getPageIndex(), 7, null);
        }
        // Any other event leaves the ready state as it is.
        return (ViewState.ReadyState) viewState;
    }

    public final LiveData<List<Wallpaper>> getWallpapersState() {
        // These getters expose the LiveData built from the selectors; the favorites selector gives
        // null rather than false for a state that is not ready.
        return this.wallpapersState;
    }

    public final LiveData<Boolean> getCanGoPrevious() {
        return this.canGoPrevious;
    }

    public final LiveData<Boolean> isFavoritesEmpty() {
        return this.favoritesEmpty;
    }

    public final LiveData<Boolean> getCanGoNext() {
        return this.canGoNext;
    }
}
