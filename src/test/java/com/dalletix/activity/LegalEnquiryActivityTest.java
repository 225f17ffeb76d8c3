/*
 * Checks the legal pages list and its detail screen. Three pages are listed, and picking one opens
 * the detail with its title and loads the page's address in the web view. The back control closes
 * the detail.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegalEnquiryActivityTest {

    @Test
    public void listsThePagesAndOpensOneInItsWebView() {
        LegalEnquiryActivity legal = Robolectric.buildActivity(LegalEnquiryActivity.class).setup().get();
        RecyclerView list = legal.findViewById(R.id.reclerview_legal);
        // Laying out the list binds its rows, so the second one, Terms and Conditions, can be
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        TextView terms = list.getChildAt(1).findViewById(R.id.textView_legal);
        assertEquals("Terms and Conditions", terms.getText().toString());

        terms.performClick();
        Intent opened = shadowOf(legal).getNextStartedActivity();
        assertEquals(LegalEnquiryDetailActivity.class.getName(), opened.getComponent().getClassName());
        LegalEnquiryDetailActivity page = Robolectric.buildActivity(LegalEnquiryDetailActivity.class, opened).setup().get();
        assertEquals("Terms and Conditions", ((TextView) page.findViewById(R.id.tv_header_legal)).getText().toString());
        WebView web = page.findViewById(R.id.webview);
        // The web view's last loaded address is read through its Robolectric shadow.
        assertEquals("https://www.app-vendor.example/mobile/termsandcondition", shadowOf(web).getLastLoadedUrl());

        // A detail opened directly with the LEGAL extra is enough to test its back control, which
        // finishes the screen.
        LegalEnquiryDetailActivity other = Robolectric.buildActivity(LegalEnquiryDetailActivity.class,
                new Intent().putExtra("LEGAL", "Refund Policy")).setup().get();
        other.findViewById(R.id.imgback_legal).performClick();
        assertTrue(other.isFinishing());
    }
}
