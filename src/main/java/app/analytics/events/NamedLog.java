/*
 * Base for logs that carry a name. read and write call the LogWithProperties versions first and
 * then handle the "name" key, and equals and hashCode add the name to the parent's result.
 * Subclasses build on these methods the same way.
 */
package app.analytics.events;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import com.microsoft.appcenter.ingestion.models.LogWithProperties;

/**
 * Adds a "name" field on top of the LogWithProperties fields.
 */
public abstract class NamedLog extends LogWithProperties {
    private String name;

    @Override
    public void read(JSONObject object) throws JSONException {
        super.read(object);
        // getString throws JSONException when "name" is missing, so reading requires a name.
        setName(object.getString("name"));
    }

    @Override
    public void write(JSONStringer stringer) throws JSONException {
        super.write(stringer);
        stringer.key("name").value(getName());
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Because the classes must match exactly, logs of different subclasses never compare
        // equal.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        NamedLog namedLog = (NamedLog) obj;
        String str = this.name;
        String otherName = namedLog.name;
        if (str != null) {
            result = str.equals(otherName);
        } else if (otherName != null) {
            result = false;
        }
        return result;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Example: a parent hash of 10 and a name hash of 5 give 10 * 31 + 5 = 315; a null name
        // adds 0.
        int hashCode = super.hashCode() * 31;
        String str = this.name;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public void setName(String str) {
        this.name = str;
    }
}
