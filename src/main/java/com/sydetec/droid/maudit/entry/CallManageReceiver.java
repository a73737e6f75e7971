/*
 * Adds nothing of its own; behaviour comes entirely from CallBlockReceiver.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.CallBlockReceiver;

public class CallManageReceiver extends CallBlockReceiver {


}
