/*
 * Round-trips SQL Date, Time and Timestamp values through Gson with the three adapter factories.
 * It also checks JSON null handling, the parse error message and a factory built from an explicit
 * date pattern.
 */
package sql;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.junit.Test;

public class SqlTypeAdaptersTest {
    /**
     * Each factory covers one java.sql type, so all three must be registered for the round trips
     * below.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(SqlTypeAdapters.dateFactory)
            .registerTypeAdapterFactory(SqlTypeAdapters.timeFactory)
            .registerTypeAdapterFactory(SqlTypeAdapters.timestampFactory).create();

    @Test
    public void roundTripsNullsAndFailures() {
        Date date = Date.valueOf("2024-03-05");
        Time time = Time.valueOf("13:14:15");
        Timestamp stamp = Timestamp.valueOf("2024-03-05 13:14:15");
        assertEquals(date, gson.fromJson(gson.toJson(date), Date.class));
        assertEquals(time, gson.fromJson(gson.toJson(time), Time.class));
        assertEquals(stamp, gson.fromJson(gson.toJson(stamp), Timestamp.class));
        assertEquals("null", gson.toJson(null, Date.class));
        assertNull(gson.fromJson("null", Time.class));
        assertNull(gson.fromJson("null", Timestamp.class));
        // The message names the bad input, the target type and the JSON path, here the root $.
        assertEquals("Failed parsing 'soon' as SQL Date; at path $",
                assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"soon\"", Date.class)).getMessage());
        Gson patterned = new GsonBuilder()
                .registerTypeAdapterFactory(SqlTypeAdapters.sqlDateType.createAdapterFactory("yyyy-MM-dd")).create();
        assertEquals(date, patterned.fromJson("\"2024-03-05\"", Date.class));
    }
}
