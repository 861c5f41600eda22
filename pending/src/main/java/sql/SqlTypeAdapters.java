package sql;

import f8.s_2;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {

    public static final boolean DATE_SUPPORTED;

    public static final s_2 timestampFactory;

    public static s_2 timeFactory;

    public static s_2 dateFactory;

    public static i8.d_2.b_2 sqlDateFactory;

    public static i8.d_2.b_2 sqlTimestampFactory;

    static {
        boolean dateSupport;
        try {
            // Probing by name lets this class load even on runtimes without java.sql.
            Class.forName("java.sql.Date");
            dateSupport = true;
        } catch (ClassNotFoundException ignored) {
            dateSupport = false;
        }
        DATE_SUPPORTED = dateSupport;

        // When the probe fails, every factory stays null, so callers must check DATE_SUPPORTED or
        // null before use.
        if (DATE_SUPPORTED) {
            sqlDateFactory = new i8.d_2.b_2(Date.class) {
                @Override
                protected Date d(java.util.Date value) {
                    // Conversion goes through epoch milliseconds only.
                    return new Date(value.getTime());
                }
            };

            sqlTimestampFactory = new i8.d_2.b_2(Timestamp.class) {
                @Override
                protected Timestamp d(java.util.Date value) {
                    return new Timestamp(value.getTime());
                }
            };

            dateFactory = SqlDateAdapter.FACTORY;
            timeFactory = SqlTimeAdapter.FACTORY;
            timestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            sqlDateFactory = null;
            sqlTimestampFactory = null;
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }
}
