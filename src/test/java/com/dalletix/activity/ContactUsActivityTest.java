/*
 * Fills the contact form and checks three cases. An empty query is refused on the spot with a
 * field error and no toast. A server failure keeps what was typed. A sent message clears the query
 * and description fields.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest extends ShopTest {

    /** The Submit button, found as a user finds it: by its text. */
    private static View submit(View view) {
        // Depth-first search from view: it returns the first Button whose text is exactly Submit,
        // visiting children in order, or null when none is found.
        if (view instanceof android.widget.Button && "Submit".contentEquals(((android.widget.Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = submit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sendsTheMessageAndRefusesAnEmptyField() throws Exception {
        signedInUser();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        EditText name = contact.findViewById(R.id.et_Name);
        EditText query = contact.findViewById(R.id.et_Query);
        EditText description = contact.findViewById(R.id.et_Description);
        View submit = submit(contact.getWindow().getDecorView());
        name.setText("Asha");
        description.setText("My parcel came open.");
        submit.performClick();
        // The empty query is caught before any request, so the field error is set and no toast
        // appears.
        assertEquals("Enter Query", query.getError().toString());
        waitUntil(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());

        query.setText("Damaged parcel");
        // Only this send fails; the next click sends again with the same text.
        server.failNext("/prescriptions/contactus");
        submit.performClick();
        waitUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Damaged parcel", query.getText().toString());

        submit.performClick();
        waitUntil(() -> "Thank you, we will get back to you soon".equals(ShadowToast.getTextOfLatestToast()));
        // After success, the query and description are emptied.
        assertEquals("", query.getText().toString());
        assertEquals("", description.getText().toString());
    }
}
