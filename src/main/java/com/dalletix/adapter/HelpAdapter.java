/*
 * Lists help topics by their key text. A tap on a topic's text passes that NeedHelp entry and its
 * bind-time position to the NeedhelpListener given at construction.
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
import com.dalletix.model.faqGetFaqModel.NeedHelp;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpHolder> {

    List<NeedHelp> needHelpList;
    Context context;
    NeedhelpListener listener;

    public HelpAdapter(Context context,List<NeedHelp> needHelpList,NeedhelpListener listener){

        this.needHelpList=needHelpList;
        this.context=context;
        this.listener=listener;
    }




    @NonNull
    @Override
    public HelpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_list, parent, false);
        return new HelpHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HelpHolder holder, final int position) {



        // Only the key is displayed; the full entry reaches the listener when the row is tapped.
        holder.textView_help.setText(needHelpList.get(position).getKey());

        holder.textView_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is fixed at bind time, so this lookup assumes the list has not
                // changed since the row was bound.
                listener.iteemcleeckNeedHelp(needHelpList.get(position),position);
            }
        });





    }

    @Override
    public int getItemCount() {
        return needHelpList.size();
    }

    public class HelpHolder extends RecyclerView.ViewHolder{

        TextView textView_help;
        public HelpHolder(@NonNull View itemView) {
            super(itemView);

            textView_help=itemView.findViewById(R.id.textView_help);

        }
    }

    /**
     * Receives topic taps. For example, tapping the first row reports needHelpList.get(0) with
     * position 0.
     */
    public interface NeedhelpListener{

        void iteemcleeckNeedHelp(NeedHelp needHelp, int position);

    }
}
