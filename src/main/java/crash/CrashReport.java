/*
 * Mutable holder for one crash: name, reason, description, creation and update times, and an App
 * Center device model. Only the device has a getter. The setters store the Date objects they are
 * given, so later changes by the caller show through.
 */
package crash;

import java.util.Date;

public class CrashReport {

    private String name;
    private Date createdAt;
    private Date updatedAt;
    private String reason;
    private String description;
    private com.microsoft.appcenter.ingestion.models.Device device;

    public com.microsoft.appcenter.ingestion.models.Device getDevice() {
        return device;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDevice(com.microsoft.appcenter.ingestion.models.Device device) {
        this.device = device;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
