/*
 * Receives the start and the end of a content load, with a success flag and the loaded content.
 */
package com.eltevel.core.interfaces;

public interface IContentLoaderCallback<T> {
    void onStartLoading();

    void onLoadEnded(boolean result, T content);
}
