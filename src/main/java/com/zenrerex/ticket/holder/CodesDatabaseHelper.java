/*
 * Stores ticket codes in one SQLite table and maps its rows to TicketCode objects. Callers insert,
 * list and delete codes, and each of these methods opens the writable database and closes it
 * before returning. Listing returns rows ordered by the integer date column, and deletion matches
 * on the row id alone. Any schema version change drops the table and rebuilds it empty.
 */
package com.zenrerex.ticket.holder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CodesDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "codes_manager.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which erases every stored
     * code.
     */
    private static final int DATABASE_VERSION = 3;

    public static final String TABLE_NAME = "codes";
    public static final String COL_ID = "_id";
    public static final String COL_WHOLECODE = "whole_code";
    public static final String COL_DATE = "date";
    public static final String COL_INTEGER_DATE = "integer_date";
    public static final String COL_EVENTIDENTIFIER = "event_identifier";

    public CodesDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Получение всех кодов
     **/
    public List<TicketCode> getAllCodes() {

        List<TicketCode> codesList = new ArrayList<TicketCode>();
        // Запрос на выборку всех кодов
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + COL_INTEGER_DATE + " ASC ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst returns false when the table has no rows, so an empty table yields an empty
        // list.
        if (cursor.moveToFirst()) {
            do {
                TicketCode code = new TicketCode();
                // Columns are read by position, so this depends on the column order in onCreate:
                // id, whole code, date, integer date, event identifier. The id arrives as a string
                // and is parsed as an int.
                code.setId(Integer.parseInt(cursor.getString(0)));
                code.setWholeCode(cursor.getString(1));
                code.setDate(cursor.getString(2));
                code.setIntegerDate(cursor.getInt(3));
                code.setEventIdentifier(cursor.getString(4));
                codesList.add(code);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        db.close();

        return codesList;
    }

    /**
     * Добавление кода
     **/
    void insertCode(TicketCode ticketCode) {

        // получение базы данных
        SQLiteDatabase db = this.getWritableDatabase();

        // инициализация класса ContentValues
        ContentValues cv = new ContentValues();
        // Вставка строки
        cv.put(COL_WHOLECODE, ticketCode.getWholeCode());
        // No id is put here, so the AUTOINCREMENT key assigns one, and the passed TicketCode keeps
        // its old id. Every column is NOT NULL, so a null field makes the insert fail;
        // SQLiteDatabase.insert reports that by returning -1, which is ignored here.
        cv.put(COL_DATE, ticketCode.getDate());
        cv.put(COL_INTEGER_DATE, ticketCode.getIntegerDate());
        cv.put(COL_EVENTIDENTIFIER, ticketCode.getEventIdentifier());

        db.insert(TABLE_NAME, null, cv);
        db.close();
    }

    public void deleteCode(TicketCode code) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the id is compared, so a TicketCode that was never loaded from the table (id 0)
        // matches no row, since AUTOINCREMENT keys start at 1.
        db.delete(TABLE_NAME, COL_ID + " = ?",
                new String[] { String.valueOf(code.getId()) });
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The order of the columns here fixes the indices that getAllCodes reads.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COL_WHOLECODE + " TEXT NOT NULL, " + COL_DATE + " TEXT NOT NULL, " + COL_INTEGER_DATE + " TEXT NOT NULL, " + COL_EVENTIDENTIFIER +" TEXT NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Удаление старых таблиц и создание новых
        Log.w(CodesDatabaseHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // The table is dropped before onCreate runs, because CREATE TABLE would fail if the old
        // table still existed.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
