/*
 * Immutable pair of an integer id and a display label, both fixed at construction.
 */
package com.sydetec.droid.common.startup;

public class IdLabel {
  private final int id;
  private final String label;
  public IdLabel(int id, String label){
    this.id=id;
    this.label=label;
  }
  public int getId() { return id; }
  public String getLabel() { return label; }
}
