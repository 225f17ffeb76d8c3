/*
 * Builds the side menu. Each row shows a name and an icon, and entries that have children also get
 * an arrow and a nested ChildAdapter list. Tapping a row flips the clicked flag on its
 * SlideMenuData and reports the row to the ContactAdapterListener. The row is then rebound, so the
 * arrow turns and the child list shows or hides. The expanded state lives on the data objects,
 * which keeps it through rebinding and scrolling.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.model.sideMenuModel.SlideMenuData;

import java.util.List;

public class SideMenuListAdapter extends RecyclerView.Adapter<SideMenuListAdapter.CustomViewHolder> {
    Context ctx;
    private ContactAdapterListener listener;
    private List<SlideMenuData> slideMenuDataList;

    public SideMenuListAdapter(Context ctx, List<SlideMenuData> slideMenuDataList, ContactAdapterListener listener) {
        this.ctx = ctx;
        this.slideMenuDataList = slideMenuDataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_list, parent, false);

        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.tv_name.setText("" + slideMenuDataList.get(position).getName());
        holder.image.setImageResource(slideMenuDataList.get(position).getIcon());
        // Any row with children first gets the arrow unrotated, and rows without children hide it.
        // The next block sets the rotation to 90 when the row is expanded.
        if (slideMenuDataList.get(position).hasChild()) {
            holder.sideAero.setVisibility(View.VISIBLE);
            holder.sideAero.setImageResource(R.drawable.ic_icon_aero);
            holder.sideAero.setRotation(0);
        } else {
            holder.sideAero.setVisibility(View.GONE);
        }
        // Expanding needs both flags, so a clicked row that has no children keeps its child list
        // hidden.
        if (slideMenuDataList.get(position).isClicked() && (slideMenuDataList.get(position).hasChild())) {
            holder.sideAero.setVisibility(View.VISIBLE);
            holder.sideAero.setImageResource(R.drawable.ic_icon_aero);
            holder.sideAero.setRotation(90);
            holder.mRvChild.setVisibility(View.VISIBLE);

            // A new ChildAdapter is built on every bind of an expanded row. ctx must implement
            // ChildAdapter.OnChildItemClickListener, or this cast throws ClassCastException.
            holder.mRvChild.setAdapter(new ChildAdapter(ctx, slideMenuDataList.get(position).getChildModelList(), (ChildAdapter.OnChildItemClickListener) ctx));
        } else {
            holder.mRvChild.setVisibility(View.GONE);
        }
        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag: false becomes true, which expands the row, and true becomes
                // false, which collapses it.
                if (!slideMenuDataList.get(position).isClicked()) {
                    slideMenuDataList.get(position).setClicked(true);
                } else {
                    slideMenuDataList.get(position).setClicked(false);
                }
                listener.onSelected(slideMenuDataList.get(holder.getAdapterPosition()), position);
                // Rebinding runs onBindViewHolder again with the new flag, so the arrow rotates to
                // 90 and the child list appears, or both revert.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which addAll can also set, counts as zero rows.
        if (slideMenuDataList != null) {
            return slideMenuDataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Replaces the list reference rather than appending to it, then redraws every row.
     */
    public void addAll(List<SlideMenuData> slideMenuDataList) {
        this.slideMenuDataList = slideMenuDataList;
        this.notifyDataSetChanged();
    }

    public interface ContactAdapterListener {
        void onSelected(SlideMenuData item, int position);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView name;
        private ImageView image;
        private ImageView sideAero;
        private RecyclerView mRvChild;
        private RelativeLayout rlMain;

        private CustomViewHolder(View itemView) {
            super(itemView);

            this.tv_name = itemView.findViewById(R.id.tv_name);
            this.image = itemView.findViewById(R.id.img1);
            this.sideAero = itemView.findViewById(R.id.img_aero);
            this.mRvChild = itemView.findViewById(R.id.mRvChild);
            // Each holder gives its nested list its own vertical LinearLayoutManager, built once
            // from the adapter's context.
            this.mRvChild.setLayoutManager(new LinearLayoutManager(ctx));
            this.rlMain = itemView.findViewById(R.id.rlMain);
        }
    }
}
