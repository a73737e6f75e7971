/*
 * Audit record describing app and web blocking settings: two on/off flags, an integer browsing
 * policy, lists of allowed and blocked websites, and a list of blocked apps. fromMap and toMap
 * carry only the two flags and the policy number as strings, on top of the AuditRecord keys; the
 * three lists travel only through the getters and setters. accept hands this object to a
 * ModelVisitor.
 */
package com.sydetec.guard.model;

import java.util.ArrayList;
import java.util.Map;

public class AppBlockingPolicy extends AuditRecord{
    private Boolean appBlockingEnabled;
    private Boolean webBlockingEnabled;
    private Integer browsingPolicy;
    private ArrayList<String> allowWebsites = new ArrayList<String>();
    private ArrayList<String> blockWebsites = new ArrayList<String>();
    /**
     * There is no setter, so callers change the blocked apps by editing the list returned from
     * getBlockedApps.
     */
    private ArrayList<AppInfo> blockedApps = new ArrayList<AppInfo>();
    /**
     * this has the static type of this class, so overload resolution picks the visitor's visit for
     * it; the same visitor is returned, still typed as T.
     */
    @Override
    public <T extends ModelVisitor> T accept(T visitor){
      visitor.visit(this); return visitor;
    }
    public AppBlockingPolicy(){}
    public Boolean getAppBlockingEnabled() {
        return appBlockingEnabled;
    }
    public void setAllowWebsites(ArrayList<String> allowWebsites) {
        this.allowWebsites = allowWebsites;
    }
    @Override
    public void fromMap(Map<String,String> map){
      // The base keys are read first; each key below is applied only when present, so missing keys
      // leave the current values unchanged.
      super.fromMap(map);
      String appBlockingEnabledS = map.get("appBlockingEnabled");
      if( appBlockingEnabledS != null ){
        // new Boolean gives true only for "true" in any letter case; text such as "yes" or "1"
        // becomes false.
        this.appBlockingEnabled = new Boolean(appBlockingEnabledS);
      }
      String webBlockingEnabledS = map.get("webBlockingEnabled");
      if( webBlockingEnabledS != null ){
        this.webBlockingEnabled = new Boolean(webBlockingEnabledS);
      }
      String browsingPolicyS = map.get("browsingPolicy");
      if( browsingPolicyS != null ){
        // Throws NumberFormatException for non-numeric text such as "abc".
        this.browsingPolicy = new Integer(browsingPolicyS);
      }
    }
    public Boolean getWebBlockingEnabled() {
        return webBlockingEnabled;
    }
    public void setBlockWebsites(ArrayList<String> blockWebsites) {
        this.blockWebsites = blockWebsites;
    }
    @Override
    public void toMap(Map<String,String> map){
        super.toMap(map);
        if( this.appBlockingEnabled != null ){
          map.put("appBlockingEnabled", this.appBlockingEnabled.toString());
        }
        if( this.webBlockingEnabled != null ){
          map.put("webBlockingEnabled", this.webBlockingEnabled.toString());
        }
        if( this.browsingPolicy != null ){
            map.put("browsingPolicy", this.browsingPolicy.toString());
        }
    }
    public Integer getBrowsingPolicy() {
        return browsingPolicy;
    }
    public ArrayList<String> getAllowWebsites() {
        return allowWebsites;
    }
    public ArrayList<String> getBlockWebsites() {
        return blockWebsites;
    }
    public ArrayList<AppInfo> getBlockedApps() {
        return blockedApps;
    }
    public String toString(){
        return new StringBuffer().append(super.toString()+", ")
            .append(" appBlockingEnabled:"+getAppBlockingEnabled()+",").append(" webBlockingEnabled:"+getWebBlockingEnabled()+",")
            .append(" browsingPolicy:"+getBrowsingPolicy()+",")
            .append(" allowWebsites:["+getAllowWebsites()+"],").append(" blockWebsites:["+getBlockWebsites()+"],")
            .append(" blockedApps:["+getBlockedApps()+"],").toString();
    }
}
