/*
 * Stands in for the kiosk's back office, the web service behind the app's ApiDataService, which
 * can't be had. It keeps devices, locations, visitors, visits (invitations and walk-ins), uploaded
 * images and enquiries in memory, starting from stubs/backoffice-seed.json, and answers the app's
 * calls over HTTP. Staff authorise a kiosk with /admin/authorise?code=<on-screen code>&location_id=1
 * (or mac=<MAC> instead of code).
 * Run from the project root: java engage.obeya.backoffice.BackOffice [port]; without a port it
 * takes the one in api_base_url (src/main/res/values/settings.xml).
 */
package engage.obeya.backoffice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackOffice implements HttpHandler {

    static final String SEED = "stubs/backoffice-seed.json";
    static final String SETTINGS = "src/main/res/values/settings.xml";
    private static final String[] IMAGES = {"visitor_pic", "visitor_sign_pic", "visitor_id_card"};

    private final HttpServer server;
    private final Map<Integer, JsonObject> locations = new HashMap<>();
    private final JsonArray employees;
    private final JsonArray visits;
    private final JsonObject spinnerOptions;
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();   // by MAC
    private final Map<String, JsonObject> visitors = new HashMap<>();        // by mobile
    private final Map<String, String> otps = new HashMap<>();                // last OTP by mobile
    private final Map<String, byte[]> uploads = new HashMap<>();             // by file name
    private final List<JsonObject> enquiries = new ArrayList<>();
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private int nextId = 1000;

    private BackOffice(int port) throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED), UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement location : seed.getAsJsonArray("locations")) {
            locations.put(location.getAsJsonObject().get("id").getAsInt(), location.getAsJsonObject());
        }
        employees = seed.getAsJsonArray("employees");
        visits = seed.getAsJsonArray("visits");
        spinnerOptions = seed.getAsJsonObject("spinner_options");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Loads the seed and serves on this machine's loopback address at the port until stop(). */
    public static BackOffice start(int port) throws IOException {
        return new BackOffice(port);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            Matcher setting = Pattern.compile("\"api_base_url\"[^>]*>[^<]*:(\\d+)")
                    .matcher(new String(Files.readAllBytes(Paths.get(SETTINGS)), UTF_8));
            setting.find();
            port = Integer.parseInt(setting.group(1));
        }
        start(port);
        System.out.println("Back office listening on port " + port);
    }

    /** Authorises, at a known location, the device that last registered with this code. */
    public synchronized boolean authoriseCode(String code, int locationId) {
        for (JsonObject device : devices.values()) {
            if (code.equals(str(device, "register_code"))) {
                return authorise(device, locationId);
            }
        }
        return false;
    }

    /** Authorises the device with this MAC at a known location, even if it never registered. */
    public synchronized boolean authoriseMac(String mac, int locationId) {
        return locations.containsKey(locationId) && authorise(device(mac), locationId);
    }

    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    /** A copy of the invitation or visit with this id (its "status" is invited, checked_in or checked_out), or null. */
    public synchronized JsonObject visit(String appointId) {
        JsonObject visit = find(appointId);
        return visit == null ? null : visit.deepCopy();
    }

    public synchronized List<JsonObject> enquiries() {
        return new ArrayList<>(enquiries);
    }

    /** Sets a location's field (e.g. printer_status), or its location_settings' field of that name. */
    public synchronized void setLocation(int locationId, String key, String value) {
        JsonObject location = locations.get(locationId), settings = location.getAsJsonObject("location_settings");
        (settings.has(key) ? settings : location).addProperty(key, value);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, UTF_8), params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
        }
        String path = exchange.getRequestURI().getPath();
        Object reply;
        synchronized (this) {
            reply = answer(path, params, files, new String(body, UTF_8), exchange.getRequestHeaders().getFirst("Host"));
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply : gson.toJson(reply).getBytes(UTF_8);
        String guessed = URLConnection.guessContentTypeFromName(path);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[]
                ? (guessed == null ? "application/octet-stream" : guessed) : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private Object answer(String path, Map<String, String> p, Map<String, byte[]> files, String body, String host) {
        JsonObject reply = new JsonObject();
        String mobile = p.get("mobile");
        JsonObject location = locations.get(toInt(p.get("location_id")));
        switch (path) {
            case "/device/status": {
                JsonObject device = devices.get(p.get("mac_address"));
                JsonObject status = new JsonObject();
                status.addProperty("device_authorized", device != null && device.get("device_authorized").getAsBoolean());
                status.addProperty("location_id", device == null ? 0 : device.get("location_id").getAsInt());
                reply.add("status", status);
                return reply;
            }
            case "/device/register": {
                JsonObject device = device(p.get("mac_address"));
                for (String key : new String[]{"register_code", "device_model", "os_type"}) {
                    device.addProperty(key, p.get(key));
                }
                device.addProperty("push_player_id", p.get("external_id"));
                return message("success");
            }
            case "/device/token":
                device(p.get("mac_address")).addProperty("push_player_id", p.get("player_id"));
                return message("success");
            case "/location/settings":
                return pick(location, "location_settings");
            case "/location/terms":
                return pick(location, "terms");
            case "/location/health":
                return pick(location, "covid_declaration");
            case "/location/idcards":
                return pick(location, "identity_list");
            case "/location/printer":
                return pick(location, "printer_status");
            case "/otp/request":
            case "/otp/resend": {
                String otp = String.format(Locale.US, "%04d", random.nextInt(10000));
                otps.put(mobile, otp);
                reply = message("success");
                reply.addProperty("otp", otp);
                return reply;
            }
            case "/visitor/verify":
                reply = message("success");
                reply.add("visitor_id", visitor(mobile).get("visitor_reg_id"));
                return reply;
            case "/visitor/details": {
                JsonArray known = new JsonArray();
                JsonObject visitor = visitors.get(mobile);
                if (visitor != null && visitor.has("name")) {
                    known.add(visitor);
                }
                reply.add("visitor_info", known);
                return reply;
            }
            case "/appointments":
                return visitsOf(mobile, p.get("location_id"), "invited");
            case "/checkins":
                return visitsOf(mobile, p.get("location_id"), "checked_in");
            case "/appointments/checkin":
                return move(p.get("appoint_id"), "invited", "checked_in", "Checked in successfully",
                        "No invitation waiting for check-in has this id");
            case "/appointments/checkout":
                return move(p.get("appoint_id"), "checked_in", "checked_out", "Checked out successfully",
                        "No checked-in visit has this id");
            case "/employees": {
                JsonArray found = new JsonArray();
                String part = String.valueOf(p.get("search")).toLowerCase(Locale.ROOT);
                for (JsonElement employee : employees) {
                    if (str(employee.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(part)) {
                        found.add(employee);
                    }
                }
                reply.add("users_list", found);
                return reply;
            }
            case "/visitor/submit":
                return location == null ? message("Unknown location") : submit(p, files, host);
            case "/enquiry": {
                JsonObject enquiry = JsonParser.parseString(body).getAsJsonObject();
                enquiry.addProperty("received_at", now());
                enquiries.add(enquiry);
                return message("success");
            }
            case "/enquiry/options":
                reply.add("spinner_options", spinnerOptions);
                return reply;
            case "/admin/authorise": {
                int locationId = toInt(p.get("location_id"));
                boolean done = p.containsKey("code") ? authoriseCode(p.get("code"), locationId)
                        : authoriseMac(String.valueOf(p.get("mac")), locationId);
                return message(done ? "success" : "No such device or location");
            }
            default:
                return path.startsWith("/uploads/") ? uploads.get(path.substring(9)) : null;
        }
    }

    /** Makes a checked-in visit from a visitor submission and updates the visitor's profile. */
    private JsonObject submit(Map<String, String> p, Map<String, byte[]> files, String host) {
        String id = String.valueOf(nextId++);
        JsonObject visitor = visitor(p.get("visitor_mobile"));
        visitor.addProperty("name", p.get("visitor_name"));
        visitor.addProperty("company_name", p.get("visitor_company"));
        visitor.addProperty("email", p.get("visitor_email"));
        for (String image : IMAGES) {
            // An empty part means the visitor's earlier image stays.
            if (files.containsKey(image)) {
                String fileName = p.get(image);
                String name = id + "-" + image + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
                uploads.put(name, files.get(image));
                visitor.addProperty(image, "http://" + host + "/uploads/" + name);
            }
        }
        JsonObject visit = new JsonObject();
        visit.addProperty("appoint_id", id);
        for (String key : new String[]{"visitor_name", "visitor_company", "visitor_email", "visitor_mobile", "visitor_id",
                "guest_count", "employee_id", "company_id", "purpose", "from_location", "temperature"}) {
            visit.addProperty(key, p.get(key));
        }
        visit.add("visitor_image", visitor.get("visitor_pic"));
        visit.addProperty("to_contact_person", p.get("host_name"));
        visit.addProperty("appoint_time", now());
        visit.addProperty("checked_in_at", now());
        visit.addProperty("location_id", toInt(p.get("location_id")));
        visit.addProperty("status", "checked_in");
        visits.add(visit);
        JsonObject reply = message("success");
        reply.addProperty("appointment_id", id);
        return reply;
    }

    private JsonObject move(String appointId, String from, String to, String done, String refused) {
        JsonObject visit = find(appointId);
        if (visit == null || !from.equals(str(visit, "status"))) {
            return message(refused);
        }
        visit.addProperty("status", to);
        visit.addProperty(to + "_at", now());
        return message(done);
    }

    private JsonObject visitsOf(String mobile, String locationId, String status) {
        JsonArray found = new JsonArray();
        for (JsonElement element : visits) {
            JsonObject visit = element.getAsJsonObject();
            if (String.valueOf(mobile).equals(str(visit, "visitor_mobile")) && status.equals(str(visit, "status"))
                    && visit.get("location_id").getAsInt() == toInt(locationId)) {
                found.add(visit);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("appointments", found);
        return reply;
    }

    private JsonObject find(String appointId) {
        for (JsonElement visit : visits) {
            if (visit.getAsJsonObject().get("appoint_id").getAsString().equals(appointId)) {
                return visit.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean authorise(JsonObject device, int locationId) {
        if (!locations.containsKey(locationId)) {
            return false;
        }
        device.addProperty("device_authorized", true);
        device.addProperty("location_id", locationId);
        return true;
    }

    private JsonObject device(String mac) {
        return devices.computeIfAbsent(mac, key -> {
            JsonObject device = new JsonObject();
            device.addProperty("mac_address", key);
            device.addProperty("device_authorized", false);
            device.addProperty("location_id", 0);
            return device;
        });
    }

    private JsonObject visitor(String mobile) {
        return visitors.computeIfAbsent(mobile, key -> {
            JsonObject visitor = new JsonObject();
            visitor.addProperty("visitor_reg_id", String.valueOf(nextId++));
            visitor.addProperty("mobile", key);
            return visitor;
        });
    }

    private static JsonObject pick(JsonObject location, String key) {
        JsonObject reply = new JsonObject();
        reply.add(key, location == null ? null : location.get(key));
        return reply;
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return reply;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /**
     * Text parts go to params; a file part puts its file name in params and, when not empty, its
     * bytes in files. Per-part content types are ignored.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        Pattern namePattern = Pattern.compile("; name=\"([^\"]*)\"");
        Pattern filePattern = Pattern.compile("; filename=\"([^\"]*)\"");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = namePattern.matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
            Matcher file = filePattern.matcher(part.substring(0, split));
            if (file.find()) {
                params.put(name.group(1), file.group(1));
                if (content.length > 0) {
                    files.put(name.group(1), content);
                }
            } else {
                params.put(name.group(1), new String(content, UTF_8));
            }
        }
    }
}
