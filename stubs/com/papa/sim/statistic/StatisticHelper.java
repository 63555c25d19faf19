package com.papa.sim.statistic;

/**
 * Stand-in for the statistics module's helper, an outside analytics service that is not rebuilt
 * here. Each call is written to android.util.Log under the tag "StatisticHelper".
 */
public class StatisticHelper {
    public static void onUnzipFinished(String gameId) {
        StatisticManager.log("StatisticHelper", "onUnzipFinished", gameId);
    }
}
