/*
 * Maps four integer resource names to unique consecutive compile-time constant identifiers,
 * 2131427328 through 2131427331.
 */
package com.selrotra.mdm;

public final class R$integer {
	public static final int abc_config_activityDefaultDur = 2131427330;
	public static final int abc_config_activityShortDur = 2131427329;
	public static final int abc_max_action_buttons = 2131427331;
	public static final int google_play_services_version = 2131427328;
}
