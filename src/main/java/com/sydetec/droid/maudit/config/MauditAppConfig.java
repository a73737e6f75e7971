package com.sydetec.droid.maudit.config;

import java.io.File;

import com.sydetec.droid.common.billing.PaymentRequest;
import com.sydetec.droid.common.license.GoogleBillingHelper;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.config.AppResources;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.DeviceInfoHolder;
import com.sydetec.droid.maudit.admin.PurchaseService;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.util.AppUtils;

/**
 * Supplies app wide resources, billing values and lifecycle tasks for the shared screens.
 */
public class MauditAppConfig implements AppResources{
	final MainActivity activity;
	public MauditAppConfig(MainActivity someActivity){
		this.activity = someActivity;
	}
	@Override
	public int getLogoResId() {
		return AppLabels.Icon.getResId(activity);
	}
	@Override
	public PaymentRequest createPaymentRequest(String token, boolean usePost) {
		return AuditApp.getSettings().createPaymentRequest(token, usePost);
	}
	@Override
	public Runnable getDisableTask(Runnable onDone) {
		return new DisableThenRunTask(this,onDone);
	}

	@Override
	public void showNotification(String message) {
		AppUtils.showNotification(message);
	}
	@Override
	public int getBackgroundDrawableId() {
		return 2130837568;
	}
	@Override
	public int getRestoreLayoutId() {
		return 2130903065;
	}
	@Override
	public int getMessageViewId() {
		return 2131296359;
	}
	@Override
	public int getEnableButtonId() {
		return 2131296361;
	}
	@Override
	public int getDisableButtonId() {
		return 2131296360;
	}
	@Override
	public int getDisableUninstallButtonId() {
		return 2131296363;
	}
	@Override
	public boolean isBundledBuild() {
		// Preloaded and partner builds both count as bundled.
		return AppUtils.isPreloadedBuild() || AppUtils.isPartnerBuild();
	}
	@Override
	public float getTaxRate() {
		return AuditApp.getSettings().getTaxRate();
	}
	@Override
	public String getAccountId() {
		// Taken from the HTTP service on each call, so it reflects the current account.
		return HttpServiceHolder.getService().getAccountId();
	}
	@Override
	public String getBillingUrl() {
		return ServerEndpoints.getBaseUrl() + "/webservice/billme/initTrx/";
	}
	@Override
	public String getClientId() {
		// The client id and key come from the device info for this activity.
		return DeviceInfoHolder.getInstance(activity).client.getId();
	}
	@Override
	public String getClientKey() {
		return DeviceInfoHolder.getInstance(activity).client.getKey();
	}
	@Override
	public int getDashboardLayoutId() {
		return 2130903150;
	}
	@Override
	public int getRestoreSuccessId() {
		return 2131296702;
	}
	@Override
	public int getSelectorLayoutId() {
		return 2130903168;
	}
	@Override
	public int getStatusViewId() {
		return 2131296362;
	}
	@Override
	public Runnable getPostEventTask() {
		return new NavigateActionTask(this);
	}
	@Override
	public Class<? extends GoogleBillingHelper> getPurchaseServiceClass() {
		return PurchaseService.class;
	}
	@Override
	public int getDiagnosticColumnLayoutId() {
		return 2130903154;
	}
	@Override
	public int getTestStatusId() {
		return 2131296726;
	}
	@Override
	public int getTestDescriptionId() {
		return 2131296724;
	}
	@Override
	public int getStatusImageId() {
		return 2131296720;
	}
	@Override
	public int getTestHeaderId() {
		return 2131296728;
	}
	@Override
	public int getTestSpinnerId() {
		return 2131296730;
	}
	@Override
	public int getParentViewId() {
		return 2131296723;
	}
	@Override
	public File getVoucherCodesFile() {
		// Voucher codes live in the base directory, not the data directory.
		return new File(AuditApp.getSettings().baseDir, "vouchercodes.txt");
	}
	@Override
	public int getTransparentColorId() {
		return 2131099655;
	}
	@Override
	public Runnable getEnableTask() {
		return new EnableTask(this);
	}
	@Override
	public Runnable getBuyFromPlayStoreTask() {
		return new BuyFromPlayStoreTask(this);
	}




}
