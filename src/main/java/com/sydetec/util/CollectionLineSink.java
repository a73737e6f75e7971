/*
 * Adapts any Collection into a line callback for FileUtils: each line is added and apply returns
 * null.
 */
package com.sydetec.util;

import java.util.Collection;

final class CollectionLineSink implements Callback<String, Object> {

	final Collection collection;

	CollectionLineSink(Collection collection) {
		this.collection = collection;
	}

	@Override
	public Object apply(String line) {
		collection.add(line);
		return null;
	}
}
