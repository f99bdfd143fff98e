package com.norsatro.shayarifordosti;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norsatro.shayarifordosti.Activity.DostiMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the launcher activity in its host, Robolectric, and prints the rows that its
 * screen shows. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        RecyclerView list = Rows.list(Robolectric.buildActivity(DostiMainActivity.class).setup().get());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(Rows.text(row, R.id.CatName) + " (" + Rows.text(row, R.id.txtCounter).trim() + " quotes)");
        }
    }
}
