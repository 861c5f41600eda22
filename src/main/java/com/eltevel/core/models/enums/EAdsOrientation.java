/*
 * Screen orientations used with the screen and the device to select an EAdsState.
 */
package com.eltevel.core.models.enums;

public enum EAdsOrientation {
    PORTRAIT,
    LANDSCAPE;
}
