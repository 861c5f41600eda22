// Stand-in for the measurement SDK's client core (play-services-measurement-sdk-api, not served
// here) that app/session/SessionWrapper forwards to: written from the wrapper's calls, it keeps in
// memory what the app tells it, answers each call from that and sends nothing anywhere.
package measurement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.session.SessionWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MeasurementCore {
    /** Keys of the session Bundle (beginSession) and of the options Bundle (create). */
    private static final String REFERRER = "referrer";
    private static final String SOURCE = "source";
    private static final String MEDIUM = "medium";
    private static final String SESSION_TIMEOUT = "session_timeout";
    /** The user id is kept as a property that the app did not define. */
    private static final String USER_ID = "user_id";

    private final String domain;
    private final String appInstanceId;
    private final Bundle options;
    private final Map<String, Integer> eventCounts = new HashMap<>();
    /** Keyed by [origin, name]; the value is the property with whether the app defined it. */
    private final Map<List<String>, Object[]> properties = new LinkedHashMap<>();
    private final Map<List<String>, Bundle> conditionalProperties = new LinkedHashMap<>();
    private Bundle defaults = new Bundle();
    private Bundle session = new Bundle();
    private String sessionId;
    private SessionWrapper wrapper;

    private MeasurementCore(String domain, String appInstanceId, Bundle options) {
        this.domain = domain;
        this.appInstanceId = appInstanceId;
        this.options = options != null ? options : new Bundle();
    }

    /** The secondary id stands in when no app instance id is given. */
    public static MeasurementCore create(Context context, String domain, String appInstanceId, String secondaryId, Bundle bundle) {
        return new MeasurementCore(domain, appInstanceId != null ? appInstanceId : secondaryId, bundle);
    }

    public synchronized SessionWrapper getWrapper() {
        if (wrapper == null) {
            wrapper = new SessionWrapper(this);
        }
        return wrapper;
    }

    /** Screens are sent nowhere here. */
    public void trackScreen(String screenName) {
    }

    public synchronized void logEvent(String eventName, String eventParamsJSON, Bundle bundle) {
        eventCounts.merge(eventName, 1, Integer::sum);
    }

    public void setUserId(String userId) {
        setUserProperty(domain, USER_ID, userId, false);
    }

    public long getSessionTimeout() {
        return options.getLong(SESSION_TIMEOUT);
    }

    public synchronized String getSessionId() {
        return sessionId;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public synchronized List<Bundle> getConditionalProperties(String origin, String propertyNamePrefix) {
        List<Bundle> result = new ArrayList<>();
        for (Map.Entry<List<String>, Bundle> entry : conditionalProperties.entrySet()) {
            if (entry.getKey().get(0).equals(origin) && entry.getKey().get(1).startsWith(propertyNamePrefix)) {
                result.add(new Bundle(entry.getValue()));
            }
        }
        return result;
    }

    public synchronized String getReferrer() {
        return session.getString(REFERRER);
    }

    public synchronized String getSource() {
        return session.getString(SOURCE);
    }

    public synchronized String getMedium() {
        return session.getString(MEDIUM);
    }

    public synchronized int countEvents(String eventName) {
        return eventCounts.getOrDefault(eventName, 0);
    }

    /** A null property name asks for all of the origin's properties. */
    public synchronized Map<String, Object> getProperties(String origin, String propertyName, boolean omitUserDefined) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<List<String>, Object[]> entry : properties.entrySet()) {
            String name = entry.getKey().get(1);
            boolean userDefined = (Boolean) entry.getValue()[1];
            if (entry.getKey().get(0).equals(origin) && (propertyName == null || propertyName.equals(name))
                    && !(omitUserDefined && userDefined)) {
                result.put(name, entry.getValue()[0]);
            }
        }
        return result;
    }

    public synchronized void setConditionalProperty(String origin, String propertyNamePrefix, Bundle bundle) {
        conditionalProperties.put(Arrays.asList(origin, propertyNamePrefix), new Bundle(bundle));
    }

    /** Sets the defaults, or with read puts them into the given Bundle and returns it. */
    public synchronized Bundle defaultEventParameters(Bundle bundle, boolean read) {
        if (!read) {
            defaults = bundle != null ? new Bundle(bundle) : new Bundle();
            return null;
        }
        Bundle result = bundle != null ? bundle : new Bundle();
        result.putAll(defaults);
        return result;
    }

    public synchronized void beginSession(Bundle bundle) {
        sessionId = UUID.randomUUID().toString();
        session = bundle != null ? new Bundle(bundle) : new Bundle();
    }

    public synchronized void endSession(Bundle bundle) {
        sessionId = null;
        session = new Bundle();
    }

    /** Screens are sent nowhere here. */
    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
    }

    public synchronized void setUserProperty(String domain, String propertyName, Object value, boolean userDefined) {
        properties.put(Arrays.asList(domain, propertyName), new Object[] {value, userDefined});
    }
}
