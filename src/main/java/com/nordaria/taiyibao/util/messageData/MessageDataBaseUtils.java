/*
 * Stores notices for the current user in a table named "msg" plus the userCardCode preference,
 * inside the shared message.db file. The constructor registers a helper with DataBaseManager and
 * takes one reference to the shared database, which closeDataBase gives back. Every query builds
 * the table name by string concatenation and binds noticeId and the other values as parameters.
 * Every column except _id holds text, and noticeId carries no uniqueness rule, so one id can match
 * several rows.
 */
package com.nordaria.taiyibao.util.messageData;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nordaria.taiyibao.model.MessageBean;
import com.nordaria.taiyibao.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageDataBaseUtils{
    /**
     * Table name for this user, e.g. "msg123" for userCardCode 123, or just "msg" when none is
     * stored.
     */
    private final String uid;

    private final SQLiteDatabase db;

    public MessageDataBaseUtils(Context mContext) {
        // Reads from SpUtil's default file; the String default makes getParam return a String.
        uid = "msg" + (String) SpUtil.getParam(mContext, "userCardCode", "");
        MessageDataOpenHelper messageDataOpenHelper = new MessageDataOpenHelper(mContext.getApplicationContext(),uid);
        // Only the first helper created in the process takes effect; DataBaseManager ignores the
        // ones built by later instances.
        DataBaseManager.initializeInstance(messageDataOpenHelper);
        // Each construction adds one to DataBaseManager's count, so each instance needs one
        // closeDataBase call to release it.
        db = DataBaseManager.getInsttance().openDatabase();
    }


    public void createTable(){

        if (db == null){
            return;
        }

        // Same statement as MessageDataOpenHelper.onCreate; "if not exists" keeps repeat calls
        // harmless.
        String sql = "create table if not exists " + uid + " (_id integer primary key autoincrement ,"
                + "noticeId varchar(10),noticeTitle varchar(100),noticeContent varchar(1000),noticeTime varchar(50),isRead varchar(10),noticeStatus varchar(10))";


        db.execSQL(sql);
    }
    public void addMessage(String noticeId,String noticeTitle,String noticeContent,String noticeTime,String isRead,String noticeStatus){

        if (db != null){
            // Values are bound as placeholders; the table name cannot be bound and is joined into
            // the text.
            db.execSQL("insert into "+uid+"(noticeId,noticeTitle,noticeContent,noticeTime,isRead,noticeStatus) values(?,?,?,?,?,?)",
                    new Object[]{noticeId,noticeTitle,noticeContent,noticeTime,isRead,noticeStatus});
        }

    }
    public void deleteMessage(String noticeId){

        if (db != null){
            // Removes every row carrying this noticeId.
            db.execSQL("delete from " +uid+ " where noticeId=?", new Object[]{noticeId});
        }

    }
    public boolean searchMessage(String noticeId){

         boolean ishava = false;
         Cursor cursor;
        if (db != null&&noticeId!=null){
             // True when at least one row matches; a null noticeId returns false without querying.
             cursor = db.rawQuery("select * from " +uid+ " where noticeId=? ", new String[]{noticeId});
            if (cursor.moveToNext()){
                ishava = true;
            }
            cursor.close();
        }
        return ishava;
    }
    public boolean searchMessageIsRead(String noticeId){

        String isRead = null;
        boolean isread = false;
        Cursor cursor;
        if (db != null&&noticeId!=null){
            cursor = db.rawQuery("select * from " +uid+ " where noticeId=? ", new String[]{noticeId});
            // Checks every matching row and returns true if any of them has isRead equal to "1".
            while (cursor.moveToNext()){
                isRead = cursor.getString(cursor.getColumnIndex("isRead"));
                if(isRead.equals("1")){
                    isread = true;
                }
            }
            cursor.close();
        }

        return isread;
    }
    public void searchMessageStatus(String noticeId){
        // Deletes all rows for the id through deleteMessage.
        deleteMessage(noticeId);
    }
    public void setMessageIsRead(String noticeId){
        if (db != null&&noticeId!=null){
            // The column has text affinity, so SQLite stores the bound integer 1 as the text "1"
            // that searchMessageIsRead compares against.
            db.execSQL("update " + uid + " set " + "isRead=?" + " where noticeId=?", new Object[]{1, noticeId});
        }

    }
    public void searchMessageNoticeSattus(String noticeId){
        String noticeSattus = null;
        Cursor cursor;
        if (db != null&&noticeId!=null){
            cursor = db.rawQuery("select * from " +uid+ " where noticeId=? ", new String[]{noticeId});

            while (cursor.moveToNext()){
                noticeSattus = cursor.getString(cursor.getColumnIndex("noticeStatus"));
                // A matching row whose status is anything other than "1" causes every row with
                // that id to be deleted.
                if(!noticeSattus.equals("1")){
                    deleteMessage(noticeId);
                }
            }
            cursor.close();

        }

    }
    public void closeDataBase(){
        if(db!=null) {
            // The release goes to DataBaseManager only while the database is still open.
            if (db.isOpen()) {
                DataBaseManager.getInsttance().closeDatabase();
            }
        }
    }
    public List<MessageBean> desc(){
        List<MessageBean> dataList = new ArrayList<>();
        if (db == null){
            return dataList;
        }
        // noticeTime is text, so the sort is by characters and matches time order only for
        // fixed-width formats.
        Cursor cursor = db.rawQuery("select * from " +uid+" order by noticeTime desc", null);
        while (cursor.moveToNext()) {
            String noticeId = cursor.getString(cursor.getColumnIndex("noticeId"));
            String noticeTitle = cursor.getString(cursor.getColumnIndex("noticeTitle"));
            String noticeContent = cursor.getString(cursor.getColumnIndex("noticeContent"));
            String noticeTime = cursor.getString(cursor.getColumnIndex("noticeTime"));
            String isRead = cursor.getString(cursor.getColumnIndex("isRead"));
            String noticeStatus = cursor.getString(cursor.getColumnIndex("noticeStatus"));
            dataList.add(new MessageBean(noticeId,noticeTitle,noticeContent,noticeTime,isRead,noticeStatus));
        }
        cursor.close();
        return dataList;
    }

    public void asc(){

        if (db == null){
            return ;
        }
        String sql = "select * from " +uid+" order by _id asc";
        db.execSQL(sql);

    }
    public ArrayList<String> findSQL() {
        ArrayList<String> dataList = new ArrayList<>();

        if (db == null){
            return dataList;
        }
        Cursor cursor;
        // Lists every table in message.db, including other users' msg tables and sqlite_sequence,
        // which autoincrement creates.
        cursor = db.rawQuery("select name from sqlite_master where type='table' order by name", null);
        while (cursor.moveToNext()) {
            dataList.add(cursor.getString(0));
        }
        cursor.close();
        return dataList;
    }

    public List<MessageBean> getMessage(){
        List<MessageBean> dataList = new ArrayList<>();
        if (db == null){
            return dataList;
        }
        // No ordering is requested, so rows come back in whatever order SQLite returns them.
        Cursor cursor = db.query(uid, null, null, null, null, null, null);
           while (cursor.moveToNext()) {
               String noticeId = cursor.getString(cursor.getColumnIndex("noticeId"));
               String noticeTitle = cursor.getString(cursor.getColumnIndex("noticeTitle"));
               String noticeContent = cursor.getString(cursor.getColumnIndex("noticeContent"));
               String noticeTime = cursor.getString(cursor.getColumnIndex("noticeTime"));
               String isRead = cursor.getString(cursor.getColumnIndex("isRead"));
               String noticeStatus = cursor.getString(cursor.getColumnIndex("noticeStatus"));
               MessageBean database = new MessageBean(noticeId, noticeTitle, noticeContent, noticeTime, isRead, noticeStatus);

               dataList.add(database);
           }
          cursor.close();
          return dataList;
    }
}
