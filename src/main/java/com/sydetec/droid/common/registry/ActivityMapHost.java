/*
 * Ties a MapHost to one FragmentActivity: getActivity is final and returns it, and subclasses
 * supply the other MapHost methods.
 */
package com.sydetec.droid.common.registry;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

public abstract class ActivityMapHost<X extends FragmentActivity> implements MapHost{
	protected final X activity;

	public ActivityMapHost(X activity){
		this.activity = activity;
	}

	@Override
	final public Activity getActivity(){return this.activity;}
}
