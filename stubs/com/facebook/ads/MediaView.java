// Stand-in for the Audience Network ad SDK, which exists to reach an ad server that cannot be had
// here: no network call; it hands out one plain test ad. Only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Filled with a plain grey by NativeAd.registerViewForInteraction. */
public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
