/*
 * Opens the pagers the way a user does: it builds a quotes list for the "True Friendship"
 * category, taps a row and builds the pager from the recorded Intent. The tests check which page
 * opens and that the favourite button follows the page. They also check that marking writes
 * through to the launcher's favourites in both pager classes, and when the interstitial appears.
 * swipeTo sets the page without animation and then idles, so the neighbouring pages are made
 * before anything is checked.
 */
package com.norsatro.shayarifordosti;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norsatro.shayarifordosti.Activity.DostiMainActivity;
import com.norsatro.shayarifordosti.Activity.DostiQuotesActivity;
import com.norsatro.shayarifordosti.Activity.DostiViewpagerActitvity;
import com.norsatro.shayarifordosti.Activity.DostiViewpagerActitvityfav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static com.norsatro.shayarifordosti.Rows.idle;
import static com.norsatro.shayarifordosti.Rows.list;
import static com.norsatro.shayarifordosti.Rows.row;
import static com.norsatro.shayarifordosti.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pagers that a tapped quote opens, their favourite button and their interstitial ad. */
@RunWith(RobolectricTestRunner.class)
public class ReadTest {
    /**
     * The first True Friendship line in file order. It is page 0 of that category's pager, and row
     * 0 of the favourites once marked.
     */
    private static final String FIRST = "A friend is the one who knows your silence as well as your words.";

    /** Taps the row of a list and opens the pager that it starts. */
    private static DostiViewpagerActitvity openPager(Activity from, int position, Class<? extends DostiViewpagerActitvity> pager) {
        // The caller names the pager class the tap should start: the base class for a quotes list,
        // the fav subclass for the launcher's favourites.
        row(list(from), position).findViewById(R.id.cv_quote_list).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(pager.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(pager, intent).setup().get();
    }

    private static DostiViewpagerActitvity openCategoryPager(int position) {
        Intent intent = new Intent().putExtra("mode", "isCategory").putExtra("category", "True Friendship");
        return openPager(Robolectric.buildActivity(DostiQuotesActivity.class, intent).setup().get(), position, DostiViewpagerActitvity.class);
    }

    private static ViewPager pager(DostiViewpagerActitvity activity) {
        return (ViewPager) activity.findViewById(R.id.viewPager);
    }

    private static Button favoriteButton(DostiViewpagerActitvity activity) {
        return (Button) activity.findViewById(R.id.btnFavorite);
    }

    private static void swipeTo(DostiViewpagerActitvity activity, int position) {
        pager(activity).setCurrentItem(position, false);
        idle();
    }

    @Test
    public void opensOnTheTappedQuoteInTheTwoFonts() {
        ViewPager pager = pager(openCategoryPager(1));
        assertEquals(1, pager.getCurrentItem());
        View page = null;
        // The pager's children are the pages kept around the current one, not in position order,
        // so the page is found by its author text.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.textAuth).equals("Rehana Ali")) {
                page = pager.getChildAt(i);
            }
        }
        assertEquals("Real friends do not count the favours, they count the years.", text(page, R.id.textQuote));
        // Quote and author are expected in different typefaces.
        assertNotEquals(((TextView) page.findViewById(R.id.textQuote)).getTypeface(),
                ((TextView) page.findViewById(R.id.textAuth)).getTypeface());
    }

    @Test
    public void favouriteMarkFollowsThePageAndBothPagersToggleTheList() {
        // Started first and kept, so it can be paused and resumed later to read the favourites
        // again.
        ActivityController<DostiMainActivity> launcher = Robolectric.buildActivity(DostiMainActivity.class).setup();
        DostiViewpagerActitvity pager = openCategoryPager(0);
        Button button = favoriteButton(pager);
        assertEquals("Add to favourites", button.getText().toString());
        button.performClick();
        assertEquals("Remove from favourites", button.getText().toString());
        assertTrue(button.isSelected());
        // Page 1 is not marked, so the label changes back. onPageSelected refreshes the label
        // again on the return to page 0.
        swipeTo(pager, 1);
        assertEquals("Add to favourites", button.getText().toString());
        swipeTo(pager, 0);
        assertEquals("Remove from favourites", button.getText().toString());

        DostiMainActivity main = launcher.pause().resume().get();
        main.findViewById(R.id.btnFavorites).performClick();
        idle();
        assertEquals(FIRST, text(row(list(main), 0), R.id.txtQuote));

        // The fav subclass inherits showFavorite, so its button reads the same flag that the base
        // pager set.
        DostiViewpagerActitvity favorites = openPager(main, 0, DostiViewpagerActitvityfav.class);
        assertEquals("Remove from favourites", favoriteButton(favorites).getText().toString());
        favoriteButton(favorites).performClick();
        assertEquals("Add to favourites", favoriteButton(favorites).getText().toString());
        // Unmarking in the fav pager and then resuming the launcher should leave its favourites
        // list with zero rows.
        launcher.pause().resume();
        assertEquals(0, list(main).getAdapter().getItemCount());
    }

    @Test
    public void theSixthPageMadeShowsAnInterstitialAd() {
        DostiViewpagerActitvity pager = openCategoryPager(0);
        // Pages 0 and 1 are made at the start, one more with each step.
        for (int position = 1; position <= 3; position++) {
            swipeTo(pager, position);
        }
        // Five pages, 0 to 4, have been made by now, and no ad has been logged.
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
        // Moving to 4 makes page 5, the sixth. adsc loads and then shows, so InterstitialAd.show
        // logs one line under its tag.
        swipeTo(pager, 4);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
