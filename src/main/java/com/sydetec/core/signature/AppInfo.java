package com.sydetec.core.signature;

/**
 * Plain holder of package details.
 */
public class AppInfo {

	private String appName;
	private String packageName, version, versionCode;
	private String hash;
	private String signer;
	private String installer;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getSigner() {
		return signer;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setSigner(String signer) {
		this.signer = signer;
	}

	public void setInstaller(String installer) {
		this.installer=installer;
	}
	
	@Override
	public String toString() {
		// Produces, for example, "n:App, p:com.example, v:1.2;12, h:null, s:abc". The installer is
		// not included.
		return "n:" + appName
				+ ", p:" + packageName 
				+ ", v:" + version 
				+ ";" + versionCode 
				+ ", h:" + hash
				+ ", s:" + signer;
	}
}
