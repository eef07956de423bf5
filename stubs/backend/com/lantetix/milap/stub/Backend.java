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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.function.Function;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Backend {

    public static final String SEED = "stubs/seed.json";

    private final HttpServer server;
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    /** The data, changed in memory by the calls. */
    public final JsonObject db;
    /** The day that birthdays, attendance and dates are reckoned from. */
    public LocalDate today = LocalDate.now();
    private final Random random = new Random();

    public Backend(int port) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.createContext("/files/", this::file);
        route("/API/Get_App_Data/", this::appData);
        route("/V360_API2/Api/vMilap/Request_Login_Start", this::loginStart);
        route("/V360_API2/Api/vMilap/Request_Password_Valid", this::passwordValid);
        String main = "/V360_API2/API/vMilap/";
        route(main + "Request_User_Valid", this::profile);
        route(main + "Request_OTP", this::otp);
        route("/API/iProfile/Post_UpdateData/", this::updateMobile);
        route(main + "Request_Update_LogOut", this::logout);
        route(main + "Request_App_Market", r -> list(withFileUrls(where(db.getAsJsonArray("apps"), "Status", str(r, "Status"))), "No application found"));
        route(main + "Request_Banner", this::banners);
        route(main + "Request_Share_Market", r -> list(db.getAsJsonArray("sharePrices"), "No share price found"));
        route(main + "Request_Important_Link", r -> list(db.getAsJsonArray("importantLinks"), "No link found"));
        route(main + "Request_Social_Media", r -> list(where(db.getAsJsonArray("socialMedia"), "Status", str(r, "Status")), "No social media found"));
        route(main + "Request_Birthday_List", this::birthdays);
        route(main + "Request_Insert_Birthday_Wish", this::wish);
        route(main + "Request_CEO_Message", r -> list(withFileUrls(db.getAsJsonArray("ceoMessages")), "No message found"));
        route(main + "Request_About_Company", r -> known(r, "Employee_ID") == null ? fail("Unknown employee")
                : list(withFileUrls(db.getAsJsonArray("about")), "No data found"));
        route(main + "Request_Important_Contact", r -> list(db.getAsJsonArray("contacts"), "No contact found"));
        route(main + "Request_Insert_Feedback", this::feedback);
        route(main + "Request_Company_Policies_Category", r -> list(db.getAsJsonArray("policyCategories"), "No category found"));
        route(main + "Request_Company_Policies_SubCategory", r -> list(withFileUrls(where(db.getAsJsonArray("policies"), "Category_ID", str(r, "Category_ID"))), "No policy found"));
        route(main + "Request_Story", this::stories);
        route(main + "Request_Movie_Update", r -> list(withFileUrls(db.getAsJsonArray("movies")), "No movie found"));
        route(main + "Request_Notification_List", this::notifications);
        new Kiosk(this);
        new Gate(this);
        new Quiz(this);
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

    /**
     * The first row whose key holds the value (ignoring case), or null.
     */
    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            if (value != null && value.equalsIgnoreCase(str(row.getAsJsonObject(), key))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject employee(String id) {
        return find(db.getAsJsonArray("employees"), "EmployeeID", id);
    }

    /**
     * The employee that the request's key names, or null.
     */
    JsonObject known(JsonObject request, String key) {
        return employee(str(request, key));
    }

    /**
     * The rows whose key holds the value; all rows where the value is null.
     */
    static JsonArray where(JsonArray rows, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            if (value == null || value.equalsIgnoreCase(str(row.getAsJsonObject(), key))) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * Copies of the rows with each file path of this server ("/files/...") made a full URL.
     */
    JsonArray withFileUrls(JsonArray rows) {
        JsonArray copies = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject copy = row.getAsJsonObject().deepCopy();
            for (String key : copy.keySet()) {
                JsonElement value = copy.get(key);
                if (value.isJsonPrimitive() && value.getAsString().startsWith("/files/")) {
                    copy.addProperty(key, url() + value.getAsString());
                }
            }
            copies.add(copy);
        }
        return copies;
    }

    /**
     * The files that the seed names: those of "files" are PDFs made with the given number of pages,
     * pictures are drawn placeholders, and the rest are not found.
     */
    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        JsonElement pages = db.getAsJsonObject("files").get(name);
        byte[] body = new byte[0];
        if (pages != null) {
            body = pdf(pages.getAsInt());
        } else if (name.endsWith(".png") && named("/files/" + name)) {
            body = picture(name);
        }
        exchange.getResponseHeaders().set("Content-Type",
                Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(name), "application/octet-stream"));
        exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Whether a value in the data is this very path.
     */
    private boolean named(String path) {
        synchronized (db) {
            return db.toString().contains("\"" + path + "\"");
        }
    }

    /**
     * A placeholder picture: one solid circle on white, in a colour of its own worked out from the name.
     */
    static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 160, 90);
        graphics.setColor(Color.getHSBColor((name.hashCode() & 0xFFFF) / 65536f, 0.7f, 0.8f));
        graphics.fillOval(45, 10, 70, 70);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * A minimal PDF document of empty pages.
     */
    static byte[] pdf(int pages) {
        StringBuilder kids = new StringBuilder();
        StringBuilder objects = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(3 + i).append(" 0 R ");
            objects.append(3 + i).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n");
        }
        String doc = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + pages + " >> endobj\n"
                + objects + "trailer << /Root 1 0 R >>\n%%EOF\n";
        return doc.getBytes(StandardCharsets.ISO_8859_1);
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

    // ---- profile and mobile number ----

    private JsonObject profile(JsonObject request) {
        JsonObject employee = known(request, "Employee_ID");
        if (employee == null) {
            return fail("Unknown employee");
        }
        return ok("Success", one(pick(employee, "ProfilePic", "EmployeeName", "MobileNumber", "Gender", "EmailID",
                "EmpDpt", "EmpDsg", "CategoryName")));
    }

    /**
     * A new four-digit OTP for the employee, sent to the mobile number given and kept with it
     * until the next one.
     */
    private JsonObject otp(JsonObject request) {
        JsonObject employee = known(request, "Employee_ID");
        if (employee == null) {
            return fail("Unknown employee");
        }
        if (str(request, "MobileNo") == null) {
            return fail("Enter the mobile number");
        }
        String otp = String.format("%04d", random.nextInt(10000));
        employee.addProperty("Otp", otp);
        employee.addProperty("OtpMobileNo", str(request, "MobileNo"));
        JsonObject data = new JsonObject();
        data.addProperty("Otp", otp);
        return ok("OTP sent", data);
    }

    /**
     * Stores the mobile number of an employee who gives the OTP sent to it; the OTP is used up.
     */
    private JsonObject updateMobile(JsonObject request) {
        JsonObject employee = known(request, "Employee_ID");
        if (employee == null || !employee.has("Otp")) {
            return fail("Request an OTP first");
        }
        if (!str(employee, "Otp").equals(str(request, "Otp")) || !str(employee, "OtpMobileNo").equals(str(request, "MobileNo"))) {
            return fail("Invalid OTP");
        }
        employee.remove("Otp");
        employee.add("MobileNumber", employee.remove("OtpMobileNo"));
        return ok("Mobile number updated", one(pick(employee, "EmployeeName", "ProfilePic")));
    }

    /**
     * Records the end of the employee's session on this device.
     */
    private JsonObject logout(JsonObject request) {
        if (known(request, "PNo") == null) {
            return fail("Unknown employee");
        }
        db.getAsJsonArray("logouts").add(pick(request, "PNo", "gcmTokan", "platfrom"));
        return ok("Logged out", null);
    }

    // ---- home: banners, birthdays ----

    /**
     * The banners of a module (ActionData), or of the home screen where none is given.
     */
    private JsonObject banners(JsonObject request) {
        String module = str(request, "ActionData");
        JsonArray found = new JsonArray();
        for (JsonElement row : withFileUrls(db.getAsJsonArray("banners"))) {
            if (Objects.equals(module == null ? "Home" : module, str(row.getAsJsonObject(), "ActionData"))) {
                found.add(row);
            }
        }
        return list(found, "No banner found");
    }

    /**
     * Flag "Today": birthdays today; "MFD": the coming 30 days. Wish_status counts the asker's
     * wishes to that employee this year.
     */
    private JsonObject birthdays(JsonObject request) {
        String asker = str(request, "Employee_ID");
        boolean todayOnly = "Today".equalsIgnoreCase(str(request, "Flag"));
        JsonArray found = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("employees")) {
            JsonObject employee = e.getAsJsonObject();
            LocalDate dob = LocalDate.parse(str(employee, "DOB"));
            LocalDate next = dob.withYear(today.getYear());
            if (next.isBefore(today)) {
                next = next.plusYears(1);
            }
            long days = ChronoUnit.DAYS.between(today, next);
            if (todayOnly ? days == 0 : days > 0 && days <= 30) {
                JsonObject row = pick(employee, "EmployeeID", "EmployeeName");
                row.addProperty("DOB", next.format(DateTimeFormatter.ofPattern("dd MMM", Locale.US)));
                int wishes = 0;
                for (JsonElement w : db.getAsJsonArray("wishes")) {
                    JsonObject wish = w.getAsJsonObject();
                    if (str(employee, "EmployeeID").equals(str(wish, "WishToID")) && str(wish, "WishFromID").equals(asker)
                            && str(wish, "Date").startsWith(String.valueOf(today.getYear()))) {
                        wishes++;
                    }
                }
                row.addProperty("Wish_status", wishes);
                found.add(row);
            }
        }
        return list(found, "No birthday found");
    }

    private JsonObject wish(JsonObject request) {
        if (known(request, "WishFromID") == null || known(request, "WishToID") == null) {
            return fail("Unknown employee");
        }
        JsonObject wish = pick(request, "WishFromID", "WishToID", "Message");
        wish.addProperty("Date", today.toString());
        db.getAsJsonArray("wishes").add(wish);
        return ok("Your wish has been sent", null);
    }

    // ---- information ----

    private JsonObject feedback(JsonObject request) {
        if (known(request, "Employee_ID") == null) {
            return fail("Unknown employee");
        }
        String message = str(request, "Message");
        if (message == null || message.trim().isEmpty()) {
            return fail("Enter a suggestion");
        }
        JsonObject feedback = pick(request, "Employee_ID", "Message", "MobileNo", "Platform");
        feedback.addProperty("Date", today.toString());
        db.getAsJsonArray("feedback").add(feedback);
        return ok("Thank you for your feedback", null);
    }

    /**
     * The stories of a category (Category_ID), or all of them, newest first.
     */
    private JsonObject stories(JsonObject request) {
        JsonArray found = withFileUrls(where(db.getAsJsonArray("stories"), "Category_ID", str(request, "Category_ID")));
        List<JsonElement> rows = new ArrayList<>();
        found.forEach(rows::add);
        rows.sort((a, b) -> str(b.getAsJsonObject(), "CreatedDate").compareTo(str(a.getAsJsonObject(), "CreatedDate")));
        JsonArray sorted = new JsonArray();
        rows.forEach(sorted::add);
        return list(sorted, "No story found");
    }

    /**
     * The employee's notifications, newest first, a page of ten; ID asks for those older than it.
     */
    private JsonObject notifications(JsonObject request) {
        String user = str(request, "UserID");
        String before = str(request, "ID");
        JsonArray page = new JsonArray();
        JsonArray all = db.getAsJsonArray("notifications");
        for (int i = all.size() - 1; i >= 0 && page.size() < 10; i--) {
            JsonObject n = all.get(i).getAsJsonObject();
            if (Objects.equals(user, str(n, "UserID"))
                    && (before == null || Integer.parseInt(str(n, "ID")) < Integer.parseInt(before))) {
                page.add(n);
            }
        }
        return list(page, "You don't have any notification");
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0));
        System.out.println("Backend stand-in at " + backend.url());
    }
}
