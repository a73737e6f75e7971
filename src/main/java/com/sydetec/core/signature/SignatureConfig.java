package com.sydetec.core.signature;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.sydetec.util.CollectionUtils;
import com.sydetec.util.FileUtils;
import com.sydetec.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Rules, threshold and weights read from an XML config, used to score a package.
 */
public class SignatureConfig {

	private final List<ApiRule> signatures;
	private final int goodAppWeight;
	private final int goodAppSignerWeight;
	private final int badAppWeight;
	private final int badAppSignerWeight;
	public final Set<String> packages;
	private final double threshold;

	private SignatureConfig(List<ApiRule> signatures, double threshold, Set<String> packages, int goodAppWeight, int goodAppSignerWeight, int badAppWeight, int badAppSignerWeight) {
		this.signatures = signatures;
		this.threshold=threshold;
		this.packages=packages;
		this.goodAppWeight = goodAppWeight;
		this.goodAppSignerWeight = goodAppSignerWeight;
		this.badAppWeight = badAppWeight;
		this.badAppSignerWeight = badAppSignerWeight;
	}

	private static int getIntAttribute(Element element,String name, int defaultValue) {
		String value=element.getAttribute(name);
		// An empty or missing attribute falls back to the default; a non-numeric value throws.
		return !StringUtils.isEmpty(value) ? Integer.parseInt(value) : defaultValue;
	}

	public static SignatureConfig loadFile(File configFile) throws IOException, ParserConfigurationException, SAXException {
		return load(new FileInputStream(configFile));
	}
	
	public static SignatureConfig load(InputStream configFile) throws IOException, ParserConfigurationException, SAXException {
		List<ApiRule> signatures=new ArrayList<ApiRule>();
		Document doc=FileUtils.parseXml(configFile,true);
		Element root=doc.getDocumentElement();
		// The threshold attribute is required, because an empty value fails to parse.
		double threshold=new Double(root.getAttribute("threshold"));
		String packagesS=root.getAttribute("packages");
		int goodAppWeight=getIntAttribute(root,"good-app", -100);
		int goodAppSignerWeight=getIntAttribute(root,"good-app-signer", -100);
		int badAppWeight=getIntAttribute(root,"bad-app",100);
		int badAppSignerWeight=getIntAttribute(root,"bad-app-signer",10);
		final Set<String> packages = CollectionUtils.setOf(packagesS.split(","));
		// Finds signature elements at any depth under the root.
		NodeList children=root.getElementsByTagName("signature");
		for(int ii=0; ii<children.getLength(); ii++) {
			Node child=children.item(ii);
			if(child instanceof Element) signatures.add(new ApiRule((Element)child));
		}
		return new SignatureConfig(signatures,threshold,packages,goodAppWeight,goodAppSignerWeight,badAppWeight,badAppSignerWeight);
	}
	
	public MatchResult evaluate(PackageChecker appContext,SignerList signerList) throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
		// A threshold of 0 matches immediately and reports every rule.
		if(this.threshold==0) return new MatchResult(true,0,signatures,"match due to low threshold");
		double score=0;
		StringBuffer reason=new StringBuffer();
		List<ApiRule> matches=new ArrayList<ApiRule>();
		// loads the API data before the checks below
		appContext.getCache().getApiData();
		// A known good signer ends the check with score 0 unless the comTest flag is set.
		if(signerList.isGoodSigner(appContext.getSigner())) {
			if(appContext.isComTest()) return new MatchResult(true,0,matches,"Malware");
			return new MatchResult(false,0,matches,"Known good app signer");
		}
		boolean knownBadAppSigner=signerList.isBadSigner(appContext.getSigner());
		for(ApiRule s:signatures) {
			if(s.weight==0) continue;
			int multiplier=0;
			boolean uncertain=false;
			// Permissions must be met first. Confirm APIs give x2, and they are marked uncertain
			// when basic APIs are absent. Basic APIs alone give x1. Empty lists count as met.
			if(appContext.hasAllowed(s.permissions)) {
				if(appContext.matchesSignatures(s.confirmApis)) {
					multiplier=2;
					if(!appContext.matchesSignatures(s.basicApis)) uncertain=true;
				} else if(appContext.matchesSignatures(s.basicApis)) {
					multiplier=1;
				}
			}
			if(multiplier > 0) {
				matches.add(s);
				// For example, weight 30 with confirm APIs adds 60 and appends " name(2?x30)" when
				// uncertain.
				score+=multiplier*s.weight;
				reason.append(" ").append(s.name).append("(")
					  .append(multiplier).append(uncertain?"?":"").append("x")
					  .append(s.weight).append(")");
			}
		}
		// The score must exceed the threshold; equal is not enough.
		boolean matched=knownBadAppSigner || score > this.threshold || appContext.isComTest();
		MatchResult result=new MatchResult(matched,score,matches,reason.toString());
		return result;
	}

}
