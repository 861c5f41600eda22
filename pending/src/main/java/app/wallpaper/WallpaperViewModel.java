package app.wallpaper;

import livedata.EventLiveData;
import livedata.StateLiveData;

/**
 * Holds the LiveData channels shared between the wallpaper screen and its actions; each getter
 * always returns the same instance.
 */
public final class WallpaperViewModel extends com.obsavo.viewmodel.a_2 {

    private final EventLiveData pageEvent = new EventLiveData();
    private final EventLiveData errorEvent = new EventLiveData();
    /**
     * GoToPageAction posts the entered page number here, or null when the text is not an integer.
     */
    private final EventLiveData dialogEvent = new EventLiveData();


    /**
     * State holders, unlike the event holders above, represent the current value rather than a
     * single occurrence.
     */
    private final StateLiveData loadingState = new StateLiveData();
    private final StateLiveData messageState = new StateLiveData();

    public final EventLiveData getDialogEvent() {
        return dialogEvent;
    }

    public final EventLiveData getErrorEvent() {
        return errorEvent;
    }

    public final StateLiveData getMessageState() {
        return messageState;
    }


    public final EventLiveData getPageEvent() {
        return pageEvent;
    }

    public final StateLiveData getLoadingState() {
        return loadingState;
    }

}
