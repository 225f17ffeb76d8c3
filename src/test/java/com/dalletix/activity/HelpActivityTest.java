/*
 * Opens the help topics and the order-enquiry list, clicks their rows and checks the header and
 * text of each topic screen they open. A second test shows that without a signed-in user both
 * lists stay empty.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest extends ShopTest {

    /** The rows of a loaded help list, laid out so they are bound. */
    private static RecyclerView rows(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        waitUntil(() -> list.getAdapter() != null);
        // Measuring with zero specs and laying out at a phone size makes the list create and bind
        // its child rows, so getChildAt can reach them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static TextView row(RecyclerView list, int i) {
        // Child index stands for row position, since the rows are read right after a fresh layout
        // from the top.
        return list.getChildAt(i).findViewById(R.id.textView_help);
    }

    private static void assertShowsTopic(Intent opened, String header, String text) {
        assertEquals(NeedHelponeActivity.class.getName(), opened.getComponent().getClassName());
        NeedHelponeActivity topic = Robolectric.buildActivity(NeedHelponeActivity.class, opened).setup().get();
        assertEquals(header, ((TextView) topic.findViewById(R.id.tv_header)).getText().toString());
        assertEquals(text, ((TextView) topic.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void topicsLeadToOrderEnquiriesAndToATopicsText() throws Exception {
        signedInUser();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView topics = rows(help, R.id.reclerview_needhelp);
        assertEquals(2, topics.getChildCount());
        assertEquals("Questions about an order", row(topics, 0).getText().toString());

        // The second topic opens its text directly, while the first opens a list of order
        // questions.
        row(topics, 1).performClick();
        assertShowsTopic(shadowOf(help).getNextStartedActivity(), "How do I add money to my wallet?",
                "Open Wallet, tap Add Amount, choose an amount and complete the payment.");

        row(topics, 0).performClick();
        Intent enquiries = shadowOf(help).getNextStartedActivity();
        assertEquals(NeedHelpTwoActivity.class.getName(), enquiries.getComponent().getClassName());
        NeedHelpTwoActivity orderHelp = Robolectric.buildActivity(NeedHelpTwoActivity.class, enquiries).setup().get();
        RecyclerView questions = rows(orderHelp, R.id.reclerview_needhelptwo);
        assertEquals(5, questions.getChildCount());
        assertEquals("How do I track my order?", row(questions, 0).getText().toString());
        // The fourth order question, about invoices, opens its own topic screen.
        row(questions, 3).performClick();
        assertShowsTopic(shadowOf(orderHelp).getNextStartedActivity(), "How do I get an invoice?",
                "Open the order and tap Email Invoice; it is sent to your registered email.");
    }

    /** Without a signed-in user the server's answer holds no data. */
    @Test
    public void anAnswerWithoutTopicsShowsNoRows() {
        // Both list screens are checked the same way; the ternary picks each screen's list id.
        for (Class<? extends AppCompatActivity> screen : List.of(HelpActivity.class, NeedHelpTwoActivity.class)) {
            AppCompatActivity help = Robolectric.buildActivity(screen).setup().get();
            // Waiting until the fragment tagged test is gone lets the signed-out request finish
            // before the rows are counted.
            waitUntil(() -> help.getSupportFragmentManager().findFragmentByTag("test") == null);
            assertEquals(0, ((RecyclerView) help.findViewById(screen == HelpActivity.class
                    ? R.id.reclerview_needhelp : R.id.reclerview_needhelptwo)).getChildCount());
        }
    }
}
