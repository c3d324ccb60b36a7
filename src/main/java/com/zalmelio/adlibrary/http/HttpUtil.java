/*
 * Fetches a URL with an HTTP GET and returns the response body as one string. The connection is
 * opened and connected before reading, and the finally block disconnects it and closes the reader
 * and stream whether reading succeeds or throws.
 */
package com.zalmelio.adlibrary.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

    public static String getJson(String url) throws IOException {
        URL url2 = new URL(url);
        HttpURLConnection connection =
                (HttpURLConnection) url2.openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        InputStream in = null;
        BufferedReader reader = null;
        try {
            in = connection.getInputStream();
            // The reader decodes the bytes with the platform default charset, because no charset
            // is passed.
            reader = new BufferedReader(
                    new InputStreamReader(in));
            StringBuffer bs = new StringBuffer();
            // readLine strips line terminators, so the lines are joined with no separator between
            // them.
            for (String line = reader.readLine(); line != null; line = reader
                    .readLine()) {
                bs.append(line);
            }
            return toUtf8(bs.toString());
        } finally {
            connection.disconnect();
            if (reader != null) {
                reader.close();
            }
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Encodes the string to UTF-8 and decodes it with the same charset. The null branch is reached
     * only if UTF-8 were unsupported, and every Java platform must support it.
     */
    public static String toUtf8(String json) {
        String str = null;
        try {
            str = new String(json.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

}
