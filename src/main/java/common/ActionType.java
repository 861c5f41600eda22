package common;

/** What the user asked to do with a wallpaper. */
public enum ActionType {
    /**
     * Download and share each come in a plain and a card variant.
     */
    DOWNLOAD, DOWNLOAD_CARD, SET_WALLPAPER, SET_ON_LOCKSCREEN, SET_BY_SYSTEM_INTENT, SHARE, SHARE_CARD, JUST_SHOW_WALLPAPER
}
