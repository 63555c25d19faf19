package com.papa.sim.statistic;

/**
 * Stand-in for the statistics module's list of places a download starts from (only the one that
 * the code names).
 */
public enum Where {
    article
}
