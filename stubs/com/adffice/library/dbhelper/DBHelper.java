// Stand-in for the adffice DB helper (library not served; names per the team's NAMES.md), written from the
// calls in BaseBusiness and SettingInfo: stores objects in SQLite (database "dbhelper.db" of the running
// application), one table per class (named by @Table, else the class's simple name), one column per
// instance field (numbers and booleans as INTEGER/REAL, strings as TEXT, other types as Gson JSON text);
// the @Id field is the primary key. Values always go to SQLite as parameters.
package com.adffice.library.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.adffice.library.dbhelper.annotation.Id;
import com.adffice.library.dbhelper.annotation.Table;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DBHelper {

    private static final String DB_NAME = "dbhelper.db";
    private static DBHelper instance;

    private final SQLiteOpenHelper openHelper;
    private final Set<String> knownTables = new HashSet<>();
    private final Gson gson = new Gson();

    private DBHelper(Context context) {
        openHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made on first use of each class
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The helper on the running application's database. */
    public static synchronized DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper(Utils.getApp());
        }
        return instance;
    }

    /** Rows of clazz's table matching where (with ? placeholders bound to whereArgs); all rows when where is null. */
    public synchronized <T> List<T> query(Class<T> clazz, String where, String[] whereArgs) {
        SQLiteDatabase db = table(clazz);
        List<Field> fields = fields(clazz);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(quote(tableName(clazz)), null, where, whereArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                T item = newInstance(clazz);
                for (Field f : fields) {
                    int column = cursor.getColumnIndex(f.getName());
                    if (column >= 0 && !cursor.isNull(column)) {
                        f.set(item, read(cursor, column, f));
                    }
                }
                result.add(item);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    public <T> List<T> queryAll(Class<T> clazz) {
        return query(clazz, null, null);
    }

    /** Inserts obj as a new row; a 0 int/long @Id is assigned by the database and written back. Returns the row id. */
    public synchronized long save(Object obj) {
        SQLiteDatabase db = table(obj.getClass());
        Field id = idField(obj.getClass());
        boolean autoId = id != null && isIntegral(id.getType()) && ((Number) get(id, obj)).longValue() == 0;
        long rowId = db.insertOrThrow(quote(tableName(obj.getClass())), null, values(obj, autoId ? id : null));
        if (autoId) {
            try {
                if (id.getType() == long.class || id.getType() == Long.class) {
                    id.set(obj, rowId);
                } else {
                    id.set(obj, (int) rowId);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return rowId;
    }

    /** Writes obj's fields (all but the @Id) into the rows matching where; returns the number of rows changed. */
    public synchronized int update(Object obj, String where, String[] whereArgs) {
        SQLiteDatabase db = table(obj.getClass());
        return db.update(quote(tableName(obj.getClass())), values(obj, idField(obj.getClass())), where, whereArgs);
    }

    private SQLiteDatabase table(Class<?> clazz) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        String name = tableName(clazz);
        if (knownTables.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
            Field id = idField(clazz);
            List<Field> fields = fields(clazz);
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                sql.append(i == 0 ? "" : ", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
                if (f.equals(id)) {
                    sql.append(isIntegral(f.getType()) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String tableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        return table != null && !table.name().isEmpty() ? table.name() : clazz.getSimpleName();
    }

    private static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    /** Instance fields of clazz and its superclasses, made accessible. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static Field idField(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(Id.class)) {
                return f;
            }
        }
        return null;
    }

    private static boolean isIntegral(Class<?> t) {
        return t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class;
    }

    private static boolean isReal(Class<?> t) {
        return t == float.class || t == Float.class || t == double.class || t == Double.class;
    }

    private static boolean isBoolean(Class<?> t) {
        return t == boolean.class || t == Boolean.class;
    }

    private static String sqlType(Class<?> t) {
        if (isIntegral(t) || isBoolean(t)) {
            return "INTEGER";
        }
        return isReal(t) ? "REAL" : "TEXT";
    }

    private static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private ContentValues values(Object obj, Field skip) {
        ContentValues values = new ContentValues();
        for (Field f : fields(obj.getClass())) {
            if (f.equals(skip)) {
                continue;
            }
            Object v = get(f, obj);
            String column = f.getName();
            Class<?> t = f.getType();
            if (v == null) {
                values.putNull(column);
            } else if (isIntegral(t)) {
                values.put(column, ((Number) v).longValue());
            } else if (isReal(t)) {
                values.put(column, ((Number) v).doubleValue());
            } else if (isBoolean(t)) {
                values.put(column, (Boolean) v ? 1 : 0);
            } else if (t == String.class) {
                values.put(column, (String) v);
            } else {
                values.put(column, gson.toJson(v, f.getGenericType()));
            }
        }
        return values;
    }

    private Object read(Cursor cursor, int column, Field f) {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) {
            return cursor.getInt(column);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(column);
        } else if (t == short.class || t == Short.class) {
            return cursor.getShort(column);
        } else if (t == byte.class || t == Byte.class) {
            return (byte) cursor.getInt(column);
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(column);
        } else if (t == double.class || t == Double.class) {
            return cursor.getDouble(column);
        } else if (isBoolean(t)) {
            return cursor.getInt(column) != 0;
        } else if (t == String.class) {
            return cursor.getString(column);
        }
        return gson.fromJson(cursor.getString(column), f.getGenericType());
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz + " needs a no-argument constructor", e);
        }
    }
}
