package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Stand-in for ActiveAndroid, for running the app without it: opens the app's database, Application.db, with a table
 * per model class named after it and an integer primary key Id. */
public final class ActiveAndroid {
    private static SQLiteDatabase database;

    public static void initialize(Configuration configuration) {
        database = configuration.context.openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
        for (Class<? extends Model> modelClass : configuration.modelClasses) {
            // Only an Id column is made here; real ActiveAndroid also adds a column for each
            // annotated field.
            database.execSQL("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName() + " (Id INTEGER PRIMARY KEY AUTOINCREMENT)");
        }
    }

    public static void initialize(Context context) {
        if (database == null) {
            initialize(new Configuration.Builder(context).create());
        }
    }
}
