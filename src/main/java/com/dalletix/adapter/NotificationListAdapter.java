/*
 * Displays notification entries, each with a key, a description and an image that Glide loads from
 * the entry's image URL. There are no click handlers. The adapter only reads the list passed to
 * the constructor, so later changes to that list appear only after the owner notifies the adapter.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalletix.R;
import com.dalletix.model.notificationlistModel.Datum;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.Myholder> {

    Context context;
    List<Datum> mData;


    public NotificationListAdapter(Context context, List<Datum> mData) {
        this.context = context;
        this.mData = mData;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_list_item,viewGroup,false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder myholder, int i) {
        Datum current=mData.get(i);
        myholder.tv_noti_key.setText(current.getKey());
        myholder.tv_noti_description.setText(current.getDescription());
        // The same drawable is set as the loading placeholder and as the error image, so a failing
        // load leaves that drawable in place rather than an empty view.
        RequestOptions requestOptions=new RequestOptions();
        requestOptions.placeholder(R.drawable.demom);
        requestOptions.error(R.drawable.demom);
        // Loading into the holder's image view cancels any earlier request on that view, so a
        // recycled row does not show the previous entry's image.
        Glide.with(context).load(current.getImageUrl()).apply(requestOptions)
                .into(myholder.img_imageUrl);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class Myholder extends RecyclerView.ViewHolder{
        TextView tv_noti_key,tv_noti_description;
        ImageView img_imageUrl;
        public Myholder(@NonNull View itemView) {
            super(itemView);
            img_imageUrl=itemView.findViewById(R.id.img_imageUrl);
            tv_noti_key=itemView.findViewById(R.id.tv_noti_key);
            tv_noti_description=itemView.findViewById(R.id.tv_noti_description);
        }
    }
}
