/*
 * Sends POSTs over HttpURLConnection with 10-second connect and read timeouts. send writes the
 * body and returns the open connection. post then reads the whole response as UTF-8, while upload
 * checks only the status. post lets an IOException reach the caller; upload turns it into false.
 */
package com.xiaomi.onetrack.net;

import com.xiaomi.onetrack.util.HostConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class HttpUtil {
    private HttpUtil() {
    }

    /** Posts the params as a form (URL-encoded when encode is on) and returns the body. */
    public static String post(String url, Map<String, String> params, boolean encode) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as an empty string. With encode on, a="x y" and b=null give
            // a=x+y&b=.
            String value = param.getValue() == null ? "" : param.getValue();
            form.append(form.length() > 0 ? "&" : "")
                    .append(encode ? URLEncoder.encode(param.getKey(), "UTF-8") : param.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(value, "UTF-8") : value);
        }
        HttpURLConnection connection = send(url, "application/x-www-form-urlencoded", form.toString());
        // getInputStream throws an IOException on an error status, so only a successful body is
        // read. The finally disconnects on both paths.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The bytes are gathered in 4096-byte chunks until -1 and decoded only at the end, so
            // a character split across chunks still decodes correctly.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** Sends one event's data to the upload address; true when the server took it. */
    public static boolean upload(String data) {
        try {
            HttpURLConnection connection = send(HostConfig.getInstance().getUploadUrl(), "application/json", data);
            try {
                // Only status 200 counts; any other code, even another 2xx, gives false.
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    private static HttpURLConnection send(String url, String type, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }
}
