/*
 * The favourites pager builds each page the same way as the main pager. It inflates the shared
 * pager layout, fills the author and quote from Global.quotes at that position, and applies light
 * and italic fonts. A per-adapter counter of instantiateItem calls makes every sixth call trigger
 * adsc() on DostiViewpagerActitvityfav. Each call also triggers that activity's showFavorite().
 */
package com.norsatro.shayarifordosti.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsatro.shayarifordosti.Activity.DostiViewpagerActitvityfav;
import com.norsatro.shayarifordosti.R;
import com.norsatro.shayarifordosti.utility.Global;
import com.norsatro.shayarifordosti.utility.RoundImage;

/**
 * Pages through the quotes in the shared Global.quotes for the favourites screen. Each page view is
 * a LinearLayout.
 */
public class DostiCustomPagerAdapterfav extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    private RoundImage roundedImage;

    public DostiCustomPagerAdapterfav(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Cycles 0 to 5 across instantiateItem calls; this adapter's counter is kept apart from the
     * main pager's.
     */
    int  pageCount=0;



    @Override
    public int getCount() {
        // Reads the shared list's current size, so it follows whatever Global.quotes holds.
        return  Global.quotes.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches a page view with the inflated LinearLayout root returned by instantiateItem.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated unattached and added to the container only once its text and fonts are set.
        View itemView = mLayoutInflater.inflate(R.layout.dosti_view_infleter_pager, container, false);

        TextView textAuth= (TextView) itemView.findViewById(R.id.textAuth);
        TextView textQuote= (TextView) itemView.findViewById(R.id.textQuote);
        ImageView img= (ImageView) itemView.findViewById(R.id.imgcon);

        textAuth.setText(Global.quotes.get(position).getName());
        textQuote.setText(Global.quotes.get(position).getQuote());
        Log.d("DostiQuote",Global.quotes.get(position).getQuote());

        Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
        Typeface myTypefaceItalic = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Italic.ttf");
        textQuote.setTypeface(myTypeface);
        textQuote.setTextSize(18);
        textAuth.setTypeface(myTypefaceItalic);

        // Every sixth page instantiated triggers an ad
        if (pageCount==5) {
            pageCount=0;
            // Depends on DostiViewpagerActitvityfav.getInstance() returning the running favourites
            // activity.
            DostiViewpagerActitvityfav.getInstance().adsc();
        }
        else {
            pageCount++;
        }

        // Called on every page instantiation, whether or not the page is the one on screen.
        DostiViewpagerActitvityfav.getInstance().showFavorite();
        Log.d("positionofcutompager=", ""+position);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
