package com.sydetec.droid.common.license;

/**
 * success and licenseKey are fixed at construction. activated and errorMessage can be set
 * afterwards.
 */
public class LicenseResult {
	public boolean activated;
	public String errorMessage;
	public final boolean success;
	public final String licenseKey;

	public LicenseResult(boolean success, String licenseKey) {
		this.success = success;
		this.licenseKey = licenseKey;
	}
	
	public void setErrorMessage(String message){
		this.errorMessage = message;
	}
	
	public void setActivated(boolean activated){
		this.activated = activated;
	}
	
	public boolean isActivated(){
		return activated;
	}
	
	public String getErrorMessage(){
		return errorMessage;
	}
}
