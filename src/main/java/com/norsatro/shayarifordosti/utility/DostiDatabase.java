/*
 * Keeps the quotes in one SQLite table, filled from the asset the first time the database is
 * opened. Reads group the table into categories or authors, or select quotes by one column. The
 * favourite flag is the only value written afterwards, and it is looked up and set by the quote
 * text, which the table keeps unique.
 */
package com.norsatro.shayarifordosti.utility;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norsatro.shayarifordosti.Model.DostiCategory;
import com.norsatro.shayarifordosti.Model.DostiQuote;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The quotes, loaded once from assets/quotes.txt (one "category|author|quote" a line), and their
 * favourite marks. A quote's text identifies it.
 */
public class DostiDatabase extends SQLiteOpenHelper {
    /**
     * Kept for onCreate, which needs it to open the asset.
     */
    private final Context context;

    public DostiDatabase(Context context) {
        super(context, "dosti.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE quotes (_id INTEGER PRIMARY KEY, category TEXT, name TEXT, quote TEXT UNIQUE, favorite INTEGER NOT NULL DEFAULT 0)");
        // SQLiteOpenHelper runs onCreate inside a transaction on the first open with no database
        // file. If it throws, the transaction rolls back, and the next open tries again.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("quotes.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split takes a regex, so the bar is escaped. The pieces bind in order to
                // category, name and quote: "Memories|Rehana Ali|Old photos fade…" gives category
                // Memories and name Rehana Ali. A quote text seen twice breaks UNIQUE, and execSQL
                // throws.
                db.execSQL("INSERT INTO quotes (category, name, quote) VALUES (?, ?, ?)", line.split("\\|"));
            }
        } catch (IOException e) {
            // onCreate can't throw a checked IOException, so it is wrapped.
            throw new IllegalStateException("quotes.txt can't be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<DostiCategory> getCategories() {
        ArrayList<DostiCategory> list = new ArrayList<>();
        // Sorted in SQLite's default binary order. A category with five lines in the file gets
        // count 5.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT category, COUNT(*) FROM quotes GROUP BY category ORDER BY category", null);
        while (cursor.moveToNext()) {
            list.add(new DostiCategory(cursor.getString(0), cursor.getInt(1)));
        }
        cursor.close();
        return list;
    }

    /** Each author as a DostiQuote whose count is the number of that author's quotes. */
    public ArrayList<DostiQuote> getAuthors() {
        ArrayList<DostiQuote> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name, COUNT(*) FROM quotes GROUP BY name ORDER BY name", null);
        while (cursor.moveToNext()) {
            // Only name and count are set; quote and category stay null.
            list.add(new DostiQuote(cursor.getString(0), null, null, cursor.getInt(1)));
        }
        cursor.close();
        return list;
    }

    /** The quotes whose column (category, name or favorite) holds the value, in file order. */
    public ArrayList<DostiQuote> getQuotes(String column, String value) {
        ArrayList<DostiQuote> list = new ArrayList<>();
        // Only the column name goes into the SQL text, so it must be a column of quotes; the value
        // is bound. _id grows with each insert, so ORDER BY _id gives file line order. Every quote
        // gets count 1.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name, quote, category FROM quotes WHERE " + column + " = ? ORDER BY _id", new String[]{value});
        while (cursor.moveToNext()) {
            list.add(new DostiQuote(cursor.getString(0), cursor.getString(1), cursor.getString(2), 1));
        }
        cursor.close();
        return list;
    }

    public boolean isFavorite(String quote) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT favorite FROM quotes WHERE quote = ?", new String[]{quote});
        // No matching row, or any stored value other than 1, gives false.
        boolean favorite = cursor.moveToFirst() && cursor.getInt(0) == 1;
        cursor.close();
        return favorite;
    }

    public void setFavorite(String quote, boolean favorite) {
        // A text that matches no row changes nothing and raises no error.
        getWritableDatabase().execSQL("UPDATE quotes SET favorite = ? WHERE quote = ?", new Object[]{favorite ? 1 : 0, quote});
    }
}
