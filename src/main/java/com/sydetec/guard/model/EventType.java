/*
 * Three event kinds, UNINSTALL, INSTALL and UPDATE, each with a predicate that tests equality with
 * that constant.
 */
package com.sydetec.guard.model;

public enum EventType{
  UNINSTALL,
  INSTALL,
  UPDATE;
  public boolean isInstall(){ return INSTALL.equals(this); }
  public boolean isUninstall(){ return UNINSTALL.equals(this); }
  public boolean isUpdate(){ return UPDATE.equals(this); }
}
