/*
 * performRequestAsString turns the pairs into a query with getQuery and puts it in the URL or the
 * body depending on the method. It then reads the whole response as UTF-8 text. Timeouts, error
 * statuses and IOExceptions all end in the same empty result. Once opened, the connection is
 * disconnected in the finally block on every path.
 */
package com.at.botw.utils;

import cz.msebera.android.httpclient.NameValuePair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Blocking request for the legacy scripts: the pairs go form-urlencoded in the body of a POST (in
 * the query string otherwise) and the response body comes back as one string. Call it off the main
 * thread. A failed request or a non-2xx answer gives "", which AllAysncTask reports as error code 0.
 */
public class WebAPIRequest {
    private static final int TIMEOUT = 30000;

    public static String performRequestAsString(String url, String method, List<NameValuePair> params) {
        String result = "";
        HttpURLConnection connection = null;
        try {
            String query = params != null ? getQuery(params) : "";
            boolean isPost = "POST".equalsIgnoreCase(method);
            if (!isPost && !query.isEmpty())
                url = url + (url.contains("?") ? "&" : "?") + query;
            connection = (HttpURLConnection) new URL(url).openConnection();
            // An unknown method name throws ProtocolException, which is an IOException, so the
            // result stays empty.
            connection.setRequestMethod(method);
            // The limit is 30 s for connecting and again 30 s for each read.
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestProperty("Accept-Charset", "UTF-8");
            if (isPost) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream os = connection.getOutputStream();
                os.write(query.getBytes("UTF-8"));
                os.close();
            }
            int status = connection.getResponseCode();
            if (status >= 200 && status < 300) {
                StringBuilder builder = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                try {
                    for (String line; (line = reader.readLine()) != null; ) {
                        // Lines are joined with a newline each; the final trim removes the last
                        // one and any surrounding whitespace.
                        builder.append(line).append("\n");
                    }
                } finally {
                    reader.close();
                }
                result = builder.toString().trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null)
                connection.disconnect();
        }
        return result;
    }

    private static String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        for (NameValuePair pair : params) {
            if (result.length() > 0)
                result.append("&");
            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            // URLEncoder uses form encoding, so a space becomes +, and a null value is sent as an
            // empty one. Example: q with value a b and id with null give q=a+b&id=.
            result.append(URLEncoder.encode(pair.getValue() != null ? pair.getValue() : "", "UTF-8"));
        }
        return result.toString();
    }
}
