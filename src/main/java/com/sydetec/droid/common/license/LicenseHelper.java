package com.sydetec.droid.common.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.core.util.PurchaseJson;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.registry.AppConfiguration;
import com.sydetec.droid.common.registry.AppConfigurationHolder;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.UiUtils;

import java.util.UUID;

import org.apache.log4j.Logger;

public class LicenseHelper   {
	/**
	 * The configured class is created by reflection. It needs a public no-argument constructor and
	 * must be a GoogleBillingHelper. Any failure is printed and ignored.
	 */
	public static void startBillingService(Activity activity) {
		try {
            AppConfiguration licenseManager = AppConfigurationHolder.getAppConfiguration();
			GoogleBillingHelper helper = (GoogleBillingHelper)licenseManager.getHomeActivityClass().newInstance();
			helper.startPurchase(activity, licenseManager.getMinVersion(), licenseManager.getOnStartTask());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void showProductKeyDialog(Activity parent, Runnable onSuccess, boolean openPurchaseOnCancel ){
		AppConfiguration licenseManager = AppConfigurationHolder.getAppConfiguration();
        View layouInflater = AndroidUtils.inflateView(parent, licenseManager.getColorPrimary());
        final EditText txtPassword = (EditText) layouInflater.findViewById(licenseManager.getColorAccent());
        // OK hands the typed key to ProductKeyClick. CANCEL opens purchase options only when
        // openPurchaseOnCancel is set.
        final AlertDialogBuilder builder = new AlertDialogBuilder(parent).setTitle("Enter Product Key")
                .setView(layouInflater)
                .setPositiveButton("OK",  new ProductKeyClick(parent, onSuccess, openPurchaseOnCancel, licenseManager, txtPassword))
                .setNeutralButton("CANCEL", new CancelClickListener(parent, openPurchaseOnCancel));
		
		final AlertDialog dialog = builder.create();
		// A back-press cancels without pressing CANCEL, so this listener gives the same result for
		// that path.
		dialog.setOnCancelListener(new CancelListener(parent, openPurchaseOnCancel));
        dialog.show();
	}

    static Logger getLogger(){
        return Logger.getLogger("ActivateLicenseHelper");
    }

    /**
     * A null or empty message shows nothing.
     */
    static void showErrorDialog(Activity parent, String message) {
		if(!StringUtils.isEmpty(message)){
			AlertDialogBuilder dlgBuilder = new AlertDialogBuilder(parent);
			AppConfiguration licenseManager = AppConfigurationHolder.getAppConfiguration();
			dlgBuilder.setTitle("Error!").setIcon(licenseManager.getThemeResId())
				.setMessage(message)
				.setPositiveButton("OK", new EnterVoucherClick(parent))
				.setNeutralButton("CANCEL", null)
				.show();
		}
	}

    /**
     * OK reopens the product key dialog with the same onError callback. A null or empty message
     * shows nothing.
     */
    static void showErrorDialogWithRetry(Activity parent, String errorMessage, Runnable onError, boolean openPurchaseOnError) {
		if(!StringUtils.isEmpty(errorMessage)){
			AlertDialogBuilder dlgBuilder = new AlertDialogBuilder(parent);
			AppConfiguration licenseManager = AppConfigurationHolder.getAppConfiguration();
			dlgBuilder.setTitle("Error!").setIcon(licenseManager.getThemeResId())
				.setMessage(errorMessage)
				.setPositiveButton("OK", new RetryClickListener(parent, onError, openPurchaseOnError))
				.setNeutralButton("CANCEL", null)
				.show();
		}
	}
	
	static void showPurchaseWebView(Activity parent){
		AppConfiguration licenseManager = AppConfigurationHolder.getAppConfiguration();
        View layouInflater = AndroidUtils.inflateView(parent, licenseManager.getMenuResId());
        WebView webView = (WebView) layouInflater.findViewById(licenseManager.getFontSizeSp());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webSettings.setBuiltInZoomControls(true);
        // A new reference is made on each call and sent as transaction_ref.
        final String transactionRef = UUID.randomUUID().toString();
        Rect rect = new Rect();
        parent.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // 90% of the visible frame: a frame 1080 px wide gives 972.
        int width = (int) (0.9F * (float) rect.width());
        int height = UiUtils.pxToDp(parent, (int) (0.9F * (float) rect.height()));
        final String deviceId = licenseManager.getStorePackage();
        final String pAccount = licenseManager.getLicenseKey();
        try {
        	String jsonData  =  PurchaseJson.build(deviceId,
                    "1_month_license", "IN", 17, licenseManager.getDensityScale(), 0.0D);
        	getLogger().info("details = " + jsonData);
        	String servlet = licenseManager.getServerName() + "deviceId/" + deviceId + "/account/"
                    + pAccount + "/";
        	String url = licenseManager.getServerUrl() + "YOUR_MERCHANT_ID/" + jsonData + "?transaction_ref=" + transactionRef + "&redirect_uri=" + servlet;
        	webView.loadUrl(url);
            layouInflater.setMinimumWidth(width);
            layouInflater.setMinimumHeight(height);
            new AlertDialogBuilder(parent)
                    .setTitle("Purchase License")
                    .setIcon(licenseManager.getMinVersion())
                    .setView(layouInflater).show();
        } catch (Exception e) {
        	// Any failure while building the URL or the dialog is recorded and logged, and no
        	// dialog appears.
        	ErrorCode.ERROR_GET_PAYCHAMP_JSON.info.record();
        	getLogger().error(e);
        }
	}
}
