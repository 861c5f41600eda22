// Stand-in for the Google Mobile Ads SDK's runtime services (internal, not served): the SDK's own
// resources are the system's here.
package mobileads;

import android.content.res.Resources;

public final class RuntimeServices {
    private static final RuntimeServices PROVIDER = new RuntimeServices();

    public static RuntimeServices getResourceProvider() {
        return PROVIDER;
    }

    public Resources getResources() {
        return Resources.getSystem();
    }
}
