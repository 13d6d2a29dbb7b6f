/*
 * Runs every HTTP call of the library. request builds the query on the caller's thread, then a
 * pool worker sends the form or multipart body, reads the whole response and hands it to parse.
 * parse unwraps the code, msg and data envelope. Each Call posts its result to the main looper and
 * drops it if cancel came first. All requests share the token and a client id fixed at class load,
 * and resolve lets one system property redirect them.
 */
package cn.com.ralvazo.easymakelibrary.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.tools.Config;
import cn.com.ralvazo.widget.EMWidget;
import cn.com.ralvazo.widget.tools.DeviceUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 唯一的 HTTP 客户端：后台线程请求，结果在主线程回调。
 * 服务器返回 {"code":0,"msg":"","data":...}，code 不为 0 时以 IError(TYPE_SERVER, code, msg) 回调。
 * 设置了系统属性 easymake.server 时（如 http://127.0.0.1:40123），所有请求地址的协议与主机替换为它。
 */
public class ENHttp {
    public static final String SERVER_PROPERTY = "easymake.server";
    /**
     * Milliseconds, used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT = 15000;
    /**
     * Chosen once when the class loads and sent with every request as X-Client-Id, so it stays the
     * same for the life of the process, which the verify-image flow depends on.
     */
    private static final String CLIENT_ID = UUID.randomUUID().toString();
    /**
     * At most three requests run at once; later ones wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Gson GSON = new Gson();
    /**
     * Volatile because setToken may write it on any thread while workers read it, so the token in
     * place when a request is sent is used, not the one at call time.
     */
    private static volatile String token;

    /** 登录用户的令牌，随每个请求发送 */
    public static void setToken(String userToken) {
        token = userToken;
    }

    public static <T> ENCancelable get(String host, String path, String type, Map<String, String> params,
                                       Type dataType, Callback<T> callback) {
        return request("GET", host, path, type, params, null, dataType, callback);
    }

    public static <T> ENCancelable post(String host, String path, String type, Map<String, String> params,
                                        Type dataType, Callback<T> callback) {
        return request("POST", host, path, type, params, null, dataType, callback);
    }

    /** multipart 表单，files 为 字段名 → 本地文件 */
    public static <T> ENCancelable upload(String host, String path, String type, Map<String, String> params,
                                          Map<String, File> files, Type dataType, Callback<T> callback) {
        return request("POST", host, path, type, params, files, dataType, callback);
    }

    /** 取原始字节（如验证码图片） */
    public static ENCancelable getBytes(String host, String path, Map<String, String> params, Callback<byte[]> callback) {
        // A null type and dataType mark a raw request: a successful response goes to the callback
        // as bytes, without JSON parsing.
        return request("GET", host, path, null, params, null, null, callback);
    }

