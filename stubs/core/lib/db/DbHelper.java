// Stand-in for the database library: an SQLiteOpenHelper with query, exists and execute helpers.
package core.lib.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public final DbHelper getDb() {
        return this;
    }

    public final DataReader query(String sql, String... args) {
        return new DataReader(getReadableDatabase().rawQuery(sql, args));
    }

    public final boolean exists(String sql, String[] args) {
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst();
        }
    }

    public final void execute(String sql, Object... args) {
        getWritableDatabase().execSQL(sql, args);
    }
}
