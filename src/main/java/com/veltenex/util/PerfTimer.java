package com.veltenex.util;

/**
 * Measures one piece of work: started when made, stop() logs its name and the milliseconds taken.
 */
public final class PerfTimer {
    private final String name;
    private final long start = System.currentTimeMillis();

    public PerfTimer(String name) {
        this.name = name;
    }

    public void stop() {
        Logger.debug("%s took %d ms", name, System.currentTimeMillis() - start);
    }
}