    /** easymake.server 设置时替换地址的协议与主机 */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        String rest = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        return server.replaceAll("/+$", "") + rest;
    }

    private static <T> ENCancelable request(final String method, String host, String path, String type,
                                            Map<String, String> params, final Map<String, File> files,
                                            final Type dataType, final Callback<T> callback) {
        final Call<T> call = new Call<>(callback);
        // Checked only when a context is available; without one the request is attempted anyway.
        // The no-network error is still delivered asynchronously through the main looper.
        if (EMWidget.getContext() != null && !DeviceUtils.isNetworkConnection(EMWidget.getContext())) {
            call.deliver(null, new IError(IError.TYPE_NO_NETWORK, 0, "network unavailable"));
            return call;
        }
        // version always leads the query and comes from Config for this type; null parameter
        // values are skipped entirely, and keys and values are URL-encoded, with spaces becoming
        // +.
        StringBuilder query = new StringBuilder("version=").append(Config.getApiVersion(type));
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    query.append('&').append(encode(e.getKey())).append('=').append(encode(e.getValue()));
                }
            }
        }
        final boolean get = "GET".equals(method);
        // GET puts the query in the URL and a plain POST sends the same string as a form body;
        // multipart uploads send only params and files, so they carry no version field.
        final String url = resolve(host + path) + (get ? "?" + query : "");
        final String body = query.toString();
        final Map<String, String> form = params;
        EXECUTOR.execute(new Runnable() {
            @Override public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    conn.setRequestMethod(method);
                    conn.setRequestProperty("X-Client-Id", CLIENT_ID);
                    if (token != null) {
                        conn.setRequestProperty("X-Token", token);
                    }
                    if (!get) {
                        conn.setDoOutput(true);
                        if (files == null) {
                            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                            try (OutputStream os = conn.getOutputStream()) {
                                os.write(body.getBytes("UTF-8"));
                            }
                        } else {
                            writeMultipart(conn, form, files);
                        }
                    }
                    int status = conn.getResponseCode();
                    // At status 400 and above the error stream is read, which may be null; readAll
                    // then returns an empty array, and parse turns that into a TYPE_DATA error.
                    InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    byte[] bytes = readAll(in);
                    conn.disconnect();
                    // Raw requests skip parsing only on success; an error status still goes
                    // through parse, so a JSON error envelope becomes TYPE_SERVER.
                    if (dataType == null && status < 400) {
                        call.deliver((T) bytes, null);
                    } else {
                        parse(new String(bytes, "UTF-8"), status, dataType, call);
                    }
                } catch (IOException e) {
                    call.deliver(null, new IError(IError.TYPE_CONNECT, 0, e.toString()));
                }
            }
        });
        return call;
    }

    private static <T> void parse(String text, int status, Type dataType, Call<T> call) {
        try {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            // A body without code falls back to the HTTP status, so {"data":1} with status 200
            // gives code 200 and is reported as TYPE_SERVER, not as success.
            int code = json.has("code") ? json.get("code").getAsInt() : status;
            String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : null;
            if (code != 0) {
                call.deliver(null, new IError(IError.TYPE_SERVER, code, msg));
                return;
            }
            JsonElement data = json.get("data");
            // Missing or JSON-null data yields a null value with no error, so callbacks must
            // accept null on success.
            T value = data == null || data.isJsonNull() ? null : GSON.<T>fromJson(data, dataType);
            call.deliver(value, null);
        } catch (RuntimeException e) {
            call.deliver(null, new IError(IError.TYPE_DATA, status, e.toString()));
        }
    }

    private static void writeMultipart(HttpURLConnection conn, Map<String, String> params, Map<String, File> files)
            throws IOException {
        String boundary = "----en" + UUID.randomUUID().toString().replace("-", "");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (DataOutputStream os = new DataOutputStream(conn.getOutputStream())) {
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Null values are skipped, as on the urlencoded path; values are written as
                    // they are, without escaping.
                    if (e.getValue() == null) continue;
                    os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                            + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
                }
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"; filename=\"" + e.getValue().getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                // Each file is read fully into memory before it is written, so a large file costs
                // its whole size in heap.
                try (InputStream in = new FileInputStream(e.getValue())) {
                    os.write(readAll(in));
                }
                os.write("\r\n".getBytes("UTF-8"));
            }
            // The closing boundary with two trailing dashes marks the end of the multipart body.
            os.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[8192];
            int len;
            while ((len = in.read(b)) != -1) {
                out.write(b, 0, len);
            }
            in.close();
        }
        return out.toByteArray();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 一次请求：取消后不再回调，结果投递到主线程 */
    static class Call<T> implements ENCancelable {
        private final Callback<T> callback;
        /**
         * Volatile because cancel may be called from any thread while the check runs on the main
         * thread.
         */
        private volatile boolean canceled;

        Call(Callback<T> callback) {
            this.callback = callback;
        }

        void deliver(final T data, final IError error) {
            // The cancel check happens when the posted runnable runs, so a cancel that comes
            // before then still suppresses a result that was already posted.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                    if (!canceled && callback != null) {
                        callback.onComplete(data, error);
                    }
                }
            });
        }

        /**
         * Only sets the flag; the connection keeps running to completion on its worker.
         */
        @Override public void cancel() {
            canceled = true;
        }
    }
}
