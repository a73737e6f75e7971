/*
 * Subclasses fill params and supply an image directory and the three callbacks. showMessage queues
 * a MessageFetchTask that reads params and calls back at most one of them.
 */
package com.sydetec.droid.common.config;

import com.sydetec.droid.common.sync.TaskQueue;
import com.sydetec.util.LoggingBase;
import com.sydetec.util.StringUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MessageLoader extends LoggingBase{
	protected Map<String, String> params;

	public void showMessage(){
		MessageFetchTask mft = new MessageFetchTask(this);
		TaskQueue.getInstance().enqueue(mft);
	}

	protected abstract File getImageDir();

	/**
	 * "MESSAGE=hi#LINK=x" gives {MESSAGE=hi, LINK=x} in input order. A repeated key keeps its last
	 * value, a pair with no "=" throws ArrayIndexOutOfBoundsException, and the result is returned,
	 * not stored in params.
	 */
	protected Map<String, String> parseParams(String str){
		Map<String, String> ret = new LinkedHashMap<String,String>();
		if(StringUtils.isNotEmpty(str)){
			String[] pairs = str.split("#");
			for(String pair: pairs){
				String[] pparams = pair.split("=");
				ret.put(pparams[0], pparams[1]);
			}
		}
		return ret;
	}

	protected abstract void onMessageWithLink(String message,String link);

	protected abstract void onMessageWithImage(String message,String imgUrl,String link);

	protected abstract void onMessageOnly(String message);
}
