/*
 * Lists saved addresses, each with a radio-style selector and Edit and Delete buttons. The field
 * pos records the single selected row, where -1 means none. Binding draws the checked icon only on
 * that row. A tap on the selector moves pos there, reports the address through ActiveListener and
 * redraws the list. Edit and Delete taps go to RecyclerViewClickListener with the tapped view, so
 * the receiver tells the two apart by the view. notifyData swaps in a new list and redraws it, and
 * pos stays as an index into the new list.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.model.selectedaddress.SelectedAddressAddressResult;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {

    private List<SelectedAddressAddressResult> selectedAddressAddressResults ;
    private Context mContext;
    private RecyclerViewClickListener itemListener;
    /**
     * Index of the selected row. It starts at -1 so that no row shows as checked until a tap.
     */
    int pos;
    private int mCheckedPostion = -1;
    private boolean checked = false;
    private ActiveListener mCallback;
    public AddressAdapter(Context mContext, List<SelectedAddressAddressResult> selectedAddressAddressResults, RecyclerViewClickListener itemListener,ActiveListener mCallback) {
        this.mContext = mContext;
        pos = -1;
        this.selectedAddressAddressResults = selectedAddressAddressResults;
        this.itemListener = itemListener;
        this.mCallback = mCallback;
    }

    /**
     * Replaces the backing list and rebinds all rows. The list must not be null, because its size
     * is logged before anything else.
     */
    public  void notifyData(List<SelectedAddressAddressResult> selectedAddressAddressResults){

        Log.d("notifyData ",""+selectedAddressAddressResults.size());
        this.selectedAddressAddressResults = selectedAddressAddressResults;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_address_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {


        final SelectedAddressAddressResult address = selectedAddressAddressResults.get(position);
        // Street, city and country are joined with spaces, but the pin code follows the country
        // directly. For example, "12 Main St" "City" "Country" "411001" becomes "12 Main St City
        // Country411001".
        holder.tvAddress.setText(selectedAddressAddressResults.get(position).getStreetAddress() + " " + selectedAddressAddressResults.get(position).getCity() +" " + selectedAddressAddressResults.get(position).getCountry() + selectedAddressAddressResults.get(position).getPinCode());
        // Rows are recycled, so both branches are needed; without the else, a reused view would
        // keep a checked icon from another row.
        if (pos == position) {
            holder.checkBox.setImageResource(R.drawable.ic_radio_button_checked);
        } else {
            holder.checkBox.setImageResource(R.drawable.ic_radio_unchecked);
        }
        holder.checkBox.setOnClickListener(view -> {

            // Only one row can be selected: setting pos and rebinding every row clears the icon on
            // the previously selected one.
            pos = position;
           
            // The address is looked up by the holder's current adapter position, while the
            // reported index is the one captured at bind time. Both match unless the list changed
            // after the last bind.
            mCallback.onItemSelect(selectedAddressAddressResults.get(holder.getAdapterPosition()),position);
            notifyItemChanged(position);
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return selectedAddressAddressResults.size();
    }



    public boolean checkAddress(){
        return checked;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
       private TextView tvAddress;
        Button edit,delete;
        private ImageView checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
           tvAddress = itemView.findViewById(R.id.address_full_name);
           edit = itemView.findViewById(R.id.address_edit);
           delete = itemView.findViewById(R.id.address_delete);
           checkBox = itemView.findViewById(R.id.address_select_check);
            edit.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        /**
         * Both Edit and Delete route here. The listener gets the tapped view, to tell the buttons
         * apart, and the holder's position.
         */
        @Override
        public void onClick(View view) {
            itemListener.recyclerViewListClicked(view,this.getPosition());



        }
    }


    public interface RecyclerViewClickListener {

        void recyclerViewListClicked(View v, int position);

    }
    public interface ActiveListener {
        void onItemSelect(SelectedAddressAddressResult address, int position);
    }
    public interface OnItemClick {
        void onClick(SelectedAddressAddressResult address, int position);
    }


}
