/*
 * Gson response whose "items" array becomes the category list that CategoriesManager caches.
 */
package com.eltevel.core.models.response;

import com.eltevel.core.models.Category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse extends BaseResponse {
    @SerializedName("items")
    public List<Category> Items;
}
