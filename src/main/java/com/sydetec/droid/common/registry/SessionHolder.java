package com.sydetec.droid.common.registry;

/**
 * Static slot shared by the process; getSession returns null until setSession runs.
 */
public class SessionHolder{

	private static Session session;

	public static Session getSession(){return session;}

	public static void setSession(Session session){ SessionHolder.session=session;}

}
