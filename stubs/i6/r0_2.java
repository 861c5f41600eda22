// Stand-in for the measurement SDK's client core (play-services-measurement-sdk-api, not served
// here) that app/session/SessionWrapper forwards to: it keeps what it is told in memory and sends
// nothing anywhere.
package i6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.session.SessionWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class r0_2 {
    /** Bundle key of a conditional user property's name and origin. */
    private static final String NAME = "name";
    private static final String ORIGIN = "origin";
    private static final int MAX_USER_PROPERTIES = 25;

    private final String origin;
    private final String appId;
    private final String appInstanceId = UUID.randomUUID().toString();
    private final AtomicLong eventIds = new AtomicLong();
    private final Set<String> exposedAdUnits = new HashSet<>();
    private final List<Bundle> conditionalProperties = new ArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();
    private final List<Bundle> events = new ArrayList<>();
    private Bundle consent = new Bundle();
    private String screenName;
    private String screenClass;
    private SessionWrapper wrapper;

    private r0_2(String origin, String appId) {
        this.origin = origin;
        this.appId = appId;
    }

    /** customAppId wins over appId when given. */
    public static r0_2 s(Context context, String origin, String customAppId, String appId, Bundle bundle) {
        return new r0_2(origin, customAppId != null ? customAppId : appId);
    }

    public synchronized SessionWrapper p() {
        if (wrapper == null) {
            wrapper = new SessionWrapper(this);
        }
        return wrapper;
    }

    public synchronized void E(String adUnitId) {
        exposedAdUnits.add(adUnitId);
    }

    public synchronized void G(String adUnitId) {
        exposedAdUnits.remove(adUnitId);
    }

    public synchronized void F(String name, String clearEventName, Bundle clearEventParams) {
        conditionalProperties.removeIf(property -> name.equals(property.getString(NAME)));
    }

    public long n() {
        return eventIds.incrementAndGet();
    }

    public String u() {
        return origin;
    }

    public String v() {
        return appInstanceId;
    }

    public synchronized List<Bundle> z(String origin, String namePrefix) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            String name = property.getString(NAME, "");
            if ((origin == null || origin.equals(property.getString(ORIGIN))) && (namePrefix == null || name.startsWith(namePrefix))) {
                result.add(new Bundle(property));
            }
        }
        return result;
    }

    public synchronized String w() {
        return screenClass;
    }

    public synchronized String x() {
        return screenName;
    }

    public String y() {
        return appId;
    }

    public int m(String origin) {
        return MAX_USER_PROPERTIES;
    }

    public synchronized Map<String, Object> A(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (namePrefix == null || entry.getKey().startsWith(namePrefix)) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    public synchronized void H(String origin, String name, Bundle params) {
        Bundle event = new Bundle(params);
        event.putString(ORIGIN, origin);
        event.putString(NAME, name);
        events.add(event);
    }

    /** Actions run nowhere here; one that wants a response gets an empty one. */
    public Bundle o(Bundle action, boolean withResponse) {
        return withResponse ? new Bundle() : null;
    }

    public synchronized void b(Bundle conditionalProperty) {
        F(conditionalProperty.getString(NAME, ""), null, null);
        conditionalProperties.add(new Bundle(conditionalProperty));
    }

    public synchronized void c(Bundle consentSettings) {
        consent.putAll(consentSettings);
    }

    public synchronized void d(Activity activity, String screenName, String screenClass) {
        this.screenName = screenName;
        this.screenClass = screenClass != null ? screenClass : activity.getClass().getSimpleName();
    }

    public synchronized void e(String origin, String name, Object value, boolean setTimestamp) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }
}
