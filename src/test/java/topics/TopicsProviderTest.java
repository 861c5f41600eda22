/*
 * Checks when TopicsProvider.create offers a provider and what its future does when the host has
 * no topics service.
 */
package topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.ext.SdkExtensions;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TopicsProviderTest {
    @Test
    public void givesNoProviderWhereTheHostHasNoTopicsManager() {
        assertNull(TopicsProvider.create(RuntimeEnvironment.getApplication()));
    }

    /** With ad services extension 5 the framework's own TopicsManager answers; this host runs no topics service. */
    @Test
    public void returnsAFutureThatCarriesTheManagersAnswer() throws Exception {
        // The real value is saved so the finally block can put it back for other tests.
        int version = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        // Setting the field the version check reads to 5 makes create return a provider instead of
        // null.
        ReflectionHelpers.setStaticField(SdkExtensions.class, "AD_SERVICES_EXTENSION_INT", 5);
        try {
            ListenableFuture<?> topics = TopicsProvider.create(RuntimeEnvironment.getApplication())
                    .fetchTopics(new GetTopicsRequest.Builder().setAdsSdkName("sdk").build());
            // Running queued main-looper work lets the manager's answer complete the future before
            // isDone is checked.
            ShadowLooper.idleMainLooper();
            assertTrue(topics.isDone());
            topics.get(1, TimeUnit.SECONDS);
            // get must throw; returning normally would mean the future carried a result.
            fail("the host has no topics service");
        } catch (ExecutionException e) {
            // The manager's failure arrives as the ExecutionException's cause.
            assertEquals("Service is not available.", e.getCause().getMessage());
        } finally {
            ReflectionHelpers.setStaticField(SdkExtensions.class, "AD_SERVICES_EXTENSION_INT", version);
        }
    }
}
