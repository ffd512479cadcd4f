/*
 * SQLite helper for the CharactersStatus table in characters.db. onCreate builds the table, and
 * insertData adds rows. The three updateData overloads change either the unlock flag or the
 * transformation fields of one row, chosen by its id string. getSingleRow and getAllData read the
 * rows back. Each call opens the database through getWritableDatabase or getReadableDatabase, and
 * every column name except the quoted unlocked one comes from FeedEntry.
 */
package com.ralridor.dragon.gameLow;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralridor.dragon.gameLow.CharactersDataContract.FeedEntry;

/**
 * The CharactersStatus table: one row per character or location (ids 100 and up), in the column
 * order _id, characterName, "false" (unlocked 0/1), unlockedTrans, howManyTransformation.
 */
public class CharactersDataReader extends SQLiteOpenHelper {

    /** The unlocked column's name is the keyword false, so SQL gets it quoted. */
    private static final String UNLOCKED = "\"" + FeedEntry.COLUMN_NAME_UNLOCKED + "\"";

    public CharactersDataReader(Context context) {
        // Schema version 1; raising it would call onUpgrade, which changes nothing.
        super(context, "characters.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is INTEGER PRIMARY KEY, so inserting an id that is already present fails, and
        // SQLiteDatabase.insert returns -1 without adding a duplicate.
        db.execSQL("CREATE TABLE " + FeedEntry.TABLE_NAME + " (" + FeedEntry._ID + " INTEGER PRIMARY KEY, "
                + FeedEntry.COLUMN_NAME_CHARACTER_NAME + " TEXT, " + UNLOCKED + " INTEGER, "
                + FeedEntry.COLUMN_TRANS_UNLOCKED + " TEXT, " + FeedEntry.COLUMN_TRANS_AMOUNT + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // One schema version so far; GLGame upgrades the rows themselves.
    }

    public void insertData(int id, String name, int unlocked, int amount, String transUnlocked) {
        ContentValues values = new ContentValues();
        values.put(FeedEntry._ID, id);
        values.put(FeedEntry.COLUMN_NAME_CHARACTER_NAME, name);
        // The key is the quoted name, matching the column as created in onCreate.
        values.put(UNLOCKED, unlocked);
        values.put(FeedEntry.COLUMN_TRANS_UNLOCKED, transUnlocked);
        values.put(FeedEntry.COLUMN_TRANS_AMOUNT, amount);
        getWritableDatabase().insert(FeedEntry.TABLE_NAME, null, values);
    }

    /** The row with this id, or null if there is none. */
    public CharactersStatus getSingleRow(int id) {
        Cursor c = getReadableDatabase().query(FeedEntry.TABLE_NAME, null, FeedEntry._ID + " = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        // A null column list returns the table's creation order (0 _id, 1 name, 2 unlocked, 3
        // trans unlocked, 4 amount), which is why the constructor gets index 4 before index 3.
        CharactersStatus status = c.moveToFirst()
                ? new CharactersStatus(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(4), c.getString(3)) : null;
        // The cursor is closed on both paths, whether a row was found or not.
        c.close();
        return status;
    }

    /**
     * The id is a string because it goes straight into the where-clause arguments; an id with no
     * row updates nothing.
     */
    public void updateData(String id, int amount, String transUnlocked) {
        ContentValues values = new ContentValues();
        values.put(FeedEntry.COLUMN_TRANS_AMOUNT, amount);
        values.put(FeedEntry.COLUMN_TRANS_UNLOCKED, transUnlocked);
        update(id, values);
    }

    public void updateData(String id, int unlocked) {
        ContentValues values = new ContentValues();
        values.put(UNLOCKED, unlocked);
        update(id, values);
    }

    public void updateData(String id, String transUnlocked) {
        ContentValues values = new ContentValues();
        values.put(FeedEntry.COLUMN_TRANS_UNLOCKED, transUnlocked);
        update(id, values);
    }

    private void update(String id, ContentValues values) {
        getWritableDatabase().update(FeedEntry.TABLE_NAME, values, FeedEntry._ID + " = ?", new String[]{id});
    }

    /** Every row in ascending _id order. */
    public Cursor getAllData() {
        // The caller owns the returned cursor and has to close it.
        return getReadableDatabase().query(FeedEntry.TABLE_NAME, null, null, null, null, null, FeedEntry._ID + " ASC");
    }
}
