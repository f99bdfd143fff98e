/*
 * Reads one list of quotes, by author or by category depending on the "mode" extra. It shows them
 * in a RecyclerView created in code that fills the whole screen, with no layout file.
 */
package com.norsatro.shayarifordosti.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norsatro.shayarifordosti.Adapter.DostiQuotesListAdapter;
import com.norsatro.shayarifordosti.Model.DostiQuote;
import com.norsatro.shayarifordosti.utility.DostiDatabase;

import java.util.ArrayList;

/**
 * Lists the quotes of the category in extra "category" (mode "isCategory") or of the author in
 * extra "name" (mode "isAuthor").
 */
public class DostiQuotesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DostiDatabase database = new DostiDatabase(this);
        // Any mode other than "isAuthor", a missing one included, takes the category branch.
        ArrayList<DostiQuote> quotes = "isAuthor".equals(getIntent().getStringExtra("mode"))
                ? database.getQuotes("name", getIntent().getStringExtra("name"))
                : database.getQuotes("category", getIntent().getStringExtra("category"));
        // getQuotes has already built the complete ArrayList, so the helper can close before the
        // list is shown.
        database.close();

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DostiQuotesListAdapter(this, quotes));
        setContentView(recyclerView);
    }
}
