/*
 * Layout helpers: density conversions, message and error dialogs, finding the first text field in
 * a view tree, and telling the screen size bucket. getScreenSize inflates a layout whose ids come
 * from InfoWindowAdapterHolder and maps a marker view's text to a ScreenSize.
 */
package com.sydetec.droid.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.registry.LayoutIds;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.common.widgets.DialogBuilder;

public class UiUtils {

	public static int pxToDp(Context ctx, int px) {
	    final float scale = ctx.getResources().getDisplayMetrics().density;
	    int dp = (int) ((px - 0.5)/scale);
	    return dp;
	}

	/**
	 * Rounds to the nearest pixel: at density 1.5, 10 dp gives 10*1.5+0.5 = 15.5, truncated to 15.
	 */
	public static int dpToPx(Context ctx, int dp) {
		final float scale = ctx.getResources().getDisplayMetrics().density;
	    int px = (int) (dp * scale + 0.5f);
	    return px;
	}

	public static AlertDialog showAlertDialog(
			Activity activity,
			String message,
			boolean visible){
		// The three-argument form always passes false for cancelPermitted.
		return showAlertDialog(activity, message, visible, false);
	}

	/**
	 * The dialog is built in any case and shown only when visible, so callers get it back to show
	 * or dismiss later; cancelPermitted goes to setCancelable.
	 */
	public static AlertDialog showAlertDialog(
			Activity activity,
			String message,
			boolean visible,
			boolean cancelPermitted){
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setCancelable(cancelPermitted);
		AlertDialog dialog =
			builder
			.setMessage(message)
			.create();
		if(visible){
			dialog.show();
		}
		return dialog;
	}

	/**
	 * Find the first EditText under root, searching nested ViewGroups
	 * (except Spinners). When root is null, the activity's
	 * content view is used.
	 */
	public static EditText findEditText(Activity parent, ViewGroup root) {
		EditText valueEditText = null;

		// With no root, the search starts at the content frame's first child when that is a
		// ViewGroup, else at the frame itself.
		if (root == null) {
			FrameLayout content = (FrameLayout) parent.getWindow()
					.getDecorView().findViewById(android.R.id.content);
			root = content;
			if (root.getChildAt(0) instanceof ViewGroup) {
				root = (ViewGroup) root.getChildAt(0);
			}
		}

		if (root == null) {
			return valueEditText;
		}

		// Depth first in child order: the first EditText found in a nested group wins over later
		// siblings, and Spinners are skipped despite being ViewGroups.
		for (int i = 0; i < root.getChildCount(); i++) {
			View child = root.getChildAt(i);
			if (child instanceof ViewGroup && !(child instanceof Spinner)) {
				valueEditText = findEditText(parent, ((ViewGroup) child));
				if (valueEditText != null) {
					break;
				}
			} else if (child != null && child instanceof EditText) {
				valueEditText = (EditText) child;
				break;
			}
		}

		return valueEditText;
	}

	/**
	 * A new view is inflated on each call. Marker text "xl" gives XLarge; "n", "s" and "l" give
	 * Normal, Small and Large; any other text gives Undefined.
	 */
	public static ScreenSize getScreenSize(Context context) {
		LayoutIds probe = InfoWindowAdapterHolder.getInfoWindowAdapter();
		int layoutId = probe.getScreenSizeLayoutId();
		int idMarkerTag = probe.getScreenSizeMarkerId();
		View content = AndroidUtils.<View>inflateView(context, layoutId);
		TextView marker = (TextView) content.findViewById(idMarkerTag);
		CharSequence htag = marker.getText();
		CharSequence heightIndicator = htag;
		ScreenSize toRet = heightIndicator.equals("n") ? ScreenSize.Normal :
			heightIndicator.equals("s") ? ScreenSize.Small :
				heightIndicator.equals("l") ? ScreenSize.Large :
					heightIndicator.equals("xl") ? ScreenSize.XLarge :
						ScreenSize.Undefined;
		return toRet;
	}

	/**
	 * The OK button has a null listener, so pressing it only closes the dialog.
	 */
	public static void showErrorDialog(Activity activity, String message){
		new AlertDialogBuilder(activity)
		.setTitle("Error")
		.setMessage(message)
		.setPositiveButton("OK", null)
		.show();
	}

	public static void showMessageDialog(Activity activity, String title, String message){
		new AlertDialogBuilder(activity)
		.setTitle(title)
		.setMessage(message)
		.setPositiveButton("OK", null)
		.show();
	}

}
