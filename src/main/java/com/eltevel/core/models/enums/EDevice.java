/*
 * Device types used with the screen and the orientation to select an EAdsState.
 */
package com.eltevel.core.models.enums;

public enum  EDevice {

    PHONE,
    TABLET
}
