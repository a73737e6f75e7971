/*
 * Supports double dispatch over the model types. A model's accept calls visit(this), and the
 * compiler picks the overload for that class, so one visitor can handle many kinds without casts
 * or instanceof checks.
 */
package com.sydetec.guard.model;

public interface ModelVisitor {

    /**
     * Any implementing class must supply every overload. Adding a model type therefore means
     * adding a method here and to each implementation before that type's accept can compile.
     */
    void visit(DataUsage appUsage);
    void visit(Contact contact);
    void visit(DeviceInfo deviceInfo);
    void visit(UserIdentity userIdentity);
    void visit(AppBlockingPolicy appBlockingPolicy);
    void visit(Location location);
    void visit(AppStats appStats);
    void visit(WebProtectionPolicy wpolicy);
    void visit(AppInfo appInfo);
    void visit(AuditEventList auditEventList);
    void visit(PermissionInfo permissionInfo);
    void visit(PhoneIdentity phoneIdentity);
    void visit(FileInfo fileInfo);
    void visit(UserDetails userDetails);
    void visit(LocationMessage locationMessage);
    void visit(ThreatStatus threatStatus);
    void visit(SubscriptionChange subscriptionChange);
    void visit(NearbyPlace nearbyPlace);
    void visit(PlaceDistance placeDistance);
    void visit(LocationStatus locationStatus);
    void visit(GeoPoint geoPoint);
    void visit(Address address);
    void visit(LocationRecord locationRecord);
    void visit(AppInfoRecord appInfoRecord);
    void visit(DataUsageRecord dataUsageRecord);
    void visit(AppInstallRecord appInstallRecord);
    void visit(ValueTotalRecord valueTotalRecord);
    void visit(AppScanRecord appScanRecord);
    void visit(NamedValueRecord namedValueRecord);
    void visit(WebsiteRecord websiteRecord);
    void visit(TypedValueRecord typedValueRecord);
    void visit(CommunicationRecord communicationRecord);
    void visit(ContactRecord contactRecord);
    void visit(TotalValueRecord totalValueRecord);
    void visit(SyncPayload syncPayload);

}
