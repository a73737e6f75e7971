/*
 * Audit record for web protection settings: an enabled flag, a safe-browsing flag, an integer
 * browsing policy, lists of allowed and blocked websites, and a list of apps. Only the two flags
 * and the policy number go through fromMap and toMap, on top of the AuditRecord keys; the lists
 * are reached only through the accessors.
 */
package com.sydetec.guard.model;

import java.util.ArrayList;
import java.util.Map;

public class WebProtectionPolicy extends AuditRecord{
    private Boolean enabled;
    private Boolean safeBrowsingEnabled;
    private Integer browsingPolicy;
    private ArrayList<String> allowWebsites = new ArrayList<String>();
    private ArrayList<String> blockWebsites = new ArrayList<String>();
    /**
     * There is no setter; callers add or remove apps on the list returned by getApps.
     */
    private ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
    @Override
    public <T extends ModelVisitor> T accept(T visitor){
      visitor.visit(this); return visitor;
    }
    public WebProtectionPolicy(){}
    public Boolean getEnabled() {
        return enabled;
    }
    public void setAllowWebsites(ArrayList<String> allowWebsites) {
        this.allowWebsites = allowWebsites;
    }
    @Override
    public void fromMap(Map<String,String> map){
      // Keys are applied only when present, so calling fromMap with a map that lacks "enabled"
      // keeps the earlier enabled value.
      super.fromMap(map);
      String enabledS = map.get("enabled");
      if( enabledS != null ){
        // Any text other than "true" in any letter case, such as "1", gives false.
        this.enabled = new Boolean(enabledS);
      }
      String safeBrowsingEnabledS = map.get("safeBrowsingEnabled");
      if( safeBrowsingEnabledS != null ){
        this.safeBrowsingEnabled = new Boolean(safeBrowsingEnabledS);
      }
      String browsingPolicyS = map.get("browsingPolicy");
      if( browsingPolicyS != null ){
        this.browsingPolicy = new Integer(browsingPolicyS);
      }
    }
    public Boolean getSafeBrowsingEnabled() {
        return safeBrowsingEnabled;
    }
    public void setBlockWebsites(ArrayList<String> blockWebsites) {
        this.blockWebsites = blockWebsites;
    }
    @Override
    public void toMap(Map<String,String> map){
        super.toMap(map);
        // A false flag is written as "false"; only null leaves the key out.
        if( this.enabled != null ){
          map.put("enabled", this.enabled.toString());
        }
        if( this.safeBrowsingEnabled != null ){
          map.put("safeBrowsingEnabled", this.safeBrowsingEnabled.toString());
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
    public ArrayList<AppInfo> getApps() {
        return apps;
    }
    /**
     * The three lists print through ArrayList.toString inside extra brackets, so an empty apps
     * list gives " apps:[[]],".
     */
    public String toString(){
        return new StringBuffer().append(super.toString()+", ")
            .append(" enabled:"+getEnabled()+",").append(" safeBrowsingEnabled:"+getSafeBrowsingEnabled()+",")
            .append(" browsingPolicy:"+getBrowsingPolicy()+",")
            .append(" allowWebsites:["+getAllowWebsites()+"],").append(" blockWebsites:["+getBlockWebsites()+"],")
            .append(" apps:["+getApps()+"],").toString();
    }
}
