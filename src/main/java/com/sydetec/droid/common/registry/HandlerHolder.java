/*
 * Static slot holding a FeatureLayout under handler names; null until set.
 */
package com.sydetec.droid.common.registry;

public class HandlerHolder{

	private static FeatureLayout handler;

	public static FeatureLayout getHandler(){return handler;}

	public static void setHandler(FeatureLayout handler){ HandlerHolder.handler=handler;}

}
