/*
 * Resolves a per-app host name built from a UUID and the brand's DNS prefix and packs the address
 * into an int, returning -1 when resolution throws.
 */
package com.sydetec.util;

import java.net.InetAddress;

public class IpResolver {	
	
	public static int resolveIp(String appUuid, AppBrand app) {
		int ip = -1;
		try{
			ip = ipToInt(InetAddress.getByName(buildGcmHost(appUuid, app)));
		}catch(Throwable t){
			ErrorLogger.printIfPresent(t);
		}
		return ip;
	}

	public static int ipToInt(InetAddress inetAddress) {
	    	byte[] addrBytes = inetAddress.getAddress();
      	int         address = 0;
	      for (int i = 0; i <  addrBytes.length; i++) {
	      	address = address << 8 | ((int) addrBytes[i] & 0xFF);
	      }

	        return address;
	}

	public static String buildGcmHost(String appUuid,AppBrand app) {
		return appUuid +"."+ app.dnsPrefix+ ".gcm.push.example";
	}
}
