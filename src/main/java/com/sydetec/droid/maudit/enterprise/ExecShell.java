/*
 * Runs a fixed shell command from the SHELL_CMD enum and collects its standard output line by
 * line. The only command is a which lookup for su, used by RootChecker.
 */
package com.sydetec.droid.maudit.enterprise;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

class ExecShell
{
	private static String TAG=ExecShell.class.getName();
    public enum SHELL_CMD
    {
        check_su_binary(new String[]{"/system/xbin/which","su"});

        String[] command;

        SHELL_CMD(String[] command){
            this.command = command;
        }
    }

/**
 * Returns null when the process cannot be started, otherwise the stdout lines read so far. A read
 * error is printed and the partial list is returned. Standard error is not read.
 */
public ArrayList<String> runCommand(SHELL_CMD cmd) throws IOException
{
    String line = null;
    Process process = null;
    BufferedReader successResponse = null;
    ArrayList<String> fullResponse = new ArrayList<String>();

    try {
        process = Runtime.getRuntime().exec(cmd.command);
    } catch (Exception e) {
        // Do nothing
        return null;
    }

    successResponse =
            new BufferedReader(
            new InputStreamReader(process.getInputStream()));

    try {
        while ((line = successResponse.readLine()) != null) {
            Log.d(TAG,"--> Line received: " + line);
            fullResponse.add(line);
        }
    } catch (Exception e) {
        e.printStackTrace();
    } finally {
        successResponse.close();
    }

    Log.d(TAG, "--> Full response was: " + fullResponse);

    return fullResponse;
}
}
