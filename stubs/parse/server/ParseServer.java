/*
 * Stand-in for the ads library's Parse backend (its server cannot be had): a small HTTP server
 * on this machine that keeps the objects of each class in a JSON file
 * ({"ClassName": [{"objectId": ..., "createdAt": ..., "updatedAt": ..., field: value}]}), read
 * anew on each request, and answers the Parse Android SDK's queries (find, and getFirst as
 * limit=1) on /parse/classes/ClassName. Constraints: $or, equality, $ne, $in, and $inQuery over
 * pointers. Runs and tests start it on the port of the app's server setting.
 */
package parse.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public final class ParseServer {
    private static final String PREFIX = "/parse/classes/";

    private final File data;
    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    public ParseServer(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/parse/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many requests have reached the server. */
    public int getRequestCount() {
        return requests.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            String path = exchange.getRequestURI().getPath();
            // Only class-level paths are served. A path with an object id after the class name
            // gets a 404 here, whereas Parse Server answers it with that single object. Any
            // request method is answered as a query, whereas Parse Server also creates, updates
            // and deletes objects.
            if (!path.startsWith(PREFIX) || path.indexOf('/', PREFIX.length()) >= 0) {
                throw new QueryException(404, 119, "Not served: " + path);
            }
            JsonObject parameters = parameters(exchange);
            JsonArray results = find(path.substring(PREFIX.length()), object(parameters.get("where")));
            // Only limit and where are read. Parse Server also honours skip, order, keys, include
            // and count, which are ignored here, and no application id header is checked.
            int limit = parameters.has("limit") ? parameters.get("limit").getAsInt() : 100;
            JsonArray limited = new JsonArray();
            for (int i = 0; i < results.size() && i < limit; i++) {
                limited.add(results.get(i));
            }
            answer.add("results", limited);
        } catch (QueryException e) {
            status = e.status;
            answer.addProperty("code", e.code);
            answer.addProperty("error", e.getMessage());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query's parameters, from the url and from a JSON body. */
    private static JsonObject parameters(HttpExchange exchange) throws IOException {
        JsonObject parameters = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    String value = decode(pair.substring(equals + 1));
                    parameters.add(decode(pair.substring(0, equals)), parseValue(value));
                }
            }
        }
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length > 0) {
            JsonElement json = parseValue(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    parameters.add(entry.getKey(), value.isJsonPrimitive() ? parseValue(value.getAsString()) : value);
                }
            }
        }
        return parameters;
    }

    private static JsonElement parseValue(String value) {
        try {
            return new JsonParser().parse(value);
        } catch (RuntimeException notJson) {
            return new JsonPrimitive(value);
        }
    }

    private static String decode(String text) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static JsonObject object(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private JsonArray find(String className, JsonObject where) throws IOException, QueryException {
        JsonArray results = new JsonArray();
        for (JsonObject object : objects(className)) {
            if (matches(object, where)) {
                results.add(object);
            }
        }
        return results;
    }

    /** The class's objects as the file holds them, with the ids and dates it leaves out. */
    private List<JsonObject> objects(String className) throws IOException {
        List<JsonObject> objects = new ArrayList<>();
        if (!data.exists()) {
            return objects;
        }
        JsonElement stored = object(new JsonParser().parse(new String(Files.readAllBytes(data.toPath()),
                StandardCharsets.UTF_8))).get(className);
        if (stored == null || !stored.isJsonArray()) {
            return objects;
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String fileDate = iso.format(new Date(data.lastModified()));
        for (JsonElement element : stored.getAsJsonArray()) {
            JsonObject object = element.getAsJsonObject();
            if (!object.has("objectId")) {
                // The ids made here are the class name followed by the position in the file, not
                // the random ids Parse Server assigns.
                object.addProperty("objectId", className + objects.size());
            }
            if (!object.has("createdAt")) {
                object.addProperty("createdAt", fileDate);
            }
            if (!object.has("updatedAt")) {
                object.addProperty("updatedAt", object.get("createdAt").getAsString());
            }
            objects.add(object);
        }
        return objects;
    }

    private boolean matches(JsonObject object, JsonObject where) throws IOException, QueryException {
        for (Map.Entry<String, JsonElement> constraint : where.entrySet()) {
            String key = constraint.getKey();
            JsonElement condition = constraint.getValue();
            if (key.equals("$or")) {
                boolean any = false;
                for (JsonElement alternative : condition.getAsJsonArray()) {
                    any |= matches(object, object(alternative));
                }
                if (!any) {
                    return false;
                }
            } else if (!matchesField(value(object, key), condition)) {
                return false;
            }
        }
        return true;
    }

    private static JsonElement value(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null ? JsonNull.INSTANCE : value;
    }

    private boolean matchesField(JsonElement value, JsonElement condition) throws IOException, QueryException {
        if (!isOperators(condition)) {
            // Equality compares whole JSON values, so an array field does not match a constraint
            // on one of its elements, as it does in Parse Server. The $in check below treats an
            // array field the same way.
            return value.equals(condition);
        }
        for (Map.Entry<String, JsonElement> operator : condition.getAsJsonObject().entrySet()) {
            JsonElement argument = operator.getValue();
            switch (operator.getKey()) {
                case "$ne":
                    if (value.equals(argument)) {
                        return false;
                    }
                    break;
                case "$in":
                    if (!anyIn(value, argument.getAsJsonArray())) {
                        return false;
                    }
                    break;
                case "$inQuery":
                    if (!pointsInto(value, object(argument))) {
                        return false;
                    }
                    break;
                default:
                    // Parse Server also supports operators such as $lt, $gt and $exists, which
                    // fail here.
                    throw new QueryException(400, 102, "Unsupported operator " + operator.getKey());
            }
        }
        return true;
    }

    private static boolean isOperators(JsonElement condition) {
        if (!condition.isJsonObject() || condition.getAsJsonObject().size() == 0) {
            return false;
        }
        for (String key : condition.getAsJsonObject().keySet()) {
            if (!key.startsWith("$")) {
                return false;
            }
        }
        return true;
    }

    private static boolean anyIn(JsonElement value, JsonArray allowed) {
        for (JsonElement candidate : allowed) {
            if (value.equals(candidate)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the pointer, or one of the array's pointers, names an object the sub-query finds. */
    private boolean pointsInto(JsonElement value, JsonObject query) throws IOException, QueryException {
        String className = query.get("className").getAsString();
        JsonArray found = find(className, object(query.get("where")));
        List<JsonElement> pointers = new ArrayList<>();
        if (value.isJsonArray()) {
            value.getAsJsonArray().forEach(pointers::add);
        } else {
            pointers.add(value);
        }
        for (JsonElement pointer : pointers) {
            if (!pointer.isJsonObject() || !className.equals(stringOf(pointer, "className"))) {
                continue;
            }
            for (JsonElement target : found) {
                if (stringOf(target, "objectId").equals(stringOf(pointer, "objectId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String stringOf(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static final class QueryException extends Exception {
        final int status;
        final int code;

        QueryException(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
