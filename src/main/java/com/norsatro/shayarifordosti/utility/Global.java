package com.norsatro.shayarifordosti.utility;

import com.norsatro.shayarifordosti.Model.DostiQuote;

import java.util.ArrayList;

/**
 * The quotes that the pagers page through, set by the list that was tapped.
 */
public class Global {
    public static ArrayList<DostiQuote> quotes = new ArrayList<>();
}
