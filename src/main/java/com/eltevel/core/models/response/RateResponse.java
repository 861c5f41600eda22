/*
 * Adds the string field "odp" to the base connection status.
 */
package com.eltevel.core.models.response;

import com.google.gson.annotations.SerializedName;

public class RateResponse extends BaseResponse {
    @SerializedName("odp")
    public String response;
}
