/*
 * Process-wide mutable settings held in static fields: the server base address, the language,
 * category and wallpaper-list constants, and ad timings and ad states. setServerConfig copies
 * values from a parsed ServerResponse into the private ad fields, and the getters expose them.
 * Until setServerConfig runs, the field initializers supply the defaults. getServerRequestAddress
 * reads ServerAddress and the low-memory flag on each call, so setServerAddress and setIsLowMemory
 * change every later result.
 */
package com.eltevel.core;

import com.eltevel.core.models.response.ServerResponse;

import common.AdsState;

public class StaticValues {

    public static String ServerAddress = "http://api-host.example";
    public static final String ServerVoteAddress = "http://vote-host.example/android_v4/";

    public static String getServerRequestAddress() {
        if (isLowMemory) {
            return ServerAddress + "/android/" + "/maloram/";
        }
        return ServerAddress + "/android/";
    }

    public static final String Cards = "cards";
    public static String Language = "PL";
    public static final int CategoryFavorite = -2000;
    public static int AppCategoryId = -1;
    public static final String WallpapersTop = "top";
    public static final String WallpapersLike = "like";
    public static final String WallpapersDownload = "download";
    public static final String WallpapersNews = "new";
    private static Long adsTimeDelay = 10L;
    private static String adsPatternDelay = "101111";
    private static int adsPreviewScreenInterval = 30;
    private static int adsBeforeMessageTime;
    private static int adsBeforeSetMessageTime;
    /**
     * Ad-state defaults, used only until setServerConfig overwrites all three fields.
     */
    private static AdsState adsDownloadState = AdsState.BEFORE;
    private static AdsState adsSetState = AdsState.NONE;
    private static AdsState adsShareState = AdsState.NONE;
    private static String moreAppAddress;
    private static boolean isLowMemory;

    public static AdsState getAdsDownloadState() {
        return adsDownloadState;
    }

    public static AdsState getAdsSetState() {
        return adsSetState;
    }

    public static AdsState getAdsShareState() {
        return adsShareState;
    }

    /**
     * Reads the same field as getAdsDownloadState, so both getters always agree.
     */
    public static AdsState getDownloadAdsState() {
        return adsDownloadState;
    }

    public static int getAdsBeforeMessageTime() {
        return adsBeforeMessageTime;
    }

    public static int getAdsBeforeSetMessageTime() {
        return adsBeforeSetMessageTime;
    }

    public static int getFullAdsInterval() {
        return adsPreviewScreenInterval;
    }

    public static String getMoreAppAddress() {
        return moreAppAddress;
    }

    /**
     * Requires a non-null response. Its numeric getters turn unparsable strings into 0, so a
     * malformed reply sets the intervals and message times to 0 rather than throwing. It does not
     * touch adsTimeDelay, adsPatternDelay or moreAppAddress.
     */
    public static void setServerConfig(ServerResponse mServerSetting) {
        adsPreviewScreenInterval = mServerSetting.getFullAdsInterval();
        adsBeforeMessageTime = mServerSetting.getBeforeAdsMessage();
        adsBeforeSetMessageTime = mServerSetting.getBeforeSetAdsMessage();
        adsDownloadState = mServerSetting.getReklama_full_pobierz();
        adsShareState = mServerSetting.getReklama_full_share();
        adsSetState = mServerSetting.getReklama_full_ustaw();
    }

    public static void setServerAddress(String serverAddress) {
        StaticValues.ServerAddress = serverAddress;
    }

    /**
     * Autoboxes the primitive flag, so the result is never null.
     */
    public static Boolean isLowMemory() {
        return isLowMemory;
    }

    public static void setIsLowMemory(boolean isLowMemory) {
        StaticValues.isLowMemory = isLowMemory;
    }
}
