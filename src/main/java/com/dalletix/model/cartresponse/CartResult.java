/*
 * Represents one cart entry that Gson reads from JSON and that is passed between Android
 * components as a Parcelable. Gson fills the fields through their @SerializedName keys.
 * writeToParcel flattens the fields into a Parcel, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. Nullable numeric fields travel as a presence byte
 * followed by the value, so null survives the round trip.
 */
package com.dalletix.model.cartresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartResult implements Parcelable {
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("productId")
    private String productId;
    @Expose
    @SerializedName("variantId")
    private String variantId;
    @Expose
    @SerializedName("selectQuantity")
    private Long selectQuantity;
    @Expose
    @SerializedName("productFlavour")
    private String productFlavour;
    @Expose
    @SerializedName("productSize")
    private String productSize;

    @Expose
    @SerializedName("productName")
    private String productName;
    @Expose
    @SerializedName("productImg")
    private List<String> productImg = null;

    @Expose
    @SerializedName("variantImg")
    private List<String> variantImg = null;

    @Expose
    @SerializedName("stock")
    private Long stock;
    @Expose
    @SerializedName("variantName")
    private String variantName;
    @Expose
    @SerializedName("currentPrice")
    private Long currentPrice;
    /**
     * Stored as a Double while currentPrice is a Long, so it is parcelled with writeDouble and
     * readDouble instead of the long calls.
     */
    @Expose
    @SerializedName("discountedPrice")
    private Double discountedPrice;
    @Expose
    @SerializedName("discountNumber")
    private Long discountNumber;
    @Expose
    @SerializedName("discountIn")
    private String discountIn;
    /**
     * Mapped from the JSON key "_id" but exposed as id through getId and setId.
     */
    @Expose
    @SerializedName("_id")
    private String id;

    /**
     * Primitive int, so it is 0 when the JSON key is absent. It is neither written to nor read
     * from a Parcel, so copies made through CREATOR also have count 0.
     */
    @Expose
    @SerializedName("count")
    private int count;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public Long getSelectQuantity() {
        return selectQuantity;
    }

    public void setSelectQuantity(Long selectQuantity) {
        this.selectQuantity = selectQuantity;
    }

    public String getProductFlavour() {
        return productFlavour;
    }

    public void setProductFlavour(String productFlavour) {
        this.productFlavour = productFlavour;
    }

    public String getProductSize() {
        return productSize;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<String> getProductImg() {
        return productImg;
    }

    public void setProductImg(List<String> productImg) {
        this.productImg = productImg;
    }

    public List<String> getVariantImg() {
        return variantImg;
    }

    public void setVariantImg(List<String> variantImg) {
        this.variantImg = variantImg;
    }

    public Long getStock() {
        return stock;
    }

    public void setStock(Long stock) {
        this.stock = stock;
    }

    public String getVariantName() {
        return variantName;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public Long getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(Long currentPrice) {
        this.currentPrice = currentPrice;
    }

    public Double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(Double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public Long getDiscountNumber() {
        return discountNumber;
    }

    public void setDiscountNumber(Long discountNumber) {
        this.discountNumber = discountNumber;
    }

    public String getDiscountIn() {
        return discountIn;
    }

    public void setDiscountIn(String discountIn) {
        this.discountIn = discountIn;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
     * keeps no-arg construction available; Gson uses it when a class has one.
     */
    public CartResult() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering a field, or adding
     * one on one side only, shifts every later read and corrupts the object. A flag byte comes
     * before each nullable number: 0 means null with no value after it, and any other value means
     * a long or double follows.
     */
    public CartResult(Parcel in) {
        userId = in.readString();
        id = in.readString();
        productId = in.readString();
        variantId = in.readString();
        if (in.readByte() == 0) {
            selectQuantity = null;
        } else {
            selectQuantity = in.readLong();
        }
        productFlavour = in.readString();
        productSize = in.readString();
        productName = in.readString();
        // createStringArrayList returns null when writeStringList wrote a null list, so productImg
        // and variantImg keep their null state.
        productImg = in.createStringArrayList();
        variantImg = in.createStringArrayList();
        if (in.readByte() == 0) {
            stock = null;
        } else {
            stock = in.readLong();
        }
        variantName = in.readString();
        if (in.readByte() == 0) {
            currentPrice = null;
        } else {
            currentPrice = in.readLong();
        }
        if (in.readByte() == 0) {
            discountedPrice = null;
        } else {
            discountedPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            discountNumber = null;
        } else {
            discountNumber = in.readLong();
        }
        discountIn = in.readString();
    }

    /**
     * Android requires this static field to rebuild CartResult objects from a Parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<CartResult> CREATOR = new Creator<CartResult>() {
        @Override
        public CartResult createFromParcel(Parcel in) {
            return new CartResult(in);
        }

        // Gives Parcel a correctly typed array of the requested length, with every element null.
        @Override
        public CartResult[] newArray(int size) {
            return new CartResult[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor or other special object that needs content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor must match, e.g. selectQuantity 3
     * becomes byte 1 then long 3, while null becomes byte 0 alone. Strings and string lists are
     * written directly because Parcel encodes their null state itself. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(id);
        dest.writeString(productId);
        dest.writeString(variantId);
        if (selectQuantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(selectQuantity);
        }
        dest.writeString(productFlavour);
        dest.writeString(productSize);
        dest.writeString(productName);
        dest.writeStringList(productImg);
        dest.writeStringList(variantImg);
        if (stock == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(stock);
        }
        dest.writeString(variantName);
        if (currentPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(currentPrice);
        }
        if (discountedPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(discountedPrice);
        }
        if (discountNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(discountNumber);
        }
        dest.writeString(discountIn);
    }
}
