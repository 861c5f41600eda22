/*
 * Holds the channels that screens and actions share. Action requests, menu collapse and page jumps
 * are event data, while completed actions and back presses are state data. Each getter returns the
 * one instance created with the view model.
 */
package app.wallpaper;

import livedata.EventLiveData;
import livedata.StateLiveData;

import androidx.lifecycle.ViewModel;

import com.obsavo.wallpaper_support.actions.ActionValues;

import kotlin.Unit;

public final class WallpaperViewModel extends ViewModel {

    private final EventLiveData<ActionValues> actionRequestEvent = new EventLiveData<>();
    private final EventLiveData<Unit> collapseMenuEvent = new EventLiveData<>();
    /**
     * Receives the page typed into the go-to-page dialog, which is null when the text is not a
     * whole number.
     */
    private final EventLiveData<Integer> pageEvent = new EventLiveData<>();


    private final StateLiveData<ActionValues> actionCompleteEvent = new StateLiveData<>();
    private final StateLiveData<Unit> backPressedEvent = new StateLiveData<>();

    public final EventLiveData<Integer> getPageEvent() {
        return pageEvent;
    }

    public final EventLiveData<Unit> getCollapseMenuEvent() {
        return collapseMenuEvent;
    }

    public final StateLiveData<Unit> getBackPressedEvent() {
        return backPressedEvent;
    }


    public final EventLiveData<ActionValues> getActionRequestEvent() {
        return actionRequestEvent;
    }

    public final StateLiveData<ActionValues> getActionCompleteEvent() {
        return actionCompleteEvent;
    }

}
