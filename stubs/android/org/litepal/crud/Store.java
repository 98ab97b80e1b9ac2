// Part of the LitePal stand-in (no LitePal API): keeps each stored bean class in its own table of
// the app's SQLite database "saturn.db", made on first use from the class's fields. Strings go to
// TEXT columns, whole numbers and booleans to INTEGER, float and double to REAL, and any other
// field (a nested bean, a list) to TEXT as JSON. Values always go in as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Store {
    private static final String DATABASE = "saturn.db";
    private static final Gson GSON = new Gson();
    private static final Set<Class<?>> TABLES_MADE = new HashSet<>();
    private static SQLiteOpenHelper helper;

    private Store() {
    }

    public static synchronized void init(Context context) {
        // The database name and version 1 are fixed here and onUpgrade does nothing, unlike
        // LitePal, which reads both from litepal.xml and changes the tables when the version
        // rises.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        TABLES_MADE.clear();
    }

    private static String table(Class<?> clazz) {
        return clazz.getSimpleName().toLowerCase();
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isInteger(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class;
    }

    private static boolean isReal(Class<?> type) {
        return type == float.class || type == Float.class || type == double.class || type == Double.class;
    }

    private static synchronized SQLiteDatabase db(Class<?> clazz) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // A class's table is made only once per init, with CREATE TABLE IF NOT EXISTS. A field
        // added to a bean after its table exists therefore gets no column, and writes of that bean
        // fail. LitePal instead adds such columns when the version rises.
        if (TABLES_MADE.add(clazz)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(clazz))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(clazz)) {
                Class<?> type = field.getType();
                sql.append(", ").append(field.getName())
                        .append(isInteger(type) ? " INTEGER" : isReal(type) ? " REAL" : " TEXT");
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.unique()) {
                    sql.append(" UNIQUE");
                }
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    private static ContentValues values(Object bean) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields(bean.getClass())) {
            String name = field.getName();
            Object value = field.get(bean);
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof String) {
                values.put(name, (String) value);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (isInteger(field.getType())) {
                values.put(name, ((Number) value).longValue());
            } else if (isReal(field.getType())) {
                values.put(name, ((Number) value).doubleValue());
            } else {
                // Nested beans and collections are kept as JSON in one TEXT column of the bean's
                // own row, unlike LitePal, which keeps associated models and generic lists in
                // tables of their own.
                values.put(name, GSON.toJson(value, field.getGenericType()));
            }
        }
        return values;
    }

    private static <T> T read(Cursor cursor, Class<T> clazz) throws ReflectiveOperationException {
        Constructor<T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        T bean = constructor.newInstance();
        for (Field field : fields(clazz)) {
            int index = cursor.getColumnIndex(field.getName());
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == String.class) {
                field.set(bean, cursor.getString(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(bean, cursor.getLong(index) != 0);
            } else if (type == int.class || type == Integer.class) {
                field.set(bean, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(bean, cursor.getLong(index));
            } else if (type == short.class || type == Short.class) {
                field.set(bean, cursor.getShort(index));
            } else if (type == byte.class || type == Byte.class) {
                field.set(bean, (byte) cursor.getInt(index));
            } else if (type == float.class || type == Float.class) {
                field.set(bean, cursor.getFloat(index));
            } else if (type == double.class || type == Double.class) {
                field.set(bean, cursor.getDouble(index));
            } else {
                field.set(bean, GSON.fromJson(cursor.getString(index), field.getGenericType()));
            }
        }
        ((LitePalSupport) bean).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        return bean;
    }

    static synchronized boolean save(LitePalSupport bean) {
        SQLiteDatabase db = db(bean.getClass());
        ContentValues values;
        try {
            values = values(bean);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        String table = table(bean.getClass());
        if (bean.baseObjId > 0
                && db.update(table, values, "id = ?", new String[]{String.valueOf(bean.baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        bean.baseObjId = id;
        return true;
    }

    /** Saves all or none. */
    public static synchronized <T extends LitePalSupport> boolean saveAll(Collection<T> beans) {
        if (beans.isEmpty()) {
            return true;
        }
        SQLiteDatabase db = db(beans.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (T bean : beans) {
                if (!save(bean)) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /** conditions: a WHERE clause with ? marks, then its values; none deletes every row. */
    public static synchronized int deleteAll(Class<?> clazz, String... conditions) {
        SQLiteDatabase db = db(clazz);
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? copyArgs(conditions) : null;
        return db.delete(table(clazz), where, args);
    }

    /** The rows matching the conditions (as for deleteAll), in the order they were added. */
    public static synchronized <T> List<T> find(Class<T> clazz, String[] conditions, String order, String limit) {
        SQLiteDatabase db = db(clazz);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1 ? copyArgs(conditions) : null;
        List<T> list = new ArrayList<>();
        Cursor cursor = db.query(table(clazz), null, where, args, null, null, order, limit);
        try {
            while (cursor.moveToNext()) {
                list.add(read(cursor, clazz));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String[] copyArgs(String[] conditions) {
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
