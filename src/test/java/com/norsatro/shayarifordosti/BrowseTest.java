/*
 * Drives the launcher through Robolectric and checks its lists against the quotes asset: three
 * categories, three authors, and favourites in file order once they are marked. JUnit makes a
 * fresh instance for each test method, so the field initialisers give each test a new activity.
 * Lists are read through Rows. idle follows each button tap so the swapped-in adapter's rows are
 * laid out before they are looked up.
 */
package com.norsatro.shayarifordosti;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norsatro.shayarifordosti.Activity.DostiMainActivity;
import com.norsatro.shayarifordosti.Activity.DostiQuotesActivity;
import com.norsatro.shayarifordosti.utility.DostiDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.norsatro.shayarifordosti.Rows.idle;
import static com.norsatro.shayarifordosti.Rows.list;
import static com.norsatro.shayarifordosti.Rows.row;
import static com.norsatro.shayarifordosti.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's lists and the quotes that their rows open. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private final ActivityController<DostiMainActivity> controller = Robolectric.buildActivity(DostiMainActivity.class).setup();
    private final DostiMainActivity main = controller.get();

    /**
     * Clicks the card inside the row and takes the Intent that Robolectric recorded instead of
     * starting it. After checking its target, it builds DostiQuotesActivity from that Intent so
     * the extras reach onCreate.
     */
    private RecyclerView openedQuotes(int cardId, int position) {
        row(list(main), position).findViewById(cardId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DostiQuotesActivity.class.getName(), intent.getComponent().getClassName());
        return list(Robolectric.buildActivity(DostiQuotesActivity.class, intent).setup().get());
    }

    @Test
    public void startsOnCategoriesWithTheirCountsEachOpeningItsQuotes() {
        // Row 1 is "Memories" because getCategories sorts by name. Its count of 5 is expected
        // padded with spaces.
        assertEquals(3, list(main).getAdapter().getItemCount());
        View row = row(list(main), 1);
        assertEquals("Memories", text(row, R.id.CatName));
        assertEquals("   5   ", text(row, R.id.txtCounter));

        RecyclerView quotes = openedQuotes(R.id.cv_cat_list, 1);
        assertEquals(5, quotes.getAdapter().getItemCount());
        // Row 0 is the first Memories line of the asset, since getQuotes orders by _id.
        assertEquals("Rehana Ali", text(row(quotes, 0), R.id.txtTitle));
        assertEquals("Old photos fade, but the laughter in them never does.", text(row(quotes, 0), R.id.txtQuote));
        assertEquals("  Memories  ", text(row(quotes, 0), R.id.txtCategory));
    }

    @Test
    public void authorsShowTheirCountsEachOpeningTheirQuotes() {
        main.findViewById(R.id.btnAuthors).performClick();
        idle();
        assertEquals(3, list(main).getAdapter().getItemCount());
        assertEquals("Kabir Singh", text(row(list(main), 1), R.id.txtName));
        // Four is COUNT(*) for this name, and opening the row should list those same four quotes.
        assertEquals("   4   ", text(row(list(main), 1), R.id.AuthCounter));

        RecyclerView quotes = openedQuotes(R.id.cv_author_list, 1);
        assertEquals(4, quotes.getAdapter().getItemCount());
        assertEquals("When the road grows dark, a friend's laugh is the lamp.", text(row(quotes, 0), R.id.txtQuote));
        assertEquals("Kabir Singh", text(row(quotes, 1), R.id.txtTitle));
    }

    @Test
    public void favouritesListIsEmptyAtFirstAndShowsSavedOnesOnReturnTheThirdBesideTheAd() {
        main.findViewById(R.id.btnFavorites).performClick();
        idle();
        assertEquals(0, list(main).getAdapter().getItemCount());

        // A second helper on the same database file marks three quotes. Pausing and resuming the
        // launcher then runs onResume, which reads them again.
        DostiDatabase database = new DostiDatabase(main);
        database.setFavorite("Friendship needs no promise, only presence.", true);
        database.setFavorite("A friend is the one who knows your silence as well as your words.", true);
        database.setFavorite("When the road grows dark, a friend's laugh is the lamp.", true);
        database.close();
        controller.pause().resume();
        idle();
        assertEquals(3, list(main).getAdapter().getItemCount());
        View third = row(list(main), 2);
        // This quote was marked first yet lands third, because the list follows file order, not
        // the order of marking.
        assertEquals("Friendship needs no promise, only presence.", text(third, R.id.txtQuote));
        assertEquals(View.VISIBLE, third.findViewById(R.id.cv_quote_list).getVisibility());
        assertEquals(View.VISIBLE, third.findViewById(R.id.nativeads).getVisibility());
    }

    @Test
    public void rowTwoCarriesTheNativeAdOnceLoaded() {
        // The expected texts are the ones NativeAd's getAdvertiserName and getAdCallToAction
        // return. Row 1 carries no ad.
        View adRow = row(list(main), 2);
        assertEquals(View.VISIBLE, adRow.findViewById(R.id.nativeads).getVisibility());
        assertEquals(View.GONE, row(list(main), 1).findViewById(R.id.nativeads).getVisibility());
        assertEquals("Test advertiser", text(adRow, R.id.native_ad_title));
        assertEquals("Learn more", text(adRow, R.id.native_ad_call_to_action));
    }
}
