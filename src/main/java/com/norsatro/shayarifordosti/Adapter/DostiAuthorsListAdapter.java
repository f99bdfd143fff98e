/*
 * Shows a list of DostiQuote entries as cards with a name and a padded count, and opens
 * DostiQuotesActivity for the tapped entry in "isAuthor" mode. Each holder inflates the dosti_ads
 * layout into its native-ad container once, when it is created. onBindViewHolder then shows that
 * container and asks for a Facebook native ad at position 2 only, and hides it everywhere else.
 * When the ad arrives, the listener fills the ad layout's text views and registers the layout for
 * clicks. The holder fields nativeAd and adChoicesView carry ad state from one bind of the same
 * holder to the next.
 */
package com.norsatro.shayarifordosti.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.norsatro.shayarifordosti.Activity.DostiQuotesActivity;
import com.norsatro.shayarifordosti.Model.DostiQuote;
import com.norsatro.shayarifordosti.R;
import com.norsatro.shayarifordosti.utility.RoundImage;

import java.util.ArrayList;
import java.util.List;

public class DostiAuthorsListAdapter extends RecyclerView.Adapter<DostiAuthorsListAdapter.ImageHolder> {

    /**
     * The constructor replaces this empty list with the caller's list reference, so getItemCount
     * and every bind read the caller's list.
     */
    ArrayList<DostiQuote> data = new ArrayList<DostiQuote>();
    private int lastPosition = -1;

    private RoundImage roundedImage;
    Context context;


    public DostiAuthorsListAdapter(Context con, ArrayList<DostiQuote> authors) {
        this.context = con;
        this.data = authors;
    }
    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the card gets its layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dosti_author_items, parent, false);
        ImageHolder holder = new ImageHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, final int position) {
        // The font is loaded from the app assets and applied to both the name and counter text
        // views.
        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        holder.txtName.setTypeface(myTypeFace);
        holder.txtCounter.setTypeface(myTypeFace);

        final DostiQuote dostiQuote = data.get(position);
        holder.txtName.setText(dostiQuote.getName());
        // Pads the count with three spaces on each side, so a count of 12 shows as "   12   ".
        holder.txtCounter.setText("   "+dostiQuote.getCount()+"   ");

        holder.cv_author_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is looked up again in data at click time by the position captured when
                // this row was bound.
                DostiQuote item = data.get(position);
                Intent intent=new Intent(context,DostiQuotesActivity.class);
                // The target activity gets the name under "name" and "isAuthor" under "mode"; the
                // categories adapter sends "category" and "isCategory" instead.
                intent.putExtra("name",item.getName());
                intent.putExtra("mode","isAuthor");
                context.startActivity(intent);
            }
        });

        // Only the third row shows a native ad
        if (position ==2) {
            // The ad of an earlier bind and its AdChoices view are released before a new ad is made.
            if (holder.nativeAd != null) {
                holder.nativeAd.destroy();
                ((LinearLayout) holder.adView.findViewById(R.id.ad_choices_container)).removeView(holder.adChoicesView);
                holder.adChoicesView = null;
            }
            // A new NativeAd is built on every bind of position 2, using the ad unit id from
            // string resources.
            holder.nativeAd = new NativeAd(context, context.getString(R.string.fb_native_ad_unit_id));
            holder.nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                }

                @Override
                public void onAdLoaded(final Ad ad) {
                    // Any exception while filling the ad views is caught and dropped, leaving the
                    // ad layout as it was.
                    try {
                        if (holder.nativeAd != null) {
                            // Clears any earlier view registration of this ad before it is
                            // registered again below.
                            holder.nativeAd.unregisterView();
                        }
                        // Built for each new ad, at index 0 of its container. A rebind removes the one
                        // built for the ad before.
                        if (holder.adChoicesView == null) {
                            LinearLayout adChoicesContainer = (LinearLayout) holder.adView.findViewById(R.id.ad_choices_container);
                            holder.adChoicesView = new AdChoicesView(context, holder.nativeAd, true);
                            adChoicesContainer.addView(holder.adChoicesView, 0);
                        }

                        // All of these views are looked up inside adView, the dosti_ads layout
                        // that the holder inflated in its constructor.
                        AdIconView nativeAdIcon = (AdIconView) holder.adView.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = (TextView) holder.adView.findViewById(R.id.native_ad_title);
                        MediaView nativeAdMedia = (MediaView) holder.adView.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = (TextView) holder.adView.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = (TextView) holder.adView.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel = (TextView) holder.adView.findViewById(R.id.native_ad_sponsored_label);
                        Button nativeAdCallToAction = (Button) holder.adView.findViewById(R.id.native_ad_call_to_action);

                        // Set the Text.
                        nativeAdTitle.setText(holder.nativeAd.getAdvertiserName());
                        nativeAdBody.setText(holder.nativeAd.getAdBodyText());
                        nativeAdSocialContext.setText(holder.nativeAd.getAdSocialContext());
                        // INVISIBLE rather than GONE, so the button keeps its space in the layout
                        // even when the ad has no call to action.
                        nativeAdCallToAction.setVisibility(holder.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(holder.nativeAd.getAdCallToAction());
                        sponsoredLabel.setText(holder.nativeAd.getSponsoredTranslation());

                        // Register the Title and CTA button to listen for clicks.
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);
                        // adView is the ad's container, with nativeAdMedia and nativeAdIcon as its
                        // media and icon; only the title and the button take clicks.
                        holder.nativeAd.registerViewForInteraction(
                                holder.adView,
                                nativeAdMedia,
                                nativeAdIcon,
                                clickableViews);
                    } catch (Exception e1) {
                    }
                }
                @Override
                public void onAdClicked(Ad ad) {
                }
                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // The load is asynchronous, so the container is made visible at once and shows the
            // unfilled ad layout until onAdLoaded runs.
            holder.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
            holder.nativeAdContainer.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the ad area from the row's layout; a recycled holder that showed the ad
            // keeps its nativeAd until it is next bound at position 2.
            holder.nativeAdContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner (non-static) class, so its constructor can use the adapter's context to build the
     * inflater.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public ImageView imgAuth;
        public TextView txtCounter;
        public CardView cv_author_list;
        public AdChoicesView adChoicesView;
        /**
         * Null until this holder is first bound at position 2; set again on each later bind there.
         */
        public NativeAd nativeAd;
        public LinearLayout nativeAdContainer;
        public LayoutInflater inflater;
        public LinearLayout adView;
        public ImageHolder(View itemView) {
            super(itemView);
            txtName= (TextView) itemView.findViewById(R.id.txtName);
            imgAuth= (ImageView) itemView.findViewById(R.id.imgAuth);
            txtCounter= (TextView) itemView.findViewById(R.id.AuthCounter);
            cv_author_list= (CardView) itemView.findViewById(R.id.cv_author_list);
            nativeAdContainer=(LinearLayout)itemView.findViewById(R.id.nativeads);
            inflater = LayoutInflater.from(context);
            // Inflated against the container for layout params but not attached, then added once
            // here, so each holder's container holds exactly one ad layout.
            adView = (LinearLayout) inflater.inflate(R.layout.dosti_ads, nativeAdContainer, false);
            nativeAdContainer.addView(adView);
        }
    }
}
