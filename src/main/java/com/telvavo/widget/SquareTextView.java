/*
 * TextView that passes its width spec for both dimensions when measuring, so its height follows
 * its width.
 */
package com.telvavo.widget;

import android.content.Context;
import android.widget.TextView;

public class SquareTextView extends TextView {

    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
