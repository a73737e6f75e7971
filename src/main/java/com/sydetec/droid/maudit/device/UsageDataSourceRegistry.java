package com.sydetec.droid.maudit.device;

/**
 * Holds the source of the apps-and-permissions lists.
 */
public class UsageDataSourceRegistry {
    private static PermissionDataSource provider;

    public static synchronized PermissionDataSource getProvider() {
        if (provider == null) {
            provider = new PermissionDataSource();
        }
        return provider;
    }
}
