// Stand-in for the store side of Google Play's in-app billing service (com.android.vending): no
// store account is here, so billing is unavailable and nothing is owned, unless a test's own call
// to setPurchase records a purchase, which consuming then uses up.
package com.android.vending.billing;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class BillingStore extends IInAppBillingService.Stub {

	static final int RESULT_OK = 0;
	static final int RESULT_BILLING_UNAVAILABLE = 3;
	static final int RESULT_ITEM_ALREADY_OWNED = 7;
	static final int RESULT_ITEM_NOT_OWNED = 8;

	private final Set<String> owned = new HashSet<String>();

	/** For tests only: records a purchase of the product (or token) as owned. */
	public synchronized void setPurchase(String productIdOrToken) {
		owned.add(productIdOrToken);
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return RESULT_BILLING_UNAVAILABLE;
	}

	@Override
	public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle result = new Bundle();
		result.putInt("RESPONSE_CODE", owned.contains(sku) ? RESULT_ITEM_ALREADY_OWNED : RESULT_BILLING_UNAVAILABLE);
		return result;
	}

	@Override
	public synchronized int b(int apiVersion, String packageName, String purchaseToken) {
		return owned.remove(purchaseToken) ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
	}
}
