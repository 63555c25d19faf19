package com.lorrenia.mgps.event;

/**
 * Posted on EventBus in eventMode: status 6 carries the unzip's progress, 7 tells it is done.
 */
public class UnzipStatusEvent {
    public final int status;
    public final String gameId;
    public final int progress;

    /**
     * Without progress, 0 is sent, as for the done status 7.
     */
    public UnzipStatusEvent(int status, String gameId) {
        this(status, gameId, 0);
    }

    public UnzipStatusEvent(int status, String gameId, int progress) {
        this.status = status;
        this.gameId = gameId;
        this.progress = progress;
    }
}
