package com.lorrenia.mgps.event;

import com.github.snowdream.android.app.downloader.DownloadTask;

/**
 * Posted on EventBus when a task reaches a new status (11: unzipped).
 */
public class DownloadStatusEvent {
    /**
     * The reference is final, but the task keeps its setters and may still change.
     */
    public final DownloadTask task;
    public final int status;

    public DownloadStatusEvent(DownloadTask task, int status) {
        this.task = task;
        this.status = status;
    }
}
