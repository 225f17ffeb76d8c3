/*
 * Part of the stub server, a stand-in for the app's back end, which can't be had.
 * The shop itself: accounts, sessions, addresses, carts, wishlists, orders, wallets, payments,
 * reviews and messages, kept in memory while the server runs, and one method per endpoint that
 * answers from them and from the Catalogue. Answers are {"meta": {"status", "msg"}, "data"} with
 * the keys the app's model classes read. The server calls these methods one at a time.
 */
package com.dalletix.stubs;

import com.dalletix.stubs.Catalogue.Category;
import com.dalletix.stubs.Catalogue.Group;
import com.dalletix.stubs.Catalogue.Product;
import com.dalletix.stubs.Catalogue.Promo;
import com.dalletix.stubs.Catalogue.Sub;
import com.dalletix.stubs.Catalogue.Variant;
import com.dalletix.stubs.StubServer.Part;
import com.dalletix.stubs.StubServer.Request;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class Shop {

    private static final Gson GSON = new Gson();
    private static final String SIGN_IN_AGAIN = "Your session is not valid, please sign in again";

    private final Catalogue catalogue;
    /** "http://127.0.0.1:<port>", for image addresses. */
    private final String base;
    private final Random random = new Random();

    // Everything below is the state that reset() forgets.
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Integer> stock = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Review> reviews = new ArrayList<>();
    private final List<ContactMessage> contactMessages = new ArrayList<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private long lastId;
    private long lastOrderNumber;

    Shop(Catalogue catalogue, String base) {
        this.catalogue = catalogue;
        this.base = base;
        reset();
    }

    void reset() {
        users.clear();
        sessions.clear();
        payments.clear();
        orders.clear();
        reviews.clear();
        contactMessages.clear();
        uploads.clear();
        stock.clear();
        for (Variant v : catalogue.variants()) {
            stock.put(v.id, v.stock);
        }
        lastId = 0;
        lastOrderNumber = 100000;
    }

    // ---------------------------------------------------------------- state

    static final class User {
        String id;
        String fullName;
        String email;
        String mobile;
        String password;
        String referralCode;
        String profilePic;
        /** The code that verify and setnewpassword accept; null once used. */
        String otp;
        /** The last code printed, kept for tests. */
        String lastPrintedOtp;
        boolean verified;
        long wallet;
        final List<Address> addresses = new ArrayList<>();
        final List<CartLine> cart = new ArrayList<>();
        final List<WishLine> wishlist = new ArrayList<>();
        final List<Txn> transactions = new ArrayList<>();
        final List<Note> notes = new ArrayList<>();
    }

    static final class Address {
        String id;
        String fullName;
        String streetAddress;
        String city;
        String state;
        String country;
        long pinCode;
        String specialInstraction;
        String mobileNo;
        boolean isDefault;

        Address copy() {
            Address a = new Address();
            a.id = id;
            a.fullName = fullName;
            a.streetAddress = streetAddress;
            a.city = city;
            a.state = state;
            a.country = country;
            a.pinCode = pinCode;
            a.specialInstraction = specialInstraction;
            a.mobileNo = mobileNo;
            a.isDefault = isDefault;
            return a;
        }
    }

    static final class CartLine {
        String id;
        Variant variant;
        int quantity;
    }

    static final class WishLine {
        String id;
        Variant variant;
    }

    static final class Txn {
        String orderID;
        long amount;
        String txnType;
        long createdAt;
    }

    static final class Note {
        String id;
        String key;
        String description;
        String image;
        long createdAt;
    }

    static final class Payment {
        long amountInPaise;
        String creditedTo;
    }

    static final class Review {
        String userId;
        Product product;
        String variantId;
        String userName;
        String comment;
        String summary;
        double rating;
        long createdAt;
    }

    static final class ContactMessage {
        String userId;
        String name;
        String query;
        String description;
        long createdAt;
    }

    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static final class Order {
        String id;
        String number;
        User user;
        String paymentMethod;
        String promoCodeId;
        String promoCodeName;
        String reason;
        long subTotal;
        long shippingCharge;
        long promoDiscount;
        long grandAmount;
        long earnCoin;
        long createdAt;
        long updatedAt;
        boolean cancelled;
        Address shipping;
        Address billing;
        final Map<Variant, Integer> lines = new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- for StubServer and tests

    void recordPayment(String paymentId, long amountInPaise) {
        if (paymentId == null || paymentId.isEmpty()) {
            throw new IllegalArgumentException("payment id is empty");
        }
        if (amountInPaise <= 0 || amountInPaise % 100 != 0) {
            throw new IllegalArgumentException("amount must be whole rupees in paise, e.g. 50000 for ₹500");
        }
        if (payments.containsKey(paymentId)) {
            throw new IllegalArgumentException("payment " + paymentId + " is already recorded");
        }
        Payment payment = new Payment();
        payment.amountInPaise = amountInPaise;
        payments.put(paymentId, payment);
        log("payment " + paymentId + " of ₹" + amountInPaise / 100 + " recorded");
    }

    String otpFor(String mobileOrLoginId) {
        User u = byLoginId(mobileOrLoginId);
        return u == null ? null : u.lastPrintedOtp;
    }

    Upload upload(String name) {
        return uploads.get(name);
    }

    // ---------------------------------------------------------------- accounts

    JsonObject signup(Request r) {
        String fullName = r.trimmed("fullName");
        String email = r.trimmed("userEmailId");
        String mobile = r.trimmed("mobile");
        String password = r.text("password");
        if (fullName.isEmpty() || email.isEmpty() || mobile.isEmpty() || password == null || password.isEmpty()) {
            return fail("Full name, email, mobile number and password are all required");
        }
        User sameMobile = byLoginId(mobile);
        User sameEmail = byLoginId(email);
        if ((sameMobile != null && sameMobile.verified) || (sameEmail != null && sameEmail.verified)) {
            return fail("An account with this mobile number or email already exists");
        }
        // An account that was never verified gives way to the new sign-up.
        users.remove(sameMobile);
        users.remove(sameEmail);
        User u = new User();
        u.id = nextId("user");
        u.fullName = fullName;
        u.email = email;
        u.mobile = mobile;
        u.password = password;
        u.referralCode = referralCode(fullName);
        users.add(u);
        sendOtp(u, "sign-up");
        return ok("We have sent a 4 digit OTP to " + mobile,
                obj("_id", u.id, "fullName", u.fullName, "userEmailId", u.email, "mobile", u.mobile));
    }

    JsonObject signin(Request r) {
        User u = byLoginId(r.trimmed("loginId"));
        String password = r.text("password");
        if (u == null || password == null || !password.equals(u.password)) {
            return fail("Invalid login id or password");
        }
        if (!u.verified) {
            return fail("Please verify your mobile number with the OTP we sent");
        }
        String token = newToken();
        sessions.put(token, u);
        return ok("Signed in successfully", obj("_id", u.id, "fullName", u.fullName, "userEmailId", u.email,
                "mobile", u.mobile, "referralCode", u.referralCode, "token", token));
    }

    JsonObject verify(Request r) {
        User u = byLoginId(r.trimmed("mobile"));
        if (u == null) {
            return fail("No account with this mobile number");
        }
        if (u.otp == null || !u.otp.equals(r.trimmed("otp"))) {
            return fail("Invalid OTP");
        }
        u.otp = null;
        if (!u.verified) {
            u.verified = true;
            note(u, "Welcome", "Your account is ready. Happy shopping!");
        }
        return ok("Your mobile number is verified", null);
    }

    JsonObject resendOtp(Request r) {
        User u = byLoginId(r.trimmed("loginId"));
        if (u == null) {
            return fail("No account with this mobile number or email");
        }
        sendOtp(u, u.verified ? "one-time" : "sign-up");
        return ok("We have sent a new OTP to " + u.mobile, null);
    }

    JsonObject forgotPassword(Request r) {
        User u = byLoginId(r.trimmed("loginId"));
        if (u == null) {
            return fail("Credential does not exist");
        }
        sendOtp(u, "password reset");
        return ok("We have sent an OTP to your registered mobile number", null);
    }

    JsonObject setNewPassword(Request r) {
        User u = byLoginId(r.trimmed("loginId"));
        if (u == null) {
            return fail("Credential does not exist");
        }
        String newPassword = r.text("newPassword");
        if (newPassword == null || newPassword.isEmpty()) {
            return fail("Please enter a new password");
        }
        if (u.otp == null || !u.otp.equals(r.trimmed("otp"))) {
            return fail("Invalid OTP");
        }
        u.otp = null;
        u.password = newPassword;
        return ok("Your password has been changed, please sign in", null);
    }

    JsonObject profile(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        return ok("Profile", list(profileJson(u)));
    }

    JsonObject editProfile(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        String name = r.trimmed("userName");
        if (name.isEmpty()) {
            return fail("Please enter your name");
        }
        u.fullName = name;
        Part picture = r.files.get("profilePic");
        if (picture != null && picture.bytes.length > 0) {
            String imageName = "profile-" + nextId(u.id + "-") + extension(picture.fileName);
            uploads.put(imageName, new Upload(picture.contentType, picture.bytes));
            u.profilePic = base + "/images/" + imageName;
        }
        return ok("Your profile has been updated", profileJson(u));
    }

    // ---------------------------------------------------------------- addresses

    JsonObject addAddress(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        Address a = new Address();
        a.id = nextId("addr");
        String missing = fillAddress(a, r, true);
        if (missing != null) {
            return fail("Please enter your " + missing);
        }
        if (a.mobileNo == null) {
            a.mobileNo = u.mobile;
        }
        a.isDefault = u.addresses.isEmpty();
        u.addresses.add(a);
        return ok("Address added", addressBook(u));
    }

    JsonObject addresses(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        return ok(u.addresses.isEmpty() ? "No address saved yet" : u.addresses.size() + " addresses", addressBook(u));
    }

    JsonObject editAddress(Request r, String addressId) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        Address a = address(u, addressId);
        if (a == null) {
            return fail("Address not found");
        }
        Address edited = a.copy();
        String problem = fillAddress(edited, r, false);
        if (problem != null) {
            return fail("Please enter your " + problem);
        }
        u.addresses.set(u.addresses.indexOf(a), edited);
        return ok("Address updated", addressBook(u));
    }

    JsonObject deleteAddress(Request r, String addressId) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        Address a = address(u, addressId);
        if (a == null) {
            return fail("Address not found");
        }
        u.addresses.remove(a);
        if (a.isDefault && !u.addresses.isEmpty()) {
            u.addresses.get(0).isDefault = true;
        }
        return ok("Address deleted", null);
    }

    /**
     * Copies the address fields present in the body. Returns what is missing or wrong (a required
     * field left empty, when required is set, or a pin code that is not digits), else null.
     */
    private static String fillAddress(Address a, Request r, boolean required) {
        String[][] fields = {{"fullName", "name"}, {"streetAddress", "street address"}, {"city", "city"},
                {"state", "state"}, {"country", "country"}, {"pinCode", "pin code"}};
        for (String[] field : fields) {
            String value = r.trimmed(field[0]);
            if (value.isEmpty()) {
                if (required) {
                    return field[1];
                }
                continue;
            }
            switch (field[0]) {
                case "fullName": a.fullName = value; break;
                case "streetAddress": a.streetAddress = value; break;
                case "city": a.city = value; break;
                case "state": a.state = value; break;
                case "country": a.country = value; break;
                default:
                    if (!value.matches("[0-9]{1,9}")) {
                        return "pin code in digits";
                    }
                    a.pinCode = Long.parseLong(value);
                    break;
            }
        }
        if (!r.trimmed("specialInstraction").isEmpty()) {
            a.specialInstraction = r.trimmed("specialInstraction");
        }
        if (!r.trimmed("mobileNo").isEmpty()) {
            a.mobileNo = r.trimmed("mobileNo");
        }
        return null;
    }

    // ---------------------------------------------------------------- catalogue

    JsonObject banners(Request r) {
        String type = r.queryParam("bannerType");
        String forWhat = r.queryParam("bannerFor");
        JsonArray data = new JsonArray();
        for (Catalogue.Banner b : catalogue.banners) {
            if ((type == null || type.equalsIgnoreCase(b.bannerType)) && (forWhat == null || forWhat.equalsIgnoreCase(b.bannerFor))) {
                data.add(obj("_id", b.id, "bannerImg", image(b.bannerImg), "bannerType", b.bannerType,
                        "bannerFor", b.bannerFor, "groupName", b.groupName));
            }
        }
        return ok(data.size() == 0 ? "No banners" : data.size() + " banners", data);
    }

    JsonObject categories() {
        JsonArray data = new JsonArray();
        for (Category c : catalogue.categories()) {
            data.add(categoryJson(c));
        }
        return ok(data.size() + " categories", data);
    }

    JsonObject groups(Request r) {
        if (user(r) == null) {
            return fail(SIGN_IN_AGAIN);
        }
        JsonArray data = new JsonArray();
        for (Group g : catalogue.groups) {
            JsonArray categories = new JsonArray();
            for (Category c : g.categories) {
                categories.add(obj("_id", c.id, "categoryId", c.id, "categoryName", c.categoryName,
                        "categoryImg", list(image(c.categoryImg)), "subcategory", subsJson(c)));
            }
            data.add(obj("_id", g.id, "groupName", g.groupName, "groupImg", image(g.groupImg), "category", categories));
        }
        return ok(data.size() + " groups", data);
    }

    JsonObject categoriesWithSubcategories() {
        JsonArray data = new JsonArray();
        for (Category c : catalogue.categories()) {
            JsonObject json = categoryJson(c);
            json.add("subCategory", subsJson(c));
            data.add(json);
        }
        return ok(data.size() + " categories", data);
    }

    JsonObject groupImage(String groupName) {
        Group g = catalogue.group(groupName);
        if (g == null) {
            return fail("No group named " + groupName);
        }
        return ok(g.groupName, obj("_id", g.id, "groupName", g.groupName, "groupImg", image(g.groupImg)));
    }

    /** The subcategories of a category; for a product or variant id, the subcategory it is in. */
    JsonObject subcategories(String id) {
        Category c = catalogue.category(id);
        if (c != null) {
            JsonArray data = subsJson(c);
            return ok(data.size() + " subcategories of " + c.categoryName, data);
        }
        Product p = catalogue.product(id);
        if (p == null && catalogue.variant(id) != null) {
            p = catalogue.variant(id).product;
        }
        if (p != null) {
            return ok(p.sub.subCategoryName, list(subJson(p.sub)));
        }
        return fail("No category with id " + id);
    }

    JsonObject faq(Request r) {
        if (user(r) == null) {
            return fail(SIGN_IN_AGAIN);
        }
        JsonObject topics = catalogue.faq.deepCopy();
        topics.addProperty("_id", "faq");
        topics.addProperty("__v", 0);
        return ok("Help topics", list(topics));
    }

    JsonObject promoCodes(Request r) {
        if (user(r) == null) {
            return fail(SIGN_IN_AGAIN);
        }
        long now = System.currentTimeMillis();
        JsonArray data = new JsonArray();
        for (Promo p : catalogue.promoCodes) {
            if (p.validAt(now)) {
                data.add(obj("_id", p.id, "discountId", p.id, "discountName", p.discountName,
                        "description", p.description, "discountType", p.discountType, "discountIn", p.discountIn,
                        "discountNumber", p.discountNumber, "minimumAmount", p.minimumAmount,
                        "validForm", p.validFromMillis(), "validUpto", p.validUptoMillis(),
                        "discountImg", list(image(p.discountImg)), "status", p.status, "__v", 0));
            }
        }
        return ok(data.size() == 0 ? "No promo code available" : data.size() + " promo codes", data);
    }

    JsonObject deliveryAvailable(Request r) {
        if (user(r) == null) {
            return fail(SIGN_IN_AGAIN);
        }
        String pinCode = r.trimmed("pinCode");
        if (pinCode.isEmpty()) {
            return fail("Please enter a pin code");
        }
        if (!catalogue.pinCodes.contains(pinCode)) {
            return fail("Sorry, we do not deliver to " + pinCode + " yet");
        }
        return ok("Delivery available at " + pinCode + " within " + catalogue.settings.deliveryDays + " days", null);
    }

    JsonObject shippingCharge(Request r) {
        if (user(r) == null) {
            return fail(SIGN_IN_AGAIN);
        }
        // "shippngCharge" is the key the app reads.
        return ok("Shipping charge", obj("shippngCharge", catalogue.settings.shippingCharge));
    }

    // ---------------------------------------------------------------- products

    /** Up to six products, most units ordered first, then the best rated. */
    JsonObject popularProducts() {
        List<Product> products = catalogue.products();
        products.sort(Comparator.comparingLong((Product p) -> unitsOrdered(p)).reversed()
                .thenComparing(Comparator.comparingDouble((Product p) -> rating(p)).reversed()));
        JsonArray data = new JsonArray();
        for (Product p : products.subList(0, Math.min(6, products.size()))) {
            Variant v = p.variants.get(0);
            data.add(obj("_id", p.id, "productId", p.id, "productName", p.productName, "variantId", v.id,
                    "variantName", p.productName + " " + v.variantName, "variantImg", list(image(v.variantImg)),
                    "price", v.price, "discountedPrice", v.discountedPrice()));
        }
        return ok("Popular products", data);
    }

    /** One entry, the product with its first variant, as the app reads only entry 0. */
    JsonObject product(Request r) {
        String productId = r.queryParam("productId");
        Product p = productId == null ? null : catalogue.product(productId);
        if (p == null) {
            return fail("Product not found");
        }
        return ok(p.productName, list(obj("productId", p.id, "productName", p.productName, "description", p.description,
                "productImg", list(image(p.productImg)), "totalRating", Math.round(rating(p)),
                "totalReviews", reviewCount(p),
                "variant", variantJson(p.variants.get(0)))));
    }

    /** Body {id, filterType?, min?, max?}; query sortType createdat, price, priceLow or overAllRating. */
    JsonObject productsByCategory(Request r) {
        String id = r.trimmed("id");
        List<Variant> rows = variantsIn(id);
        if (rows == null) {
            return fail("No category or subcategory with id " + id);
        }
        String problem = filter(rows, r);
        if (problem == null) {
            problem = sort(rows, r.queryParam("sortType"));
        }
        if (problem != null) {
            return fail(problem);
        }
        return ok(rows.isEmpty() ? "No products found" : rows.size() + " products", productRows(rows));
    }

    /** Body {searchKey} or {id?, filterType?, min?, max?}; an empty body lists everything. */
    JsonObject search(Request r) {
        List<Variant> rows = catalogue.variants();
        String id = r.trimmed("id");
        if (!id.isEmpty()) {
            rows = variantsIn(id);
            if (rows == null) {
                return fail("No category or subcategory with id " + id);
            }
        }
        String searchKey = r.trimmed("searchKey").toLowerCase(Locale.ROOT);
        if (!searchKey.isEmpty()) {
            rows.removeIf(v -> !matches(v, searchKey));
        }
        String problem = filter(rows, r);
        if (problem != null) {
            return fail(problem);
        }
        // Here discountedPrice is the amount off: the search screen shows price - discountedPrice.
        JsonArray data = productRows(rows);
        for (JsonElement row : data) {
            JsonObject json = row.getAsJsonObject();
            json.addProperty("discountedPrice", json.get("price").getAsLong() - json.get("discountedPrice").getAsLong());
        }
        return ok(rows.isEmpty() ? "No product matches your search" : rows.size() + " products found", data);
    }

    /** The variants of a subcategory or category, in catalogue order; null for an unknown id. */
    private List<Variant> variantsIn(String id) {
        List<Sub> subs = new ArrayList<>();
        if (catalogue.sub(id) != null) {
            subs.add(catalogue.sub(id));
        } else if (catalogue.category(id) != null) {
            subs.addAll(catalogue.category(id).subcategories);
        } else {
            return null;
        }
        List<Variant> rows = new ArrayList<>();
        for (Sub s : subs) {
            for (Product p : s.products) {
                rows.addAll(p.variants);
            }
        }
        return rows;
    }

    /** filterType "discount" keeps min..max percent off; "price" keeps a selling price of min..max. */
    private static String filter(List<Variant> rows, Request r) {
        String type = r.trimmed("filterType");
        if (type.isEmpty()) {
            return null;
        }
        double min;
        double max;
        try {
            min = Double.parseDouble(r.trimmed("min"));
            max = Double.parseDouble(r.trimmed("max"));
        } catch (NumberFormatException e) {
            return "The filter needs numbers for min and max";
        }
        if (type.equalsIgnoreCase("discount")) {
            rows.removeIf(v -> v.discountPercent() < min || v.discountPercent() > max);
        } else if (type.equalsIgnoreCase("price")) {
            rows.removeIf(v -> v.discountedPrice() < min || v.discountedPrice() > max);
        } else {
            return "Unknown filter type " + type;
        }
        return null;
    }

    private String sort(List<Variant> rows, String sortType) {
        if (sortType == null || sortType.isEmpty()) {
            return null;
        }
        switch (sortType) {
            case "createdat": // newest first
                rows.sort(Comparator.comparingLong((Variant v) -> v.product.createdAt).reversed());
                return null;
            case "price": // high to low
                rows.sort(Comparator.comparingLong(Variant::discountedPrice).reversed());
                return null;
            case "priceLow": // low to high
                rows.sort(Comparator.comparingLong(Variant::discountedPrice));
                return null;
            case "overAllRating": // popularity: best rated first
                rows.sort(Comparator.comparingDouble((Variant v) -> rating(v.product)).reversed());
                return null;
            default:
                return "Unknown sort type " + sortType;
        }
    }

    /** Every word of the key appears in the variant's names, flavour, size or description. */
    private static boolean matches(Variant v, String key) {
        Product p = v.product;
        String text = String.join(" ", p.productName, v.variantName, String.valueOf(v.flavour), v.size,
                p.description, p.sub.subCategoryName, p.sub.category.categoryName, p.sub.category.group.groupName)
                .toLowerCase(Locale.ROOT);
        for (String word : key.split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    JsonObject giveComment(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        Product p = catalogue.product(r.trimmed("productId"));
        if (p == null) {
            return fail("Product not found");
        }
        double rating;
        try {
            rating = Double.parseDouble(r.trimmed("rating"));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (rating <= 0 || rating > 5) {
            return fail("Please give a rating from 1 to 5");
        }
        if (r.trimmed("comment").isEmpty()) {
            return fail("Please write your review");
        }
        Review review = new Review();
        review.userId = u.id;
        review.product = p;
        review.variantId = r.trimmed("variantId");
        review.userName = r.trimmed("userName").isEmpty() ? u.fullName : r.trimmed("userName");
        review.comment = r.trimmed("comment");
        review.summary = r.trimmed("summary");
        review.rating = rating;
        review.createdAt = System.currentTimeMillis();
        reviews.add(review);
        return ok("Thank you for reviewing " + p.productName, null);
    }

    // ---------------------------------------------------------------- cart and wishlist

    JsonObject addToCart(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        Variant v = variantFrom(r);
        if (v == null) {
            return fail("Product not found");
        }
        int quantity = intOr(r.trimmed("selectQuantity"), 1);
        if (quantity < 1) {
            return fail("Please choose a quantity");
        }
        CartLine line = null;
        for (CartLine l : u.cart) {
            if (l.variant == v) {
                line = l;
            }
        }
        int wanted = quantity + (line == null ? 0 : line.quantity);
        String shortage = shortage(v, wanted);
        if (shortage != null) {
            return fail(shortage);
        }
        String name = v.product.productName + " (" + v.variantName + ")";
        // Added to the cart means moved out of the wishlist.
        u.wishlist.removeIf(w -> w.variant == v);
        if (line != null) {
            line.quantity = wanted;
            return ok("You now have " + wanted + " of " + name + " in your cart", null);
        }
        line = new CartLine();
        line.id = nextId("cart");
        line.variant = v;
        line.quantity = quantity;
        u.cart.add(line);
        return ok(name + " added to your cart", null);
    }

    JsonObject cart(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        JsonArray data = new JsonArray();
        for (CartLine line : u.cart) {
            Variant v = line.variant;
            data.add(obj("_id", line.id, "userId", u.id, "productId", v.product.id, "variantId", v.id,
                    "productName", v.product.productName, "variantName", v.variantName,
                    "productSize", v.size, "productFlavour", v.flavour,
                    "productImg", list(image(v.product.productImg)), "variantImg", list(image(v.variantImg)),
                    "selectQuantity", line.quantity, "count", line.quantity, "stock", stockOf(v),
                    "currentPrice", v.price, "discountedPrice", v.discountedPrice(),
                    "discountIn", v.discountIn, "discountNumber", v.discountNumber));
        }
        return ok(data.size() == 0 ? "Your cart is empty" : data.size() + " items in your cart", data);
    }

    /** Form field productSubId: the cart line's _id. */
    JsonObject removeFromCart(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        String id = r.trimmed("productSubId");
        if (!u.cart.removeIf(line -> line.id.equals(id))) {
            return fail("This item is not in your cart");
        }
        return ok("Item removed from your cart", null);
    }

    JsonObject addToWishlist(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        Variant v = variantFrom(r);
        if (v == null) {
            return fail("Product not found");
        }
        for (WishLine w : u.wishlist) {
            if (w.variant == v) {
                return fail(v.product.productName + " is already in your wishlist");
            }
        }
        WishLine line = new WishLine();
        line.id = nextId("wish");
        line.variant = v;
        u.wishlist.add(line);
        return ok(v.product.productName + " added to your wishlist", null);
    }

    JsonObject wishlist(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        JsonArray data = new JsonArray();
        for (WishLine line : u.wishlist) {
            Variant v = line.variant;
            data.add(obj("_id", line.id, "productId", v.product.id, "variantId", v.id,
                    "productName", v.product.productName, "variantName", v.variantName, "productSize", v.size,
                    "productImg", list(image(v.product.productImg)), "variantImg", list(image(v.variantImg)),
                    "currentPrice", v.price, "discountedPrice", v.discountedPrice()));
        }
        return ok(data.size() == 0 ? "Your wishlist is empty" : data.size() + " items in your wishlist", data);
    }

    /** JSON field productSubId: the wishlist line's _id. */
    JsonObject deleteFromWishlist(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        String id = r.trimmed("productSubId");
        if (!u.wishlist.removeIf(line -> line.id.equals(id))) {
            return fail("This item is not in your wishlist");
        }
        return ok("Removed from your wishlist", null);
    }

    // ---------------------------------------------------------------- orders

    /**
     * Body {paymentMethod "cod"|"wallet", shipingAddressId, billingAddressId, promoCodeId, byCart,
     * productDetails [{variantId, purchageQuantity, productName}], grandAmount, totalDiscount}.
     * The totals are worked out here; the amounts the app sends are only compared in the log.
     */
    JsonObject placeOrder(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        String method = r.trimmed("paymentMethod").toLowerCase(Locale.ROOT);
        if (!method.equals("cod") && !method.equals("wallet")) {
            return fail("Select Payment Method");
        }
        Address shipping = address(u, r.trimmed("shipingAddressId"));
        if (shipping == null) {
            return fail("Please select a delivery address");
        }
        Address billing = address(u, r.trimmed("billingAddressId"));
        if (!catalogue.pinCodes.contains(String.valueOf(shipping.pinCode))) {
            return fail("Sorry, we do not deliver to " + shipping.pinCode + " yet");
        }
        boolean byCart = r.json.has("byCart") && r.json.get("byCart").isJsonPrimitive() && r.json.get("byCart").getAsBoolean();
        if (byCart && u.cart.isEmpty()) {
            return fail("Your cart is empty");
        }
        JsonElement items = r.json.get("productDetails");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            return fail("There are no products in this order");
        }
        Map<Variant, Integer> lines = new LinkedHashMap<>();
        for (JsonElement item : items.getAsJsonArray()) {
            JsonObject line = item.getAsJsonObject();
            Variant v = line.has("variantId") ? catalogue.variant(line.get("variantId").getAsString()) : null;
            if (v == null) {
                return fail("Product not found");
            }
            int quantity = line.has("purchageQuantity") ? intOr(line.get("purchageQuantity").getAsString(), 0) : 0;
            if (quantity < 1) {
                return fail("Please choose a quantity for " + v.product.productName);
            }
            lines.merge(v, quantity, Integer::sum);
        }
        long subTotal = 0;
        for (Map.Entry<Variant, Integer> line : lines.entrySet()) {
            String shortage = shortage(line.getKey(), line.getValue());
            if (shortage != null) {
                return fail(shortage);
            }
            subTotal += line.getKey().discountedPrice() * line.getValue();
        }
        Promo promo = null;
        long promoDiscount = 0;
        String promoId = r.trimmed("promoCodeId");
        if (!promoId.isEmpty() && !promoId.equals("0")) {
            promo = catalogue.promo(promoId);
            if (promo == null || !promo.validAt(System.currentTimeMillis())) {
                return fail("This promo code is not valid");
            }
            if (!"ABSOLUTE".equals(promo.discountIn)) {
                // The app's cart applies only ABSOLUTE codes and leaves its totals as they were for
                // a PERCENTAGE code, so such a code takes nothing off here either.
                promo = null;
            } else if (subTotal <= promo.minimumAmount) {
                return fail("Promo code " + promo.discountName + " needs an order above ₹" + promo.minimumAmount);
            } else {
                promoDiscount = Math.min(promo.discountNumber, subTotal);
            }
        }
        long shippingCharge = catalogue.settings.shippingCharge;
        long grandAmount = subTotal + shippingCharge - promoDiscount;
        if (method.equals("wallet") && u.wallet < grandAmount) {
            return fail("Insufficient Wallet Amount: ₹" + u.wallet + " for an order of ₹" + grandAmount);
        }

        Order o = new Order();
        o.id = nextId("order");
        o.number = "DX" + (++lastOrderNumber);
        o.user = u;
        o.paymentMethod = method;
        o.promoCodeId = promo == null ? null : promo.id;
        o.promoCodeName = promo == null ? null : promo.discountName;
        o.subTotal = subTotal;
        o.shippingCharge = shippingCharge;
        o.promoDiscount = promoDiscount;
        o.grandAmount = grandAmount;
        o.earnCoin = grandAmount / catalogue.settings.rupeesPerCoin;
        o.createdAt = System.currentTimeMillis();
        o.updatedAt = o.createdAt;
        o.shipping = shipping.copy();
        o.billing = (billing == null ? shipping : billing).copy();
        o.lines.putAll(lines);
        orders.add(o);
        for (Map.Entry<Variant, Integer> line : lines.entrySet()) {
            stock.merge(line.getKey().id, -line.getValue(), Integer::sum);
        }
        if (byCart) {
            u.cart.removeIf(line -> lines.containsKey(line.variant));
        }
        if (method.equals("wallet")) {
            u.wallet -= grandAmount;
            transaction(u, o.number, grandAmount, "debit");
        }
        String shown = r.trimmed("grandAmount");
        if (!shown.isEmpty() && Math.abs(doubleOr(shown, -1) - grandAmount) > 0.001) {
            log("order " + o.number + ": the app showed ₹" + shown + ", the order total is ₹" + grandAmount);
        }
        note(u, "Order placed", "Your order " + o.number + " of ₹" + grandAmount + " has been placed.");
        return ok("Your order " + o.number + " has been placed successfully", orderJson(o, "TotalPrice"));
    }

    JsonObject orders(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        JsonArray data = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).user == u) {
                data.add(orderJson(orders.get(i), "totalPrice"));
            }
        }
        return ok(data.size() == 0 ? "No orders yet" : data.size() + " orders", data);
    }

    /** Body {orderId, reason}. Stock goes back; a wallet payment goes back to the wallet. */
    JsonObject cancelOrder(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        Order o = order(u, r.trimmed("orderId"));
        if (o == null) {
            return fail("Order not found");
        }
        if (o.cancelled) {
            return fail("Order " + o.number + " is already cancelled");
        }
        o.cancelled = true;
        o.reason = r.trimmed("reason");
        o.updatedAt = System.currentTimeMillis();
        for (Map.Entry<Variant, Integer> line : o.lines.entrySet()) {
            stock.merge(line.getKey().id, line.getValue(), Integer::sum);
        }
        String message = "Your order " + o.number + " has been cancelled";
        if (o.paymentMethod.equals("wallet")) {
            u.wallet += o.grandAmount;
            transaction(u, o.number, o.grandAmount, "credit");
            message += " and ₹" + o.grandAmount + " refunded to your wallet";
        }
        note(u, "Order cancelled", message + ".");
        return ok(message, obj("_id", o.id, "orderId", o.id, "orderID", o.number, "isCancelled", true,
                "reason", o.reason));
    }

    /** Answers a bare {status, msg}: the app reads this reply as the meta itself. */
    JsonObject invoice(Request r, String orderId) {
        User u = user(r);
        if (u == null) {
            return meta(false, SIGN_IN_AGAIN);
        }
        Order o = order(u, orderId);
        if (o == null) {
            return meta(false, "Order not found");
        }
        StringBuilder mail = new StringBuilder("mail to " + u.email + ": invoice for order " + o.number);
        for (Map.Entry<Variant, Integer> line : o.lines.entrySet()) {
            Variant v = line.getKey();
            mail.append("\n  ").append(v.product.productName).append(" (").append(v.variantName).append(") x")
                    .append(line.getValue()).append(" = ₹").append(v.discountedPrice() * line.getValue());
        }
        mail.append("\n  subtotal ₹").append(o.subTotal).append(", shipping ₹").append(o.shippingCharge)
                .append(", discount ₹").append(o.promoDiscount).append(", total ₹").append(o.grandAmount)
                .append(o.cancelled ? " (cancelled)" : "");
        log(mail.toString());
        return meta(true, "The invoice has been sent to " + u.email);
    }

    // ---------------------------------------------------------------- wallet, payments, rewards

    JsonObject wallet(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        return ok("Wallet balance", obj("walletAmount", u.wallet, "unit", "INR", "userId", u.id, "referralEarning", 0));
    }

    /** Body {paymentId}: credits a payment recorded by recordPayment, once; data is the new balance. */
    JsonObject getPayment(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        String paymentId = r.trimmed("paymentId");
        Payment payment = payments.get(paymentId);
        if (payment == null) {
            return fail("Payment " + paymentId + " is not paid");
        }
        if (payment.creditedTo != null) {
            return fail("Payment " + paymentId + " has already been added to a wallet");
        }
        long amount = payment.amountInPaise / 100;
        payment.creditedTo = u.id;
        u.wallet += amount;
        transaction(u, paymentId, amount, "credit");
        note(u, "Wallet", "₹" + amount + " added to your wallet.");
        return ok("₹" + amount + " added to your wallet", u.wallet);
    }

    JsonObject transactions(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        JsonArray data = new JsonArray();
        for (int i = u.transactions.size() - 1; i >= 0; i--) {
            Txn t = u.transactions.get(i);
            data.add(obj("orderID", t.orderID, "amount", t.amount, "txnType", t.txnType, "createdAt", t.createdAt));
        }
        return ok(data.size() == 0 ? "No transactions yet" : data.size() + " transactions", data);
    }

    /** One coin per rupeesPerCoin of each order that is not cancelled. */
    JsonObject rewardPoints(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        JsonArray result = new JsonArray();
        long total = 0;
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.user == u && !o.cancelled && o.earnCoin > 0) {
                total += o.earnCoin;
                result.add(obj("orderID", o.number, "grandAmount", o.grandAmount, "earnCoin", o.earnCoin,
                        "createdAt", o.createdAt));
            }
        }
        return ok(total + " coins", obj("totalCoin", total, "result", result));
    }

    JsonObject referral(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        return ok("Refer and earn", obj("you", catalogue.settings.referralYou.replace("{code}", u.referralCode),
                "referredTO", catalogue.settings.referralReferredTo.replace("{code}", u.referralCode)));
    }

    // ---------------------------------------------------------------- messages

    JsonObject notifications(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        JsonArray data = new JsonArray();
        for (int i = u.notes.size() - 1; i >= 0; i--) {
            Note n = u.notes.get(i);
            data.add(obj("_id", n.id, "key", n.key, "description", n.description, "imageUrl", n.image,
                    "createdAt", n.createdAt));
        }
        return ok(data.size() == 0 ? "No notifications" : data.size() + " notifications", data);
    }

    JsonObject contactUs(Request r) {
        User u = user(r);
        if (u == null) {
            return fail(SIGN_IN_AGAIN);
        }
        ContactMessage m = new ContactMessage();
        m.userId = u.id;
        m.name = r.trimmed("name");
        m.query = r.trimmed("query");
        m.description = r.trimmed("description");
        m.createdAt = System.currentTimeMillis();
        if (m.query.isEmpty() && m.description.isEmpty()) {
            return fail("Please write your query");
        }
        contactMessages.add(m);
        log("contact-us message from " + (m.name.isEmpty() ? u.fullName : m.name) + " <" + u.email + ">: "
                + m.query + " - " + m.description);
        return ok("Thank you, we will get back to you soon", null);
    }

    // ---------------------------------------------------------------- JSON views

    private JsonObject profileJson(User u) {
        JsonArray addresses = new JsonArray();
        for (Address a : u.addresses) {
            addresses.add(addressJson(a));
        }
        return obj("_id", u.id, "fullName", u.fullName, "userEmailId", u.email, "mobile", u.mobile,
                "referralCode", u.referralCode, "profilePic", u.profilePic, "address", addresses);
    }

    private JsonObject addressBook(User u) {
        JsonArray addresses = new JsonArray();
        for (Address a : u.addresses) {
            addresses.add(addressJson(a));
        }
        return obj("userId", u.id, "address", addresses);
    }

    private static JsonObject addressJson(Address a) {
        return obj("_id", a.id, "fullName", a.fullName, "streetAddress", a.streetAddress, "city", a.city,
                "state", a.state, "country", a.country, "pinCode", a.pinCode,
                "specialInstraction", a.specialInstraction, "mobileNo", a.mobileNo, "isDefault", a.isDefault);
    }

    private JsonObject categoryJson(Category c) {
        return obj("_id", c.id, "categoryId", c.id, "categoryName", c.categoryName,
                "categoryImg", list(image(c.categoryImg)), "groupName", c.group.groupName, "groupId", c.group.id);
    }

    private JsonArray subsJson(Category c) {
        JsonArray subs = new JsonArray();
        for (Sub s : c.subcategories) {
            subs.add(subJson(s));
        }
        return subs;
    }

    private JsonObject subJson(Sub s) {
        return obj("_id", s.id, "subCategoryId", s.id, "subCategoryName", s.subCategoryName,
                "subCategoryDesc", s.subCategoryDesc, "subCategoryImg", list(image(s.subCategoryImg)),
                "status", "active", "createdBy", "admin", "categoryId", s.category.id);
    }

    private JsonObject variantJson(Variant v) {
        return obj("_id", v.id, "variantId", v.id, "variantName", v.variantName, "size", v.size, "flavour", v.flavour,
                "price", v.price, "discountedPrice", v.discountedPrice(), "discountIn", v.discountIn,
                "discountNumber", v.discountNumber, "stock", stockOf(v), "variantImg", list(image(v.variantImg)));
    }

    /** One row per variant, as product lists and search results show them. */
    private JsonArray productRows(List<Variant> rows) {
        JsonArray data = new JsonArray();
        for (Variant v : rows) {
            Product p = v.product;
            data.add(obj("productId", p.id, "variantId", v.id, "productName", p.productName,
                    "variantName", v.variantName, "size", v.size, "flavour", v.flavour, "price", v.price,
                    "discountedPrice", v.discountedPrice(), "discountIn", v.discountIn,
                    "discountNumber", v.discountNumber, "stock", stockOf(v),
                    "productImg", list(image(p.productImg)), "variantImg", list(image(v.variantImg))));
        }
        return data;
    }

    /** totalKey: "TotalPrice" in the order-place answer, "totalPrice" in the order list. */
    private JsonObject orderJson(Order o, String totalKey) {
        JsonArray details = new JsonArray();
        for (Map.Entry<Variant, Integer> line : o.lines.entrySet()) {
            Variant v = line.getKey();
            int quantity = line.getValue();
            details.add(obj("productId", v.product.id, "variantId", v.id, "productName", v.product.productName,
                    "variantName", v.variantName, "size", v.size, "flavour", v.flavour,
                    "variantImg", list(image(v.variantImg)), "quantity", quantity, "originalPrice", v.price,
                    "discountType", v.discountIn, "discountValue", v.discountNumber,
                    "discountPrice", v.discountedPrice(), totalKey, v.discountedPrice() * quantity));
        }
        return obj("_id", o.id, "orderId", o.id, "orderID", o.number, "userId", o.user.id,
                "userEmailId", o.user.email, "phoneNumber", longOrNull(o.user.mobile),
                "paymentMethod", o.paymentMethod, "promoCodeId", o.promoCodeId, "promoCodeName", o.promoCodeName,
                "subTotal", o.subTotal, "shippingCharge", o.shippingCharge, "promoDiscount", o.promoDiscount,
                "grandAmount", o.grandAmount, "shipingAddress", addressJson(o.shipping),
                "billingAddress", addressJson(o.billing), "productDetails", details,
                "isOrdered", true, "isPacked", false, "isShipped", false, "isDelivered", false,
                "isCancelled", o.cancelled, "reason", o.reason, "createdAt", o.createdAt, "updatedAt", o.updatedAt,
                "__v", 0);
    }

    // ---------------------------------------------------------------- helpers

    /** The signed-in user of the authKey header, or null. */
    private User user(Request r) {
        String token = r.token();
        return token == null ? null : sessions.get(token);
    }

    /** By mobile number, or by email ignoring case. */
    private User byLoginId(String loginId) {
        if (loginId == null || loginId.trim().isEmpty()) {
            return null;
        }
        String id = loginId.trim();
        for (User u : users) {
            if (u.mobile.equals(id) || u.email.equalsIgnoreCase(id)) {
                return u;
            }
        }
        return null;
    }

    private static Address address(User u, String id) {
        for (Address a : u.addresses) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** By _id/orderId or by the order number shown to the user. */
    private Order order(User u, String id) {
        for (Order o : orders) {
            if (o.user == u && (o.id.equals(id) || o.number.equalsIgnoreCase(id))) {
                return o;
            }
        }
        return null;
    }

    /** The variant named by variantId, if it belongs to the productId sent with it. */
    private Variant variantFrom(Request r) {
        Variant v = catalogue.variant(r.trimmed("variantId"));
        String productId = r.trimmed("productId");
        if (v == null || (!productId.isEmpty() && !productId.equals(v.product.id))) {
            return null;
        }
        return v;
    }

    private int stockOf(Variant v) {
        return stock.getOrDefault(v.id, 0);
    }

    /** Why `wanted` units can't be had, or null if they can. */
    private String shortage(Variant v, int wanted) {
        int left = stockOf(v);
        if (wanted <= left) {
            return null;
        }
        String name = v.product.productName + " (" + v.variantName + ")";
        return left == 0 ? name + " is out of stock" : "Only " + left + " of " + name + " left in stock";
    }

    private long unitsOrdered(Product p) {
        long units = 0;
        for (Order o : orders) {
            if (!o.cancelled) {
                for (Map.Entry<Variant, Integer> line : o.lines.entrySet()) {
                    if (line.getKey().product == p) {
                        units += line.getValue();
                    }
                }
            }
        }
        return units;
    }

    /** The mean of the catalogue's ratings and the reviews, to one decimal; 0 with none. */
    private double rating(Product p) {
        double sum = 0;
        int count = 0;
        for (int rating : p.ratings) {
            sum += rating;
            count++;
        }
        for (Review review : reviews) {
            if (review.product == p) {
                sum += review.rating;
                count++;
            }
        }
        return count == 0 ? 0 : Math.round(sum / count * 10) / 10.0;
    }

    private int reviewCount(Product p) {
        int count = p.ratings.size();
        for (Review review : reviews) {
            if (review.product == p) {
                count++;
            }
        }
        return count;
    }

    private void sendOtp(User u, String purpose) {
        u.otp = String.valueOf(1000 + random.nextInt(9000));
        u.lastPrintedOtp = u.otp;
        log("SMS to " + u.mobile + ": your " + purpose + " code is " + u.otp);
    }

    private void transaction(User u, String orderID, long amount, String txnType) {
        Txn t = new Txn();
        t.orderID = orderID;
        t.amount = amount;
        t.txnType = txnType;
        t.createdAt = System.currentTimeMillis();
        u.transactions.add(t);
    }

    private void note(User u, String key, String description) {
        Note n = new Note();
        n.id = nextId("note");
        n.key = key;
        n.description = description;
        n.image = image("notification");
        n.createdAt = System.currentTimeMillis();
        u.notes.add(n);
    }

    private String referralCode(String fullName) {
        String letters = fullName.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        String prefix = (letters + "DALX").substring(0, 4);
        return prefix + (1000 + users.size() + lastId);
    }

    private String newToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            token.append(Integer.toHexString(random.nextInt(16)));
        }
        return token.toString();
    }

    private String nextId(String prefix) {
        return prefix + (++lastId);
    }

    private String image(String name) {
        return base + "/images/" + name + ".png";
    }

    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? ".png" : fileName.substring(dot).toLowerCase(Locale.ROOT);
    }

    private static int intOr(String text, int fallback) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    private static double doubleOr(String text, double fallback) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Long longOrNull(String digits) {
        try {
            return Long.parseLong(digits.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void log(String line) {
        System.out.println("[stub] " + line);
    }

    static JsonObject meta(boolean status, String msg) {
        return obj("status", status, "msg", msg);
    }

    static JsonObject ok(String msg, Object data) {
        return obj("meta", meta(true, msg), "data", data);
    }

    static JsonObject fail(String msg) {
        return obj("meta", meta(false, msg));
    }

    /** {"k1": v1, "k2": v2, ...}; null values are left out. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value != null) {
                json.add((String) keysAndValues[i], tree(value));
            }
        }
        return json;
    }

    static JsonArray list(Object... items) {
        JsonArray array = new JsonArray();
        for (Object item : items) {
            array.add(tree(item));
        }
        return array;
    }

    private static JsonElement tree(Object value) {
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(tree(item));
            }
            return array;
        }
        return GSON.toJsonTree(value);
    }
}
