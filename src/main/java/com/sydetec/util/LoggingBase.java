/*
 * Gives subclasses a log4j Logger named after their runtime class.
 */
package com.sydetec.util;

import org.apache.log4j.Logger;

public class LoggingBase {

	public Logger getLogger(){
		return Logger.getLogger(this.getClass());
	}
	
}
