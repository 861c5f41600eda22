package sql;

import f8.m_2;
import f8.r_2;
import f8.s_2;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class SqlTimeAdapter extends r_2 {

    static final s_2 FACTORY = new s_2() {
        @Override
        public r_2 b(f8.d_2 gson, m8.a_2 type) {
            // Matches only exactly java.sql.Time; other types get null.
            return type.c() == java.sql.Time.class ? new SqlTimeAdapter() : null;
        }
    };

    /**
     * 12-hour clock with an AM/PM marker; access is synchronized because SimpleDateFormat keeps
     * mutable state.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public void d(n8.c_2 out, Object value) throws IOException {
        writeTime(out, (java.sql.Time) value);
    }

    @Override
    public java.sql.Time b(n8.a_2 in) throws IOException {
        if (in.N0() == n8.b_2.NULL) {
            in.E0();
            return null;
        }
        String s = in.L0();
        try {
            synchronized (this) {
                java.util.Date date = format.parse(s);
                // Only time-of-day fields are parsed, so the date fields stay at the parser's
                // defaults.
                return new java.sql.Time(date.getTime());
            }
        } catch (ParseException e) {
            // The failure keeps the raw text and the reader's path.
            throw new m_2("Failed parsing '" + s + "' as SQL Time; at path " + in.R(), e);
        }
    }

    public void writeTime(n8.c_2 out, java.sql.Time time) throws IOException {
        if (time == null) {
            out.k0();
            return;
        }
        String s;
        synchronized (this) {
            s = format.format(time);
        }
        out.Q0(s);
    }
}
