/*
 * Holds the java.sql date support: a flag for whether java.sql.Date can be loaded, the three
 * adapter factories, and DateType instances for Date and Timestamp. All are set once in the static
 * initializer. When the class is missing, every object is null, so callers check DATE_SUPPORTED
 * before using them.
 */
package sql;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {

    public static final boolean DATE_SUPPORTED;

    public static final TypeAdapterFactory timestampFactory;

    public static TypeAdapterFactory timeFactory;

    public static TypeAdapterFactory dateFactory;

    public static com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType sqlDateType;

    public static com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType sqlTimestampType;

    static {
        boolean dateSupport;
        try {
            // Checks whether the class can be loaded on this runtime; a ClassNotFoundException
            // counts as no support.
            Class.forName("java.sql.Date");
            dateSupport = true;
        } catch (ClassNotFoundException ignored) {
            dateSupport = false;
        }
        DATE_SUPPORTED = dateSupport;

        if (DATE_SUPPORTED) {
            sqlDateType = new com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                protected Date deserialize(java.util.Date value) {
                    // Turns a parsed java.util.Date into a java.sql.Date for the same millisecond
                    // instant.
                    return new Date(value.getTime());
                }
            };

            sqlTimestampType = new com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                protected Timestamp deserialize(java.util.Date value) {
                    // Same conversion, producing a Timestamp.
                    return new Timestamp(value.getTime());
                }
            };

            // Each factory only answers for its own exact java.sql type.
            dateFactory = SqlDateAdapter.FACTORY;
            timeFactory = SqlTimeAdapter.FACTORY;
            timestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            // Without java.sql support, every field is null, so code that reads them must check
            // DATE_SUPPORTED first.
            sqlDateType = null;
            sqlTimestampType = null;
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }
}
