/*
 * A progress dialog fragment that shows the custom_progress layout over a transparent window
 * background. Its show override commits its own add transaction, so an IllegalStateException
 * thrown by that commit is logged instead of crashing the caller.
 */
package com.dalletix.activity.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalletix.R;

public class ProgressDialog extends DialogFragment {

    public ProgressDialog() {
        // Empty constructor required for DialogFragment
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.custom_progress, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getDialog() is non-null by this point because the dialog is created before this callback
        // runs; the transparent drawable leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);


    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // commit throws IllegalStateException when the host has already saved its state; the
        // dialog is then not shown.
        try{
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException ex){
            Log.d("ABSDIALOGFRAG", "Exception", ex);
        }
    }

}
