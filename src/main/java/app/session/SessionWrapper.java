package app.session;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import i6.r0_2;

import java.util.List;
import java.util.Map;

/**
 * Thin facade that forwards every call to the wrapped core object; it keeps no state of its own
 * beyond that reference.
 */
public class SessionWrapper {

    private final r0_2 core;

    public SessionWrapper(r0_2 core) {
        this.core = core;
    }

    /**
     * Builds the core from all five arguments, then returns whatever wrapper its p() call
     * produces.
     */
    public static SessionWrapper create(Context context, String domain, String appInstanceId, String secondaryId, Bundle bundle) {
        return r0_2.s(context, domain, appInstanceId, secondaryId, bundle).p();
    }

    public void trackScreen(String screenName) {
        core.E(screenName);
    }

    public void logEvent(String eventName, String eventParamsJSON, Bundle bundle) {
        core.F(eventName, eventParamsJSON, bundle);
    }

    public void setUserId(String userId) {
        core.G(userId);
    }

    public long getSessionTimeout() {
        return core.n();
    }

    public String getSessionId() {
        return core.u();
    }

    public String getAppInstanceId() {
        return core.v();
    }

    public List getConditionalProperties(String origin, String propertyNamePrefix) {
        return core.z(origin, propertyNamePrefix);
    }

    public String getReferrer() {
        return core.w();
    }

    public String getSource() {
        return core.x();
    }

    public String getMedium() {
        return core.y();
    }

    public int countEvents(String eventName) {
        return core.m(eventName);
    }

    public Map getProperties(String origin, String propertyName, boolean omitUserDefined) {
        return core.A(origin, propertyName, omitUserDefined);
    }

    public void setConditionalProperty(String origin, String propertyNamePrefix, Bundle bundle) {
        core.H(origin, propertyNamePrefix, bundle);
    }

    public void setDefaultEventParameters(Bundle bundle) {
        // Setting and reading defaults share core.o; the boolean selects the mode, false here and
        // true in the getter below.
        core.o(bundle, false);
    }

    public Bundle getDefaultEventParameters(Bundle bundle) {
        // Same call as the setter, but with true, returning the Bundle it produces.
        return core.o(bundle, true);
    }

    public void beginSession(Bundle bundle) {
        core.b(bundle);
    }

    public void endSession(Bundle bundle) {
        core.c(bundle);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        core.d(activity, screenName, screenClass);
    }

    public void setUserProperty(String domain, String propertyName, Object bundleElement) {
        // The last argument is always true from this entry point.
        core.e(domain, propertyName, bundleElement, true);
    }
}
