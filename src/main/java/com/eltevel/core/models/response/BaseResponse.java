/*
 * Gson base response that maps "polaczenie" into connectionStatus for subclasses.
 */
package com.eltevel.core.models.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("polaczenie")
    public String connectionStatus;
}
