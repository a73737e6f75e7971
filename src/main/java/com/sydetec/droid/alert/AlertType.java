package com.sydetec.droid.alert;

/**
 * Kinds of SOS contact; label is the text stored with a contact and compared against it.
 */
public enum AlertType {
  ALARM("ALARM"), WALK("WALK"), TRACK("TRACK");

  public final String label;

  private AlertType(String label) {
    this.label = label;
  }
}
