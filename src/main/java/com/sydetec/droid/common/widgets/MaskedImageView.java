/*
 * Draws its drawable clipped to a mask bitmap that each subclass supplies through getBitmap().
 * onDraw renders the drawable into an offscreen bitmap, cuts it with the mask using DST_IN, and
 * draws the result. The masked bitmap is held weakly and the mask strongly, and invalidate() drops
 * both so the next draw rebuilds them.
 */
package com.sydetec.droid.common.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Image view that calls getBitmap()
 * getBitmap() is implemented by the subclasses
 */
public abstract class MaskedImageView extends ImageView {
    private static final String TAG = MaskedImageView.class.getSimpleName();
    /**
     * DST_IN keeps the drawable's pixels only where the mask has alpha, scaled by that alpha, so
     * transparent mask areas become transparent.
     */
    private static final Xfermode MASK_XFERMODE;
    static {
        PorterDuff.Mode mode = PorterDuff.Mode.DST_IN;
        MASK_XFERMODE = new PorterDuffXfermode(mode);
    }//static

    private Bitmap maskBitmap;                
    protected Context context;
    /**
     * Because this is a WeakReference, the garbage collector may clear it, and onDraw then
     * rebuilds the masked bitmap.
     */
    private WeakReference<Bitmap> cachedBitmap;
    private Paint paint;
    
    private void init(Context context){
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }//init()
    
    public MaskedImageView(Context context) {
        super(context);
        init(context);
    }
    
    public abstract Bitmap getBitmap(); 
    
    @Override
    public void invalidate() {
        // Recycling the mask marks it stale, so onDraw's isRecycled check fetches a fresh one from
        // getBitmap().
        this.cachedBitmap = null;
        if (this.maskBitmap != null){
            this.maskBitmap.recycle();
        }//if
        super.invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        if (!isInEditMode()) {
            // An offscreen layer holds the composited result; the finally block restores to this
            // count on every path, including the early return.
            int layerSavedCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            try{
                Bitmap output = this.cachedBitmap != null ? this.cachedBitmap.get() : null;
                if (output == null || output.isRecycled()){
                    Drawable drawable = getDrawable();
                    if (drawable != null){
                        output = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(output);
                        drawable.setBounds(0, 0, getWidth(), getHeight());
                        drawable.draw(canvas2);
    
                        if (this.maskBitmap==null || this.maskBitmap.isRecycled()){
                            this.maskBitmap = getBitmap();
                        }
                        
                        this.paint.reset();
                        this.paint.setFilterBitmap(false);
                        this.paint.setXfermode(MASK_XFERMODE);
                        canvas2.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.paint);
                        this.cachedBitmap = new WeakReference<Bitmap>(output);
                    }//if
                }//if
                // This is null only when there is no drawable and no cached bitmap, and then
                // nothing is drawn.
                if (output==null) {
                    return;
                }
                this.paint.setXfermode(null);
                canvas.drawBitmap(output, 0.0f, 0.0f, this.paint);
            } catch (Exception e) {
                // Exceptions are logged with the view id instead of escaping the draw pass, after
                // System.gc() is requested.
                System.gc();
                Log.e(TAG, String.format("Failed to draw, Id :: %s. Error occurred :: %s", new Object[] { Integer.valueOf(getId()), e.toString() }));
            } finally {
                canvas.restoreToCount(layerSavedCount);
            }
        } else {
            super.onDraw(canvas);
        }//if
    }//onDraw()
    
}//end-of-MaskedImageView-class
