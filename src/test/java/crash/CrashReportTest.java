/*
 * Checks that a CrashReport returns the same Device object it was given, and that
 * NativeMinidumpException carries a fixed message.
 */
package crash;

import static org.junit.Assert.*;

import com.microsoft.appcenter.ingestion.models.Device;

import org.junit.Test;

public class CrashReportTest {
    @Test
    public void holdsDeviceAndNativeMessage() {
        CrashReport report = new CrashReport();
        Device device = new Device();
        report.setDevice(device);
        assertSame(device, report.getDevice());
        assertEquals("Native exception read from a minidump file", new NativeMinidumpException().getMessage());
    }
}
