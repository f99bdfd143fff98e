/*
 * Binds favourite DostiQuote rows from a list the caller supplies into a RecyclerView and puts one
 * com.facebook.ads native ad into the row at index 2. onCreateViewHolder inflates
 * dosti_quote_items_fav, and ImageHolder adds the dosti_ads layout to each row's ad container.
 * onBindViewHolder sets fonts and text, then either hides that container or starts an ad load
 * whose listener fills and registers the ad views when it completes. Ad state is kept on the
 * holder, and getItemViewType returning the position means only index 2's holder holds it. A tap
 * on a row stores the list in Global.quotes and opens DostiViewpagerActitvityfav at that index.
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
import com.norsatro.shayarifordosti.Activity.DostiViewpagerActitvityfav;
import com.norsatro.shayarifordosti.Model.DostiQuote;
import com.norsatro.shayarifordosti.R;
import com.norsatro.shayarifordosti.utility.Global;
import com.norsatro.shayarifordosti.utility.RoundImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds favourite DostiQuote rows. Position 2 shows a native ad below its quote card, so a list of
 * fewer than three items never shows one.
 */
public class DostiQuotesListAdapterFav extends RecyclerView.Adapter<DostiQuotesListAdapterFav.ImageHolder> {
    private RoundImage roundedImage;
    private int lastPosition = -1;
    ArrayList<DostiQuote> data = new ArrayList<>();
    Context context;

    /**
     * The adapter keeps a reference to the caller's list rather than a copy, so the field's
     * initial empty list is replaced, and the caller's later changes are what getItemCount and
     * binding read.
     */
    public DostiQuotesListAdapterFav(Context context, ArrayList<DostiQuote> data) {

        this.context = context;
        this.data = data;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The favourites row layout is inflated without attaching, since RecyclerView adds rows to
        // the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dosti_quote_items_fav, parent, false);

        // Construction also adds the ad layout, so each favourites row holds it whether or not it
        // is shown.
        ImageHolder viewHolder = new ImageHolder(view);
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final ImageHolder holder, final int position) {
        // createFromAsset reads the font file on each bind and throws if fonts/Roboto-Light.ttf is
        // not in assets.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        holder.txtTitle.setTypeface(custom_font);
        // These sizes are in scaled pixels, so they grow or shrink with the user's font scale.
        holder.txtTitle.setTextSize(16);
        holder.txtQuote.setTypeface(custom_font);
        holder.txtQuote.setTextSize(16);
        holder.txtCategory.setTypeface(custom_font);
        holder.txtCategory.setTextSize(14);

        lastPosition = position;

        // position is always within 0 to getItemCount() - 1 when RecyclerView calls this.
        final DostiQuote quote = data.get(position);

        holder.txtTitle.setText( quote.getName());
        holder.txtQuote.setText( quote.getQuote());
        // The category is padded with two spaces on each side, e.g. "Dosti" becomes "  Dosti  ".
        holder.txtCategory.setText("  "+quote.getCategory()+"  ");
        // Index 2 shows the ad below its favourite, which stays visible and opens the pager.
        if(position==2)
        {
            // The ad of an earlier bind and its AdChoices view are released before a new ad is made.
            if (holder.nativeAd != null) {
                holder.nativeAd.destroy();
                ((LinearLayout) holder.adView.findViewById(R.id.ad_choices_container)).removeView(holder.adChoicesView);
                holder.adChoicesView = null;
            }
            // The unit id is read from the string resource fb_native_ad_unit_id.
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
                        // Drops any earlier view registration of this ad so the registration below
                        // starts fresh.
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

                        // These lookups run inside adView, the dosti_ads layout the holder
                        // attached, which must contain every one of these ids.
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
                        // With no call to action the button is INVISIBLE, not GONE, so it still
                        // takes its space in the layout.
                        nativeAdCallToAction.setVisibility(holder.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(holder.nativeAd.getAdCallToAction());
                        sponsoredLabel.setText(holder.nativeAd.getSponsoredTranslation());

                        // Create a list of clickable views
                        List<View> clickableViews = new ArrayList<>();
                        // The title and the call-to-action button are the only views passed as
                        // clickable.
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
            // The load completes later through the listener; MediaCacheFlag.ALL requests that the
            // ad's media be cached too.
            holder.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
            // Made visible before the ad has loaded, so the empty dosti_ads layout is shown until
            // onAdLoaded fills it.
            holder.nativeAdContainer.setVisibility(View.VISIBLE);
            holder.cv_quote_list.setVisibility(View.VISIBLE);
        }else{
            // Every row other than index 2 drops the ad area from the layout with GONE.
            holder.nativeAdContainer.setVisibility(View.GONE);
            holder.cv_quote_list.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the old one on each bind, holding the position of this bind.
        holder.cv_quote_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Global.quotes receives this same list object, and the pager activity gets the
                // tapped index in the "position" extra.
                Global.quotes = data;
                Intent intent = new Intent(context,DostiViewpagerActitvityfav.class);
                intent.putExtra("position",position);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // The count is the size of the list given to the constructor.
        return data.size();
    }
    @Override
    public int getItemViewType(int position) {

        // Returning the position makes each index its own view type, so a holder is only reused at
        // the index it was made for, keeping the ad holder at index 2 alone.
        return position;
    }
    @Override
    public long getItemId(int position) {

        // Ids equal indexes, so an item's id shifts if items ahead of it are added or removed.
        return position;
    }
    /**
     * Holds view lookups made once per row; nativeAd and adChoicesView are only set while binding
     * index 2.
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
            // The container gives layout params only; addView on the next line attaches the ad
            // layout, once per holder.
            adView = (LinearLayout) inflater.inflate(R.layout.dosti_ads, nativeAdContainer, false);
            nativeAdContainer.addView(adView);
        }
    }

}
