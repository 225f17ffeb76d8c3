/*
 * Tests SelectAddressActivity and AddAddressActivity using Shopper's screen steps. One test adds
 * an address through the form, then lists, edits, chooses and deletes it, checking the toasts and
 * the address passed to OrderReviewActivity. Two others check that a failed edit shows a message
 * and that an address without a pin code is refused. The fill helper finds form fields by resource
 * name.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.model.selectedaddress.SelectedAddressAddressResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest extends Shopper {

    /**
     * Arguments come in pairs of field name and value; an odd count fails with
     * ArrayIndexOutOfBoundsException at i + 1.
     */
    private static void fill(View form, String... idsAndValues) {
        for (int i = 0; i < idsAndValues.length; i += 2) {
            // getIdentifier returns 0 for an unknown name, which findViewById cannot match.
            int id = form.getResources().getIdentifier(idsAndValues[i], "id", "com.dalletix");
            ((EditText) form.findViewById(id)).setText(idsAndValues[i + 1]);
        }
    }

    @Test
    public void addsListsEditsChoosesAndDeletesAnAddress() throws Exception {
        signedInUser();
        SelectAddressActivity select = open(SelectAddressActivity.class, new Intent());
        select.findViewById(R.id.btnAddNewAddress).performClick();
        // next asserts that the click started AddAddressActivity, and its intent opens that
        // screen.
        AddAddressActivity add = open(AddAddressActivity.class, next(select, AddAddressActivity.class));
        fill(add.getWindow().getDecorView(), "et_name", "Asha Rao", "et_streetadress", "12 MG Road", "et_city", "Bengaluru",
                "et_state", "Karnataka", "et_country", "India", "et_pincode", "560001", "et_specialInst", "Ring twice");
        add.findViewById(R.id.button_save_address).performClick();
        // A successful save finishes the add screen.
        waitUntil(add::isFinishing);
        assertEquals("Address added", ShadowToast.getTextOfLatestToast());

        // The add screen returns by starting SelectAddressActivity again, and the new instance is
        // used from here on.
        select = open(SelectAddressActivity.class, next(add, SelectAddressActivity.class));
        RecyclerView list = filled(select, R.id.recycler_address);
        // Street, city and country are joined with spaces and the pin follows with none, as
        // "India560001" shows.
        assertEquals("12 MG Road Bengaluru India560001", text(row(list, 0), R.id.address_full_name));
        select.findViewById(R.id.order_review).performClick();
        // Review is refused while no address is selected.
        assertEquals("please select address", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.address_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // fill needs a View, so the dialog's fields are reached from the root view of its city
        // field.
        fill(edit.findViewById(R.id.et_city).getRootView(), "et_city", "Mysuru", "et_pincode", "570001");
        edit.findViewById(R.id.button_save_address).performClick();
        // The edit dialog needs a special instruction, and its field is still empty here, so the
        // first save is rejected.
        assertEquals(" Please Enter Special Instruction ", ShadowToast.getTextOfLatestToast());
        fill(edit.findViewById(R.id.et_city).getRootView(), "et_specialInst", "Gate 2");
        RecyclerView.Adapter<?> before = list.getAdapter();
        edit.findViewById(R.id.button_save_address).performClick();
        // A successful update gives the list a new adapter, so waiting for a different adapter
        // object waits for the reload.
        waitUntil(() -> list.getAdapter() != before);
        assertEquals("Address updated", ShadowToast.getTextOfLatestToast());
        assertEquals("12 MG Road Mysuru India570001", text(row(list, 0), R.id.address_full_name));

        row(list, 0).findViewById(R.id.address_select_check).performClick();
        select.findViewById(R.id.order_review).performClick();
        // The chosen address reaches OrderReviewActivity as the parcelable extra "addressobject".
        SelectedAddressAddressResult chosen = next(select, OrderReviewActivity.class).getParcelableExtra("addressobject");
        assertEquals("Mysuru", chosen.getCity());

        addAddress(); // a second one, listed once the chosen one is deleted
        // Row 0 is still the chosen Mysuru address.
        row(list, 0).findViewById(R.id.address_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the chosen address deleted, the Bengaluru address is row 0.
        waitUntil(() -> text(row(list, 0), R.id.address_full_name).contains("Bengaluru"));
        select.findViewById(R.id.order_review).performClick();
        // Deleting the selected address clears the selection.
        assertEquals("please select address", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.address_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // With no addresses the review button is hidden.
        assertEquals(View.GONE, select.findViewById(R.id.order_review).getVisibility());
        assertTrue(api().callGetAddressList(token()).execute().body().getData().getAddress().isEmpty());
    }

    @Test
    public void aFailedEditShowsAMessage() throws Exception {
        signedInUser();
        addAddress();
        // The address id is needed to fail just the edit request for that address.
        String id = api().callGetAddressList(token()).execute().body().getData().getAddress().get(0).getId();
        SelectAddressActivity select = open(SelectAddressActivity.class, new Intent());
        row(filled(select, R.id.recycler_address), 0).findViewById(R.id.address_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        fill(edit.findViewById(R.id.et_city).getRootView(), "et_specialInst", "Gate 2");
        server.failNext("/users/editaddress/" + id);
        edit.findViewById(R.id.button_save_address).performClick();
        waitUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addingAnAddressWithoutAPinCodeShowsTheServersRefusal() throws Exception {
        signedInUser();
        AddAddressActivity add = open(AddAddressActivity.class, new Intent());
        fill(add.getWindow().getDecorView(), "et_name", "Asha Rao", "et_streetadress", "12 MG Road", "et_city", "Bengaluru",
                "et_state", "Karnataka", "et_country", "India");
        add.findViewById(R.id.button_save_address).performClick();
        // The refusal comes back as a toast after the request, and the add screen stays open.
        waitUntil(() -> "Please enter your pin code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!add.isFinishing());
    }
}
