package com.lorrenia.mgps.task;

/**
 * What the zip utilities see of a running unzip: they stop extracting as soon as isRunning()
 * turns false.
 */
public interface UnzipController {
    /**
     * After cancel, isRunning is to return false, so that extraction stops.
     */
    void cancel();

    boolean isRunning();
}
