/*
 * Lazily created singleton that loads the category list once through Retrofit and caches it in
 * memory. getCategories always calls onStartLoading first. It then either replies from the cache
 * or starts an asynchronous request. A response with a body stores its items and marks them
 * loaded, so later calls skip the network. Failures and empty bodies report false with null
 * content and leave the cache unchanged, so the next call retries.
 */
package com.eltevel.core.managers;

import com.eltevel.core.StaticValues;
import com.eltevel.core.interfaces.IContentLoaderCallback;
import com.eltevel.core.models.Category;
import com.eltevel.core.models.response.CategoryResponse;
import com.eltevel.core.repositories.retrofit.CategoryRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesManager extends BaseApiManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static CategoriesManager instance;

    private boolean wasLoaded = false;

    private List<Category> items = new ArrayList<>();

    /**
     * Implicitly runs the no-argument BaseApiManager constructor, so the singleton keeps the
     * server address that was current at its first getInstance call.
     */
    private CategoriesManager() {
    }

    public static CategoriesManager getInstance() {

        if (instance == null) {
            synchronized (CategoriesManager.class) {
                if (instance == null) {
                    instance = new CategoriesManager();
                }
            }
        }
        return instance;
    }

    public void getCategories(IContentLoaderCallback<List<Category>> callback) {
        callback.onStartLoading();

        if (wasLoaded) {
            // The cached path calls onLoadEnded synchronously, inside getCategories itself.
            callback.onLoadEnded(true, items);
        } else {
            downloadCategories(callback);
        }
    }

    private void downloadCategories(IContentLoaderCallback<List<Category>> callback) {
        CategoryRepository catRepository = getRetrofit().create(CategoryRepository.class);
        // Sends the language current at call time, with 0 as the second argument.
        Call<CategoryResponse> call = catRepository.getCategories(StaticValues.Language, 0);

        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                if (response.body() != null) {
                    items = response.body().Items;
                    wasLoaded = true;
                    callback.onLoadEnded(true, response.body().Items);
                } else {
                    callback.onLoadEnded(false, null);
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                callback.onLoadEnded(false, null);
            }
        });
    }
}
