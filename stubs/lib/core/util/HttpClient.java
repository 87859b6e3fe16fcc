// Stand-in for the HTTP library: GET on a worker thread, the answer handed back on the main thread.
package lib.core.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HttpClient {
    /** code 0 with the body on success, -1 with a null body on any failure. */
    public interface Callback {
        void onResult(int code, String body);
    }

    private static final ExecutorService pool = Executors.newFixedThreadPool(4);

    public static void get(String url, Callback callback) {
        get(url, null, null, callback);
    }

    public static void get(String url, Map<String, String> headers, String encoding, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        pool.execute(() -> {
            String body = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(30000);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        conn.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (conn.getResponseCode() == 200) {
                    try (InputStream in = conn.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        body = out.toString(StringUtils.isEmpty(encoding) ? "UTF-8" : encoding);
                    }
                }
                conn.disconnect();
            } catch (Exception e) {
                body = null;
            }
            String result = body;
            main.post(() -> callback.onResult(result == null ? -1 : 0, result));
        });
    }
}
