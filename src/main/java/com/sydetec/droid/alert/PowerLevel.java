/*
 * Two power levels, each pairing a sample count with an interval in milliseconds.
 */
package com.sydetec.droid.alert;

public enum PowerLevel {
  Low(6, 6000),
  High(4,4000);
  private final int sampleCount;
  private final int intervalMillis;

  private PowerLevel(int sampleCount, int intervalMillis) {
    this.sampleCount = sampleCount;
    this.intervalMillis = intervalMillis;
  }

  /**
   * Searches by ordinal, so 0 gives Low and 1 gives High. Any other value falls back to Low rather
   * than returning null.
   */
  public static PowerLevel fromOrdinal(int ord) {
    for(PowerLevel thold:values()) {
      if(thold.ordinal() == ord) {
        return thold;
      }
    }
    return PowerLevel.Low;
  }

  public int getSampleCount() { return sampleCount; }
  public int getIntervalMillis() { return intervalMillis; }
}
