/*
 * Builds an AlertDialog whose whole content is a custom layout, with view ids looked up through
 * the registered LayoutIds adapter. The chained setters only record fields. create() makes an
 * empty dialog, and populate() inflates the layout, fills the title, icon, message and button, and
 * applies the cancelable flag. A button click goes through DialogButtonListener, which dismisses
 * the dialog and then calls the stored listener. Call the setters before create(), since populate
 * reads the fields only once.
 */
package com.sydetec.droid.common.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.registry.LayoutIds;
import com.sydetec.droid.util.AndroidUtils;

public class DialogBuilder {

    Context context;
    String message;
    String buttonText;
    int iconRes;
    View.OnClickListener buttonListener;
    boolean cancelable = true;
    String title;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    private void populate(final AlertDialog dialog) {
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutIds infoWindowAdapter = InfoWindowAdapterHolder.getInfoWindowAdapter();
        View content = layoutInflater.inflate(infoWindowAdapter.getLayoutId(), null);
        int screenWidth = AndroidUtils.getScreenWidth(context);
        Typeface typeface = TypefaceCache.loadTypeface(context);
        TextView titleView = ((TextView)content.findViewById(infoWindowAdapter.getTitleId()));
        // title is optional
        if(titleView!=null && title!=null){
            titleView.setText(title);
            titleView.setTypeface(typeface);
        }
        ImageView iconView = ((ImageView)content.findViewById(infoWindowAdapter.getIconId()));
        // Any iconRes of 0 or more, including the field's starting value of 0, is passed on as a
        // resource; only a negative value hides the icon.
        if(iconRes > -1){
            iconView.setImageResource(iconRes);
        } else {
            iconView.setVisibility(View.GONE);
        }
        // With no message, the spacers around the message are hidden and the message view keeps
        // its layout text.
        if(StringUtils.isEmpty(message)){
            content.findViewById(infoWindowAdapter.getSpacerAboveId()).setVisibility(View.GONE); 
            content.findViewById(infoWindowAdapter.getSpacerBelowId()).setVisibility(View.GONE); 
        } else {
            TextView messageView = ((TextView)content.findViewById(infoWindowAdapter.getMessageId()));
            messageView.setText(message);
            messageView.setTypeface(typeface);
        }
        Button button = ((Button)content.findViewById(infoWindowAdapter.getButtonId()));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)(button).getLayoutParams();
        // The button width is 30% of the screen width, truncated: a 1080 px screen gives 324 px.
        layoutParams.width = (int)(screenWidth*0.30);
        button.setLayoutParams(layoutParams);
        if(buttonText!=null) {
            button.setText(buttonText);
            button.setTypeface(typeface);
            button.setOnClickListener(new DialogButtonListener(this,dialog,button));
        } else {
            button.setVisibility(View.GONE);
        }
        // Hides the whole button bar once the button is gone, such as when no button text was set.
        if(button.getVisibility()==View.GONE){
            ((LinearLayout)content.findViewById(infoWindowAdapter.getButtonBarId())).setVisibility(View.GONE);
        }
        // Zero spacing on every side, so the inflated layout is placed with no padding around it.
        dialog.setView(content, 0, 0, 0, 0);
        dialog.setCancelable(cancelable);
    }

    public AlertDialog create() {
        // The dialog is filled before it is returned. Setters called afterwards do not change it,
        // except the button listener, which is read at click time.
        AlertDialog dialog = (new AlertDialog.Builder(context)).create();
        populate(dialog);
        return dialog;
    }

    public DialogBuilder setIcon(int iconRes){
        this.iconRes = iconRes;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setButton(String buttonText, View.OnClickListener listener) {
        this.buttonText = buttonText;
        this.buttonListener = listener;
        return this;
    }

    public DialogBuilder setCancelable(boolean b) {
        this.cancelable = b;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

}
