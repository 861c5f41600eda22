/*
 * Gson adapter for java.sql.Date values, stored as text in the pattern "MMM d, yyyy". A JSON null
 * maps to a Java null in both directions. The FACTORY hands out a new adapter only for that exact
 * raw type.
 */
package sql;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class SqlDateAdapter extends TypeAdapter {

    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken type) {
            // Returning null tells Gson this factory does not handle the type, so Gson tries the
            // next factory; subclasses of java.sql.Date do not match.
            return type.getRawType() == java.sql.Date.class ? new SqlDateAdapter() : null;
        }
    };

    /**
     * Built with the default locale, so the month abbreviation follows the device locale.
     * SimpleDateFormat is not thread-safe, which is why every use below is synchronized.
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Object value) throws IOException {
        writeDate(out, (java.sql.Date) value);
    }

    @Override
    public java.sql.Date read(com.google.gson.stream.JsonReader in) throws IOException {
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            synchronized (this) {
                java.util.Date utilDate = format.parse(s);
                // The parsed time in milliseconds becomes a java.sql.Date with the same instant.
                return new java.sql.Date(utilDate.getTime());
            }
        } catch (ParseException e) {
            // The message carries the input text and the JSON path, and the ParseException is kept
            // as the cause.
            throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
        }
    }

    public void writeDate(com.google.gson.stream.JsonWriter out, java.sql.Date date) throws IOException {
        if (date == null) {
            // Writes a JSON null, so read returns null for it again.
            out.nullValue();
        } else {
            String s;
            synchronized (this) {
                s = format.format(date);
            }
            out.value(s);
        }
    }
}
