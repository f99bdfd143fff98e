package com.norsatro.shayarifordosti;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

/** Reads what the app's lists show, as a user sees them. */
public class Rows {
    /** Lets the main thread run what is posted to it: layout, and the ad stand-in's answers. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list that fills a screen, or that the launcher shows under its buttons. */
    public static RecyclerView list(Activity activity) {
        View list = activity.findViewById(R.id.recyclerView);
        return (RecyclerView) (list != null ? list : ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
