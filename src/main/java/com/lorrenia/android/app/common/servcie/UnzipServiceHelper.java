package com.lorrenia.android.app.common.servcie;

import com.github.snowdream.android.app.downloader.DownloadTask;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the unzips in progress by game id, and the games whose last unzip succeeded.
 */
public class UnzipServiceHelper {
    /**
     * One helper per process, so every caller sees the same unzips.
     */
    private static final UnzipServiceHelper INSTANCE = new UnzipServiceHelper();
    /**
     * Concurrent collections, because getUnzip and isUnzipped read them without the lock.
     */
    private final Map<String, Thread> unzips = new ConcurrentHashMap<>();
    private final Set<String> unzipped = ConcurrentHashMap.newKeySet();

    public static UnzipServiceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the unzip of a game, unless one of that game is still running: then it returns false
     * and the unzip is not to be started.
     */
    public synchronized boolean register(String gameId, Thread unzip) {
        // The check and the put run under one lock, so two starts of the same game cannot both
        // pass. A finished thread does not block a new start.
        Thread running = unzips.get(gameId);
        if (running != null && running.isAlive()) {
            return false;
        }
        unzips.put(gameId, unzip);
        return true;
    }

    public Thread getUnzip(String gameId) {
        return unzips.get(gameId);
    }

    public boolean isUnzipped(String gameId) {
        return unzipped.contains(gameId);
    }

    public void onUnzipSuccess(String gameId) {
        unzipped.add(gameId);
    }

    /**
     * The last step of a successful unzip: the game is no longer in progress.
     */
    public void afterUnzipSuccess(String gameId) {
        unzips.remove(gameId);
    }

    /**
     * After a failure, the game is neither unzipped nor in progress.
     */
    public void onUnzipFailed(DownloadTask task) {
        unzipped.remove(task.getCrc_link_type_val());
        unzips.remove(task.getCrc_link_type_val());
    }
}
