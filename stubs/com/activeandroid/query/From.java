/*
 * Stand-in for ActiveAndroid's From clause (see com/activeandroid/ActiveAndroid.java): the table,
 * an optional where clause whose values go in as SQL parameters, and the run of the query.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] args = new String[0];

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        where = clause;
        this.args = new String[args.length];
        for (int i = 0; i < args.length; i++) this.args[i] = String.valueOf(args[i]);
        return this;
    }

    /** The rows read, or for a delete none. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        List<T> rows = new ArrayList<>();
        String table = Model.tableName(type);
        // A delete returns an empty list here; ActiveAndroid returns null.
        if (delete) {
            ActiveAndroid.getDatabase().delete(table, where, args);
            return rows;
        }
        try (Cursor cursor = ActiveAndroid.getDatabase().query(table, null, where, args, null, null, "Id")) {
            while (cursor.moveToNext()) {
                T row = (T) type.getDeclaredConstructor().newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
