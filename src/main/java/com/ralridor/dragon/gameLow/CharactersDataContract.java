/*
 * Names the SQLite table and column strings for stored character status, with FeedEntry inheriting
 * the standard _ID and _COUNT column names from BaseColumns.
 */
package com.ralridor.dragon.gameLow;

import android.provider.BaseColumns;

public final class CharactersDataContract {

    // prevents instantiation
    private CharactersDataContract() {}

    public static class FeedEntry implements BaseColumns {
        public static final String TABLE_NAME = "CharactersStatus";
        public static final String COLUMN_NAME_CHARACTER_NAME = "characterName";
        public static final String COLUMN_NAME_UNLOCKED = "false";
        public static final String COLUMN_TRANS_UNLOCKED = "unlockedTrans";
        public static final String COLUMN_TRANS_AMOUNT = "howManyTransformation";
    }
}
