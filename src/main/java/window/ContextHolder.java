/*
 * A holder whose constructor takes a Context but stores no reference to it.
 */
package window;

import android.content.Context;

public final class ContextHolder {

    public ContextHolder(final Context context) {
    }
}
