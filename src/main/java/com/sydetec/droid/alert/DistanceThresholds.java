/*
 * Choices for the Track Me distance spinner, each pairing a display label with a length in metres.
 */
package com.sydetec.droid.alert;

public enum DistanceThresholds {
  MTS50("50 metres", 50), MTS250("250 metres", 250), MTS500("500 metres", 500), KM1 ("1 Km", 1000), KM10("10 Kms", 10000);

  private DistanceThresholds(String label, long meters) {
    this.label = label;
    this.meters = meters;
  }

  /**
   * Maps spinner positions 0 to 4 to the constants in declaration order. Any other index returns
   * null, so callers must check the result.
   */
  public static DistanceThresholds fromIndex(int ord) {
    switch(ord) {
      case 0:
        return MTS50;
      case 1:
        return MTS250;
      case 2:
        return MTS500;
      case 3:
        return KM1;
      case 4:
        return KM10;
    }
    return null;
  }

  public String getLabel() { return label; }
  public long getMeters() { return meters; }

  String label;
  long meters;
}
