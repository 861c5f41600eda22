/*
 * Gson response holding wallpaper id lists per category. Each list arrives as a single
 * comma-separated string and is expanded into Wallpaper objects on demand.
 */
package com.eltevel.core.models.response;

import com.eltevel.core.models.Wallpaper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryWallpapersResponse extends BaseResponse {
    @SerializedName("Items")
    public WallpapersList[] Items;

    public class WallpapersList implements Serializable {
        @SerializedName("IdKat")
        public String mCatId;
        @SerializedName("ListaId")
        public String listaId;

        /**
         * Builds a new list on each call. For example, "5,x,7" yields wallpapers 5 and 7, because
         * the failed parse of "x" is caught and skipped. A null listaId throws, since split runs
         * outside the try.
         */
        public List<Wallpaper> getWallpapers() {
            List<Wallpaper> list = new ArrayList<>();
            String[] tableString = listaId.split(",");
            for (int i = 0; i < tableString.length; i++) {
                try {
                    list.add(new Wallpaper(Integer.parseInt(tableString[i])));
                } catch (Exception e) {
                    // skip entries that are not valid ids
                }
            }
            return list;
        }
    }
}
