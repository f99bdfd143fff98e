package com.norsatro.shayarifordosti.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.facebook.ads.InterstitialAd;
import com.norsatro.shayarifordosti.Adapter.DostiCustomPagerAdapter;
import com.norsatro.shayarifordosti.R;
import com.norsatro.shayarifordosti.utility.DostiDatabase;
import com.norsatro.shayarifordosti.utility.Global;

/**
 * Pages through Global.quotes from extra "position"; its button adds the quote on screen to the
 * favourites or removes it.
 */
public class DostiViewpagerActitvity extends Activity {
    private static DostiViewpagerActitvity instance;
    ViewPager viewPager;
    Button btnFavorite;
    DostiDatabase database;

    /** The pager activity running now, set before its first page is made. */
    public static DostiViewpagerActitvity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.dosti_viewpager);
        database = new DostiDatabase(this);
        btnFavorite = (Button) findViewById(R.id.btnFavorite);
        btnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quote = Global.quotes.get(viewPager.getCurrentItem()).getQuote();
                database.setFavorite(quote, !database.isFavorite(quote));
                showFavorite();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(createAdapter());
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        // A page seen again is not made again, so the mark follows each page change too.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showFavorite();
            }
        });
    }

    protected PagerAdapter createAdapter() {
        return new DostiCustomPagerAdapter(this);
    }

    /** Shows on the button whether the quote on screen is a favourite. */
    public void showFavorite() {
        boolean favorite = database.isFavorite(Global.quotes.get(viewPager.getCurrentItem()).getQuote());
        btnFavorite.setSelected(favorite);
        btnFavorite.setText(favorite ? R.string.remove_favorite : R.string.add_favorite);
    }

    public void adsc() {
        InterstitialAd interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_ad_unit_id));
        interstitialAd.loadAd();
        interstitialAd.show();
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }
}
