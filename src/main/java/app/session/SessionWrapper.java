/*
 * Thin facade over a MeasurementCore: every instance method forwards its arguments to the core
 * held in the single final field and returns the core's result unchanged. Instances come either
 * from the public constructor with a ready core or from create, which builds the core and returns
 * the wrapper the core hands back. The wrapper keeps no state of its own, so session, user and
 * event data all live in the core.
 */
package app.session;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import measurement.MeasurementCore;

import java.util.List;
import java.util.Map;

public class SessionWrapper {

    /**
     * Set once in the constructor and used by every method, so a wrapper built with a null core
     * fails on its first call.
     */
    private final MeasurementCore core;

    public SessionWrapper(MeasurementCore core) {
        this.core = core;
    }

    /**
     * Builds the core from all five arguments, then returns whatever wrapper its getWrapper() call
     * produces.
     */
    public static SessionWrapper create(Context context, String domain, String appInstanceId, String secondaryId, Bundle bundle) {
        return MeasurementCore.create(context, domain, appInstanceId, secondaryId, bundle).getWrapper();
    }

    public void trackScreen(String screenName) {
        core.trackScreen(screenName);
    }

    public void logEvent(String eventName, String eventParamsJSON, Bundle bundle) {
        core.logEvent(eventName, eventParamsJSON, bundle);
    }

    public void setUserId(String userId) {
        core.setUserId(userId);
    }

    public long getSessionTimeout() {
        return core.getSessionTimeout();
    }

    public String getSessionId() {
        return core.getSessionId();
    }

    public String getAppInstanceId() {
        return core.getAppInstanceId();
    }

    /**
     * Returns a raw List with no declared element type, so callers must cast its elements
     * themselves.
     */
    public List getConditionalProperties(String origin, String propertyNamePrefix) {
        return core.getConditionalProperties(origin, propertyNamePrefix);
    }

    public String getReferrer() {
        return core.getReferrer();
    }

    public String getSource() {
        return core.getSource();
    }

    public String getMedium() {
        return core.getMedium();
    }

    public int countEvents(String eventName) {
        return core.countEvents(eventName);
    }

    /**
     * Raw Map as returned by the core; the key and value types are not declared here.
     */
    public Map getProperties(String origin, String propertyName, boolean omitUserDefined) {
        return core.getProperties(origin, propertyName, omitUserDefined);
    }

    public void setConditionalProperty(String origin, String propertyNamePrefix, Bundle bundle) {
        core.setConditionalProperty(origin, propertyNamePrefix, bundle);
    }

    public void setDefaultEventParameters(Bundle bundle) {
        // Setting and reading defaults share core.defaultEventParameters; the boolean selects the
        // mode, false here and true in the getter below.
        core.defaultEventParameters(bundle, false);
    }

    /**
     * Same core method as the setter above, with true as the mode flag; the Bundle argument is
     * passed through unchanged.
     */
    public Bundle getDefaultEventParameters(Bundle bundle) {
        return core.defaultEventParameters(bundle, true);
    }

    public void beginSession(Bundle bundle) {
        core.beginSession(bundle);
    }

    public void endSession(Bundle bundle) {
        core.endSession(bundle);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        core.setCurrentScreen(activity, screenName, screenClass);
    }

    /**
     * Forwards with a fixed fourth argument of true, so callers of this wrapper cannot pass false.
     */
    public void setUserProperty(String domain, String propertyName, Object bundleElement) {
        core.setUserProperty(domain, propertyName, bundleElement, true);
    }
}
