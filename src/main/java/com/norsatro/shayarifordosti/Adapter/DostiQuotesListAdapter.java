/*
 * Feeds a RecyclerView with DostiQuote rows from a list the caller supplies, and loads one
 * com.facebook.ads native ad into the row at index 2. onCreateViewHolder inflates the row layout,
 * and ImageHolder attaches the dosti_ads layout inside every row's ad container. onBindViewHolder
 * then styles and fills the text, and either hides that container or requests an ad whose listener
 * fills the ad views once it loads. The NativeAd and its AdChoicesView live on the holder, and
 * since getItemViewType returns the position, only the holder made for index 2 ever gets them.
 * Tapping a row publishes the whole list through Global.quotes and starts DostiViewpagerActitvity
 * with the tapped index.
 */
package com.norsatro.shayarifordosti.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import com.norsatro.shayarifordosti.Activity.DostiViewpagerActitvity;
import com.norsatro.shayarifordosti.Model.DostiQuote;
import com.norsatro.shayarifordosti.R;
import com.norsatro.shayarifordosti.utility.Global;
import com.norsatro.shayarifordosti.utility.RoundImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds DostiQuote rows. The row at position 2 shows a native ad below its quote card, so a list
 * with fewer than three items shows no ad.
 */
public class DostiQuotesListAdapter extends RecyclerView.Adapter<DostiQuotesListAdapter.ImageHolder> {
    private RoundImage roundedImage;
    private int lastPosition = -1;
    ArrayList<DostiQuote> data = new ArrayList<>();
    Context context;

    /**
     * Keeps the caller's list object itself, so the field's initial empty list is discarded, and
     * later changes to the caller's list are what getItemCount and binding see.
     */
    public DostiQuotesListAdapter(Context context, ArrayList<DostiQuote> data) {

        this.context = context;
        this.data = data;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dosti_quote_items, parent, false);

        // The holder's constructor also inflates and attaches the ad layout, so every row carries
        // it even where it stays hidden.
        ImageHolder viewHolder = new ImageHolder(view);
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final ImageHolder holder, final int position) {
        // The typeface is loaded from assets again on every bind; createFromAsset throws if the
        // file is missing under assets.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        holder.txtTitle.setTypeface(custom_font);
        // setTextSize(float) takes scaled pixels, so 16 and 14 follow the user's font scale
        // setting.
        holder.txtTitle.setTextSize(16);
        holder.txtQuote.setTypeface(custom_font);
        holder.txtQuote.setTextSize(16);
        holder.txtCategory.setTypeface(custom_font);
        holder.txtCategory.setTextSize(14);

        lastPosition = position;

        // RecyclerView passes a position from 0 to getItemCount() - 1, so get does not go out of
        // range.
        final DostiQuote quote = data.get(position);

        holder.txtTitle.setText( quote.getName());
        holder.txtQuote.setText( quote.getQuote());
        // Two spaces pad each side, e.g. a category "Love" is shown as "  Love  ".
        holder.txtCategory.setText("  "+quote.getCategory()+"  ");
        // Index 2 shows the ad below its quote, which stays visible and opens the pager.
        if(position==2)
        {
            // The ad of an earlier bind and its AdChoices view are released before a new ad is made.
            if (holder.nativeAd != null) {
                holder.nativeAd.destroy();
                ((LinearLayout) holder.adView.findViewById(R.id.ad_choices_container)).removeView(holder.adChoicesView);
                holder.adChoicesView = null;
            }
            // The ad unit id comes from the string resource fb_native_ad_unit_id.
            holder.nativeAd = new NativeAd(context, context.getString(R.string.fb_native_ad_unit_id));
            holder.nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {

                    // Clears any earlier registration of views with this ad before
                    // registerViewForInteraction below registers them again.
                    if(holder.nativeAd!=null){
                        holder.nativeAd.unregisterView();
                    }

                    // Built for each new ad, at index 0 of its container. A rebind removes the one
                    // built for the ad before.
                    if (holder.adChoicesView == null) {
                        LinearLayout adChoicesContainer = (LinearLayout) holder.adView.findViewById(R.id.ad_choices_container);
                        holder.adChoicesView = new AdChoicesView(context, holder.nativeAd, true);
                        adChoicesContainer.addView(holder.adChoicesView, 0);
                    }

                    // All ad views are looked up inside adView, the dosti_ads layout attached in
                    // the holder's constructor, so these ids must exist in that layout.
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
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(holder.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(holder.nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(holder.nativeAd.getSponsoredTranslation());

                    // Create a list of clickable views
                    List<View> clickableViews = new ArrayList<>();
                    // Only the title and the call-to-action button are listed as clickable views.
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Register the Title and CTA button to listen for clicks.
                    holder.nativeAd.registerViewForInteraction(
                            holder.adView,
                            nativeAdMedia,
                            nativeAdIcon,
                            clickableViews);
                    }
                    catch (Exception e)
                    {

                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Loading is asynchronous and reported through the listener above; MediaCacheFlag.ALL
            // asks for the ad's media to be cached with it.
            holder.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
            // The container is shown at once, before the ad arrives, so the unfilled dosti_ads
            // layout shows until onAdLoaded fills it.
            holder.nativeAdContainer.setVisibility(View.VISIBLE);
            holder.cv_quote_list.setVisibility(View.VISIBLE);
        }else{
            // GONE takes the ad area out of the layout entirely for every other row.
            holder.nativeAdContainer.setVisibility(View.GONE);
            holder.cv_quote_list.setVisibility(View.VISIBLE);
        }

        // Set on every bind, replacing the earlier listener, and captures this bind's position.
        holder.cv_quote_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager gets the same list object through a static field, and the "position"
                // extra is an index into that list.
                Global.quotes = data;
                Intent intent = new Intent(context,DostiViewpagerActitvity.class);
                intent.putExtra("position",position);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    @Override
    public int getItemViewType(int position) {

        // Each position is its own view type, so RecyclerView reuses a holder only at the same
        // position: the ad holder never binds other rows and no other row gets its ad state.
        return position;
    }
    @Override
    public long getItemId(int position) {

        // The id is the index, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }
    /**
     * Child views are looked up once per holder; nativeAd and adChoicesView stay null unless the
     * holder is bound at index 2.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public  TextView txtTitle;
        public ImageView imgIcon;
        public  TextView txtQuote;
        public  TextView txtCategory;
        public LinearLayout cv_quote_list;
        public LinearLayout nativeAdContainer;
        public LayoutInflater inflater;
        public LinearLayout adView;
        public NativeAd nativeAd;
        public AdChoicesView adChoicesView;

        public ImageHolder(View v) {
            super(v);

            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            imgIcon = (ImageView) v.findViewById(R.id.imgIcon);
            txtQuote = (TextView) v.findViewById(R.id.txtQuote);
            txtCategory = (TextView) v.findViewById(R.id.txtCategory);
            cv_quote_list = (LinearLayout) v.findViewById(R.id.cv_quote_list);
            nativeAdContainer =(LinearLayout)v.findViewById(R.id.nativeads);
            inflater = LayoutInflater.from(context);
            // nativeAdContainer is passed only to supply layout params; the next line does the
            // attaching, once per holder.
            adView = (LinearLayout) inflater.inflate(R.layout.dosti_ads, nativeAdContainer, false);
            nativeAdContainer.addView(adView);
        }
    }

}
