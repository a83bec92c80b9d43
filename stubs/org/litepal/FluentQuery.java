package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Part of a small replacement for LitePal: a query over a model's table (named after its class)
 * with its values as parameters, rows mapped onto the class's public fields by column name.
 */
public class FluentQuery {
    private final String conditions;
    private final String[] arguments;
    private int limit = -1;
    private int offset;

    FluentQuery(String... conditions) {
        this.conditions = conditions.length > 0 ? conditions[0] : null;
        this.arguments = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : new String[0];
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String sql = "SELECT * FROM " + modelClass.getSimpleName().toLowerCase(Locale.ROOT)
                + (conditions == null ? "" : " WHERE " + conditions) + " LIMIT ? OFFSET ?";
        List<String> values = new ArrayList<>(Arrays.asList(arguments));
        values.add(String.valueOf(limit));
        values.add(String.valueOf(offset));
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().rawQuery(sql, values.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                // This stub fills only public fields, inherited ones included, unlike LitePal,
                // which also maps a model's private fields.
                for (Field field : modelClass.getFields()) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column >= 0 && !Modifier.isStatic(field.getModifiers()) && !cursor.isNull(column)) {
                        field.set(model, read(cursor, column, field.getType()));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }

    private static Object read(Cursor cursor, int column, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(column);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        }
        // Every type other than int and long is read as a string here, unlike LitePal, which also
        // converts boolean, float, double and others.
        return cursor.getString(column);
    }
}
