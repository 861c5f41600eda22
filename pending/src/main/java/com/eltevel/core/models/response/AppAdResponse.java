package com.eltevel.core.models.response;

import g8.SerializedName;

public class AppAdResponse {
    @SerializedName("img")
    public String mImageURL;
    @SerializedName("adres")
    public String mLink;
}
