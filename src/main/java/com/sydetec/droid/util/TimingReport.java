package com.sydetec.droid.util;

/**
 * Times one network operation and reports its outcome and duration, e.g. "upload ok in 120 ms",
 * to a StatusReporter; a null reporter gets nothing.
 */
final class TimingReport {
    private final String name;
    private final long start = System.currentTimeMillis();
    private String outcome = "unfinished";

    TimingReport(String name) {
        this.name = name;
    }

    void markSuccess() {
        outcome = "ok";
    }

    void markFailure(Throwable t) {
        outcome = "failed (" + t + ")";
    }

    void log(StatusReporter reporter) {
        if(reporter != null) {
            reporter.report(name + " " + outcome + " in " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
