package com.eltevel.core.models;

import g8.SerializedName;

public class BaseModel {
    @SerializedName("id")
    public int mId;
}
