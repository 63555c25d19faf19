package com.lorrenia.mgps.Util;

import android.content.Context;
import android.os.Environment;

import com.github.snowdream.android.app.downloader.DownloadTask;
import com.lorrenia.android.app.common.utils.APKUtils;
import com.lorrenia.mgps.enums.Dtype;

import java.io.File;
import java.util.List;

import dao.DownloadTaskDao;

public class UtilsMy {

    /**
     * Whether the storage that the task unpacks to has room for its size: the app's own storage
     * for a MOD or a virtual install, the external storage otherwise. withArchive asks room for the
     * archive as well.
     */
    public static boolean hasEnoughSpace(Context context, DownloadTask task, boolean withArchive) {
        // MOD and virtual installs unpack into the app's own files folder.
        File where = Dtype.MOD.name().equals(task.getFileType()) || APKUtils.isVirtualInstallTask(task)
                ? context.getFilesDir() : Environment.getExternalStorageDirectory();
        // Example: a 1 GiB task needs 2 GiB free with withArchive, and 1 GiB without.
        return where.getUsableSpace() >= (withArchive ? 2 : 1) * task.getSize();
    }

    /**
     * Deletes a file, or a folder with all that it holds.
     */
    public static void delete(File file) {
        // Null for a plain file or an unreadable folder. Children go first, because a folder
        // deletes only when empty.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
        file.delete();
    }

    /**
     * Stores the task's progress in the record of its game.
     */
    public static void updateTask(DownloadTask task) {
        // Nothing happens when the game has no record. Only progress changes, and the stored
        // fields stay as they were.
        DownloadTask record = DownloadTaskDao.getInstance().findByGameId(task.getCrc_link_type_val());
        if (record != null) {
            record.setProgress(task.getProgress());
            DownloadTaskDao.getInstance().update(record);
        }
    }

    public static boolean hasTips(List<String> tipBeans) {
        return tipBeans != null && !tipBeans.isEmpty();
    }

    /**
     * Keeps the step that the task's game has reached (5: unzipped) in the app's task config.
     */
    public static void handleTaskConfig(Context context, DownloadTask task, int step) {
        // One key per game id. A later step overwrites it, and apply writes in the background.
        context.getSharedPreferences("task_config", Context.MODE_PRIVATE).edit()
                .putInt(task.getCrc_link_type_val(), step).apply();
    }
}
