package sql;

import f8.m_2;
import f8.r_2;
import f8.s_2;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class SqlDateAdapter extends r_2 {

    static final s_2 FACTORY = new s_2() {
        @Override
        public r_2 b(f8.d_2 gson, m8.a_2 type) {
            // Matches only exactly java.sql.Date; any other type, subclasses included, gets null.
            return type.c() == java.sql.Date.class ? new SqlDateAdapter() : null;
        }
    };

    /**
     * SimpleDateFormat keeps mutable state, so every parse and format below holds this adapter's
     * lock.
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public void d(n8.c_2 out, Object value) throws IOException {
        writeDate(out, (java.sql.Date) value);
    }

    @Override
    public java.sql.Date b(n8.a_2 in) throws IOException {
        // A null token is consumed and returned as null instead of being parsed.
        if (in.N0() == n8.b_2.NULL) {
            in.E0();
            return null;
        }
        String s = in.L0();
        try {
            synchronized (this) {
                java.util.Date utilDate = format.parse(s);
                return new java.sql.Date(utilDate.getTime());
            }
        } catch (ParseException e) {
            // The failure keeps the raw text and the reader's path for diagnosis.
            throw new m_2("Failed parsing '" + s + "' as SQL Date; at path " + in.R(), e);
        }
    }

    public void writeDate(n8.c_2 out, java.sql.Date date) throws IOException {
        if (date == null) {
            out.k0();
        } else {
            String s;
            synchronized (this) {
                s = format.format(date);
            }
            out.Q0(s);
        }
    }
}
