package sql;

import f8.r_2;
import f8.s_2;

import java.io.IOException;
import java.sql.Timestamp;

/**
 * Reuses the java.util.Date adapter passed to the factory, so timestamps share its text form.
 */
class SqlTimestampAdapter extends r_2 {
    static final s_2 FACTORY = new s_2() {
        @Override
        public r_2 b(f8.d_2 gson, m8.a_2 type) {
            if (type.c() == Timestamp.class) {
                r_2 dateTypeAdapter = gson.k(java.util.Date.class);
                return new SqlTimestampAdapter(dateTypeAdapter);
            }
            return null;
        }
    };

    private final r_2 dateAdapter;

    private SqlTimestampAdapter(r_2 dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public void d(n8.c_2 out, Object value) throws IOException {
        writeTimestamp(out, (Timestamp) value);
    }

    @Override
    public Timestamp b(n8.a_2 in) throws IOException {
        java.util.Date date = (java.util.Date) dateAdapter.b(in);
        // Null stays null; only milliseconds carry over, so any sub-millisecond nanoseconds are
        // lost.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    public void writeTimestamp(n8.c_2 out, Timestamp value) throws IOException {
        dateAdapter.d(out, value);
    }
}
