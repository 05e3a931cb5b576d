/*
 * Opens message.db at version 1 and makes sure the table named by uid exists in it.
 */
package com.nordaria.taiyibao.util.messageData;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MessageDataOpenHelper extends SQLiteOpenHelper {
    private final String uid;
    public MessageDataOpenHelper(Context context,String uid) {
        // Every user shares this one file, and each user has a separate table.
        super(context, "message.db", null, 1);
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table if not exists " + uid + " (_id integer primary key autoincrement ,"
                + "noticeId varchar(10),noticeTitle varchar(100),noticeContent varchar(1000),noticeTime varchar(50),isRead varchar(10),noticeStatus varchar(10))";
        db.execSQL(sql);

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // onCreate runs only when the file is first made, so running it again on each writable
            // open creates the table for a user new to an existing file.
            onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
