/*
 * Line callback that stores key=value lines into a map, splitting at the first '=' and ignoring
 * lines without a key.
 */
package com.sydetec.util;

import java.util.Map;

final class MapLineSink implements Callback<String, Object> {

	final Map map;

	MapLineSink(Map map) {
		this.map = map;
	}

	@Override
	public Object apply(String line) {
		int idx = line.indexOf('=');
		if (idx > 0) {
			String key = line.substring(0, idx);
			String value = line.substring(idx + 1);
			map.put(key, value);
		}
		return null;
	}
}
