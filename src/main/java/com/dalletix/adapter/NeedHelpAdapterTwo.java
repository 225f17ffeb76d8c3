/*
 * Lists order-enquiry entries by their key text and reports the tapped entry with its position to
 * NeedhelpListenerTwo. The holder only looks up the text view. onBindViewHolder sets the key and
 * attaches a new click listener on every bind, replacing the one left from the holder's previous
 * row.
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
import com.dalletix.model.faqGetFaqModel.OrderEnquiry;

import java.util.List;

public class NeedHelpAdapterTwo extends RecyclerView.Adapter<NeedHelpAdapterTwo.HelpHolder> {

    List<OrderEnquiry> orderEnquiryList;
    Context context;

    /**
     * Called on each row tap; it must be non-null before any row is clicked.
     */
    NeedhelpListenerTwo listener;
    public interface NeedhelpListenerTwo {
        void iteemcleeckNeedHelp(OrderEnquiry orderEnquiry, int position);
    }


    public class HelpHolder extends RecyclerView.ViewHolder {
            TextView textView_help;

        public HelpHolder(@NonNull View itemView) {
            super(itemView);
            this.textView_help = itemView.findViewById(R.id.textView_help);
        }
    }

    public NeedHelpAdapterTwo(Context context, List<OrderEnquiry> orderEnquiryList, NeedhelpListenerTwo listener) {

        this.orderEnquiryList = orderEnquiryList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HelpHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.help_list, viewGroup,
                false);
        return new HelpHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HelpHolder helpHolder, final int position) {
        helpHolder.textView_help.setText(orderEnquiryList.get(position).getKey());
        // The bind-time position is used both to look up the entry and as the reported position,
        // so the two always refer to the same index.
        helpHolder.textView_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.iteemcleeckNeedHelp(orderEnquiryList.get(position),position);
            }
        });


    }

    @Override
    public int getItemCount() {
            return orderEnquiryList.size();
    }

}
