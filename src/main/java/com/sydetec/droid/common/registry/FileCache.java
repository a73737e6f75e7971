/*
 * Reports whether file caching is on and whether a given file is already cached.
 */
package com.sydetec.droid.common.registry;

import java.io.File;

public interface FileCache{

	boolean isEnabled();

	boolean isCached(File f);
}
