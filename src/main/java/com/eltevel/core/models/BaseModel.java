/*
 * Base Gson model that maps the JSON "id" field into mId for subclasses.
 */
package com.eltevel.core.models;

import com.google.gson.annotations.SerializedName;

public class BaseModel {
    @SerializedName("id")
    public int mId;
}
