/*
 * Static slot for one PatchFactory; getPatchFactory returns null until setPatchFactory runs.
 */
package com.sydetec.droid.common.registry;

public class PatchFactoryHolder{

	private static PatchFactory patchFactory;

	public static PatchFactory getPatchFactory(){return patchFactory;}

	public static void setPatchFactory(PatchFactory patchFactory){ PatchFactoryHolder.patchFactory=patchFactory;}

}
