/*
 * Static slot holding a ListItemIds under session names; null until set.
 */
package com.sydetec.droid.common.registry;

public class SessionHolder{

	private static ListItemIds session;

	public static ListItemIds getSession(){return session;}

	public static void setSession(ListItemIds session){ SessionHolder.session=session;}

}
