/*
 * Gson adapter for java.sql.Timestamp. It reuses whatever adapter the Gson instance has for
 * java.util.Date rather than its own format, so timestamps follow the same date settings as plain
 * dates.
 */
package sql;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Timestamp;

class SqlTimestampAdapter extends TypeAdapter {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken type) {
            if (type.getRawType() == Timestamp.class) {
                // Fetched from the same Gson instance when the factory runs, so custom date
                // settings on that instance apply.
                TypeAdapter dateTypeAdapter = gson.getAdapter(java.util.Date.class);
                return new SqlTimestampAdapter(dateTypeAdapter);
            }
            return null;
        }
    };

    private final TypeAdapter dateAdapter;

    private SqlTimestampAdapter(TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Object value) throws IOException {
        writeTimestamp(out, (Timestamp) value);
    }

    @Override
    public Timestamp read(com.google.gson.stream.JsonReader in) throws IOException {
        // The delegate handles JSON null itself; a null Date is mapped back to null here.
        java.util.Date date = (java.util.Date) dateAdapter.read(in);
        // Converting through getTime keeps millisecond precision.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    public void writeTimestamp(com.google.gson.stream.JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends java.util.Date, so it is passed straight to the date adapter.
        dateAdapter.write(out, value);
    }
}
