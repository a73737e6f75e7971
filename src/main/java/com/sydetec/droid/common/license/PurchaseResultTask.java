package com.sydetec.droid.common.license;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.droid.util.ContextHolder;
import com.sydetec.util.Mapper;

/**
 * Handles the result of the Play purchase screen started with request code 1001. It always clears
 * the purchase-in-progress flag first, then does nothing further if the result intent is null. On
 * RESULT_OK it parses the purchase JSON, stores the token and product id, sets the consume and
 * fetch-pending flags, binds for the license fetch and reports an expiry time through
 * onExpiryCalculated. Canceled or other codes only show a toast.
 */
public class PurchaseResultTask<T extends GoogleBillingHelper> extends ActivityTask<Activity> {
	private final Intent purchaseData;
	private final int resultCode;
	private final T billing;
	private final Mapper<Void,Void> onPurchased;
	private final Mapper<Long, Void> onExpiryCalculated;
	
	public PurchaseResultTask(
		final Activity activity, 
		final Intent purchaseData,
		final int resultCode, 
		final T billing,
		final Mapper<Void,Void> onPurchased,
		final Mapper<Long, Void> onExpiryCalculated
	){	
		super(activity);
		this.purchaseData = purchaseData;
		this.resultCode = resultCode;
		this.billing = billing;
		this.onPurchased = onPurchased;
		this.onExpiryCalculated = onExpiryCalculated;
	}
	
	@Override
	protected void execute() {
        // Cleared before any check, so a null intent or a parse failure still unblocks later
        // purchases.
        billing.setPurchaseInProgress(activity, false);
		if (purchaseData != null){
			String purchaseDataAsJson = purchaseData.getStringExtra("INAPP_PURCHASE_DATA");
			getLogger().info("purchaseData = "+purchaseDataAsJson);
			if (resultCode == Activity.RESULT_OK){
				try {
					if (onPurchased != null){
						// Runs before the JSON is parsed, so it fires even when parsing later
						// fails.
						onPurchased.apply(null);
					}
					JSONObject jo = new JSONObject(purchaseDataAsJson);
					// productId and developerPayload are required and throw JSONException if
					// missing, while a missing purchaseToken becomes an empty string.
					String productId = jo.getString("productId");
					String token = jo.optString("purchaseToken");
					String bitString = jo.getString("developerPayload");
					getLogger().info("purchase successful");
					getLogger().info("token = "+token);
					getLogger().info("productId = "+productId);
					billing.openUrl(activity, bitString);
					// The product id maps to a month count that must parse as an integer. For
					// example "12" moves the expiry twelve months past now, and a non-numeric
					// value ends up in the Throwable branch with only a log line.
					String durationMonths = billing.localize(productId);
					Calendar expiry = Calendar.getInstance();
					expiry.add(Calendar.MONTH, Integer.parseInt(durationMonths));
					// The token is stored before the fetch bind, which reads it back as its data.
					billing.setPurchaseToken(ContextHolder.getContext(), token);
					billing.setConsumePending(ContextHolder.getContext(), true);
					billing.bindForLicenseFetch(activity, billing.getPurchaseToken(ContextHolder.getContext()));
			        billing.setProductBoughtId(activity, productId);
			        // Set after the bind call, and BillingServiceConnection2 later checks this
			        // flag to avoid a second purchase.
			        billing.setLicenseFetchPending(activity, true);
			        long millis = expiry.getTimeInMillis(); 
    				onExpiryCalculated.apply(millis);
				} catch(JSONException ex){
					getLogger().error("failed to parse json data");
					Toast.makeText(activity, "Failed to parse purchase data. Please try again", Toast.LENGTH_LONG).show();
				} catch(Throwable t){
					// Failures after the JSON is parsed are only logged, with no toast, and the
					// flags written before the failure stay set.
					getLogger().error("failed to execute executor"); 
				} 
			} else if (resultCode == Activity.RESULT_CANCELED){
				Toast.makeText(activity, "Purchase Cancelled. Please try again", Toast.LENGTH_LONG).show();
				getLogger().error("purchase cancelled");
			} else {
				Toast.makeText(activity, "Purchase Failed. Please try again", Toast.LENGTH_LONG).show();
				getLogger().info("purchase failed");
			}
		}
	}
}
