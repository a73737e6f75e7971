package com.sydetec.core.signature;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SignatureMatcher {

	/**
	 * A key absent from apisToCheck never matches, even when its required set is empty.
	 */
	private static boolean matchKey(String key,Set<String> requiredV,Map<String, Set<String>> apisToCheck,boolean anyMatch) { 
		final Set<String> checkAgainstV=apisToCheck.get(key);
		if(checkAgainstV==null) return false;
		return matchSet(requiredV,checkAgainstV,anyMatch);
	}
	
	/**
	 * With anyMatch one key is enough; otherwise every required key must match. An empty required
	 * map always matches.
	 */
	public static boolean matches(Map<String, Set<String>> required,Map<String, Set<String>> apisToCheck,boolean anyMatch) {
		return matchMap(required,apisToCheck,anyMatch);
	}

	private static boolean matchSet(Set<String> requiredV,Set<String> checkAgainstV,boolean anyMatch) { 
		// An empty requirement matches in both modes.
		if(requiredV.size()==0) return true;
		for(final String reqApi : requiredV) {
			final boolean b = checkAgainstV.contains(reqApi);
			if(anyMatch) {
				if(b) return true;
			} else {
				if(!b) return false;
			}
		}
		// The loop ended without deciding: in any mode nothing matched, and in all mode everything
		// matched.
		return !anyMatch;
	}
	
	private static boolean matchMap(Map<String, Set<String>> required,Map<String, Set<String>> apisToCheck,boolean anyMatch) {
		if(required.size()==0) return true;
		for(final Entry<String, Set<String>> apiSig : required.entrySet()) {
			final String reqApiKey=apiSig.getKey();
			final Set<String> reqApiValue=apiSig.getValue();
			final boolean b = matchKey(reqApiKey,reqApiValue,apisToCheck,anyMatch);
			if(anyMatch) {
				if(b) return true;
			} else {
				if(!b) return false;
			}
		}
		return !anyMatch;
	}

}
