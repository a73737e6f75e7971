package com.sydetec.core.signature;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The known-apps list: the package and app names of known apps, the signers known to sign good apps,
 * and the certificate hashes known to sign malware.
 */
public class SignerList {
	public final Set<String> packageNames;
	public final Set<String> appNames;
	private final Set<String> goodSigners;
	private final Set<String> badSigners;

	public SignerList(Collection<String> packageNames, Collection<String> appNames, Collection<String> signers, Collection<String> certHashes) {
		this.packageNames=new HashSet<String>(packageNames);
		this.appNames=new HashSet<String>(appNames);
		this.goodSigners=new HashSet<String>(signers);
		this.badSigners=new HashSet<String>(certHashes);
	}

	public boolean isGoodSigner(String signer) { return signer!=null && goodSigners.contains(signer); }

	public boolean isBadSigner(String signer) { return signer!=null && badSigners.contains(signer); }
}
