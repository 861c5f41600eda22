/*
 * Gson category model: it inherits the id and maps "ilosc" to Count and "name" to mName.
 */
package com.eltevel.core.models;

import com.google.gson.annotations.SerializedName;

public class Category extends BaseModel {
    @SerializedName("ilosc")
    public int Count;
    @SerializedName("name")
    public String mName;
}
