/*
 * Checks that SessionWrapper answers only from what it was told: the instance id given to create,
 * how often an event was logged, the user id, the default parameters, the referrer from the bundle
 * passed to beginSession, and no session id after endSession.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionWrapperTest {
    @Test
    public void answersFromWhatTheAppTellsIt() {
        SessionWrapper session = SessionWrapper.create(RuntimeEnvironment.getApplication(), "app", "instance", null, null);
        assertEquals("instance", session.getAppInstanceId());

        session.logEvent("open", null, null);
        session.logEvent("open", null, null);
        // Each logEvent counts, even with null parameters, so two calls give 2.
        assertEquals(2, session.countEvents("open"));

        session.setUserProperty("app", "tier", "gold");
        session.setUserId("u1");
        // Only user_id comes back. The "tier" user property set above is not among the returned
        // properties.
        assertEquals(Collections.singletonMap("user_id", "u1"), session.getProperties("app", null, true));

        Bundle defaults = new Bundle();
        defaults.putString("lang", "pl");
        session.setDefaultEventParameters(defaults);
        assertEquals("pl", session.getDefaultEventParameters(null).getString("lang"));

        Bundle campaign = new Bundle();
        campaign.putString("referrer", "push");
        session.beginSession(campaign);
        assertEquals("push", session.getReferrer());
        session.endSession(null);
        assertNull(session.getSessionId());
    }
}
