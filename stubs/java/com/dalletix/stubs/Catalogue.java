/*
 * Part of the stub server, a stand-in for the app's back end, which can't be had.
 * The shop's fixed data, read once from stubs/catalogue.json: groups > categories >
 * subcategories > products > variants, banners, promo codes, pin codes, help topics and a few
 * settings. Nothing here changes while the server runs; stock and everything else that changes
 * lives in Shop.
 */
package com.dalletix.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {

    static final class Settings {
        long shippingCharge;
        long rupeesPerCoin;
        int deliveryDays;
        String referralYou;
        String referralReferredTo;
    }

    static final class Group {
        @SerializedName("_id") String id;
        String groupName;
        String groupImg;
        List<Category> categories = new ArrayList<>();
    }

    static final class Category {
        @SerializedName("_id") String id;
        String categoryName;
        String categoryImg;
        List<Sub> subcategories = new ArrayList<>();
        transient Group group;
    }

    static final class Sub {
        @SerializedName("_id") String id;
        String subCategoryName;
        String subCategoryDesc;
        String subCategoryImg;
        List<Product> products = new ArrayList<>();
        transient Category category;
    }

    static final class Product {
        @SerializedName("_id") String id;
        String productName;
        String description;
        String productImg;
        String addedOn;
        List<Integer> ratings = new ArrayList<>();
        List<Variant> variants = new ArrayList<>();
        transient Sub sub;
        transient long createdAt;
    }

    static final class Variant {
        @SerializedName("_id") String id;
        String variantName;
        String size;
        String flavour;
        long price;
        /** "PERCENTAGE", "ABSOLUTE" or "NONE". */
        String discountIn;
        long discountNumber;
        int stock;
        String variantImg;
        transient Product product;

        /** The selling price in whole rupees. */
        long discountedPrice() {
            if ("PERCENTAGE".equals(discountIn)) {
                return Math.round(price * (100 - discountNumber) / 100.0);
            }
            if ("ABSOLUTE".equals(discountIn)) {
                return Math.max(0, price - discountNumber);
            }
            return price;
        }

        /** The discount as a whole percentage of the price, for the discount filter. */
        long discountPercent() {
            return price == 0 ? 0 : Math.round((price - discountedPrice()) * 100.0 / price);
        }
    }

    static final class Banner {
        @SerializedName("_id") String id;
        String bannerType;
        String bannerFor;
        String bannerImg;
        String groupName;
    }

    static final class Promo {
        @SerializedName("_id") String id;
        String discountName;
        String description;
        String discountType;
        String discountIn;
        long discountNumber;
        long minimumAmount;
        String validFrom;
        String validUpto;
        String discountImg;
        String status;

        long validFromMillis() {
            return dayStart(validFrom);
        }

        /** The end of the last valid day. */
        long validUptoMillis() {
            return dayStart(validUpto) + 24L * 60 * 60 * 1000 - 1;
        }

        boolean validAt(long now) {
            return "active".equals(status) && validFromMillis() <= now && now <= validUptoMillis();
        }
    }

    Settings settings;
    List<Group> groups = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Promo> promoCodes = new ArrayList<>();
    List<String> pinCodes = new ArrayList<>();
    /** needHelp, orderEnquiry and legalInformation lists, answered as they are. */
    JsonObject faq;

    private final transient Map<String, Category> categoriesById = new LinkedHashMap<>();
    private final transient Map<String, Sub> subsById = new LinkedHashMap<>();
    private final transient Map<String, Product> productsById = new LinkedHashMap<>();
    private final transient Map<String, Variant> variantsById = new LinkedHashMap<>();

    static Catalogue load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Catalogue catalogue = new Gson().fromJson(reader, Catalogue.class);
            catalogue.link();
            return catalogue;
        }
    }

    /** Sets the parent links and fills the look-up tables. */
    private void link() {
        for (Group g : groups) {
            for (Category c : g.categories) {
                c.group = g;
                categoriesById.put(c.id, c);
                for (Sub s : c.subcategories) {
                    s.category = c;
                    subsById.put(s.id, s);
                    for (Product p : s.products) {
                        p.sub = s;
                        p.createdAt = dayStart(p.addedOn);
                        productsById.put(p.id, p);
                        for (Variant v : p.variants) {
                            v.product = p;
                            variantsById.put(v.id, v);
                        }
                    }
                }
            }
        }
    }

    Group group(String name) {
        for (Group g : groups) {
            if (g.groupName.equalsIgnoreCase(name)) {
                return g;
            }
        }
        return null;
    }

    Category category(String id) {
        return categoriesById.get(id);
    }

    Sub sub(String id) {
        return subsById.get(id);
    }

    Product product(String id) {
        return productsById.get(id);
    }

    Variant variant(String id) {
        return variantsById.get(id);
    }

    Promo promo(String id) {
        for (Promo p : promoCodes) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    List<Category> categories() {
        return new ArrayList<>(categoriesById.values());
    }

    List<Product> products() {
        return new ArrayList<>(productsById.values());
    }

    List<Variant> variants() {
        return new ArrayList<>(variantsById.values());
    }

    private static long dayStart(String isoDate) {
        return LocalDate.parse(isoDate).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }
}
