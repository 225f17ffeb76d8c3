/*
 * Shows a list of plain strings as one tappable text row each and hands the tapped string back
 * through LegalEnquiryListner. The constructor stores the list and listener, onCreateViewHolder
 * inflates the row layout, and onBindViewHolder fills the text and wires the click. getItemCount
 * reads the list size, so the list must be non-null before the adapter is attached.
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

import java.util.List;

public class LegalEnquiryAdapter extends RecyclerView.Adapter<LegalEnquiryAdapter.HelpHolder> {

    List<String> stringList;
    Context context;

    /**
     * Receives each row tap; it must be non-null, because the click handler calls it without a
     * check.
     */
    LegalEnquiryListner listner;

    public interface LegalEnquiryListner {
        void selectDatalegal(String topic);
    }


    public class HelpHolder extends RecyclerView.ViewHolder {
        TextView textView_legal;

        public HelpHolder(@NonNull View itemView) {
            super(itemView);
            this.textView_legal = itemView.findViewById(R.id.textView_legal);
        }
    }

    public LegalEnquiryAdapter(Context context, List<String> stringList,  LegalEnquiryListner listner) {

        this.stringList = stringList;
        this.context = context;
        this.listner = listner;
    }

    @NonNull
    @Override
    public HelpHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.legal_enquiry_list, viewGroup,
                false);
        return new HelpHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HelpHolder helpHolder, final int position) {
        helpHolder.textView_legal.setText(stringList.get(position));
        // The handler captures the bind-time position, so it reports whatever string sits at that
        // index when tapped.
        helpHolder.textView_legal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectDatalegal(stringList.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

}
