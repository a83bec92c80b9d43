package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Small replacement for LitePal (no registry here serves it): one SQLite database, litepal.db in
 * the app's databases folder, opened with the context given to initialize, and queries on it.
 */
public final class LitePal {
    public static final String DB_NAME = "litepal.db";
    private static Context context;
    private static SQLiteDatabase database;

    private LitePal() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /**
     * A query whose first condition is the WHERE clause and the rest its values.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
