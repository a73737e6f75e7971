/*
 * Bootstraps shared app services through a subclass's hooks. initialize always calls onInitialize
 * and loads the async task class. Then, when no application context is stored yet or clearFirst is
 * set, it stores the application context, runs the one-time database, network and cache setup,
 * calls onSetupServices and starts the executors. runPatches brings the database up from the
 * stored version and records each patch's version in CommonConfig as it goes.
 */
package com.sydetec.droid.common.config;

import android.content.Context;

import com.sydetec.database.DatabaseSession;
import com.sydetec.database.PatchFinder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.apache.log4j.Logger;

public abstract class AppRegistry{
	protected static ScheduledThreadPoolExecutor executors;
	/**
	 * Static, so the one-time setup runs once per process, even across registry instances or
	 * clearFirst calls.
	 */
	private static boolean initialized = false;
	protected static void initialize(Context context,boolean clearFirst,AppRegistry registry){
		registry.onInitialize(context);
		AndroidUtils.loadAsyncTaskClass();
		if(AppContext.getContext()==null || clearFirst){
			Context appContext = context.getApplicationContext();
			AppContext.setContext(appContext);
			registry.initOnce(context);
			registry.onSetupServices(appContext);
			registry.startExecutorsOnce();
		}
	}

	private void startExecutorsOnce(){
		// A second start only logs an error and leaves the static executors as they are.
		if(executors !=null){
			Logger.getLogger("Registry").error("executors are running");
		}else{
			startExecutors();
		}
	}

	private static Logger logger(){return Logger.getLogger("CommonRegistry");}

	private void initOnce(Context context){
		if(! initialized){
			setupDatabase();
			setupNetwork(context);
			setupCaches(context);
			DatabaseSession.setFactory(new PatchRunnerFactory(this));
			initialized = true;
		}
	}

	protected abstract void  setupDatabase();

	protected abstract void setupNetwork(Context context);

	protected abstract void setupCaches(Context context);

	protected abstract void onSetupServices(Context context);

	protected abstract DatabaseSession createPatchRunner(Context context);

	protected abstract void  onInitialize(Context context);

	protected abstract int getTargetDbVersion();

	protected void runPatches(Context context,String patchLoc,CommonConfig commonCnf){
		int currentVersion = commonCnf.getDbVersion();
		// Decided once before the loop. With stored version 3 and target 5, every patch found is
		// applied; with stored 5 and target 5, none run, but their versions are still recorded.
		boolean applyPatch = currentVersion<getTargetDbVersion();
		Map<Integer, String> patches = PatchFinder.findPatches(context, patchLoc,currentVersion);
		for(Map.Entry<Integer, String> e: patches.entrySet()){
			int newDbVersion=e.getKey().intValue();
			if(applyPatch){
				DatabaseSession patchSession = createPatchRunner(context);
				try{
					patchSession.applyPatch(context, e.getKey(), e.getValue());
				}catch(Throwable ex){
					// A failing patch is logged and the loop goes on, and its version is still
					// recorded below.
					logger().error("could not run patch - " + e.getKey() + "ex = " + ex);
				}finally{
					// Each patch gets its own new session, closed even when the patch throws.
					patchSession.close();
				}
			}
			commonCnf.setDbVersion(newDbVersion);
		}
	}

	protected abstract void startExecutors();

}
