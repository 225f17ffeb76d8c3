/*
 * Bottom sheet that loads promo codes for the stored token and lists them. Tapping a code fills
 * the read-only text field and records the pick. Apply shows a progress bar for one second, then
 * passes the picked result to the AppliedPromoCodeItem callback and dismisses. Remove clears the
 * field and tells CartActivity to drop the code. setupDialog binds every view before starting the
 * request, so the response callback can use them. promoCodeResults is set by the response, while
 * promoresult and selectedpromoPosition are set by onClick.
 */
package com.dalletix.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.CartActivity;
import com.dalletix.activity.custom.ItemOffsetDecoration;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.activity.listenerInterface.AppliedPromoCodeItem;
import com.dalletix.adapter.PromoCodeAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.helper.Helper;
import com.dalletix.model.promocode.PromoCodeResponse;
import com.dalletix.model.promocode.PromoCodeResult;
import com.dalletix.utils.MyPefDatabase;
import com.dalletix.utils.Preferences;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoCodeBottomSheet extends BottomSheetDialogFragment implements PromoCodeAdapter.OnItemClick {

    private EditText promo_code_edit_text;
    private RecyclerView recyclerView;
    private Button promo_code_cancel_btn;
    private PromoCodeAdapter promoCodeAdapter;
    /**
     * Null until a successful response arrives; onClick and refreshAdapter read it.
     */
    private List<PromoCodeResult> promoCodeResults;
    private TextView tvApplyPromo;
    private TextView promo_code_remove_text;
    LinearLayout llnodata;
    LinearLayout llpromocode;
    ProgressBar progressBar;

    private String token = "";
    PromoCodeResult getPromoresult = new PromoCodeResult();
    /**
     * -1 means no code has been tapped since the sheet was built.
     */
    int selectedpromoPosition = -1;

    /**
     * Starts as an empty PromoCodeResult each time setupDialog runs; only onClick replaces it with
     * a listed item.
     */
    private PromoCodeResult promoresult;
    AppliedPromoCodeItem appliedPromoCodeItem;

    public PromoCodeBottomSheet(AppliedPromoCodeItem appliedPromoCodeItem) {
        this.appliedPromoCodeItem = appliedPromoCodeItem;
    }

    /**
     * Fragments need a no-argument constructor so the system can recreate them.
     */
    public PromoCodeBottomSheet() {
        // Used when the system recreates the sheet; setupDialog then takes the host as callback
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // In this case the host activity must implement AppliedPromoCodeItem, or the cast throws.
        if (appliedPromoCodeItem == null) {
            appliedPromoCodeItem = (AppliedPromoCodeItem) getActivity();
        }
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.promo_code_bottom_sheet, null);

        promo_code_edit_text = contentView.findViewById(R.id.promo_code_edit_text);
        // The field cannot be typed into, so its text only comes from onClick. Non-empty text
        // therefore means a listed code was picked.
        promo_code_edit_text.setFocusable(false);
        recyclerView = contentView.findViewById(R.id.recyclerview_promoCode);
        promo_code_cancel_btn = contentView.findViewById(R.id.promo_code_cancel_btn);
        promo_code_remove_text = contentView.findViewById(R.id.promo_code_remove_text);
        tvApplyPromo = contentView.findViewById(R.id.apply_promo);
        llpromocode = contentView.findViewById(R.id.llpromo_code);
        llnodata = contentView.findViewById(R.id.ll_no_data);
        progressBar = contentView.findViewById(R.id.progress);

        token = Preferences.getToken(getActivity(), "token");

        promoresult = new PromoCodeResult();
        // The request starts before setContentView; the callback only uses views already found
        // above, so this order works.
        callPromoCodeDataAPI(token);
        dialog.setContentView(contentView);


        tvApplyPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field means nothing was picked, so nothing is sent to the callback.
                if (promo_code_edit_text.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Promo code is not valid", Toast.LENGTH_SHORT).show();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    // Handler() uses the looper of the thread running this click, the main thread,
                    // so the delayed run can touch views. The delay is a fixed 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            // dismiss first bottom sheet

                            appliedPromoCodeItem.getAppliedItem(promoresult);
                            dialog.dismiss();
                        }
                    }, 1000);
                }

            }
        });


        promo_code_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        promo_code_remove_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both branches clear the field, rebuild the list, dismiss and call
                // removePromocode, so removal happens whether or not a code was picked. Both
                // require the host to be CartActivity.
                if (!promo_code_edit_text.getText().toString().equals("")
                        && selectedpromoPosition != -1) {
                    promo_code_edit_text.setText("");
                    refreshAdapter();
                    dialog.dismiss();
                    ((CartActivity) getActivity()).removePromocode();
                } else {
                    System.out.println("--------------");
                    promo_code_edit_text.setText("");
                    refreshAdapter();
                    dialog.dismiss();
                    ((CartActivity) getActivity()).removePromocode();
                }
            }
        });

    }

    /**
     * Replaces the adapter with a new one over the same promoCodeResults; an empty promoresult is
     * not restored here.
     */
    public void refreshAdapter() {
        promoCodeAdapter = new PromoCodeAdapter(getActivity(), promoCodeResults, this);
        recyclerView.setAdapter(promoCodeAdapter);
        promoCodeAdapter.notifyDataSetChanged();

    }

    /**
     * Shows a non-cancelable ProgressDialog that both callbacks dismiss before doing anything
     * else.
     */
    public void callPromoCodeDataAPI(String token) {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getFragmentManager(), "test");
        progressDialog.setCancelable(false);

        ApiInterface apiInterface = ApiClient.getRetrofitClient(getActivity()).create(ApiInterface.class);
        Call<PromoCodeResponse> call = apiInterface.getPromoCodeData(token);
        call.enqueue(new Callback<PromoCodeResponse>() {
            @Override
            public void onResponse(Call<PromoCodeResponse> call, Response<PromoCodeResponse> response) {
                progressDialog.dismiss();
                // A non-2xx response only dismisses the progress dialog, with no message.
                if (response.isSuccessful()) {
                    PromoCodeResponse promoCodeResponse = response.body();
                    if (promoCodeResponse == null) {
                        Toast.makeText(getActivity(), "Someything went wrong", Toast.LENGTH_SHORT).show();
                    } else {
                        // A false status also shows nothing. A list of zero items switches to the
                        // no-data layout instead of the list.
                        if (promoCodeResponse.getMeta().getStatus()) {
                            promoCodeResults = new ArrayList<>();
                            promoCodeResults = promoCodeResponse.getData();
                            if (promoCodeResults.size()>0){
                                setPromoAdapterData(promoCodeResults);

                            }else {
                                llnodata.setVisibility(View.VISIBLE);
                                llpromocode.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PromoCodeResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Runs once per successful, non-empty response. It sets up the layout manager, a 1dp item
     * offset and the adapter together.
     */
    public void setPromoAdapterData(List<PromoCodeResult> promoCodeResults) {
        promoCodeAdapter = new PromoCodeAdapter(getActivity(), promoCodeResults, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.dp_1);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(promoCodeAdapter);
        promoCodeAdapter.notifyDataSetChanged();

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Records the pick in three places: the chosen result for Apply, the discount id in
     * MyPefDatabase, and the id and discount in static Helper fields, which outlive the sheet. pos
     * indexes promoCodeResults and should refer to the same item as promoCode.
     */
    @Override
    public void onClick(PromoCodeResult promoCode, int pos) {
        selectedpromoPosition = pos;
        promoresult = promoCodeResults.get(selectedpromoPosition);

        // Setting non-empty text here is what lets Apply go ahead.
        promo_code_edit_text.setText(promoCode.getDiscountName());
        MyPefDatabase.saveInDB(getActivity(), "PROMO_CODE_ID", promoCode.getDiscountId());
        Helper.promoCodeId = promoCode.getDiscountId();
        // These static values stay set after the sheet closes, and Remove does not clear them.
        Helper.promodiscount = promoCode.getDiscountNumber();


    }
}
