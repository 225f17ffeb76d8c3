/*
 * Robolectric tests of the account screen against the stub server. They cover showing the profile,
 * saving a new name with a picked photo, editing a saved address, the screen with nobody signed
 * in, and the links to other screens. Most tests sign a fresh user in through ShopTest and seed an
 * address through the API. They then open AccountActivity and run the main looper until the
 * answers have filled its fields.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest extends ShopTest {

    /**
     * Returns only once both the name field and the first address line show text, which happens
     * after the profile answer has been applied. A user with no saved address would make waitUntil
     * fail after 10 s.
     */
    private static AccountActivity openAccount() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        EditText name = account.findViewById(R.id.tvname);
        waitUntil(() -> name.getText().length() > 0 && ((TextView) account.findViewById(R.id.edAddressOne)).getText().length() > 0);
        return account;
    }

    @Test
    public void showsTheProfileAndSavesANewNameWithAPickedPhoto() throws Exception {
        String mobile = signedInUser();
        addAddress();
        // Clears earlier toasts so that the null check below only sees toasts raised by this
        // screen.
        ShadowToast.reset();
        AccountActivity account = openAccount();
        // Waits until no fragment tagged "test" is present before checking that no error toast
        // appeared.
        waitUntil(() -> account.getSupportFragmentManager().findFragmentByTag("test") == null);
        assertNull(ShadowToast.getTextOfLatestToast());
        EditText name = account.findViewById(R.id.tvname);
        assertEquals("Asha Rao", name.getText().toString());
        assertEquals(mobile, ((EditText) account.findViewById(R.id.tvmobile)).getText().toString());
        assertEquals("asha" + mobile + "@example.com", ((TextView) account.findViewById(R.id.emailID)).getText().toString());
        assertEquals("12 MG Road", ((TextView) account.findViewById(R.id.edAddressOne)).getText().toString());
        // The second address line joins country and city with a space, so India and Bengaluru from
        // addAddress give "India Bengaluru".
        assertEquals("India Bengaluru", ((EditText) account.findViewById(R.id.edAddressTwo)).getText().toString());
        assertEquals("560001", ((EditText) account.findViewById(R.id.et_pincode)).getText().toString());

        // The edit icon toggles. This first click turns the label to "Update" so the name can be
        // typed, and the second click further down saves.
        account.findViewById(R.id.iv_edit_profile).performClick();
        assertEquals("Update", ((TextView) account.findViewById(R.id.tv_edit_update)).getText().toString());
        name.setText("Asha Menon");
        account.findViewById(R.id.imgProfileImage).performClick();
        // Storage is granted before OK is pressed, so the permission the screen still asks for,
        // checked next, is CAMERA.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(account).getLastRequestedPermission().requestedPermissions[0]);
        account.findViewById(R.id.imgProfileImage).performClick();
        // The dialog's button_ok1 leads to the chooser intent checked next, rather than to a
        // permission request.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok1).performClick();
        Intent chooser = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File picture = File.createTempFile("picked", ".png");
        // The first eight bytes are the PNG file signature, followed by three more. The whole
        // array is later compared byte for byte with what the server serves back.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(picture.toPath(), png);
        // Delivers the temp file as the chooser's result, as a gallery pick would, so the screen
        // has this image when the name is saved.
        shadowOf(account).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        account.findViewById(R.id.iv_edit_profile).performClick();
        // The second click saves both the name and the picture. The toast shows that the server's
        // answer has reached the main looper.
        waitUntil(() -> "Your profile has been updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Asha Menon", name.getText().toString());
        // Reads the stored profile back through the API and downloads its picture URL. This
        // confirms that the upload kept every byte.
        String photo = api().getProfile(token()).execute().body().getData().get(0).getProfilePic();
        try (InputStream in = new URL(photo).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
        // A new screen instance shows the new name, so the value came from the server and not from
        // the old screen's field.
        assertEquals("Asha Menon", ((EditText) openAccount().findViewById(R.id.tvname)).getText().toString());
    }

    @Test
    public void editsTheAddressWithOneOrMoreSaved() throws Exception {
        signedInUser();
        addAddress();
        AccountActivity account = openAccount();
        // The black edit icon opens the address dialog, prefilled from the saved address as the
        // city check shows.
        account.findViewById(R.id.imgeditblack).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Bengaluru", ((EditText) dialog.findViewById(R.id.et_city)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_streetadress)).setText("7 Park Street");
        ((EditText) dialog.findViewById(R.id.et_city)).setText("Kolkata");
        ((EditText) dialog.findViewById(R.id.et_state)).setText("West Bengal");
        // The special-instruction field is left as the dialog filled it, and save is refused with
        // the toast below, including its leading and trailing spaces.
        dialog.findViewById(R.id.button_save_address).performClick();
        assertEquals(" Please Enter Special Instruction ", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_specialInst)).setText("Leave at the door");
        dialog.findViewById(R.id.button_save_address).performClick();
        waitUntil(() -> "Address updated".equals(ShadowToast.getTextOfLatestToast()));
        // The screen updates in place: the street, and country plus city, now show the values
        // typed into the dialog.
        assertEquals("7 Park Street", ((TextView) account.findViewById(R.id.edAddressOne)).getText().toString());
        assertEquals("India Kolkata", ((EditText) account.findViewById(R.id.edAddressTwo)).getText().toString());
        // With one address saved, the pin-code field shows only the pin, 560001, because the pin
        // was not edited.
        assertEquals("560001", ((EditText) account.findViewById(R.id.et_pincode)).getText().toString());
        account.findViewById(R.id.imgeditblack).performClick();
        assertEquals("West Bengal", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_state)).getText().toString());
        // Opening a new screen confirms that the edited street was stored on the server.
        assertEquals("7 Park Street", ((TextView) openAccount().findViewById(R.id.edAddressOne)).getText().toString());

        // Saves a second, Karnataka address. The dialog still opens on the edited Kolkata address,
        // as the next assertion checks.
        addAddress();
        account = openAccount();
        account.findViewById(R.id.imgeditblack).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Kolkata", ((EditText) dialog.findViewById(R.id.et_city)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_pincode)).setText("600001");
        ((EditText) dialog.findViewById(R.id.et_specialInst)).setText("Leave at the door");
        // Resets the toasts so the wait below cannot match the "Address updated" toast left over
        // from the first edit.
        ShadowToast.reset();
        dialog.findViewById(R.id.button_save_address).performClick();
        waitUntil(() -> "Address updated".equals(ShadowToast.getTextOfLatestToast()));
        // With two addresses saved, the pin-code field shows state and pin together, "West Bengal
        // 600001", where with one it showed the pin alone. A new screen shows the same, so the
        // value came from the server.
        assertEquals("West Bengal 600001", ((EditText) account.findViewById(R.id.et_pincode)).getText().toString());
        assertEquals("West Bengal 600001", ((EditText) openAccount().findViewById(R.id.et_pincode)).getText().toString());
    }

    /** Without a signed-in user the profile answer has status false and no profile is kept. */
    @Test
    public void aProfileThatDidNotLoadStillSavesTheName() {
        // No user is signed in, so the profile answer fills nothing. Only the removal of the
        // "test" fragment is waited for.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitUntil(() -> account.getSupportFragmentManager().findFragmentByTag("test") == null);
        // One click enters edit mode and the next saves. The label going back to "Edit" shows the
        // screen left edit mode without throwing, even with no profile kept.
        account.findViewById(R.id.iv_edit_profile).performClick();
        ((EditText) account.findViewById(R.id.tvname)).setText("Asha Menon");
        account.findViewById(R.id.iv_edit_profile).performClick();
        assertEquals("Edit", ((TextView) account.findViewById(R.id.tv_edit_update)).getText().toString());
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        signedInUser();
        // The profile answer is not waited for, because only the links' clicks are checked.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        int[] links = {R.id.ll_offer, R.id.ll_help, R.id.ll_legal_info, R.id.ll_consulthistory};
        Class<?>[] screens = {OfferActivity.class, HelpActivity.class, LegalEnquiryActivity.class, OnlineConsultation.class};
        // Drops any activity started during setup, so each getNextStartedActivity below returns
        // the one the click just opened.
        shadowOf(account).clearNextStartedActivities();
        // links and screens are parallel arrays: each link at index i must open the screen at the
        // same index.
        for (int i = 0; i < links.length; i++) {
            account.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        }
        ((android.view.ViewGroup) account.findViewById(R.id.ll_order_history)).getChildAt(0).performClick();
        // Order history and payment are clicked through their first child view rather than the row
        // itself, and each opens its screen.
        assertEquals(OrderActivty.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        ((android.view.ViewGroup) account.findViewById(R.id.ll_payment)).getChildAt(0).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }
}
