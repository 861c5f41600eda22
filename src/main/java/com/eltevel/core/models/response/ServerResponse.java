/*
 * Gson model of the server settings reply: ad switches, ad timings, wallpaper id lists and the
 * available servers. Most ad values arrive as strings and are converted by the getters. Ad-state
 * strings become AdsState through AdsState.fromValue, and numeric strings become ints, with 0 when
 * parsing fails. StaticValues.setServerConfig reads several of these getters. The nested
 * ServerAddress describes one server and fills its image URL templates with a wallpaper id.
 */
package com.eltevel.core.models.response;

import com.eltevel.core.models.Wallpaper;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import common.AdsState;

public class ServerResponse extends BaseResponse {
    @SerializedName("guzik_pobierz")
    public boolean enableDownloadButton = true;
    @SerializedName("reklama_full_share")
    private String reklama_full_share;
    @SerializedName("reklama_full_ustaw")
    private String reklama_full_ustaw;
    @SerializedName("reklama_full_pobierz")
    private String reklama_full_pobierz;
    @SerializedName("reklama_full_opcja_przerwa_sekund")
    private String reklama_full_opcja_przerwa_sekund;
    @SerializedName("reklama_full_opcja_pokaz")
    private String reklama_full_opcja_pokaz;
    @SerializedName("reklama_full_ilosc")
    private String reklama_full_ilosc;
    @SerializedName("top")
    private String top_ListaId;
    @SerializedName("new")
    private String new_ListaId;
    @SerializedName("serwery")
    public List<ServerAddress> serverAddressList;
    @SerializedName("default_server")
    public ServerAddress defaultServer;
    @SerializedName("reklama_full_loading_ms")
    private String reklama_full_lista_preload_milisekund;
    @SerializedName("reklama_full_ustaw_loading_ms")
    private String reklama_full_ustaw_loading_ms;

    /**
     * Converts the raw string on every call rather than caching the result.
     */
    public AdsState getReklama_full_pobierz() {
        return AdsState.fromValue(reklama_full_pobierz);
    }

    public AdsState getReklama_full_share() {
        return AdsState.fromValue(reklama_full_share);
    }

    public AdsState getReklama_full_ustaw() {
        return AdsState.fromValue(reklama_full_ustaw);
    }

    private List<Wallpaper> getWallpapers(String listaId) {
        return WallpaperListHelperKt.getWallpapers(listaId);
    }

    /**
     * Parses the "reklama_full_loading_ms" string. A null or non-numeric value, such as "abc",
     * gives 0, because Integer.parseInt throws NumberFormatException in both cases.
     */
    public int getBeforeAdsMessage() {
        try {
            return Integer.parseInt(reklama_full_lista_preload_milisekund);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    public int getBeforeSetAdsMessage() {
        try {
            return Integer.parseInt(reklama_full_ustaw_loading_ms);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    /**
     * Parses "reklama_full_ilosc", with 0 on failure. StaticValues stores this value as its
     * full-screen ad interval.
     */
    public int getFullAdsInterval() {
        try {
            return Integer.parseInt(reklama_full_ilosc);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    public List<Wallpaper> getNewWallpapers() {
        return getWallpapers(new_ListaId);
    }

    public String getReklama_full_opcja_pokaz() {
        return reklama_full_opcja_pokaz;
    }

    /**
     * Returns a boxed Integer that is never null, because failures map to 0.
     */
    public Integer getReklama_full_opcja_przerwa_sekund() {
        try {
            return Integer.parseInt(reklama_full_opcja_przerwa_sekund);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    public List<Wallpaper> getTopWallpapers() {
        return getWallpapers(top_ListaId);
    }

    public boolean isEnableDownloadButton() {
        return this.enableDownloadButton;
    }

    /**
     * Describes one server: its base address, four image URL templates with an "[ID]" placeholder,
     * and the integers "if_less_than", "ping_add" and "server_status".
     */
    public static class ServerAddress {
        @SerializedName("adres")
        public String address;
        @SerializedName("images_set_wallpapers")
        public String img_set;
        @SerializedName("images_pobierz")
        public String img_download;
        @SerializedName("images_big")
        public String img_big;
        @SerializedName("img_share")
        public String img_share;
        @SerializedName("if_less_than")
        public int pingMin;
        @SerializedName("ping_add")
        public int pingPlus;
        @SerializedName("server_status")
        public String server_status;

        /**
         * Sets only the address and leaves the templates null, so the URL getters below need the
         * templates filled before use.
         */
        public ServerAddress(String domen) {
            this.address = domen;

        }

        /**
         * No-argument constructor through which Gson fills every field from JSON.
         */
        public ServerAddress() {
        }

        /**
         * Replaces every "[ID]" in the template with the decimal id. For example, the template
         * ".../[ID].jpg" with id 42 gives ".../42.jpg".
         */
        public String getWallpaperDownload(int id) {
            return img_download.replace("[ID]", String.valueOf(id));
        }

        public String getWallpaperMax(int id) {
            return img_big.replace("[ID]", String.valueOf(id));
        }

        public String getWallpaperSet(int id) {
            return img_set.replace("[ID]", String.valueOf(id));
        }

        public String getWallpaperShare(int id) {
            return img_share.replace("[ID]", String.valueOf(id));
        }

        /**
         * Uses the same img_big template as getWallpaperMax, so both methods return identical URLs
         * for the same id.
         */
        public String getWallpaperThumb(int id) {
            return img_big.replace("[ID]", String.valueOf(id));
        }
    }

}
