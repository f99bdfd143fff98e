package com.norsatro.shayarifordosti.Activity;

import android.support.v4.view.PagerAdapter;

import com.norsatro.shayarifordosti.Adapter.DostiCustomPagerAdapterfav;

/**
 * The pager opened from the favourites list. DostiViewpagerActitvityfav.getInstance() is the
 * inherited one, which returns this activity while it runs.
 */
public class DostiViewpagerActitvityfav extends DostiViewpagerActitvity {

    @Override
    protected PagerAdapter createAdapter() {
        return new DostiCustomPagerAdapterfav(this);
    }
}
