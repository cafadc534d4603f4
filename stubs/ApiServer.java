// Stand-in for the app's API server: users and feedback in memory, schools from a tab-separated data file.
package stubs;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Rows: user uid phone password nickname school grade; feedback id phone content reply time;
 * school id province city district type letter name (the data file's kind replaced by an id).
 */
public class ApiServer {
    private final Map<String, List<String[]>> mRows = new HashMap<>();
    private int mLastId;

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        ApiServer api = new ApiServer();
        for (String line : Files.readAllLines(Paths.get(dataFile))) {
            api.add(line.split("\t", -1));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    private String[] add(String... row) {
        rows(row[0]).add(row);
        row[0] = String.valueOf(++mLastId);
        return row;
    }

    private List<String[]> rows(String kind) {
        return mRows.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private String[] find(String kind, int field, String value) {
        return rows(kind).stream().filter(row -> row[field].equals(value)).findFirst().orElse(null);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = (pair + "=").split("=", -1);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String answer;
        try {
            answer = "\"code\":0,\"msg\":\"ok\",\"data\":"
                    + answer(exchange.getRequestURI().getPath().replace("/api/index.php/", ""), params);
        } catch (IllegalArgumentException e) {
            answer = "\"code\":1,\"data\":null,\"msg\":" + quote(e.getMessage());
        }
        byte[] bytes = ("{" + answer + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private String answer(String path, Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        String password = p.getOrDefault("password", "");
        String[] user = phone.isEmpty() ? find("user", 0, p.getOrDefault("uid", "")) : find("user", 1, phone);
        String province = p.getOrDefault("province", "");
        String city = p.getOrDefault("city", "");
        switch (path) {
            case "User/register":
                refuseIf(phone.isEmpty() || password.isEmpty() || user != null, "empty field or phone taken");
                return object("uid", add("user", phone, password, phone, "", "")[0]);
            case "User/login":
                refuseIf(user == null || !user[2].equals(password), "wrong phone or password");
                return object("uid", user[0], "phone", user[1], "nickname", user[3], "school", user[4], "grade", user[5]);
            case "User/resetPassword":
                refuseIf(user == null || password.isEmpty(), "unknown phone or empty password");
                user[2] = password;
                return null;
            case "User/modifyPassword":
                refuseIf(user == null || !user[2].equals(p.get("old")), "wrong password");
                user[2] = p.get("new");
                return null;
            case "Feedback/getList":
                return array(rows("feedback").stream().filter(row -> user != null && row[1].equals(user[1]))
                        .map(row -> object("id", row[0], "content", row[2], "reply", row[3], "time", row[4])));
            case "Area/list":
                return array(rows("school").stream().filter(row -> matches(row[1], province) && matches(row[2], city))
                        .map(row -> quote(row[province.isEmpty() ? 1 : city.isEmpty() ? 2 : 3])).distinct());
            case "School/list":
                return array(rows("school").stream().filter(row -> matches(row[1], province) && matches(row[2], city)
                                && matches(row[3], p.get("district")) && row[6].contains(p.getOrDefault("keyword", "")))
                        .map(row -> object("name", row[6], "type", row[4], "letter", row[5])));
            default:
                String[] feedback = find("feedback", 0, path.replace("Feedback/del/", ""));
                refuseIf(user == null || feedback == null || !feedback[1].equals(user[1]), "no such feedback of yours");
                rows("feedback").remove(feedback);
                return null;
        }
    }

    private static boolean matches(String field, String wanted) {
        return wanted == null || wanted.isEmpty() || field.equals(wanted);
    }

    private static void refuseIf(boolean refused, String msg) {
        if (refused) {
            throw new IllegalArgumentException(msg);
        }
    }

    private static String array(Stream<String> elements) {
        return "[" + elements.collect(Collectors.joining(",")) + "]";
    }

    private static String object(String... keysAndValues) {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.append(i == 0 ? "{" : ",").append(quote(keysAndValues[i])).append(":").append(quote(keysAndValues[i + 1]));
        }
        return json.append("}").toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
