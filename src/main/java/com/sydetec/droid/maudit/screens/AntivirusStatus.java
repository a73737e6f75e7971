package com.sydetec.droid.maudit.screens;

/**
 * Stored antivirus figures read in the background for the antivirus screen; -1 times mean never.
 */
class AntivirusStatus {
    private final long definitionsUpdatedOn;
    private final int whitelistedCount;
    private final long lastScanTime;

    AntivirusStatus(long definitionsUpdatedOn, int whitelistedCount, long lastScanTime) {
        this.definitionsUpdatedOn = definitionsUpdatedOn;
        this.whitelistedCount = whitelistedCount;
        this.lastScanTime = lastScanTime;
    }

    long getDefinitionsUpdatedOn() { return definitionsUpdatedOn; }

    int getWhitelistedCount() { return whitelistedCount; }

    long getLastScanTime() { return lastScanTime; }
}
