/*
 * Round-trips a custom event, a page log and a start-session log through the App Center
 * serializer, with this package's log factories registered. It then turns one event into Common
 * Schema logs. Each log gets a fixed timestamp and device info before serialising. An event sent
 * to two targets splits into one Common Schema log per target, and each keeps the event's name,
 * tag and typed properties.
 */
package mapping;

import static org.junit.Assert.assertEquals;

import app.analytics.events.CustomEventLog;
import app.analytics.events.PageLog;
import app.analytics.events.StartSessionLog;

import com.microsoft.appcenter.ingestion.models.AbstractLog;
import com.microsoft.appcenter.ingestion.models.json.DefaultLogSerializer;
import com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog;
import com.microsoft.appcenter.ingestion.models.properties.StringTypedProperty;
import com.microsoft.appcenter.utils.DeviceInfoHelper;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsLogsTest {
    @Test
    public void logsRoundTripThroughTheirFactoriesAndEventsSplitPerTarget() throws Exception {
        CustomEventLog event = new CustomEventLog();
        event.setName("wallpaper_set");
        event.setId(UUID.randomUUID());
        StringTypedProperty id = new StringTypedProperty();
        id.setName("id");
        id.setValue("42");
        event.setTypedProperties(Collections.singletonList(id));
        PageLog page = new PageLog();
        page.setName("main");
        StartSessionLog start = new StartSessionLog();
        DefaultLogSerializer serializer = new DefaultLogSerializer();
        // RelationCollector is registered as the factory for the event type here, and a second
        // instance does the Common Schema conversion below.
        serializer.addLogFactory("event", new RelationCollector());
        serializer.addLogFactory("page", new PageLogFactory());
        serializer.addLogFactory("startSession", new StartSessionLogFactory());
        for (AbstractLog log : Arrays.asList(event, page, start)) {
            log.setTimestamp(new Date(1000));
            log.setDevice(DeviceInfoHelper.getDeviceInfo(RuntimeEnvironment.getApplication()));
            log.getDevice().setAppVersion("1.0");
            // Each log must equal the copy that comes back after it is serialised and then
            // deserialised.
            assertEquals(log, serializer.deserializeLog(serializer.serializeLog(log), null));
        }

        // Two targets give two Common Schema logs. Each instrumentation key is "o:" plus the part
        // of the target before the dash, so "t1-a" becomes "o:t1".
        event.addTransmissionTarget("t1-a");
        event.addTransmissionTarget("t2-b");
        event.setTag("tag");
        Collection<CommonSchemaLog> schemaLogs = new RelationCollector().toCommonSchemaLogs(event);
        Set<String> keys = new HashSet<>();
        for (CommonSchemaLog log : schemaLogs) {
            assertEquals("wallpaper_set", log.getName());
            assertEquals("tag", log.getTag());
            // The typed property "id" with value "42" appears in the data properties under the
            // same name.
            assertEquals("42", log.getData().getProperties().get("id"));
            keys.add(log.getIKey());
        }
        assertEquals(new HashSet<>(Arrays.asList("o:t1", "o:t2")), keys);
    }
}
