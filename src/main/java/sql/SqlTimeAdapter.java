/*
 * Gson adapter for java.sql.Time values, stored as 12-hour clock text with an AM/PM marker. Null
 * is written and read as JSON null. The FACTORY creates an adapter only for the exact
 * java.sql.Time raw type.
 */
package sql;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class SqlTimeAdapter extends TypeAdapter {

    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken type) {
            // Null means this factory declines the type, and Gson moves on to the next factory.
            return type.getRawType() == java.sql.Time.class ? new SqlTimeAdapter() : null;
        }
    };

    /**
     * In an English locale, 14:30 formats as "02:30:00 PM". Because the format is shared and not
     * thread-safe, each parse and format holds the lock.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Object value) throws IOException {
        writeTime(out, (java.sql.Time) value);
    }

    @Override
    public java.sql.Time read(com.google.gson.stream.JsonReader in) throws IOException {
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            synchronized (this) {
                java.util.Date date = format.parse(s);
                // Only time-of-day fields are parsed, and the resulting milliseconds become the
                // Time value.
                return new java.sql.Time(date.getTime());
            }
        } catch (ParseException e) {
            // Unparseable text becomes a JsonSyntaxException with the input and the JSON path, and
            // the ParseException as its cause.
            throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
        }
    }

    public void writeTime(com.google.gson.stream.JsonWriter out, java.sql.Time time) throws IOException {
        if (time == null) {
            out.nullValue();
            return;
        }
        String s;
        synchronized (this) {
            s = format.format(time);
        }
        out.value(s);
    }
}
