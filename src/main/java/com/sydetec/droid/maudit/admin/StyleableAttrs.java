/*
 * Republishes twelve R.styleable attribute arrays as public static final fields, so other code can
 * reach them through this class. Only the array references are final. Each field shares its array
 * with R.styleable rather than copying it, so changing an element here changes it for every reader
 * of either name.
 */
package com.sydetec.droid.maudit.admin;

import com.sydetec.droid.maudit.R;

public final class StyleableAttrs {
    public static final int[] adsAttrs                = R.styleable.AdsAttrs;
    public static final int[] mapAttrs                = R.styleable.MapAttrs;
    public static final int[] latoButtonAttrs         = R.styleable.LatoButton;
    public static final int[] latoEditTextAttrs       = R.styleable.LatoEditText;
    public static final int[] latoTextViewAttrs       = R.styleable.LatoTextView;
    public static final int[] progressWheelAttrs      = R.styleable.ProgressWheel;
    public static final int[] customWalletThemeAttrs  = R.styleable.CustomWalletTheme;
    public static final int[] customDatePickerAttrs   = R.styleable.CustomDatePicker;
    public static final int[] floatingActionButtonAttrs = R.styleable.FloatingActionButton;
    public static final int[] loadingImageViewAttrs   = R.styleable.LoadingImageView;
    public static final int[] walletFragmentOptionsAttrs = R.styleable.WalletFragmentOptions;
    public static final int[] walletFragmentStyleAttrs   = R.styleable.WalletFragmentStyle;
}
