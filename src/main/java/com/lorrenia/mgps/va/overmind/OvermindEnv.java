package com.lorrenia.mgps.va.overmind;

import android.content.Context;

import java.io.File;

/**
 * The virtual space's environment. Its storage root is the virtual space's own Android folder on
 * the app's storage, with obb/ and data/ under it. init is called by the start.
 */
public class OvermindEnv {
    /**
     * Null until init, and replaced by each call to init.
     */
    public static OvermindEnv instance;
    private final File storageRoot;

    private OvermindEnv(Context context) {
        // Example: filesDir/overmind/Android, with obb/ and data/ under it.
        storageRoot = new File(context.getFilesDir(), "overmind/Android");
    }

    public static void init(Context context) {
        instance = new OvermindEnv(context);
    }

    public String getStorageRoot() {
        return storageRoot.getPath();
    }
}
