/*
 * Checks with Robolectric that two static screens render their layouts, reading one TextView from
 * each by its position under the content root.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** LoadingActivity and OnlineConsultation only show their layouts. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    /**
     * Walks from the window's content frame to the inflated layout root (child 0), then takes the
     * child at the given index and casts it to TextView; a different view type there fails with
     * ClassCastException.
     */
    private static String text(Activity screen, int child) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(child)).getText().toString();
    }

    @Test
    public void loadingAndOnlineConsultationShowTheirLayouts() {
        // The loading text is the root's second child (index 1), ending in an ellipsis character
        // rather than three dots.
        assertEquals("Loading\u2026", text(Robolectric.buildActivity(LoadingActivity.class).setup().get(), 1));
        assertEquals("Online consultation", text(Robolectric.buildActivity(OnlineConsultation.class).setup().get(), 0));
    }
}
