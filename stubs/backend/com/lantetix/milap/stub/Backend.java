/*
 * Stand-in for the company backend that the app reaches through net/ServiceManager (the real one
 * can't be had here). A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver, Gson) that
 * answers the app's POST endpoints from the data in stubs/seed.json, kept and changed in memory
 * while it runs. Replies use the app's envelope {"response": {...}, "data": ...}.
 *
 * Start on its own: mvn -q test-compile exec:java -Dexec.mainClass=com.lantetix.milap.stub.Backend
 * -Dexec.classpathScope=test -Dbackend.port=PORT (0 = any free port).
 */
package com.lantetix.milap.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

public class Backend {

    public static final String SEED = "stubs/seed.json";

    private final HttpServer server;
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    /** The data, changed in memory by the calls. */
    final JsonObject db;
    /** The day that birthdays, attendance and dates are reckoned from. */
    public LocalDate today = LocalDate.now();

    public Backend(int port) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        route("/API/Get_App_Data/", this::appData);
        route("/V360_API2/Api/vMilap/Request_Login_Start", this::loginStart);
        route("/V360_API2/Api/vMilap/Request_Password_Valid", this::passwordValid);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void route(String path, Function<JsonObject, JsonObject> handler) {
        routes.put(path, handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Function<JsonObject, JsonObject> handler = routes.get(path);
        byte[] body;
        int status = 200;
        if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
            status = 404;
            body = ("No such endpoint: " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject request = readRequest(exchange);
            JsonObject reply;
            synchronized (db) {
                reply = handler.apply(request);
            }
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A JSON body, or the JSON of the multipart part "data".
     */
    private JsonObject readRequest(HttpExchange exchange) throws IOException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            String data = "{}";
            for (String part : text.split(Pattern.quote(boundary))) {
                if (part.contains("name=\"data\"")) {
                    data = part.substring(part.indexOf("\r\n\r\n") + 4).trim();
                }
            }
            text = data;
        }
        JsonElement json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    // ---- replies ----

    static JsonObject reply(boolean success, String message, JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("Success", success);
        response.addProperty("Status", success ? "success" : "failure");
        response.addProperty("Message", message);
        response.addProperty("DisplayMessage", message);
        JsonObject reply = new JsonObject();
        reply.add("response", response);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    static JsonObject ok(String message, JsonElement data) {
        return reply(true, message, data);
    }

    static JsonObject fail(String message) {
        return reply(false, message, null);
    }

    /**
     * A list reply: success with the rows, or failure with the message when there are none.
     */
    static JsonObject list(JsonArray rows, String emptyMessage) {
        return rows.size() == 0 ? fail(emptyMessage) : ok("Success", rows);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                o.add(key, from.get(key));
            }
        }
        return o;
    }

    static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    JsonObject employee(String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : db.getAsJsonArray("employees")) {
            if (id.equalsIgnoreCase(str(e.getAsJsonObject(), "EmployeeID"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- app data and login ----

    private JsonObject appData(JsonObject request) {
        JsonObject app = db.getAsJsonObject("appData");
        if (!str(app, "AppCode").equals(str(request, "AppCode"))) {
            return fail("Unknown application");
        }
        JsonObject reply = ok("Success", app);
        JsonArray urls = new JsonArray();
        for (String name : new String[]{"main_url", "gate_entry_exit_url", "quiz_url"}) {
            JsonObject url = new JsonObject();
            url.addProperty("UrlName", name);
            url.addProperty("BaseURL", url());
            urls.add(url);
        }
        reply.add("Base_Url", urls);
        return reply;
    }

    private JsonObject loginStart(JsonObject request) {
        JsonObject employee = employee(str(request, "Employee_ID"));
        if (employee == null) {
            return fail("Invalid user id");
        }
        return ok("Success", one(pick(employee, "EmployeeName", "ProfilePic")));
    }

    private JsonObject passwordValid(JsonObject request) {
        JsonObject employee = employee(str(request, "Employee_ID"));
        if (employee == null) {
            return fail("Invalid user id");
        }
        if (!str(employee, "Password").equals(str(request, "Password"))) {
            return fail("Wrong password");
        }
        return ok("Login successful", one(pick(employee, "EmployeeID", "MobileNumber", "EmployeeName", "ProfilePic")));
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0));
        System.out.println("Backend stand-in at " + backend.url());
    }
}
