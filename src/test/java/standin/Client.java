package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Posts form fields to the stand-in server as the app does and reads the JSON reply. */
final class Client {

    private final String base;

    Client(StandInServer server) {
        this.base = server.baseUrl();
    }

    /** keyValues: key, value, key, value, ... */
    JsonObject post(String path, String... keyValues) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Logs in with a password; returns the token. */
    String login(String mobile, String password) throws IOException {
        JsonObject r = post("api/v1/normal/common/login_password", "login_account", mobile, "password", password);
        return r.getAsJsonObject("data").get("token").getAsString();
    }

    static boolean ok(JsonObject reply) {
        return reply.get("success").getAsInt() == 1;
    }
}
