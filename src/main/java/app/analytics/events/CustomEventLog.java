/*
 * Converts a custom event log to and from JSON. read and write each let NamedLog handle its fields
 * first, then an "id" UUID and a typedProperties array, so the JSON fields follow the class chain
 * in order. equals and hashCode add the id and the property list to the parent's checks, and
 * getType reports "event".
 */
package app.analytics.events;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import com.microsoft.appcenter.ingestion.models.json.JSONUtils;
import com.microsoft.appcenter.ingestion.models.properties.TypedPropertyUtils;

public class CustomEventLog extends NamedLog {
    private UUID eventId;
    private List typedProperties;

    @Override
    public void read(JSONObject object) throws JSONException {
        super.read(object);
        // getString throws JSONException when "id" is absent, and UUID.fromString rejects text
        // that is not a UUID, so a log without a well-formed id cannot be read.
        setId(UUID.fromString(object.getString("id")));
        setTypedProperties(TypedPropertyUtils.read(object));
    }

    @Override
    public void write(JSONStringer stringer) throws JSONException {
        super.write(stringer);
        stringer.key("id").value(getId());
        JSONUtils.writeArray(stringer, "typedProperties", getTypedProperties());
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Because the classes must match exactly, a CustomEventLog never equals a log of another
        // NamedLog subclass, even one with the same name; super.equals must also hold before the
        // id and property list are compared.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        CustomEventLog customEventLog = (CustomEventLog) obj;
        UUID uuid = this.eventId;
        // This comparison handles null: two null ids match, but a null id and a non-null id do
        // not.
        if (uuid == null ? customEventLog.eventId != null : !uuid.equals(customEventLog.eventId)) {
            return false;
        }
        List list = this.typedProperties;
        List otherList = customEventLog.typedProperties;
        if (list != null) {
            result = list.equals(otherList);
        } else if (otherList != null) {
            result = false;
        }
        return result;
    }

    @Override
    public String getType() {
        return "event";
    }

    @Override
    public int hashCode() {
        // The hash is ((super * 31) + idHash) * 31 + propertiesHash, with 0 for a null field, so
        // logs that are equal under equals get equal hashes.
        int hashCode = super.hashCode() * 31;
        UUID uuid = this.eventId;
        int propertiesHash = 0;
        int hashCode2 = (hashCode + (uuid != null ? uuid.hashCode() : 0)) * 31;
        List list = this.typedProperties;
        if (list != null) {
            propertiesHash = list.hashCode();
        }
        return hashCode2 + propertiesHash;
    }

    public UUID getId() {
        return this.eventId;
    }

    public List getTypedProperties() {
        return this.typedProperties;
    }

    public void setId(UUID uuid) {
        this.eventId = uuid;
    }

    public void setTypedProperties(List list) {
        this.typedProperties = list;
    }
}
