/*
 * Runs as a background task and picks one loader callback from the loader's params. An IMG_URL
 * wins over a LINK: the image is downloaded with up to three tries, decoded, saved as a PNG in the
 * loader's image directory and passed on with its path and the link. Otherwise the link with the
 * message, or the bare message, is passed on.
 */
package com.sydetec.droid.common.config;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.util.HttpUtils;
import com.sydetec.eventcodes.EventCode;
import com.sydetec.util.FileUtils;
import com.sydetec.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

class MessageFetchTask extends BackgroundTask{
	final MessageLoader loader;
	MessageFetchTask(MessageLoader loader){
		this.loader = loader;
	}

	@Override
	protected void doWork() throws FileNotFoundException{
		String message = loader.params.get("MESSAGE");
		String link    = loader.params.get("LINK");
		String imgUrl  = loader.params.get("IMG_URL");
		if(StringUtils.isNotEmpty(imgUrl)){
			downloadAndShow(message, link, imgUrl);
		}else if(StringUtils.isNotEmpty(link)){
			loader.onMessageWithLink(message, link);
		}else{
			loader.onMessageOnly(message);
		}
	}
	
	private void downloadAndShow(String message, String link, String imgUrl) throws FileNotFoundException{
		int tries=3;
		byte[] ret = null;
		// Errors are swallowed, so a null result just retries; tries goes 3, 2, 1, then 0, giving
		// three attempts.
		do{
			try{
				ret = HttpUtils.fetchBytesOf(imgUrl);
			}catch(Throwable th){
				//ignore
			}

		}while(ret==null && --tries>0);

		if(ret==null){
			loader.getLogger().info("coudn't download image in 3 tries. exiting");
			EventCode.HTTP_IMGDOWNLOAD_FAILED.getHandler().report();
			return;
		}

		Bitmap bm = BitmapFactory.decodeByteArray(ret, 0, ret.length);
		// Bytes that cannot be decoded end the task with no callback at all.
		if(bm==null){
			loader.getLogger().info("couldn't decode downloaded image. exiting");
			return;
		}
		int len = imgUrl.length();
		int pos = imgUrl.lastIndexOf("/");
		// last path segment, or the tail of the url when it has no slash
		String imgFileName = (pos==-1) ? imgUrl.substring(len/3,len) :imgUrl.substring(pos+1,len);
		File imgOutFileName = new File(loader.getImageDir(), imgFileName);
		// Throws FileNotFoundException out of doWork if the file cannot be opened.
		FileOutputStream out = new FileOutputStream(imgOutFileName);
		bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		FileUtils.closeOutput(out);
		loader.onMessageWithImage(message, imgOutFileName.getAbsolutePath(), link);
	}
}
