/*
 * Stores chat sessions in a local SQLite table keyed by the pair of user id and peer id. isContent
 * checks whether a pair exists, and updateSessionName renames every row for that pair. The helper
 * opens the database on the first get…Database call, and that first open runs onCreate to build
 * the table.
 */
package com.bravario.privatecloud.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地的聊天会话，每个会话由当前用户 from 与对方 to 确定
 */
public class SessionDao {
    private final SQLiteOpenHelper helper;

    public SessionDao(Context context) {
        // Database version 1; raising the version calls onUpgrade, which is empty, so any schema
        // change needs code there.
        helper = new SQLiteOpenHelper(context, "privatecloud.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE session (id INTEGER PRIMARY KEY AUTOINCREMENT, from_id TEXT, to_id TEXT, name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    // 是否已有该会话
    public boolean isContent(String from, String to) {
        // The query is parameterised, and try-with-resources closes the cursor; moveToFirst
        // returns true when at least one row matches.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT id FROM session WHERE from_id = ? AND to_id = ?", new String[]{from, to})) {
            return cursor.moveToFirst();
        }
    }

    public void updateSessionName(String name, String from, String to) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // Updates every matching row; when no row matches, nothing is inserted.
        helper.getWritableDatabase().update("session", values, "from_id = ? AND to_id = ?", new String[]{from, to});
    }
}
