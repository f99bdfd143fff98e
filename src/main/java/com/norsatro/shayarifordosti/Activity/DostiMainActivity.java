/*
 * Builds the launcher's single RecyclerView and three adapters, then swaps which adapter the view
 * shows when a button is tapped. Categories and authors are read from DostiDatabase once, in
 * onCreate. Favourites are read again on every onResume, which on first start runs right after
 * onCreate, so they are loaded before any tap. The helper stays open from onCreate to onDestroy.
 */
package com.norsatro.shayarifordosti.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norsatro.shayarifordosti.Adapter.DostiAuthorsListAdapter;
import com.norsatro.shayarifordosti.Adapter.DostiCategoriesListAdapter;
import com.norsatro.shayarifordosti.Adapter.DostiQuotesListAdapterFav;
import com.norsatro.shayarifordosti.Model.DostiQuote;
import com.norsatro.shayarifordosti.R;
import com.norsatro.shayarifordosti.utility.DostiDatabase;

import java.util.ArrayList;

/**
 * The launcher: opens on the categories; its buttons show the categories, the authors or the
 * favourites in the one list.
 */
public class DostiMainActivity extends Activity {
    DostiDatabase database;
    RecyclerView recyclerView;
    /**
     * Only ever cleared and refilled, never reassigned, because this object is the one handed to
     * favoritesAdapter.
     */
    ArrayList<DostiQuote> favorites = new ArrayList<>();
    DostiQuotesListAdapterFav favoritesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dosti_main);
        database = new DostiDatabase(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DostiCategoriesListAdapter categoriesAdapter = new DostiCategoriesListAdapter(this, database.getCategories());
        // Must exist before onResume runs, since onResume notifies it.
        favoritesAdapter = new DostiQuotesListAdapterFav(this, favorites);
        showOnClick(R.id.btnCategories, categoriesAdapter);
        showOnClick(R.id.btnAuthors, new DostiAuthorsListAdapter(this, database.getAuthors()));
        showOnClick(R.id.btnFavorites, favoritesAdapter);
        recyclerView.setAdapter(categoriesAdapter);
    }

    /**
     * Each button keeps its one adapter instance, so returning to a list reuses it instead of
     * building it again.
     */
    private void showOnClick(int buttonId, final RecyclerView.Adapter<?> adapter) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setAdapter(adapter);
            }
        });
    }

    /** The favourites are read again whenever the screen comes back, as the pagers change them. */
    @Override
    protected void onResume() {
        super.onResume();
        favorites.clear();
        // The value is bound as the text "1". SQLite's integer affinity on the favorite column
        // converts it to 1 for the comparison, so only marked quotes match.
        favorites.addAll(database.getQuotes("favorite", "1"));
        favoritesAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Closed before super so the helper's connection ends with the activity.
        database.close();
        super.onDestroy();
    }
}
