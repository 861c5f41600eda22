package com.eltevel.core.models.response;

import g8.SerializedName;

public class BaseResponse {
    @SerializedName("polaczenie")
    public String connectionStatus;
}
