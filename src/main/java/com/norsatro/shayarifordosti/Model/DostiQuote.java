package com.norsatro.shayarifordosti.Model;

/**
 * A quote and its author (name). In the authors list it stands for an author, with count the
 * number of that author's quotes.
 */
public class DostiQuote {
    private final String name;
    private final String quote;
    private final String category;
    private final int count;

    public DostiQuote(String name, String quote, String category, int count) {
        this.name = name;
        this.quote = quote;
        this.category = category;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getQuote() {
        return quote;
    }

    public String getCategory() {
        return category;
    }

    public int getCount() {
        return count;
    }
}
