package com.sydetec.droid.common.registry;

/**
 * Static slot shared by the process; getHandler returns null until setHandler runs.
 */
public class HandlerHolder{

	private static EventHandler handler;

	public static EventHandler getHandler(){return handler;}

	public static void setHandler(EventHandler handler){ HandlerHolder.handler=handler;}

}
