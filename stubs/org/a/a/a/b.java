// Stand-in for the obfuscated name of json-simple's JSONParser (org.json.simple.parser): hands
// on to the real com.googlecode.json-simple parser.
package org.a.a.a;

import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class b {

	private final JSONParser parser = new JSONParser();

	/** parse(String): a JSONArray (a List) or JSONObject (a Map), or a plain value */
	public Object a(String text) throws ParseException {
		return parser.parse(text);
	}
}
