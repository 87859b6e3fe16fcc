// Stand-in for the database library: reads a cursor's rows by column name.
package core.lib.db;

import android.database.Cursor;

public final class DataReader {
    private final Cursor cursor;

    DataReader(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean read() {
        return cursor.moveToNext();
    }

    public int getInt(String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public long getLong(String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    public String getString(String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public void close() {
        cursor.close();
    }
}
