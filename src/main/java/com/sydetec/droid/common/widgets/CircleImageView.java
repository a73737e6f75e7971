/*
 * Gives MaskedImageView a mask bitmap: a black, anti-aliased circle centred in the view.
 */
package com.sydetec.droid.common.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class CircleImageView extends MaskedImageView {
    
    public CircleImageView(Context context) {
        super(context);
    }

    /**
     * The radius is i / 4 in integer arithmetic, so a 100x80 view gives centre (50, 40) and radius
     * 25; the height plays no part in the radius.
     */
    public static Bitmap createCircleBitmap(int i, int j) {
        Bitmap bitmap = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        canvas.drawCircle((float)i / 2.0F, (float)j / 2.0F, i / 4, paint);
        return bitmap;
    }

    public Bitmap getBitmap() {
        return createCircleBitmap(getWidth(), getHeight());
    }//getBitmap()

}//end-of-CircleImageView
