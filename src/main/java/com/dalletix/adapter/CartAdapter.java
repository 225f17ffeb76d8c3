/*
 * Renders cart rows: product name, size, image, the current price struck through next to the
 * discounted price, a remove button and a quantity spinner. The spinner offers 1 up to the item's
 * selected quantity and starts on that quantity. Picking a value passes the cart item, the
 * bind-time position and the chosen text to cartListner. Remove taps go to
 * RecyclerViewClickListener. getTotalAmount sums the discounted prices of the rows in the list.
 */
package com.dalletix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalletix.R;
import com.dalletix.model.cartresponse.CartResult;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {
    private List<CartResult> productResultList ;
    private Context mContext;
    private RecyclerViewClickListener itemListener;
    /**
     * This adapter is shared across all rows and rebuilt on each bind, so it holds the spinner
     * adapter of the row bound most recently.
     */
    private ArrayAdapter<String> dataAdapter;
    private  cartListner listener;

    public CartAdapter(Context mContext, List<CartResult> productResultList, RecyclerViewClickListener itemListener,cartListner listener) {
        this.mContext = mContext;
        this.productResultList = productResultList;
        this.itemListener = itemListener;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_list_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CartAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // productQuantity, the selected quantity, sets both the spinner range and the row's
        // selection.
        String productQuantity= String.valueOf(productResultList.get(position).getSelectQuantity());

        List<String> quantityList = new ArrayList<>();
        // For a selected quantity of 3, the list becomes "1","2","3". The adapter is rebuilt on
        // each pass, so the one kept is built over the full list. A non-numeric quantity makes
        // parseInt throw NumberFormatException.
        for(int i=1;i<=Integer.parseInt(productQuantity);i++) {
            quantityList.add(String.valueOf(i));

            dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, quantityList);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        holder.spinner.setAdapter(dataAdapter);
        // The index is the quantity minus 1, so a quantity of 3 selects "3" at index 2, the last
        // entry in the list.
        holder.spinner.setSelection(Integer.parseInt(productQuantity) - 1);
        holder.tvProductname.setText(productResultList.get(position).getProductName());

        // Only the first variant image is shown. An empty image list falls back to the app logo.
        if(productResultList.get(position).getVariantImg().size()>0){
            String url = productResultList.get(position).getVariantImg().get(0);

            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
            circularProgressDrawable.setStrokeWidth(3f);
            circularProgressDrawable.setCenterRadius(25f);
            circularProgressDrawable.start();

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(circularProgressDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);



            Glide.with(mContext)
                    .load(url)
                    .apply(options)
                    .into(holder.thumbnail);
        }else {
            Glide.with(mContext).load(R.drawable.dalletix_logo).into(holder.thumbnail);
        }
        holder.tvSize.setText(productResultList.get(position).getProductSize());
        holder.tvProductname.setText(productResultList.get(position).getProductName());
        holder.cart_actual_price.setText("\u20B9 "+productResultList.get(position).getCurrentPrice());
        // OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags adds the strike-through and
        // keeps any flags already set.
        holder.cart_actual_price.setPaintFlags(holder.cart_actual_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvdicsountprice.setText("\u20B9 "+productResultList.get(position).getDiscountedPrice());

        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = adapterView.getItemAtPosition(i).toString();
                // The item is looked up by the holder's current adapter position, while position
                // is the bind-time index. The quantity is passed as the spinner's text, for
                // example "2".
                listener.onspineritemselected(productResultList.get(holder.getAdapterPosition()),position,item);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Adds each row's discounted price once, without multiplying by quantity. For example, rows
     * priced 100 and 250 give 350.0. An empty list gives 0.
     */
    public double getTotalAmount(){
        double total_amount = 0;
        for (int i = 0; i < productResultList.size(); i++) {

            total_amount = total_amount + productResultList.get(i).getDiscountedPrice();


        }

        return total_amount;
    }
    @Override
    public int getItemCount() {
        return productResultList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvProductname,tvsoldby,tvdicsountprice,cart_actual_price,tvSize;
        private Spinner spinner;
        Button btnRemove;
        private ImageView arrow_spinner,thumbnail;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvProductname = itemView.findViewById(R.id.tv_cart_product_name);
            thumbnail= itemView.findViewById(R.id.cart_imgProduct);
            tvdicsountprice=itemView.findViewById(R.id.cart_discount_price);
            cart_actual_price=itemView.findViewById(R.id.cart_actual_price);
            spinner=itemView.findViewById(R.id.postfield_category);
            btnRemove=itemView.findViewById(R.id.cart_remove);
            tvSize=itemView.findViewById(R.id.tv_size);
            tvsoldby=itemView.findViewById(R.id.tv_sold_by);

            btnRemove.setOnClickListener(this);
        }

        /**
         * Reports the tapped view and the holder's position to RecyclerViewClickListener.
         */
        @Override
        public void onClick(View view) {
            itemListener.recyclerViewListClicked(view,this.getPosition());



        }
    }

    public interface RecyclerViewClickListener {

        void recyclerViewListClicked(View v, int position);

    }

    /**
     * Called when a quantity is picked in a row's spinner. It receives the cart item, its position
     * and the chosen quantity as text.
     */
    public interface cartListner{

        void     onspineritemselected(CartResult cartResult, int position, String quantity);
    }
}
