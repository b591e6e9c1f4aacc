/*
 * Stands in for the app's backend server (the service behind ConnectService), which can't be had
 * here. A small HTTP server on 127.0.0.1:18080 answers every ConnectService call, plus the
 * multipart image uploads, from an in-memory store seeded from stubs/server/seed.json (read
 * relative to the working directory). Api holds the store and one handler per call.
 *
 * Protocol: POST <base>/<ConnectService method name> with a UTF-8 form body; uploads are
 * multipart to <base>/uploadImg1 with FKEY, ID, TYPE, suffix (and BBS_USER_ID) as query
 * parameters and each image as a part named "file". Every answer is the JSON of the bean the
 * method returns in ConnectService: the handler's map is read into that bean class with Gson and
 * written back, so only the bean's own field names reach the app. result is "01" on success,
 * "02" with a readable message on refusal, "26" when the doctor is unknown (log in again).
 * FKEY is accepted as sent. One page besides: GET <base>/FHM/API/hy/getPresentation?EXAMINATION_ID=…
 * (the measurement report screen's WebView) answers a plain HTML report of that stored
 * examination, or a short refusal page (404) for an unknown id.
 */
package com.brilanix.mobile.stubserver;

import com.brilanix.mobile.drummond_doctor.dagger.dataManager.api.ConnectService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.http.POST;

public final class BackendStub {

    public static final int PORT = 18080;
    /** Uploaded images are saved here; the app gets "stub-uploads/<name>", relative to target/. */
    static final File UPLOADS = new File("target/stub-uploads");
    private static final Gson GSON = new Gson();
    /** Answer bean of every call path, from ConnectService's return types. */
    private static final Map<String, Class<?>> BEANS = new HashMap<>();

    static {
        for (Method m : ConnectService.class.getMethods()) {
            String path = m.getAnnotation(POST.class).value();
            if (path.equals(m.getName()) || !BEANS.containsKey(path)) {
                BEANS.put(path, (Class<?>) ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0]);
            }
        }
    }

    private static HttpServer server;
    private static Api api;

    private BackendStub() {
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) return;
        api = new Api(seed());
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on 127.0.0.1:" + PORT, e);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            }
        }));
        // Started from a daemon thread, so the server's own threads are daemons too and never keep
        // a test or start-up JVM alive (main() waits for itself).
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                server.start();
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Stops the server, so requests fail to connect (start() starts it again). */
    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    /** Puts the store back to the seed (tests call it before each case). */
    public static synchronized void reset() {
        api = new Api(seed());
    }

    /** The last security code made for this phone number, or null. */
    public static synchronized String securityCode(String phone) {
        return api == null ? null : api.codes.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stand-in listening on http://127.0.0.1:" + PORT + "/");
        Thread.currentThread().join();
    }

    private static Map<String, Object> seed() {
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/server/seed.json"), "UTF-8")) {
            return GSON.fromJson(in, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/server/seed.json (run from the project folder)", e);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new LinkedHashMap<>();
        List<byte[]> files = new ArrayList<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            parseMultipart(body, boundary.group(1), files);
        } else {
            parseForm(new String(body, "ISO-8859-1"), params);
        }
        if (name.equals("FHM/API/hy/getPresentation")) {
            String html;
            synchronized (BackendStub.class) {
                html = api.getPresentation(params);
            }
            reply(exchange, html == null ? 404 : 200, "text/html",
                    html == null ? "<html><head><meta charset=\"utf-8\"></head><body><p>没有该测量记录</p></body></html>" : html);
            return;
        }
        Map<String, Object> answer;
        try {
            synchronized (BackendStub.class) {
                answer = name.equals("uploadImg1") ? api.uploadImg1(params, save(files, params))
                        : call(name, params);
            }
            if (!answer.containsKey("result")) answer.put("result", "01");
        } catch (Api.Refused r) {
            answer = refusal(r);
        }
        System.out.println("[backend-stub] " + name + " -> " + answer.get("result")
                + (answer.get("message") == null ? "" : " " + answer.get("message")));
        reply(exchange, 200, "application/json", GSON.toJson(GSON.fromJson(GSON.toJsonTree(answer), BEANS.get(name))));
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] out = text.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> call(String name, Map<String, String> params) {
        try {
            return (Map<String, Object>) Api.class.getDeclaredMethod(name, Map.class).invoke(api, params);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Api.Refused) throw (Api.Refused) e.getCause();
            e.getCause().printStackTrace();
            throw new Api.Refused("99", "服务器错误：" + e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> refusal(Api.Refused r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", r.code);
        m.put("message", r.getMessage());
        return m;
    }

    /** Saves the uploaded images and gives back their relative paths. */
    private static List<String> save(List<byte[]> files, Map<String, String> params) throws IOException {
        List<String> paths = new ArrayList<>();
        UPLOADS.mkdirs();
        String suffix = params.containsKey("suffix") ? params.get("suffix") : "jpg";
        for (byte[] file : files) {
            String name = params.get("ID").replaceAll("[^A-Za-z0-9]", "") + "_"
                    + System.nanoTime() + "." + suffix.replaceAll("[^A-Za-z0-9]", "");
            FileOutputStream out = new FileOutputStream(new File(UPLOADS, name));
            out.write(file);
            out.close();
            paths.add(UPLOADS.getName() + "/" + name);
        }
        return paths;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Every part is an image (the app sends its fields in the query). */
    private static void parseMultipart(byte[] body, String boundary, List<byte[]> files) throws IOException {
        String text = new String(body, "ISO-8859-1");
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0 && !text.startsWith("--", at + delimiter.length())) {
            int head = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf("\r\n" + delimiter, head);
            files.add(Arrays.copyOfRange(body, head + 4, next));
            at = next + 2;
        }
    }
}
