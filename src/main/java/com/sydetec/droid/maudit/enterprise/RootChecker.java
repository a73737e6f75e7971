/*
 * Reports a device as rooted if any of three checks passes: test-keys in the build tags, a
 * Superuser.apk in the system apps folder, or an su binary found through ExecShell.
 */
package com.sydetec.droid.maudit.enterprise;

import android.os.Build;

import java.io.File;
import java.util.ArrayList;

public class RootChecker {

    public boolean isRooted() {
    	// The checks short-circuit in this order, and any throwable counts as not rooted.
    	try{
        return hasTestKeys() ||
                hasSuperuserApk() ||
                hasSuBinary();
    	}catch(Throwable t){
    		return false;
    	}
    }

    public boolean hasTestKeys() {
        String buildTags = android.os.Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    public boolean hasSuperuserApk() {
        return new File("/system/app/Superuser.apk").exists();
    }

    public boolean hasSuBinary() {
    	boolean res = false;
    	try{
        // "which" prints the path only when an su binary is found
        ArrayList<String> response = new ExecShell().runCommand(ExecShell.SHELL_CMD.check_su_binary);
        return response != null && !response.isEmpty();
    	}catch(Throwable t){
    		t.printStackTrace();
    	}
    	return res;
    }

}
