/*
 * Stand-in for the SDK maker's servers, which can't be had here: the API server
 * (https://<SdkConstants.HttpsConstants.getHost()>:443/api/sdk/..., form-encoded POSTs, JSON answers,
 * failures as HTTP 200 with {"error":{"code":..,"message":..}}) and the log server
 * (https://<SdkConstants.HttpsConstants.getLogUrl()>, gzipped JSON batches, answered by the API's
 * HTTPS server, and plain http /serverlist.txt for the proxy fallback of ProxyCheckRequestListener).
 * Both listen on the loopback address given by the system property stub.host; the hosts file and
 * trust store the build writes under target/stub point the SDK's host names at it. Start with
 * start(), end with stop(), or run main() on its own.
 */
package sdkservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkServers {

    /** Answers one API path: the form parameters in, the success JSON out, or an ApiError. */
    public interface Handler {
        JSONObject handle(Map<String, String> params) throws ApiError;
    }

    /** A failure the client reads as {"error":{"code":code,"message":message}}. */
    public static final class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final int API_PORT = 443;
    public static final int LOG_PORT = 80;

    private static SdkServers running;

    public final String host;
    /** Own settings, e.g. version.latest, version.min, version.msg, version.url (see version()). */
    public final Properties settings = new Properties();
    public final Accounts accounts = new Accounts(this);
    public final Relations relations = new Relations(accounts);
    public final Payments payments = new Payments(this);
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final List<JSONObject> logRows = Collections.synchronizedList(new ArrayList<JSONObject>());
    private final List<String> journal = Collections.synchronizedList(new ArrayList<String>());
    private final Set<String> blockedHosts = ConcurrentHashMap.newKeySet();
    private HttpsServer api;
    private HttpServer logs;
    private ExecutorService executor;

    private SdkServers(String host) {
        this.host = host;
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("stub.version.")) {
                settings.setProperty(name.substring(5), System.getProperty(name));
            }
        }
        // Every API path the stand-in answers.
        accounts.registerPaths();
        relations.registerPaths(this);
        payments.registerPaths();
        register("/api/sdk/version", this::version);
    }

    /** Starts both servers on stub.host (default 127.0.0.1), or returns the ones already running. */
    public static synchronized SdkServers start() throws IOException {
        if (running == null) {
            SdkServers servers = new SdkServers(System.getProperty("stub.host", "127.0.0.1"));
            servers.listen();
            running = servers;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.api.stop(0);
            running.logs.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    public static void main(String[] args) throws Exception {
        SdkServers servers = start();
        Runtime.getRuntime().addShutdownHook(new Thread(SdkServers::stop));
        System.out.println("[sdk-stand-in] API and logs on https://" + servers.host + ":" + API_PORT
                + ", server list on http://" + servers.host + ":" + LOG_PORT + "; Ctrl-C ends it");
        Thread.currentThread().join();
    }

    /** Adds or replaces the handler of one API path, e.g. "/api/sdk/pay/purchase". */
    public void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The API then answers 403 to requests addressed to this host name, as a blocked network would. */
    public void block(String hostName) {
        blockedHosts.add(hostName);
    }

    /** The log rows received so far, one JSON object per entry of a batch's "content". */
    public List<JSONObject> logRows() {
        synchronized (logRows) {
            return new ArrayList<>(logRows);
        }
    }

    /** The stand-in's own log: what it would have mailed or texted, such as verification codes. */
    public List<String> journal() {
        synchronized (journal) {
            return new ArrayList<>(journal);
        }
    }

    void log(String line) {
        journal.add(line);
        System.out.println("[sdk-stand-in] " + line);
    }

    private void listen() throws IOException {
        InetAddress address = InetAddress.getByName(host);
        executor = Executors.newCachedThreadPool();
        api = HttpsServer.create(new InetSocketAddress(address, API_PORT), 0);
        api.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        api.createContext("/", this::serveApi);
        api.createContext("/log/client_log", this::serveLogs);
        api.setExecutor(executor);
        logs = HttpServer.create(new InetSocketAddress(address, LOG_PORT), 0);
        logs.createContext("/serverlist.txt", exchange -> answer(exchange, 200, "text/plain", host + "\n"));
        logs.setExecutor(executor);
        api.start();
        logs.start();
    }

    /** A key store the build made (keytool) beside the stand-in's own, server.p12. */
    static KeyStore keyStore(String name) throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        File serverKeys = new File(System.getProperty("stub.keystore", "target/stub/server.p12"));
        try (InputStream in = new FileInputStream(new File(serverKeys.getParentFile(), name))) {
            keys.load(in, System.getProperty("stub.storepass", "sdkstub").toCharArray());
        }
        return keys;
    }

    private static SSLContext sslContext() throws IOException {
        try {
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore("server.p12"), System.getProperty("stub.storepass", "sdkstub").toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("stand-in key store unusable", e);
        }
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        String hostName = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        Handler handler = handlers.get(exchange.getRequestURI().getPath());
        if (blockedHosts.contains(hostName)) {
            answer(exchange, 403, "text/plain", "blocked");
            return;
        }
        if (handler == null) {
            answer(exchange, 404, "application/json", error(1, "no such path").toString());
            return;
        }
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        JSONObject body;
        try {
            body = handler.handle(params);
        } catch (ApiError e) {
            body = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            body = error(1, String.valueOf(e));
        }
        answer(exchange, 200, "application/json", body.toString());
    }

    /** Takes one batch of LogItem.LogBatch.toJson(), gzipped as HttpsEngine sends it, and keeps its rows. */
    private void serveLogs(HttpExchange exchange) throws IOException {
        PushbackInputStream in = new PushbackInputStream(exchange.getRequestBody(), 2);
        byte[] magic = new byte[2];
        int n = in.read(magic);
        if (n > 0) {
            in.unread(magic, 0, n);
        }
        boolean gzip = n == 2 && (magic[0] & 0xff) == 0x1f && (magic[1] & 0xff) == 0x8b;
        try {
            JSONObject batch = new JSONObject(new String((gzip ? new GZIPInputStream(in) : in).readAllBytes(), StandardCharsets.UTF_8));
            JSONArray content = batch.getJSONArray("content");
            for (int i = 0; i < content.length(); i++) {
                JSONObject row = content.getJSONObject(i);
                row.put("app_id", batch.optString("app_id"));
                logRows.add(row);
            }
            answer(exchange, 200, "application/json", new JSONObject().put("count", content.length()).toString());
        } catch (JSONException | IOException e) {
            answer(exchange, 400, "text/plain", String.valueOf(e));
        }
    }

    /**
     * /api/sdk/version: upgrade when the client's version is below version.min, notify when it is
     * below version.latest; msg and url come with either.
     */
    private JSONObject version(Map<String, String> params) throws ApiError {
        int version = Accounts.intParam(params, "version", -1);
        if (version < 0) {
            throw new ApiError(3, "version missing");
        }
        boolean upgrade = version < Integer.parseInt(settings.getProperty("version.min", "0"));
        boolean notify = version < Integer.parseInt(settings.getProperty("version.latest", "0"));
        JSONObject answer = Accounts.json("upgrade", upgrade, "notify", notify || upgrade);
        if (upgrade || notify) {
            Accounts.put(answer, "msg", settings.getProperty("version.msg", "A new version is available"),
                    "url", settings.getProperty("version.url", "https://" + host + "/download"));
        }
        return answer;
    }

    static JSONObject error(int code, String message) {
        return Accounts.json("error", Accounts.json("code", code, "message", String.valueOf(message)));
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
