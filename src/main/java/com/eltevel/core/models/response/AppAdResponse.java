/*
 * Gson ad model that maps "img" to the image URL and "adres" to the link.
 */
package com.eltevel.core.models.response;

import com.google.gson.annotations.SerializedName;

public class AppAdResponse {
    @SerializedName("img")
    public String mImageURL;
    @SerializedName("adres")
    public String mLink;
}
