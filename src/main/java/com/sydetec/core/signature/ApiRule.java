/*
 * Builds one detection rule from an XML element. The name and weight come from attributes, and
 * child elements supply permissions, a user message, malware categories and two maps from class
 * name to method names (basic and confirm APIs). The constructor walks the direct children once
 * and dispatches on tag name; unknown tags are ignored. joinUserMessages merges the messages of
 * several matched rules into one text.
 */
package com.sydetec.core.signature;

import com.sydetec.util.CollectionUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ApiRule {
	public final String name;
	public final double weight;
	public final String userMessage;
	/**
	 * TreeSet keeps permissions sorted and collapses duplicate permission children into one entry.
	 */
	public final Set<String> permissions = new TreeSet<String>();
	/**
	 * Not final because the constructor swaps in a freshly parsed map: each basic-api child
	 * replaces the whole map, and with no such child it stays empty.
	 */
	public Map<String,Set<String>> basicApis = new LinkedHashMap<String,Set<String>>();
	public Map<String,Set<String>> confirmApis = new LinkedHashMap<String,Set<String>>();
	public final Set<String> malwareCategories = new TreeSet<String>();
	
	public ApiRule(Element element) {
		name = element.getAttribute("name");
		// A weight attribute that does not parse as a number makes the constructor throw
		// NumberFormatException.
		weight = new Double(element.getAttribute("weight"));
		NodeList children = element.getChildNodes();
		// Collected in a local so the final field is assigned exactly once after the loop; with no
		// user-message child the message is "", with several the last one wins.
		String userMessage = "";
		for(int childInd = 0; childInd < children.getLength(); childInd++) {
			Node child = children.item(childInd);
			// Only element children count; text, whitespace and comment nodes between tags are
			// skipped.
			if(child instanceof Element) {
				Element childElement = (Element) child;
				String tagName = childElement.getNodeName();
				String value = childElement.getAttribute("value");
				if("permission".equals(tagName)) {
					permissions.add(value);
				} else if("user-message".equals(tagName)) {
					userMessage = value;
				} else if("malware-category".equals(tagName)) {
					malwareCategories.add(value);
				} else if("basic-api".equals(tagName)) {
					basicApis = parseApiMap(childElement);
				} else if("confirm-api".equals(tagName)) {
					confirmApis = parseApiMap(childElement);
				}
			}
		}
		this.userMessage = userMessage;
	}
	
	/**
	 * A null or empty list yields ""; otherwise messages are joined with a newline between them
	 * and none at the end, e.g. messages "A" and "B" give "A\nB".
	 */
	public static String joinUserMessages(List<ApiRule>  apiRules) {
		String userMessage = "";
		if(apiRules == null || apiRules.size() == 0) {
			// nothing matched
		} else {
			
			StringBuffer ums = new StringBuffer();
			String delim = "";
			for(ApiRule apiRule : apiRules) {
				ums.append(delim);
				ums.append(apiRule.userMessage);
				delim = "\n";
			}
			userMessage = ums.toString();
		}
		return userMessage;
	}

	/**
	 * getElementsByTagName finds api elements at any depth below the container. Each one's class
	 * and method attributes are passed as a pair to CollectionUtils.addToLinkedSetMap, and the
	 * LinkedHashMap keeps classes in first-seen order.
	 */
	private Map<String,Set<String>> parseApiMap(Element containerElement) {
		Map<String,Set<String>> apiMap = new LinkedHashMap<String,Set<String>>();
		NodeList children = containerElement.getElementsByTagName("api");
		for(int childInd = 0; childInd < children.getLength(); childInd++) {
			CollectionUtils.addToLinkedSetMap(
					apiMap, 
					((Element )children.item(childInd)).getAttribute("class"),
					((Element )children.item(childInd)).getAttribute("method"));
		}
		return apiMap;
	}
	
	@Override
	public String toString() {
		return ("n:" + name + ", w:" + weight + "p:" + permissions + ", ba:" + basicApis + ", ca:" + confirmApis + ", c:" + malwareCategories + ", d: " + userMessage);
	}

}
