package com.eltevel.core.models.response;

import g8.SerializedName;

public class RateResponse extends BaseResponse {
    @SerializedName("odp")
    public String response;
}
