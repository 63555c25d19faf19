package com.papa.sim.statistic;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the statistics module, an outside analytics service that is not rebuilt here. Each
 * call is written with its arguments to android.util.Log under the tag "StatisticManager".
 */
public class StatisticManager {
    private static final StatisticManager INSTANCE = new StatisticManager();

    public static StatisticManager getInstance(Context context) {
        return INSTANCE;
    }

    static void log(String tag, String call, Object... args) {
        Log.d(tag, call + " " + Arrays.toString(args));
    }

    public void onUnzipStart(String gameId, String uid, int aboutApk) {
        log("StatisticManager", "onUnzipStart", gameId, uid, aboutApk);
    }

    public void onUnzipError(String gameId, String uid, int aboutApk) {
        log("StatisticManager", "onUnzipError", gameId, uid, aboutApk);
    }

    public void reportError(String error) {
        log("StatisticManager", "reportError", error);
    }

    public void onUnzipSuccess(String gameId, String keyword, long duration, int interrupt, String uid,
                               long zipCost, String from, int fromType, String ext, int aboutApk) {
        log("StatisticManager", "onUnzipSuccess", gameId, keyword, duration, interrupt, uid, zipCost, from,
                fromType, ext, aboutApk);
    }

    public void onArticleUnzipSuccess(String gameId, String keyword, long duration, int interrupt, String uid,
                                      String ext1, long zipCost, String from, int fromType, String ext,
                                      int aboutApk) {
        log("StatisticManager", "onArticleUnzipSuccess", gameId, keyword, duration, interrupt, uid, ext1,
                zipCost, from, fromType, ext, aboutApk);
    }
}
