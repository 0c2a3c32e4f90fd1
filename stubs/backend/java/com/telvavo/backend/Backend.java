// Stand-in for the app's backend: an HTTPS server on 127.0.0.1:443 that answers the app's API from stubs/backend/names.json.
package com.telvavo.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves every path the app calls for real, from the data file named by
 * the system property backend.data; refuses a wrong appSecret, an unknown device, an unknown name or path.
 * Favourites and devices live in memory; they survive {@link #stop()}.
 */
public final class Backend {

    /** One message sent through device/feedback. */
    public static final class Feedback {
        public final String engineDeviceId, name, email, messages;

        Feedback(String engineDeviceId, String name, String email, String messages) {
            this.engineDeviceId = engineDeviceId;
            this.name = name;
            this.email = email;
            this.messages = messages;
        }

    }

    /** One request to names/favorite/share/email (no mail is sent). */
    public static final class SharedEmail {
        public final String engineDeviceId, fullName, emailSender, emailRecipient;

        SharedEmail(String engineDeviceId, String fullName, String emailSender, String emailRecipient) {
            this.engineDeviceId = engineDeviceId;
            this.fullName = fullName;
            this.emailSender = emailSender;
            this.emailRecipient = emailRecipient;
        }

    }

    /** What the backend received, in order, for checks to read. */
    public static final List<Feedback> feedback = new CopyOnWriteArrayList<>();
    public static final List<SharedEmail> sharedEmails = new CopyOnWriteArrayList<>();

    private static final int DEFAULT_PAGE_SIZE = 10;
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();

    private static final class Device {
        final String uniqueDeviceId;
        final Set<String> favorites = new LinkedHashSet<>();

        Device(String uniqueDeviceId) {
            this.uniqueDeviceId = uniqueDeviceId;
        }
    }

    /** A refusal: answered as {"status":1,"errorMsg":message,"errorMsgPublic":publicMessage}. */
    private static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final String publicMessage;

        Refusal(String message, String publicMessage) {
            super(message);
            this.publicMessage = publicMessage;
        }
    }

    private static final Object LOCK = new Object();   // guards the data and the state below
    private static final Map<String, Device> devices = new HashMap<>();
    private static int deviceCounter;
    private static JSONObject data;
    private static Map<String, JSONObject> namesById = new LinkedHashMap<>();
    private static String appSecret;

    private static HttpsServer server;
    private static ExecutorService executor;

    private Backend() {
    }

    /** Starts the server unless it is running; (re)loads the data file. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            String secret = property("backend.appSecret");
            synchronized (LOCK) {
                loadData(property("backend.data"));
                appSecret = secret;
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(property("backend.keyStore"))) {
                keyStore.load(in, KEYSTORE_PASSWORD);
            }
            // The JDK's own TLS, whatever providers the test runtime has put first.
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(keyStore, KEYSTORE_PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(keys.getKeyManagers(), null, null);

            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", Backend::handle);
            executor = Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "backend");
                thread.setDaemon(true);
                return thread;
            });
            https.setExecutor(executor);
            https.start();
            server = https;
        } catch (Exception e) {
            if (executor != null) {
                executor.shutdownNow();
                executor = null;
            }
            throw new IllegalStateException("The backend stand-in could not start: " + e, e);
        }
    }

    /** Stops the server (the app then gets no connection); start() works again after. */
    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** The name ids a device has marked as favourite, in the order they were added (empty if unknown). */
    public static List<String> favorites(String engineDeviceId) {
        synchronized (LOCK) {
            Device device = devices.get(engineDeviceId);
            return device == null ? new ArrayList<>() : new ArrayList<>(device.favorites);
        }
    }

    private static String property(String name) {
        String value = System.getProperty(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalStateException("System property " + name + " is not set");
        }
        return value;
    }

    private static void loadData(String file) throws Exception {
        JSONObject loaded = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), UTF_8));
        loaded.getJSONObject("appConfig");
        loaded.getJSONObject("favoriteList");
        loaded.getString("feedbackReply");
        Map<String, JSONObject> byId = new LinkedHashMap<>();
        JSONArray names = loaded.getJSONArray("names");
        for (int i = 0; i < names.length(); i++) {
            JSONObject name = names.getJSONObject(i);
            name.getInt("gender");
            name.getString("az");
            name.getString("name");
            if (byId.put(name.getString("id"), name) != null) {
                throw new IllegalArgumentException("Duplicate name id in " + file + ": " + name.getString("id"));
            }
        }
        data = loaded;
        namesById = byId;
    }

    // ---- HTTP ----

    private static void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            System.out.println("backend: /" + path);
            Map<String, String> form = readForm(exchange);
            synchronized (LOCK) {
                answer = new JSONObject().put("status", 0).put("response", route(path, form));
            }
        } catch (Refusal refusal) {
            answer = failure(refusal.getMessage(), refusal.publicMessage);
        } catch (Exception e) {
            answer = failure("Internal error: " + e, "Something went wrong. Please try again.");
        }
        byte[] body = answer.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), UTF_8);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return form;
    }

    private static JSONObject failure(String message, String publicMessage) {
        try {
            return new JSONObject().put("status", 1).put("errorMsg", message).put("errorMsgPublic", publicMessage);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject route(String path, Map<String, String> form) throws Exception {
        if (!appSecret.equals(form.get("appSecret"))) {
            throw new Refusal("Wrong or missing appSecret", "This app could not be verified.");
        }
        switch (path) {
            case "device/handshake/installation":
                return installation(form);
            case "device/handshake/open":
                return open(form);
            case "names/list":
                return list(form);
            case "names/search":
                return search(form);
            case "names/favorite/add":
                return changeFavorite(form, true);
            case "names/favorite/remove":
                return changeFavorite(form, false);
            case "names/favorite/list":
                return favoriteList(form);
            case "names/favorite/share/email":
                return shareEmail(form);
            case "device/feedback":
                return feedback(form);
            default:
                throw new Refusal("Unknown path: /" + path, "This service is not available.");
        }
    }

    // ---- the API ----

    private static JSONObject installation(Map<String, String> form) throws Exception {
        String engineDeviceId = "dev-" + (++deviceCounter);
        devices.put(engineDeviceId, new Device(field(form, "uniqueDeviceId")));
        return handshake(engineDeviceId, 0);
    }

    private static JSONObject open(Map<String, String> form) throws Exception {
        String engineDeviceId = field(form, "engineDeviceId");
        return handshake(engineDeviceId, device(form).favorites.size());
    }

    private static JSONObject handshake(String engineDeviceId, int favoriteTotal) throws Exception {
        return new JSONObject()
                .put("engineDeviceId", engineDeviceId)
                .put("favoriteTotal", favoriteTotal)
                .put("appConfig", data.getJSONObject("appConfig"));
    }

    private static JSONObject list(Map<String, String> form) throws Exception {
        int gender = number(form, "gender", 0);
        String az = field(form, "az").trim();
        int limit = number(form, "pageRecordLimit", 0);
        if (limit <= 0) {
            limit = DEFAULT_PAGE_SIZE;
        }
        int pageNo = Math.max(1, number(form, "pageNo", 1));

        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject name : namesById.values()) {
            if (name.getInt("gender") == gender && (az.isEmpty() || name.getString("az").equalsIgnoreCase(az))) {
                matches.add(name);
            }
        }
        int from = (int) Math.min(matches.size(), (long) (pageNo - 1) * limit);
        int to = Math.min(matches.size(), from + limit);
        return new JSONObject()
                .put("pageNo", pageNo)
                .put("pageTotal", (matches.size() + limit - 1) / limit)
                .put("pageRecordLimit", limit)
                .put("nameTotal", matches.size())
                .put("nameList", array(matches.subList(from, to)));
    }

    private static JSONObject search(Map<String, String> form) throws Exception {
        String searchKey = field(form, "searchKey").trim();
        String key = searchKey.toLowerCase(Locale.ROOT);
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject name : namesById.values()) {
            if (name.getString("name").toLowerCase(Locale.ROOT).contains(key)) {
                matches.add(name);
            }
        }
        return new JSONObject()
                .put("searchKey", searchKey)
                .put("nameTotal", matches.size())
                .put("nameList", array(matches));
    }

    private static JSONObject changeFavorite(Map<String, String> form, boolean add) throws Exception {
        Device device = device(form);
        String nameId = field(form, "nameId");
        if (!namesById.containsKey(nameId)) {
            throw new Refusal("Unknown nameId: " + nameId, "This name could not be found.");
        }
        if (add) {
            device.favorites.add(nameId);
        } else {
            device.favorites.remove(nameId);
        }
        return new JSONObject();
    }

    private static JSONObject favoriteList(Map<String, String> form) throws Exception {
        Device device = device(form);
        JSONObject share = data.getJSONObject("favoriteList");
        List<JSONObject> names = new ArrayList<>();
        for (String nameId : device.favorites) {
            names.add(namesById.get(nameId));
        }
        return new JSONObject()
                .put("webUrl", share.getString("webUrlBase") + field(form, "engineDeviceId"))
                .put("shareTitle", share.getString("shareTitle"))
                .put("shareDetails", share.getString("shareDetails"))
                .put("shareDetailsImage", share.getString("shareDetailsImage"))
                .put("nameList", array(names));
    }

    private static JSONObject shareEmail(Map<String, String> form) throws Exception {
        device(form);
        sharedEmails.add(new SharedEmail(field(form, "engineDeviceId"), field(form, "fullName"),
                field(form, "emailSender"), field(form, "emailRecipient")));
        return new JSONObject();
    }

    /** The device id is recorded when sent, but feedback is taken without a known device too. */
    private static JSONObject feedback(Map<String, String> form) throws Exception {
        String name = field(form, "name");
        feedback.add(new Feedback(field(form, "engineDeviceId"), name, field(form, "email"), field(form, "messages")));
        return new JSONObject().put("pageHeader", data.getString("feedbackReply").replace("{name}", name));
    }

    // ---- helpers ----

    private static Device device(Map<String, String> form) throws Refusal {
        String engineDeviceId = field(form, "engineDeviceId");
        Device device = devices.get(engineDeviceId);
        if (device == null) {
            throw new Refusal("Unknown engineDeviceId: " + engineDeviceId,
                    "Your device is not registered. Please restart the app.");
        }
        return device;
    }

    private static String field(Map<String, String> form, String name) {
        String value = form.get(name);
        return value == null ? "" : value;
    }

    private static int number(Map<String, String> form, String name, int missing) {
        String value = field(form, name).trim();
        return value.isEmpty() ? missing : Integer.parseInt(value);
    }

    private static JSONArray array(Collection<JSONObject> items) {
        JSONArray array = new JSONArray();
        for (JSONObject item : items) {
            array.put(item);
        }
        return array;
    }
}
