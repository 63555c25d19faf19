/*
 * Stores one record per game in an SQLite table and reads it back as a DownloadTask. The static
 * instance stays null until init runs, so callers must call init first. findByGameId fills only
 * id, game id, progress, status and gameZipPath, and update writes those same columns back to the
 * row with the task's id.
 */
package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.github.snowdream.android.app.downloader.DownloadTask;

/**
 * The app's records of its download tasks, one row a game, in its SQLite database. init is called
 * by the start.
 */
public class DownloadTaskDao extends SQLiteOpenHelper {
    public static final String TABLE = "download_task";
    private static DownloadTaskDao instance;

    private DownloadTaskDao(Context context) {
        super(context, "download_task.db", null, 1);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            // The application context is kept so the helper does not hold on to a shorter-lived
            // Activity or Service.
            instance = new DownloadTaskDao(context.getApplicationContext());
        }
    }

    public static DownloadTaskDao getInstance() {
        // Null until init has run.
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, game_id TEXT,"
                + " progress INTEGER, status INTEGER, game_zip_path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The record of a game, or null when it has none.
     */
    public DownloadTask findByGameId(String gameId) {
        // The cursor closes with the try block; when several rows share a game id, only the first
        // is read.
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"id", "progress", "status", "game_zip_path"},
                "game_id = ?", new String[]{gameId}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            // Only the selected columns are set; every other field keeps its Java default.
            DownloadTask task = new DownloadTask();
            task.setId(c.getLong(0));
            task.setCrc_link_type_val(gameId);
            task.setProgress(c.getInt(1));
            task.setStatus(c.getInt(2));
            task.setGameZipPath(c.getString(3));
            return task;
        }
    }

    public void update(DownloadTask task) {
        ContentValues values = new ContentValues();
        values.put("game_id", task.getCrc_link_type_val());
        values.put("progress", task.getProgress());
        values.put("status", task.getStatus());
        values.put("game_zip_path", task.getGameZipPath());
        // The row is chosen by id; a task not read from this table has id 0, which matches no row,
        // so nothing changes.
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(task.getId())});
    }
}
