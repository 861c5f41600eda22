/*
 * Generic listener with two outcomes: onSuccess receives an S, onFailure receives an F.
 */
package com.eltevel.core;

public interface Callback<S, F> {
    void onSuccess(S success);

    void onFailure(F failure);
}
