/*
 * Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served here): a small working
 * replacement over android.database.sqlite with only the members the app calls. One table per
 * model class (@Table), an autoincrement "Id" column and one column per @Column field.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;

public final class ActiveAndroid {
    private static SQLiteOpenHelper helper;
    private static Context context;

    private ActiveAndroid() {
    }

    /** Opens the database of the configuration and creates the tables of its model classes. */
    public static synchronized void initialize(Configuration configuration) {
        if (helper != null) helper.close();
        context = configuration.context;
        helper = new SQLiteOpenHelper(context, configuration.databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        for (Class<? extends Model> type : configuration.modelClasses) createTable(type);
    }

    /** Opens the default database unless this application's one is already open. */
    public static synchronized void initialize(Context context) {
        if (helper == null || ActiveAndroid.context != context.getApplicationContext()) {
            // This stub lists no model classes here, so no tables are made; ActiveAndroid scans
            // the app for them.
            initialize(new Configuration.Builder(context).create());
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) throw new IllegalStateException("ActiveAndroid is not initialized");
        return helper.getWritableDatabase();
    }

    private static void createTable(Class<? extends Model> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(Model.tableName(type))
                .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : Model.columns(type)) {
            Class<?> t = field.getType();
            boolean integer = t == int.class || t == long.class || t == boolean.class || t == short.class
                    || t == Integer.class || t == Long.class || t == Boolean.class || t == Short.class;
            boolean real = t == float.class || t == double.class || t == Float.class || t == Double.class;
            sql.append(", ").append(Model.columnName(field)).append(integer ? " INTEGER" : real ? " REAL" : " TEXT");
        }
        getDatabase().execSQL(sql.append(")").toString());
    }
}
