/*
 * Stand-in for ActiveAndroid's Model (see ActiveAndroid.java): a row of its class's table; the
 * @Column fields are its values.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {
    private Long rowId;

    /** Inserts the row, or updates it when it was saved or read before. */
    public final void save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                String name = columnName(field);
                // Values other than booleans and numbers go in as toString() here; ActiveAndroid
                // stores Model references by id and applies type serializers.
                if (value == null) values.putNull(name);
                else if (value instanceof Boolean) values.put(name, (Boolean) value ? 1 : 0);
                else if (value instanceof Float || value instanceof Double) values.put(name, ((Number) value).doubleValue());
                else if (value instanceof Number) values.put(name, ((Number) value).longValue());
                else values.put(name, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = tableName(getClass());
        // A failed insert throws here, whereas ActiveAndroid's insert leaves the id -1; its save
        // also returns that id.
        if (rowId == null) rowId = ActiveAndroid.getDatabase().insertOrThrow(table, null, values);
        else ActiveAndroid.getDatabase().update(table, values, "Id = ?", new String[]{rowId.toString()});
    }

    /** Fills this row from the cursor's current position. */
    public final void loadFromCursor(Cursor cursor) throws IllegalAccessException {
        rowId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        for (Field field : columns(getClass())) {
            int index = cursor.getColumnIndexOrThrow(columnName(field));
            Class<?> t = field.getType();
            if (cursor.isNull(index) && !t.isPrimitive()) field.set(this, null);
            else if (t == int.class || t == Integer.class) field.set(this, cursor.getInt(index));
            else if (t == long.class || t == Long.class) field.set(this, cursor.getLong(index));
            else if (t == short.class || t == Short.class) field.set(this, cursor.getShort(index));
            else if (t == boolean.class || t == Boolean.class) field.set(this, cursor.getInt(index) != 0);
            else if (t == float.class || t == Float.class) field.set(this, cursor.getFloat(index));
            else if (t == double.class || t == Double.class) field.set(this, cursor.getDouble(index));
            else field.set(this, cursor.getString(index));
        }
    }

    public static String tableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null ? table.name() : type.getSimpleName();
    }

    static String columnName(Field field) {
        return field.getAnnotation(Column.class).name();
    }

    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Model.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
