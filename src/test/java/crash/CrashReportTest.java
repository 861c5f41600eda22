package crash;

import static org.junit.Assert.*;

import com.microsoft.appcenter.ingestion.models.Device;

import org.junit.Test;

public class CrashReportTest {
    @Test
    public void holdsOwnerAndNativeMessage() {
        CrashReport report = new CrashReport();
        Device device = new Device();
        report.setOwner(device);
        assertSame(device, report.getOwner());
        assertEquals("Native exception read from a minidump file", new NativeMinidumpException().getMessage());
    }
}
