package com.norsatro.shayarifordosti.Model;

/**
 * A category with the number of quotes in it.
 */
public class DostiCategory {
    private final String name;
    private final int count;

    public DostiCategory(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
