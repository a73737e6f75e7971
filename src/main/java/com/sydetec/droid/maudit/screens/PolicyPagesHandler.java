/*
 * Shows insurance pages in a content container when the user picks an item in the drawer list.
 * Every tap first toggles the drawer; a pick at position 0 does nothing more. Any other pick
 * clears the container and fills it. Position 1 shows a native details view filled from invoice
 * and profile queries. Positions 2 and 3 load HTML assets and replace placeholders with query
 * results and device data. Positions 4 and 5 load HTML assets unchanged. All queries go
 * synchronously through ReportApiHolder.getInstance().
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.tracking.records.UserProfile;
import com.sydetec.tracking.records.InvoiceRecord;
import com.sydetec.core.device.client.DeviceClient;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.FileUtils;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.FormatFactory;

import java.text.SimpleDateFormat;
import java.util.Arrays;

class PolicyPagesHandler extends ItemClickListenerBase<MainActivity> {
  /**
   * The area that each pick replaces; it holds at most one page view after a handled pick.
   */
  private final LinearLayout container;
  PolicyPagesHandler(MainActivity mActivity, LinearLayout container){
    super(mActivity, null);
    this.container = container;
  }
  
  /**
   * Returns a fragment that itself holds the $model.getInsurerName() and $model.getInsuredName()
   * placeholders, so it must be spliced in before those are replaced.
   */
  private String getHtmlTemplate(){
    return "<p>This document gives information about Insurer, Insured, Beneficiary/User and "
  + "Insured Equipment etc& other terms & conditions</p><p><b>Insurer - </b> $model.getInsurerName()</p><p><b>Insured - </b> $model.getInsuredName()</p>";
  }
  
  private String formatAddress(UserProfile model){
    // Passes address lines, city, state and zip in that order, with ", " as the separator.
    return StringUtils.join(", ",Arrays.asList(model.getAddress1(),model.getAddress2(),model.getCity(),model.getState(),model.getZipCode()));
  }
  
  private ScrollView buildDetailsView(){
    ScrollView scrollView = (ScrollView)AndroidUtils.inflateView(activity, R.layout.activity_webview);
    // Both queries carry only an empty record, whose type picks what execute() returns; the result
    // is cast to that same type.
    Query policyRequest = new Query(new InvoiceRecord(),null,null);
    InvoiceRecord pModel = (InvoiceRecord)ReportApiHolder.getInstance().execute(policyRequest);
    Query customerRequest = new Query(new UserProfile(),null,null);
    UserProfile cModel = (UserProfile)ReportApiHolder.getInstance().execute(customerRequest);
    // The "d MMM, yyyy" pattern gives a day number, short month name and four-digit year, with
    // month names from ServerEndpoints.DATE_LOCALE.
    SimpleDateFormat sdf = new SimpleDateFormat("d MMM, yyyy",ServerEndpoints.DATE_LOCALE);
    ((LatoTextView)scrollView.findViewById(R.id.policy_number_txt)).setText(pModel.getPolicyNo());
    ((LatoTextView)scrollView.findViewById(R.id.start_date_txt)).setText(sdf.format(pModel.getPolicyStartDate()));
    ((LatoTextView)scrollView.findViewById(R.id.expiry_date_txt)).setText(sdf.format(pModel.getPolicyEndDate()));
    ((LatoTextView)scrollView.findViewById(R.id.name)).setText(cModel.getFirstName()+" "+cModel.getLastName());
    ((LatoTextView)scrollView.findViewById(R.id.mobile)).setText(cModel.getPhone());
    ((LatoTextView)scrollView.findViewById(R.id.email)).setText(cModel.getEmail());
    ((LatoTextView)scrollView.findViewById(R.id.address)).setText(formatAddress(cModel));
    ((LatoTextView)scrollView.findViewById(R.id.dob)).setText(sdf.format(cModel.getBirthDate()));
    ((LatoTextView)scrollView.findViewById(R.id.insurance_date)).setText(sdf.format(pModel.getInvoiceDate()));
    ((LatoTextView)scrollView.findViewById(R.id.invoice_number)).setText(pModel.getInvoiceNo());
    ((LatoTextView)scrollView.findViewById(R.id.invoice_amt)).setText(FormatFactory.decimalFormat().format(pModel.getInvoiceValue()));
    // Fills the container on both axes, matching how the web view pages are sized.
    scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    return scrollView;
  }

  @Override
  protected void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The drawer toggles before the position check, so even a tap on position 0 moves the drawer.
    new DrawerToggleAction(activity,AnalyticsEvent.CLICK_TOGGLEINSURANCEDRAWER).onClick(view);
    if(position==0){
      return ;
    }
    // Clearing comes before the switch, so positions 6 and above leave the container empty.
    container.removeAllViews();
    WebView webView = (WebView)AndroidUtils.inflateView(activity,R.layout.fullcreenview_main);
    webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    // The profile is fetched for every handled position, though only case 3 uses it.
    Query customerRequest = new Query(new UserProfile(),null,null);
    UserProfile model = (UserProfile)ReportApiHolder.getInstance().execute(customerRequest);
    StringBuffer htmlText = new StringBuffer();
    switch (position) {
    case 1:
      ScrollView scrollView = buildDetailsView();
      container.addView(scrollView);
      break;
    case 2:
      htmlText = new StringBuffer();
      try{
        // Any read or replace failure is logged, and the page still loads whatever text the buffer
        // holds by then.
        htmlText.append(FileUtils.readStringFrom(activity.getAssets().open("insurance/html/policy_details.html"),true));
        int index = htmlText.indexOf("$replaceForInsurer");
        // Splicing the template in first brings in the two $model placeholders that the later
        // steps replace.
        htmlText = htmlText.replace(index, index+"$replaceForInsurer".length(),getHtmlTemplate());
        index = htmlText.indexOf("$screenName");
        htmlText = htmlText.replace(index, index+"$screenName".length(),"My Policy Details");
        index = htmlText.indexOf("$model.getInsurerName()");
        htmlText = htmlText.replace(index, index+"$model.getInsurerName()".length(),"NORTHWIND_ASSURANCE");
        index = htmlText.indexOf("$model.getInsuredName()");
        htmlText = htmlText.replace(index, index+"$model.getInsuredName()".length(),"M/s. Contoso Gadgets Corp. (Fabrikam Trading Co.)");
      } catch (Throwable e) {
        ErrorLogger.logError(e);
      }
      // With the asset base URL, relative links in the HTML resolve inside the app's assets.
      webView.loadDataWithBaseURL("file:///android_asset/",htmlText.toString(),"text/html","UTF-8",null);
      container.addView(webView);
      break;
    case 3:
      try{
        htmlText = new StringBuffer();
        htmlText.append(FileUtils.readStringFrom(activity.getAssets().open("insurance/html/certificate.html"),true));
      } catch (Throwable e) {
        ErrorLogger.logError(e);
      }
      // These steps sit outside the try, so each placeholder below must be present in
      // certificate.html for replace to get a valid index.
      Query policyRequest = new Query(new InvoiceRecord(),null,null);
      InvoiceRecord pModel =  (InvoiceRecord)ReportApiHolder.getInstance().execute(policyRequest);
      DeviceClient clientInfo = new DeviceClient();
      // Fill the certificate placeholders with device, policy and customer data
      int index = htmlText.indexOf("$model.getBrand()");
      htmlText = htmlText.replace(index, index+"$model.getBrand()".length(),clientInfo.getBrand());
      index = htmlText.indexOf("$model.getPolicyNo()");
      htmlText = htmlText.replace(index, index+"$model.getPolicyNo()".length(),pModel.getPolicyNo());
      index = htmlText.indexOf("$model.getModel()");
      htmlText = htmlText.replace(index, index+"$model.getModel()".length(),clientInfo.getModel());
      index = htmlText.indexOf("$model.getIMEI()");
      htmlText = htmlText.replace(index, index+"$model.getIMEI()".length(),ErrorLogger.toSafeString(AuditApp.getSettings().getImei()));
      SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM, yyyy", ServerEndpoints.DATE_LOCALE);
      String value = dateFormat.format(pModel.getInvoiceDate());
      index = htmlText.indexOf("$model.getInsuranceDate()");
      htmlText = htmlText.replace(index, index+"$model.getInsuranceDate()".length(),value);
      index = htmlText.indexOf("$model.getInvoiceNo()");
      htmlText = htmlText.replace(index, index+"$model.getInvoiceNo()".length(),pModel.getInvoiceNo());
      index = htmlText.indexOf("$model.getInvoiceValue()");
      htmlText = htmlText.replace(index, index+"$model.getInvoiceValue()".length(),FormatFactory.decimalFormat().format(ErrorLogger.toNumber(pModel.getInvoiceValue())));
      // A device with no phone feature is labelled "Tablet", any other "Phone".
      String deviceType = AndroidUtils.hasNoPhone(activity) ? "Tablet" : "Phone";
      index = htmlText.indexOf("$model.getType()");
      htmlText = htmlText.replace(index, index+"$model.getType()".length(),deviceType);
      index = htmlText.indexOf("$model.getPaidAmt()");
      htmlText = htmlText.replace(index, index+"$model.getPaidAmt()".length(),FormatFactory.decimalFormat().format(ErrorLogger.toNumber(pModel.getInvProdValue())));
      index = htmlText.indexOf("$model.getCustName()");
      htmlText = htmlText.replace(index, index+"$model.getCustName()".length(),StringUtils.join(" ",Arrays.asList(model.getFirstName(),model.getLastName())));
      value = dateFormat.format(model.getBirthDate());
      index = htmlText.indexOf("$model.getCustDOB()");
      htmlText = htmlText.replace(index, index+"$model.getCustDOB()".length(),value);
      index = htmlText.indexOf("$model.getCustContactNo()");
      htmlText = htmlText.replace(index, index+"$model.getCustContactNo()".length(),model.getPhone());
      index = htmlText.indexOf("$model.getExecutiveName()");
      htmlText = htmlText.replace(index, index+"$model.getExecutiveName()".length(),pModel.getExecutiveName());
      index = htmlText.indexOf("$model.getPlanNo()");
      // The plan number slot is filled from the dealer code, with "" used in its place through
      // stringOr.
      htmlText = htmlText.replace(index, index+"$model.getPlanNo()".length(),ErrorLogger.stringOr(pModel.getDealerCode(), ""));
      index = htmlText.indexOf("$model.getStartPolicyDate()");
      value = dateFormat.format(pModel.getPolicyStartDate());
      htmlText = htmlText.replace(index, index+"$model.getStartPolicyDate()".length(),value);
      index = htmlText.indexOf("$model.getEndPolicyDate()");
      value = dateFormat.format(pModel.getPolicyEndDate());
      htmlText = htmlText.replace(index, index+"$model.getEndPolicyDate()".length(),value);
      index = htmlText.indexOf("$model.getPaidAmt()");
      // The first replacement already used the first occurrence, so this one fills a further
      // $model.getPaidAmt() in the certificate.
      htmlText = htmlText.replace(index, index+"$model.getPaidAmt()".length(),FormatFactory.decimalFormat().format(pModel.getInvProdValue()));
      webView.loadDataWithBaseURL("file:///android_asset/",htmlText.toString(),"text/html","UTF-8",null);
      container.addView(webView);
      break;
    case 4:
      try{
        htmlText = new StringBuffer();
        htmlText.append(FileUtils.readStringFrom(activity.getAssets().open("insurance/html/claim_process.html"),true));
      } catch (Throwable e) {
        ErrorLogger.logError(e);
      }
      // The claim process page loads as stored, with no placeholders filled.
      webView.loadDataWithBaseURL("file:///android_asset/",htmlText.toString(),"text/html","UTF-8",null);
      container.addView(webView);
      break;
    case 5:
      try{
        htmlText = new StringBuffer();
        htmlText.append(FileUtils.readStringFrom(activity.getAssets().open("insurance/html/about_us.html"),true));
      } catch (Throwable e) {
        ErrorLogger.logError(e);
      }
      webView.loadDataWithBaseURL("file:///android_asset/",htmlText.toString(),"text/html","UTF-8",null);
      container.addView(webView);
      break;
    case 6:
      break;
    default:
      break;
    }
  }
}
