/*
 * Adapts an AppRegistry to DatabaseProvider: each getDatabase call makes a new session through
 * createPatchRunner with the stored application context.
 */
package com.sydetec.droid.common.config;

import com.sydetec.database.DatabaseProvider;
import com.sydetec.database.DatabaseSession;
import com.sydetec.droid.util.AppContext;

class PatchRunnerFactory implements DatabaseProvider{
	final AppRegistry registry;
	PatchRunnerFactory(AppRegistry registry){
		this.registry = registry;
	}
	@Override
	public DatabaseSession getDatabase(){
		return registry.createPatchRunner(AppContext.getContext());	
	}
}
