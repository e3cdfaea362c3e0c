package com.dordevo.flowerstory;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpServer;
import com.telleria.library_core.LibraryCoreAPI;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Shared steps of the tests: start the app, read what reached the game, wait, serve files on 127.0.0.1. */
public final class TestSupport {
    private static final String SENT = "UnitySendMessage(Callback_Object, ListenerCallBack, ";

    private TestSupport() {
    }

    /**
     * Robolectric keeps statics between tests, and each test has its own app and folders: the library's
     * singleton and FileProvider's cache of folders start again.
     */
    public static void resetLibrary() throws Exception {
        for (String name : new String[]{"mApi", "mContext"}) {
            Field field = LibraryCoreAPI.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static U3DActivity launch() throws Exception {
        resetLibrary();
        return Robolectric.buildActivity(U3DActivity.class).setup().get();
    }

    /** The messages that reached the game, in order. */
    public static List<String> gameMessages() {
        return ShadowLog.getLogsForTag("UnityPlayer").stream()
                .map(item -> item.msg)
                .filter(msg -> msg.startsWith(SENT))
                .map(msg -> msg.substring(SENT.length(), msg.length() - 1))
                .collect(Collectors.toList());
    }

    public static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> String.valueOf(item.msg).contains(text));
    }

    /** Runs the main looper until the condition holds, for 10 seconds at most. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper for half a second, for what would happen if nothing held it back. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Serves the given bodies by path on 127.0.0.1 and records each path asked for. */
    public static HttpServer serve(Map<String, byte[]> files, List<String> asked) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            byte[] body = files.get(path);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static List<String> newLog() {
        return new CopyOnWriteArrayList<>();
    }

    public static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
