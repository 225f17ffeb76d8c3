/*
 * The stub server: a stand-in for the app's back end, which can't be had.
 * A small HTTP server on 127.0.0.1 that answers every endpoint of com.dalletix.api.ApiInterface
 * from its own state (Shop) and the catalogue in stubs/catalogue.json, in the JSON shapes the
 * app's model classes read. It sends no SMS and no mail: it prints them on the console.
 *
 * Start it on port 8028 (or the first argument):
 *   mvn -B -q test-compile exec:java -Dexec.mainClass=com.dalletix.stubs.StubServer -Dexec.classpathScope=test
 * In a test: StubServer.start(port), then otpFor(...), recordPayment(...), failNext(...), emptyNext(...), reset().
 */
package com.dalletix.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final int DEFAULT_PORT = 8028;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer running;

    private final HttpServer http;
    private final ExecutorService workers;
    private final Shop shop;
    private final byte[] placeholderPng;
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Set<String> empty = ConcurrentHashMap.newKeySet();

    /** Starts the server on 127.0.0.1:port, or returns the one already running. */
    public static synchronized StubServer start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException("Stub server could not start on port " + port, e);
            }
        }
        return running;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = start(port);
        System.out.println("[stub] back end listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    private StubServer(int port) throws IOException {
        Path dir = stubsDir();
        Catalogue catalogue = Catalogue.load(dir.resolve("catalogue.json"));
        placeholderPng = Files.readAllBytes(dir.resolve("placeholder.png"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        shop = new Shop(catalogue, "http://127.0.0.1:" + http.getAddress().getPort());
        workers = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.createContext("/", this::handle);
        http.setExecutor(workers);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's ApiClient should use, e.g. "http://127.0.0.1:8028/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * What the payment side would record for a successful payment; nothing else records one.
     * orders/getpayment credits a recorded payment to the caller's wallet once. The amount is in
     * paise, the unit the app hands to the checkout (₹500 is 50000), and must be whole rupees.
     */
    public void recordPayment(String paymentId, long amountInPaise) {
        synchronized (shop) {
            shop.recordPayment(paymentId, amountInPaise);
        }
    }

    /** The last one-time code printed for the account with this mobile number or email, or null. */
    public String otpFor(String mobileOrLoginId) {
        synchronized (shop) {
            return shop.otpFor(mobileOrLoginId);
        }
    }

    /** Answers the next request to this path with an HTTP 500, as a failing back end does. */
    public void failNext(String path) {
        failing.add(path);
    }

    /** Answers the next request to this path with HTTP 200 and a null body, which the app reads as no answer. */
    public void emptyNext(String path) {
        empty.add(path);
    }

    /** Forgets every account, token, cart, order, payment and message; stock is refilled. */
    public void reset() {
        synchronized (shop) {
            shop.reset();
        }
    }

    /** Stops the server; a later start() makes a new one. */
    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            workers.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                serveImage(exchange, path.substring("/images/".length()));
                return;
            }
            Request request = Request.read(exchange);
            if (failing.remove(path)) {
                send(exchange, 500, Shop.fail("Server error"));
                return;
            }
            if (empty.remove(path)) {
                send(exchange, 200, JsonNull.INSTANCE);
                return;
            }
            JsonElement answer;
            synchronized (shop) {
                answer = route(request);
            }
            if (answer == null) {
                send(exchange, 404, Shop.fail("No such endpoint: " + request.method + " " + path));
            } else {
                send(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, Shop.fail("Server error: " + e));
        } finally {
            exchange.close();
        }
    }

    /** One case per ApiInterface method (several share a path). Null for anything else. */
    private JsonElement route(Request r) {
        switch (r.method + " " + r.path) {
            case "POST /users/signup": return shop.signup(r);
            case "POST /users/signin": return shop.signin(r);
            case "POST /users/verify": return shop.verify(r);
            case "POST /users/resendOtp": return shop.resendOtp(r);
            case "POST /users/forgotpassword": return shop.forgotPassword(r);
            case "PUT /users/setnewpassword": return shop.setNewPassword(r);
            case "GET /users/getprofile": return shop.profile(r);
            case "PUT /users/editprofile": return shop.editProfile(r);
            case "POST /users/addnewaddress": return shop.addAddress(r);
            case "GET /users/getaddress": return shop.addresses(r);
            case "GET /users/msgforreferral": return shop.referral(r);
            case "GET /users/notification": return shop.notifications(r);
            case "GET /users/mywallet": return shop.wallet(r);
            case "POST /users/givecomment": return shop.giveComment(r);
            case "GET /banners/getbanner": return shop.banners(r);
            case "GET /banners/getpromocode": return shop.promoCodes(r);
            case "GET /categories/getcategory": return shop.categories();
            case "GET /categories/getcategorybygroupname": return shop.groups(r);
            case "GET /categories/categoryWithSubCategory": return shop.categoriesWithSubcategories();
            case "GET /products/popularproducts": return shop.popularProducts();
            case "GET /products/getproduct": return shop.product(r);
            case "POST /products/productbycategoryid": return shop.productsByCategory(r);
            case "POST /products/productsearch": return shop.search(r);
            case "POST /products/deliveryavailble": return shop.deliveryAvailable(r);
            case "POST /carts/addtocart": return shop.addToCart(r);
            case "GET /carts/getcartproduct": return shop.cart(r);
            case "DELETE /carts/removefromcart": return shop.removeFromCart(r);
            case "POST /wishlists/addwishlist": return shop.addToWishlist(r);
            case "GET /wishlists/getwishlist": return shop.wishlist(r);
            case "DELETE /wishlists/deletewishlist": return shop.deleteFromWishlist(r);
            case "GET /faq/getfaq": return shop.faq(r);
            case "GET /orders/shippingcharge": return shop.shippingCharge(r);
            case "POST /orders/orderplace": return shop.placeOrder(r);
            case "GET /orders/getorder": return shop.orders(r);
            case "POST /orders/cancelorder": return shop.cancelOrder(r);
            case "GET /orders/txnhistory": return shop.transactions(r);
            case "POST /orders/getpayment": return shop.getPayment(r);
            case "GET /rewards/rewardpoint": return shop.rewardPoints(r);
            case "POST /prescriptions/contactus": return shop.contactUs(r);
            default: break;
        }
        String tail;
        if ((tail = r.tailAfter("GET", "/categories/groupimgurl/")) != null) return shop.groupImage(tail);
        if ((tail = r.tailAfter("GET", "/categories/getsubcategory/")) != null) return shop.subcategories(tail);
        if ((tail = r.tailAfter("DELETE", "/users/deleteaddress/")) != null) return shop.deleteAddress(r, tail);
        if ((tail = r.tailAfter("PUT", "/users/editaddress/")) != null) return shop.editAddress(r, tail);
        if ((tail = r.tailAfter("GET", "/orders/invoice/")) != null) return shop.invoice(r, tail);
        return null;
    }

    /** An uploaded profile picture under its own name; the placeholder PNG for any other name. */
    private void serveImage(HttpExchange exchange, String name) throws IOException {
        Shop.Upload upload;
        synchronized (shop) {
            upload = shop.upload(name);
        }
        byte[] bytes = upload != null ? upload.bytes : placeholderPng;
        String type = upload != null && upload.contentType != null ? upload.contentType : "image/png";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** stubs/ under the working directory (the project root), or found from the class files. */
    private static Path stubsDir() {
        Path dir = Paths.get("stubs");
        if (Files.isRegularFile(dir.resolve("catalogue.json"))) {
            return dir;
        }
        try {
            // target/test-classes -> project root
            Path classes = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path fromClasses = classes.getParent().getParent().resolve("stubs");
            if (Files.isRegularFile(fromClasses.resolve("catalogue.json"))) {
                return fromClasses;
            }
        } catch (URISyntaxException | RuntimeException ignored) {
            // fall through to the error below
        }
        throw new IllegalStateException("stubs/catalogue.json not found; start from the project root");
    }

    /** One HTTP request with its body read: JSON, form fields or multipart parts. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        JsonObject json = new JsonObject();
        private final String authKey;

        private Request(HttpExchange exchange) {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            // HttpServer's headers ignore case, so this reads both authKey and authkey.
            authKey = exchange.getRequestHeaders().getFirst("authKey");
            decodePairs(exchange.getRequestURI().getRawQuery(), query);
        }

        static Request read(HttpExchange exchange) throws IOException {
            Request request = new Request(exchange);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (body.length == 0) {
                return request;
            }
            if (type.startsWith("application/json")) {
                JsonElement parsed = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
                if (parsed != null && parsed.isJsonObject()) {
                    request.json = parsed.getAsJsonObject();
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                decodePairs(new String(body, StandardCharsets.UTF_8), request.fields);
            } else if (type.startsWith("multipart/form-data")) {
                request.readMultipart(body, boundary(exchange.getRequestHeaders().getFirst("Content-Type")));
            }
            return request;
        }

        /** The session token from the authKey header, or null. */
        String token() {
            return authKey == null || authKey.isEmpty() ? null : authKey;
        }

        /** A body value as text, from JSON, form fields or multipart text parts; null if absent. */
        String text(String name) {
            JsonElement value = json.get(name);
            if (value != null && value.isJsonPrimitive()) {
                return value.getAsString();
            }
            return fields.get(name);
        }

        /** A body value as trimmed text, "" if absent. */
        String trimmed(String name) {
            String value = text(name);
            return value == null ? "" : value.trim();
        }

        String queryParam(String name) {
            return query.get(name);
        }

        /** What follows the prefix when method and prefix match, else null. */
        String tailAfter(String wantedMethod, String prefix) {
            if (!method.equals(wantedMethod) || !path.startsWith(prefix) || path.length() == prefix.length()) {
                return null;
            }
            return path.substring(prefix.length());
        }

        private static void decodePairs(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private static String boundary(String contentType) {
            for (String piece : contentType.split(";")) {
                String p = piece.trim();
                if (p.toLowerCase().startsWith("boundary=")) {
                    String b = p.substring("boundary=".length());
                    return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
                }
            }
            throw new IllegalArgumentException("multipart body without a boundary");
        }

        /** Splits a multipart/form-data body: text parts go to fields, file parts to files. */
        private void readMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break; // closing delimiter
                }
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                int headersEnd = indexOf(body, blankLine, start);
                if (next < 0 || headersEnd < 0 || headersEnd > next) {
                    break;
                }
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headersEnd + blankLine.length, next - 2);
                String name = headerParam(headers, "name");
                String fileName = headerParam(headers, "filename");
                if (name != null) {
                    if (fileName == null) {
                        fields.put(name, new String(content, StandardCharsets.UTF_8));
                    } else {
                        files.put(name, new Part(fileName, headerValue(headers, "content-type"), content));
                    }
                }
                at = next;
            }
        }

        private static String headerParam(String headers, String param) {
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    for (String piece : line.split(";")) {
                        String p = piece.trim();
                        if (p.startsWith(param + "=")) {
                            String v = p.substring(param.length() + 1);
                            return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
                        }
                    }
                }
            }
            return null;
        }

        private static String headerValue(String headers, String header) {
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith(header + ":")) {
                    return line.substring(header.length() + 1).trim();
                }
            }
            return null;
        }

        private static int indexOf(byte[] haystack, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= haystack.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (haystack[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** A file sent in a multipart body. */
    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
