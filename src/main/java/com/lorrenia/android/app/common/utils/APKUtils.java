package com.lorrenia.android.app.common.utils;

import com.github.snowdream.android.app.downloader.DownloadTask;
import com.lorrenia.mgps.enums.Dtype;

public class APKUtils {
    /**
     * A task whose archive holds an app to install on the device.
     */
    public static boolean isApkInstallTask(DownloadTask task) {
        // Matches "APK" exactly. A null fileType gives false.
        return Dtype.APK.name().equals(task.getFileType());
    }

    /**
     * A task whose archive holds an app to install in the virtual space.
     */
    public static boolean isVirtualInstallTask(DownloadTask task) {
        // Matches "VIRTUAL" exactly. Null gives false.
        return Dtype.VIRTUAL.name().equals(task.getFileType());
    }
}
