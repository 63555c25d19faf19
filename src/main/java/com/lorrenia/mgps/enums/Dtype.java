package com.lorrenia.mgps.enums;

/**
 * Where a task's archive unpacks (its romType: androidobb, androiddata, androidobbdata) and what
 * kind of file it is (its fileType: MOD, APK for an app to install, VIRTUAL for an app to install
 * in the virtual space).
 */
public enum Dtype {
    /**
     * Compared by name(), so renaming a constant changes which stored values match.
     */
    androidobb, androiddata, androidobbdata, MOD, APK, VIRTUAL
}
