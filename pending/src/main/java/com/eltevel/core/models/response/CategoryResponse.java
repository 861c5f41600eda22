package com.eltevel.core.models.response;

import com.eltevel.core.models.Category;

import g8.SerializedName;

import java.util.List;

public class CategoryResponse extends BaseResponse {
    @SerializedName("items")
    public List<Category> Items;
}
