/*
 * Sets the shared Boolean holder to true when run; BlockAppsDialog reads the same holder and
 * builds its dialog only while it is still false.
 */
package com.sydetec.droid.maudit.appblock;

import com.sydetec.droid.util.ValueHolder;

class SetLoadedFlagTask implements Runnable{
		final AppListLoader parent;
		final ValueHolder<Boolean> loadedFlag;
		SetLoadedFlagTask(AppListLoader parent, ValueHolder<Boolean> modalFlag){
			this.parent = parent;
			this.loadedFlag = modalFlag;
		}
		@Override
		public void run() {
			loadedFlag.setValue(true);
		}

	}
