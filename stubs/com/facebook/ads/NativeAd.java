// Stand-in for the Audience Network ad SDK, which exists to reach an ad server that cannot be had
// here: no network call; it hands out one plain test ad. Only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends NativeAdBase {
    private final String placementId;
    private NativeAdListener listener;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** The test ad is ready at once; onAdLoaded runs later on the main thread, as with a real load. */
    public void loadAd(MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return "Test advertiser";
    }

    public String getAdBodyText() {
        return "Test ad for placement " + placementId;
    }

    public String getAdSocialContext() {
        return "Stand-in ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Fills the media and icon views with plain grey and reports clicks on the given views. */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView, List<View> clickable) {
        mediaView.setBackgroundColor(Color.LTGRAY);
        iconView.setBackgroundColor(Color.GRAY);
        for (View view : clickable) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(NativeAd.this);
                }
            });
            clickableViews.add(view);
        }
    }

    /** Unregisters the views and drops the listener, so a load still under way answers no one. */
    public void destroy() {
        unregisterView();
        listener = null;
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
