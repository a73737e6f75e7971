package com.sydetec.droid.common.startup;

import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.PreferenceStore;
import com.sydetec.util.StringUtils;

import java.util.UUID;

/**
 * Onboarding state kept in the "StartingScreens" preference group. This object holds no fields, so
 * every read and write goes straight to PreferenceStore.
 */
public class DeviceState {
  private static DeviceState instance=null;
  private DeviceState(){ }
  
  /**
   * Lazy creation without locking. Two threads calling at once could each build an instance, and
   * that does no harm because the object has no state.
   */
  public static DeviceState getInstance(){
    if(instance==null){
      instance=new DeviceState();
    }
    return instance;
  }
  
  public void setRegisteredEmail(String email) {
    PreferenceStore.getInstance().putString("StartingScreens","registeredEmail",email);
  }
  
  /**
   * Only ever writes true; nothing in this class clears the flag again.
   */
  public void setEulaAccepted() {
    PreferenceStore.getInstance().putBoolean("StartingScreens","isEULAAccepted",true);
  }
  
  public void setPhoneNumber(String phone) {
    PreferenceStore.getInstance().putString("StartingScreens","phoneNumber",phone);
  }
  
  public void setCity(String city) {
    PreferenceStore.getInstance().putString("StartingScreens", "city", city);
  }
  
  public boolean isEulaPending() {
    return !isEulaAccepted();
  }
  
  public void setDeviceOwnerName(String name) {
    PreferenceStore.getInstance().putString("StartingScreens", "deviceOwnerName", name);
  }
  
  public boolean isEulaAccepted() {
    return PreferenceStore.getInstance().getBoolean("StartingScreens", "isEULAAccepted", false);
  }
  
  /**
   * An unset key falls back to "", so this is false until an e-mail has been stored.
   */
  public boolean hasValidEmail() {
    String email = getRegisteredEmail();
    return StringUtils.isNotEmpty(email);
  }
  
  // True while no e-mail has been registered yet.
  public boolean hasValidPhone() {
    String email = getRegisteredEmail();
    return StringUtils.isEmpty(email);
  }
  
  public String getRegisteredEmail() {
    return PreferenceStore.getInstance().getString("StartingScreens", "registeredEmail", "");
  }
  
  public String getPhoneNumber() {
    return PreferenceStore.getInstance().getString("StartingScreens", "phoneNumber", "");
  }
  
  public String getCity() {
    return PreferenceStore.getInstance().getString("StartingScreens", "city", "");
  }
  
  public String getDeviceOwnerName() {
    return PreferenceStore.getInstance().getString("StartingScreens", "deviceOwnerName", "");
  }
  
  public boolean isOnline() {
    return AndroidUtils.isNetworkAvailable(AppContext.getContext());
  }
  
  public boolean isRegistered() {
    return hasValidEmail();
  }
  
  /**
   * The account chosen on the register screen is stored as the registered e-mail.
   */
  public String getAccountName() {
    return getRegisteredEmail();
  }
  
  public String getAccountId() {
    return getRegisteredEmail();
  }
  
  /**
   * A random id made on the first call and kept, so it names this install until the app data is
   * cleared.
   */
  public String getInstallId() {
    String installId = PreferenceStore.getInstance().getString("StartingScreens", "installId", "");
    if (StringUtils.isEmpty(installId)) {
      installId = UUID.randomUUID().toString();
      PreferenceStore.getInstance().putString("StartingScreens", "installId", installId);
    }
    return installId;
  }
  
  /**
   * The push registration id, as common.gcm.GcmRegistrar stores it; "" before registration.
   */
  public String getRegistrationId() {
    return PreferenceStore.getInstance().getString("GcmApi", "gcmId", "");
  }
  
  /**
   * Clears the registration values before new ones are stored; EULA acceptance stays.
   */
  public void reset() {
    setRegisteredEmail("");
    setPhoneNumber("");
    setCity("");
    setDeviceOwnerName("");
  }
  
  // Other names the callers use for the setters above
  public void setEmail(String email) { setRegisteredEmail(email); }
  public void setPhone(String phone) { setPhoneNumber(phone); }
  public void setName(String name) { setDeviceOwnerName(name); }
  public void setUserName(String name) { setDeviceOwnerName(name); }
  public void setUsername(String name) { setDeviceOwnerName(name); }
  public String getUserId() { return getAccountId(); }
  public boolean isRegistrationIncomplete() { return hasValidPhone(); }
}
