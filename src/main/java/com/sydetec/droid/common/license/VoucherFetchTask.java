/*
 * Checks a voucher code on a background thread and, if it is valid, starts the Play purchase for
 * the product the voucher names. The voucher list comes from the file returned by the
 * configuration's getCacheDir when it exists, otherwise from a raw resource read line by line
 * through VoucherLineCollector. doInBackground returns a Pair of success and either the product id
 * or an error message. onPostExecute then dismisses the progress dialog and shows the error or
 * binds for a purchase.
 */
package com.sydetec.droid.common.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.util.Pair;

import com.sydetec.droid.common.registry.AppConfiguration;
import com.sydetec.droid.common.registry.AppConfigurationHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.util.Callback;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

class VoucherFetchTask extends AsyncTask {
	final Activity activity;
	final AlertDialog progressDialog;
	final String voucherCode;
	VoucherFetchTask(
		final Activity activity, 
		final AlertDialog progressDialog,
		final String voucherCode
	){
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.voucherCode = voucherCode;
	}
	
	private void loadVouchers(final List<String> vouchers) 
	throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
		// The collector appends every line it is given to the vouchers list passed in, so the
		// caller's list is filled in place.
		final Callback<String, Object> vouchLineHandler = new VoucherLineCollector(this, vouchers);
		FileUtils.readLinesFromStream(
			activity.getResources().openRawResource(AppConfigurationHolder.getAppConfiguration().getMaxCacheSize()),
			vouchLineHandler,
			true,
			true,
			true
		);
	}
	
	protected Pair<Boolean,String> validateVoucher(final Object... args){
		File voucherFile = AppConfigurationHolder.getAppConfiguration().getCacheDir();
		List<String> vouchersLines = new ArrayList<String>();
		try {
			if (!voucherFile.exists()){
				// Load errors are only logged, and an empty list leads to the "Invalid Voucher
				// code" result.
				loadVouchers(vouchersLines);
			} else {
				vouchersLines = FileUtils.readLineList(voucherFile, true, true);
			}
		} catch(Throwable t){
			ErrorLogger.printIfPresent(t);
		}
			
		Map<String,VoucherInfo> voucherInfos = new HashMap<String,VoucherInfo>();
		try {
			// each line: code:productId:valid:expiryMillis
			for (Iterator<String> iter = vouchersLines.iterator(); iter.hasNext();){
				String line = iter.next();
				// A line with fewer than four fields or a non-numeric expiry throws and ends the
				// loop, keeping only the lines parsed before it.
				String vals[] = line.split(":");
				VoucherInfo voucher = new VoucherInfo(
					vals[1], 
					Boolean.valueOf(vals[2]),
					Long.parseLong(vals[3])
				);
				// A repeated code is replaced by its later line.
				voucherInfos.put(vals[0], voucher);
			}
		} catch(Throwable t){
			ErrorLogger.printIfPresent(t);
		}
		VoucherInfo voucher = voucherInfos.get(voucherCode);
		if (voucher == null){
			return new Pair<Boolean,String>(false, "Invalid Voucher code. Please try again");
		} else if (!voucher.valid){
			return new Pair<Boolean,String>(false, "Voucher code has expired. Please try again");
		} else if (voucher.expiryMillis < System.currentTimeMillis()){
			return new Pair<Boolean,String>(false, "Voucher code has expired. Please try again");
		} else {
			return new Pair<Boolean,String>(true, voucher.productId);
		}
	}
		
	protected void showValidationResult(final Pair<Boolean,String> result){
        AndroidUtils.dismissDialog(progressDialog);
        if (!result.first){
        	LicenseHelper.showErrorDialog(
        		activity, 
        		result.second
        	);
        } else {
        	AppConfiguration appConfig = AppConfigurationHolder.getAppConfiguration();
    		try {
    			// The billing helper is created reflectively from the configured class, and any
    			// failure here is only printed, with no message to the user.
    			final GoogleBillingHelper googleBillingHelper = (GoogleBillingHelper) appConfig.getHomeActivityClass().newInstance();
    			// The voucher's product id becomes the product bought, as bindAndPurchase passes
    			// it as the connection's payload.
    			googleBillingHelper.bindAndPurchase(
    				activity, 
    				result.second, 
    				appConfig.getMinVersion(), 
    				appConfig.getOnStartTask()
    			);
    		} catch(Exception ex){ ex.printStackTrace(); }
        }
	}

	@Override
	protected Object doInBackground(Object[] args) {
		// Runs off the UI thread, and the file reading and parsing happen here.
		return validateVoucher(args);
	}
	
	@Override
    protected void onPostExecute(final Object obj) {
		// Runs on the UI thread, so the dialogs and the bind start there.
		showValidationResult((Pair<Boolean,String>) obj);
	}
}
