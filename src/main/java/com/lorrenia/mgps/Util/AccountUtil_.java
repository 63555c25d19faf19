package com.lorrenia.mgps.Util;

import android.content.Context;

/**
 * The signed-in account as the app stored it, under the name that AndroidAnnotations would
 * generate. Sign-in itself is not part of this code: it stores the user's id under "uid" in the
 * "account" preferences.
 */
public class AccountUtil_ {
    private final Context context;

    private AccountUtil_(Context context) {
        this.context = context;
    }

    public static AccountUtil_ getInstance_(Context context) {
        // A new instance on each call. It reads the preferences afresh each time.
        return new AccountUtil_(context);
    }

    /**
     * The signed-in user's id, empty when nobody is signed in.
     */
    public String getUid() {
        // MODE_PRIVATE: only this app reads the file.
        return context.getSharedPreferences("account", Context.MODE_PRIVATE).getString("uid", "");
    }
}
