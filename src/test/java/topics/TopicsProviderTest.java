package topics;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TopicsProviderTest {
    @Test
    public void givesNoProviderWhereTheHostHasNoTopicsManager() {
        assertNull(TopicsProvider.create(RuntimeEnvironment.getApplication()));
    }
}
