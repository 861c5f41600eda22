// Stand-in for the Google Mobile Ads SDK's screen helper (internal, not served).
package mobileads;

import android.content.Context;
import android.util.TypedValue;

public final class ScreenUtil {
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
