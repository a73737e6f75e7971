/*
 * Builds AlertDialogs whose whole content comes from an app-supplied layout rather than the
 * platform's default dialog look. The setters record the title, message, icon, custom view,
 * cancelability and up to three buttons with their listeners. create() makes an empty AlertDialog,
 * and populateDialog then inflates the layout named by the LayoutIds registry, fills or hides each
 * part, and installs it. Each visible button gets a Positive, Negative or Neutral click listener
 * that holds this builder, so the caller's listener fields and hideKeyboard() are used at click
 * time, not at build time.
 */
package com.sydetec.droid.common.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.registry.LayoutIds;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.UiUtils;

public class AlertDialogBuilder {
    private Activity activity;
    private boolean cancelable=true;
    private String positiveText;
    private String negativeText;
    private String neutralText;
    private String title;
    private String message;
    private View customView;
    /**
     * Defaults to 0, which passes the iconRes > -1 test in populateDialog, so the icon view is
     * hidden only after setIcon is given a negative value.
     */
    private int iconRes;
    /**
     * These are package-private so the click listener classes can read them when a button is
     * clicked; reassigning one after create() changes what an existing dialog's button calls.
     */
    View.OnClickListener positiveListener;
    View.OnClickListener negativeListener;
    View.OnClickListener neutralListener;
    
    public AlertDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the message lookup is null-checked, so the inflated layout must contain every other id
     * fetched here.
     */
    private void populateDialog(final AlertDialog dialog) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService((Context.LAYOUT_INFLATER_SERVICE));
        LayoutIds layoutIds = InfoWindowAdapterHolder.getInfoWindowAdapter();
        View layout = inflater.inflate(layoutIds.dialogLayout(), null);
        ScrollView scrollView = (ScrollView) layout.findViewById(layoutIds.dialogScrollView());
        LinearLayout linearLayout = (LinearLayout) layout.findViewById(layoutIds.dialogListContainer());
        
        if (this.customView != null) {
            // A ListView replaces the list container's children instead of going into the
            // ScrollView, which keeps it out of another scrolling view; any other view replaces
            // the ScrollView's content.
            if (this.customView instanceof ListView) { 
                linearLayout.removeAllViews();
                linearLayout.addView(customView);
            } else {
                scrollView.removeAllViews();
                scrollView.addView(this.customView);
            }//if
        }//if
        
        Typeface typeface = TypefaceCache.loadTypeface(activity);
        TextView textView = (TextView)layout.findViewById(layoutIds.dialogMessage());
        if (textView != null && message != null){
            textView.setText(message);
            textView.setTypeface(typeface);
        }//if
        ImageView imageView = (ImageView)layout.findViewById(layoutIds.dialogIcon());
        if (iconRes > -1){
            imageView.setImageResource(iconRes);
        } else {
            imageView.setVisibility(View.GONE);
        }//if

        // The title is tested with StringUtils.isEmpty, while the message and the buttons are
        // tested only for null; with no title, both its container and its divider are hidden.
        if (StringUtils.isEmpty(title)){
            layout.findViewById(layoutIds.dialogTitleContainer()).setVisibility(View.GONE);
            layout.findViewById(layoutIds.dialogTitleDivider()).setVisibility(View.GONE);
        } else {
            TextView titleTextView = (TextView)layout.findViewById(layoutIds.dialogTitle());
            titleTextView.setText(title);
            titleTextView.setTypeface(typeface);
        }//if
        
        // The variable is reused for all three buttons, but each listener captures the Button it
        // was built with, and that Button is what the caller's listener later receives.
        Button button = (Button)layout.findViewById(layoutIds.positiveButton());
        if (positiveText != null){
            button.setText(positiveText);
            button.setTypeface(typeface);
            button.setOnClickListener(new PositiveClickListener(this, activity,dialog,button));
        } else {
            button.setVisibility(View.GONE);
        }//if
        button = (Button)layout.findViewById(layoutIds.negativeButton());
        if (negativeText != null){
            button.setText(negativeText);
            button.setTypeface(typeface);
            button.setOnClickListener(new NegativeClickListener(this, activity,dialog,button));
        } else {
            button.setVisibility(View.GONE);
        }//if
        button = (Button)layout.findViewById(layoutIds.neutralButton());
        if (neutralText != null){
            button.setText(neutralText);
            button.setTypeface(typeface);
            button.setOnClickListener(new NeutralClickListener(this, activity,dialog,button));
        } else {
            button.setVisibility(View.GONE);
        }//if
        // If all three buttons ended up hidden, the whole button bar is hidden too; for example, a
        // dialog built with only setView and setMessage shows no bar.
        Button posBtn = (Button)layout.findViewById(layoutIds.positiveButton());
        Button negBtn = (Button)layout.findViewById(layoutIds.negativeButton());
        Button neuBtn = (Button)layout.findViewById(layoutIds.neutralButton());
        if (posBtn.getVisibility()==View.GONE && negBtn.getVisibility()==View.GONE && neuBtn.getVisibility()==View.GONE) {
            linearLayout = (LinearLayout) layout.findViewById(layoutIds.buttonBar());
            linearLayout.setVisibility(View.GONE);
        }//if

        dialog.setView(layout, 0, 0, 0, 0);
        dialog.setCancelable(cancelable);        
    }//populateDialog() 
    
    /**
     * Does nothing when the custom view is null or not a ViewGroup; otherwise it hides the
     * keyboard for the first EditText that UiUtils finds inside it.
     */
    final void hideKeyboard() {
        if (this.customView instanceof ViewGroup) {
            EditText editText = UiUtils.findEditText(activity, (ViewGroup)this.customView);
            if (editText!=null){
                AndroidUtils.hideKeyboard(activity,editText);
            }//if
        }//if
    }//hideKeyboard()

    /**
     * Each call inflates a new layout into a new dialog, so one builder can make several dialogs,
     * and they all share its listener fields.
     */
    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog.Builder(activity).create(); 
        populateDialog(dialog);
        return dialog;
    }//create()

    public AlertDialogBuilder setIcon(int iconRes) {
        this.iconRes=iconRes;
        return this;
    }

    public AlertDialogBuilder setView(View customView) {
        this.customView = customView;
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        this.title=title;
        return this;
    }

    /**
     * The dialog is not returned, so the caller can close it only through its buttons or, when
     * cancelable, by cancelling.
     */
    public void show() {
        AlertDialog dialog = create(); 
        dialog.show();
    }


    public AlertDialogBuilder setNeutralButton(String priTxt, View.OnClickListener neutralListener) {
        this.neutralText=priTxt;
        this.neutralListener=neutralListener;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String policyText, View.OnClickListener listener) {
        this.positiveText=policyText;
        this.positiveListener=listener;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable=cancelable;
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        this.message=message;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String policyText, View.OnClickListener listener) {
        this.negativeText=policyText;
        this.negativeListener=listener;
        return this;
    }

}//end-of-AlertDialogBuilder-class
