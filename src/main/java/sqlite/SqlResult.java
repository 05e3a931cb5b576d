/*
 * Holds a SQL statement's outcome as column names, rows of string values, and an error code with
 * message. Separate transform methods cover a raw query, a select cursor, an update or delete
 * count, and an insert row id.
 */
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import java.util.List;

public class SqlResult {

    public List<String> columnNames;

    public List<List<String>> values;

    public SqlError sqlError;

    public void transformRawQuery() throws SQLiteException {

    }

    public void transformSelect(Cursor cursor) throws SQLiteException {

    }

    public void transformUpdateDelete(int count) throws SQLiteException {

    }

    public void transformInsert(long rowId) throws SQLiteException {

    }

    public static class SqlError {
        public int code;
        public String message;
    }

}
