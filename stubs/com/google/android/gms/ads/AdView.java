// Stand-in for Google's ads SDK, which no registry serves: a banner view that stays empty, as there is no ad network here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests nothing, unlike the SDK, whose banner then fetches an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
