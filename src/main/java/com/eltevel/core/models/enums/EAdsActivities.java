/*
 * Screens that the ad settings distinguish, combined with device and orientation in EAdsState.
 */
package com.eltevel.core.models.enums;

public enum EAdsActivities {

    MAIN_ACTIVITY,

    PREVIEW_ACTIVITY;

}
