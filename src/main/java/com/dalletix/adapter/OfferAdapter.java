/*
 * Shows offers as rows with a discount name and description, and reports a tapped offer through
 * OfferListener. The constructor stores the context, list and listener. Clicks are attached to the
 * child view with id view, not to the whole row.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.model.alloffermodel.Datum;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.MyViewHolder> {

    private Context context;
    private List<Datum> list;
    /**
     * Required, because the click handler calls it without a null check.
     */
    private OfferListener listener;
    public interface OfferListener{
        void onSelectedofferData(Datum data,int position);
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tv_offer_titile,tv_offer_dis,tv_offer_time;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only this child receives the click listener, so taps elsewhere in the row are not
            // reported.
            this.view=itemView.findViewById(R.id.view);
            tv_offer_titile=itemView.findViewById(R.id.tv_offer_titile);
            tv_offer_dis=itemView.findViewById(R.id.tv_offer_dis);
            tv_offer_time=itemView.findViewById(R.id.tv_offer_time);
        }
    }

    public OfferAdapter(Context context, List<Datum> list, OfferListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_offer_item,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        Datum data=list.get(i);
        myViewHolder.tv_offer_titile.setText(data.getDiscountName());
        myViewHolder.tv_offer_dis.setText(data.getDescription());
        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item comes from the holder's current adapter position, while the second
                // argument is the index captured when the row was bound.
                listener.onSelectedofferData(list.get(myViewHolder.getAdapterPosition()),i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
