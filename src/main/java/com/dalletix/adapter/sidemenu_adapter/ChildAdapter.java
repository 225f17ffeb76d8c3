/*
 * Shows the child entries of one side-menu group as a list of names. A tapped entry is reported to
 * the OnChildItemClickListener passed to the constructor. SideMenuListAdapter creates one of these
 * for each expanded parent row and hands it that parent's child list.
 */
package com.dalletix.adapter.sidemenu_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.model.sideMenuSubModel.Datum;

import java.util.List;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.CustomViewHolder> {

    Context ctx;
    private OnChildItemClickListener listener;
    private List<Datum> childDataList;

    public ChildAdapter(Context ctx, List<Datum> childDataList,OnChildItemClickListener listener) {
        this.ctx = ctx;
        this.childDataList = childDataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_list, parent, false);

        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        // Because of the "" concatenation, a null group name shows as the text "null" instead of
        // failing.
        holder.tv_name.setText("" + childDataList.get(position).getGroupName());
        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up with getAdapterPosition at click time. The position
                // argument, however, is the one captured when the row was bound.
                listener.onChildItemClick(childDataList.get(holder.getAdapterPosition()), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null child list gives zero rows instead of throwing.
        if (childDataList!= null) {
            return childDataList.size();
        } else {
            return 0;
        }
    }

    public interface OnChildItemClickListener {
        void onChildItemClick(Datum item, int position);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public ImageView imageView;
        private RelativeLayout rlMain;

        public CustomViewHolder(View itemView) {
            super(itemView);

            this.tv_name = itemView.findViewById(R.id.tv_name);
            this.rlMain = itemView.findViewById(R.id.rlMain);
            // imageView is looked up here, but onBindViewHolder never sets it.
            this.imageView = itemView.findViewById(R.id.img1);


        }
    }
}
