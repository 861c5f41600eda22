package app.session;

import static org.junit.Assert.assertEquals;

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
    public void forwardsEachCallToItsCore() {
        SessionWrapper session = SessionWrapper.create(RuntimeEnvironment.getApplication(), "app", null, "1:2:android:3", null);
        assertEquals("app", session.getSessionId());
        assertEquals("1:2:android:3", session.getMedium());
        assertEquals(session.getSessionTimeout() + 1, session.getSessionTimeout());

        session.setUserProperty("app", "tier", "gold");
        assertEquals(Collections.singletonMap("tier", "gold"), session.getProperties("app", "ti", false));

        Bundle property = new Bundle();
        property.putString("name", "promo");
        property.putString("origin", "app");
        session.beginSession(property);
        assertEquals(1, session.getConditionalProperties("app", "pro").size());
        session.logEvent("promo", null, null);
        assertEquals(0, session.getConditionalProperties("app", "pro").size());

        session.setCurrentScreen(null, "Main", "MainActivity");
        assertEquals("MainActivity", session.getReferrer());
        assertEquals("Main", session.getSource());
    }
}
