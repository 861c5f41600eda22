package com.eltevel.core.models;

import g8.SerializedName;

public class Category extends BaseModel {
    @SerializedName("ilosc")
    public int Count;
    @SerializedName("name")
    public String mName;
}
