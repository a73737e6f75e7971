package com.sydetec.droid.maudit.admin;

/**
 * Draws the home dashboard. Each build variant shows one of these callbacks; the names do not
 * describe the layout each one draws. The argument tells whether the screen is shown again after
 * a back press.
 */
public interface SettingListener {
    void setWifiEnabled(Boolean wasBackPressed);
    void setBluetoothEnabled(Boolean wasBackPressed);
    void setCameraEnabled(Boolean wasBackPressed);
    void setCallsBlocked(Boolean wasBackPressed);
    void setSmsBlocked(Boolean wasBackPressed);
    void setLocationEnabled(Boolean wasBackPressed);
    void setNotifications(Boolean wasBackPressed);
    void setAutoUpdate(Boolean wasBackPressed);
    void setBackupEnabled(Boolean wasBackPressed);
    void setLogging(Boolean wasBackPressed);
    void setVpnEnabled(Boolean wasBackPressed);
    void setFirewall(Boolean wasBackPressed);
    void setBrowserBlocked(Boolean wasBackPressed);
    void setAppInstallBlocked(Boolean wasBackPressed);
}
