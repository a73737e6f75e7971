/*
 * An EditText that swaps in the shared TypefaceCache typeface when it is created from XML
 * attributes and is not in the layout editor. The styleable array and the style index both come
 * from the InfoWindowAdapterHolder adapter.
 */
package com.sydetec.droid.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.util.AppContext;

public class LatoEditText extends EditText {
    
    /**
     * Passing null skips the attribute read, so an EditText created in code keeps the platform
     * typeface.
     */
    public LatoEditText(Context context) {
        super(context);
        if (!isInEditMode())
            applyTypeface(null);
    }

    public LatoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            applyTypeface(attrs);
    }

    public LatoEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            applyTypeface(attrs);
    }
    
    private void applyTypeface(AttributeSet attrs) {
        if (attrs!=null) {
            TypedArray values = getContext().obtainStyledAttributes(attrs, InfoWindowAdapterHolder.getInfoWindowAdapter().typefaceAttrs());
            try{
                // A missing style attribute reads as 0; recycling in finally releases the
                // TypedArray even when an exception is thrown.
                int style = values.getInteger(InfoWindowAdapterHolder.getInfoWindowAdapter().typefaceStyleIndex(), 0);
                setTypeface(TypefaceCache.loadTypeface(AppContext.getContext()), style);
            } finally {
                values.recycle();
            }
        } 
    }//applyTypeface()


}//end-of-LatoEditText
