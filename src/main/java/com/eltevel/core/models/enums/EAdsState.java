/*
 * Lists each combination of screen, device type and orientation as one constant per triple, and
 * each constant keeps its three components. getValue maps a triple back to its constant, so
 * callers can pick ad settings from the current screen, device and orientation.
 */
package com.eltevel.core.models.enums;

import static com.eltevel.core.models.enums.EAdsActivities.*;
import static com.eltevel.core.models.enums.EAdsOrientation.*;
import static com.eltevel.core.models.enums.EDevice.*;

public enum EAdsState {


    MAIN_PHONE_PORTRAIT (MAIN_ACTIVITY,     PHONE,  PORTRAIT),
    MAIN_PHONE_LANDSCAPE (MAIN_ACTIVITY,    PHONE,  LANDSCAPE),
    MAIN_TABLET_PORTRAIT (MAIN_ACTIVITY,    TABLET, PORTRAIT),
    MAIN_TABLET_LANDSCAPE (MAIN_ACTIVITY,   TABLET, LANDSCAPE),
    PREVIEW_PHONE_PORTRAIT (PREVIEW_ACTIVITY,     PHONE,  PORTRAIT),
    PREVIEW_PHONE_LANDSCAPE (PREVIEW_ACTIVITY,    PHONE,  LANDSCAPE),
    PREVIEW_TABLET_PORTRAIT (PREVIEW_ACTIVITY,    TABLET, PORTRAIT),
    PREVIEW_TABLET_LANDSCAPE (PREVIEW_ACTIVITY,   TABLET, LANDSCAPE);

    private final EAdsActivities activity;

    private final EDevice device;

    private final EAdsOrientation orientation;

    EAdsState(EAdsActivities activity, EDevice device, EAdsOrientation orientation) {
        this.activity = activity;
        this.device = device;
        this.orientation = orientation;
    }

    /**
     * Scans all eight constants and compares each component by identity. Every triple appears
     * exactly once, so the first match is the only one. If any argument is null, no constant
     * matches and null is returned.
     */
    public static EAdsState getValue(EAdsActivities ac, EDevice dev, EAdsOrientation orien) {

        for (EAdsState item : EAdsState.values()) {

          if( item.activity == ac &&
                  item.device == dev &&
                  item.orientation == orien
          ) return item;
        }
        return null;
    }
}
