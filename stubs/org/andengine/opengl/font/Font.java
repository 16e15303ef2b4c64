// Stand-in for AndEngine, which no registry serves: a typeface at a size, measuring text with Android's Paint.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {

    private final Paint mPaint = new Paint();

    public Font(Typeface typeface, float size, boolean antiAlias, int color) {
        mPaint.setTypeface(typeface);
        mPaint.setTextSize(size);
        mPaint.setAntiAlias(antiAlias);
        mPaint.setColor(color);
    }

    public float measureText(CharSequence text) {
        return mPaint.measureText(text, 0, text.length());
    }

    /**
     * Text size here, not AndEngine's height from font metrics.
     */
    public float getLineHeight() {
        return mPaint.getTextSize();
    }
}
