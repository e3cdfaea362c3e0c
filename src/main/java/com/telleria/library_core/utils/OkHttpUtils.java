/*
 * Sends asynchronous GET requests through one shared OkHttpClient and reports the body text or an
 * exception through ResultCallback. Results arrive on OkHttp's background threads, not the main
 * thread. The one exception is a malformed URL, which fails at once on the caller's thread.
 */
package com.telleria.library_core.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 工具类
 */
public final class OkHttpUtils {
    /**
     * One client shares its connection pool and thread pool across all requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkHttpUtils() {
    }

    /**
     * 异步 GET，响应体以文字交给回调；非 2xx 的响应算作失败
     */
    public static void get(String url, final ResultCallback<String> callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response, which frees the connection, on both
                // branches; body().string() reads the whole body into memory.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        callback.onSuccess(r.body().string());
                    } else {
                        callback.onFailure(new IOException("HTTP " + r.code()));
                    }
                }
            }
        });
    }

    public interface ResultCallback<T> {
        void onSuccess(T response);

        void onFailure(Exception e);
    }
}
