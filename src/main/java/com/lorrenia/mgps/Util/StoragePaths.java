package com.lorrenia.mgps.Util;

import android.os.Environment;

/**
 * The external storage's Android folder and its obb and data folders.
 */
public class StoragePaths {
    /**
     * Fixed when the class loads. A later change of storage is not picked up.
     */
    public static final String androidDir = Environment.getExternalStorageDirectory() + "/Android";
    public static final String obbDir = androidDir + "/obb";
    public static final String dataDir = androidDir + "/data";
}
