package crash;

import java.util.Date;

/**
 * Mutable holder filled field by field through setters; each field stays null until its setter
 * runs.
 */
public class CrashReport {

    private String name;
    private Date createdAt;
    private Date updatedAt;
    private String reason;
    private String description;
    private com.microsoft.appcenter.ingestion.models.Device owner;

    public com.microsoft.appcenter.ingestion.models.Device getOwner() {
        return owner;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setOwner(com.microsoft.appcenter.ingestion.models.Device owner) {
        this.owner = owner;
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
