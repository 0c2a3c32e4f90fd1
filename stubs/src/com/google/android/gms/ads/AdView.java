// Stand-in for Google Play Services' AdView: an empty view that logs each load and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No ad to show: take no room unless the layout gives a size.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
