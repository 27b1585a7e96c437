// Stand-in for the Google Mobile Ads SDK, which Maven Central doesn't serve: a plain placeholder
// banner in one solid colour that serves no ad and makes no connection.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Does nothing here, whereas the SDK's loadAd requests an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
