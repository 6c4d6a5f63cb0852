package stubserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A stand-in for the broker's web API, which cannot be had here.
 *
 * <p>A small HTTPS server on 127.0.0.1 that answers the paths named in app.util.ApiUrls with the
 * envelopes the app reads ({@code {status, result, message}} or {@code {error}}; app config and
 * master data {@code {Status}}). It keeps the data of stubs/server/seed.json in memory and does
 * the work on it: login checks the password, writes stay in memory until it stops.
 *
 * <p>The broker is the first label of the Host header ("demo.ninestar.test:8443" is broker
 * "demo"), so the data never depends on the port. TLS comes from the PKCS12 keystore named by the
 * system property {@code stub.keystore} (password {@code stub.keystore.password}, default
 * "changeit"); the seed file is {@code stub.seed} (default stubs/server/seed.json).
 *
 * <p>It reads HTTP/1.1 itself rather than through com.sun.net.httpserver, because the app puts raw
 * JSON in query strings (selectedUser={"uid":..}) and that server refuses such request lines.
 * Each connection carries one request and is then closed.
 */
public final class StubServer {

    private final ServerSocket socket;
    private final ExecutorService executor;
    private final Router router;
    private final Store store;

    private StubServer(ServerSocket socket, ExecutorService executor, Router router, Store store) {
        this.socket = socket;
        this.executor = executor;
        this.router = router;
        this.store = store;
    }

    /** Starts a server on 127.0.0.1 at the given port (0 picks a free one). */
    public static StubServer start(int port) throws Exception {
        Store store = Store.load();
        Router router = new Router();
        StartHandlers.register(router, store);
        ClientHomeHandlers.register(router, store);
        LoginHandlers.register(router, store);
        SignUpHandlers.register(router, store);
        ClientProfileHandlers.register(router, store);
        BrokerHandlers.register(router, store);
        PurchaseHandlers.register(router, store);
        OrderHandlers.register(router, store);
        BrokerOnboardingHandlers.register(router, store);
        OnboardingHandlers.register(router, store);
        FundHandlers.register(router, store);
        CasHandlers.register(router, store);
        ServerSocket socket = sslContext().getServerSocketFactory()
                .createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(socket, executor, router, store);
        executor.execute(server::acceptLoop);
        return server;
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public Store getStore() {
        return store;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        executor.shutdownNow();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                executor.execute(() -> serve(client));
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                // a failed handshake or accept: keep serving
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            s.setSoTimeout(30_000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            String[] parts = requestLine.split(" ");
            Map<String, List<String>> headers = new LinkedHashMap<>();
            for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.computeIfAbsent(line.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                            k -> new ArrayList<>()).add(line.substring(colon + 1).trim());
                }
            }
            byte[] body = readBody(in, headers);
            // The target is everything between the first and the last space of the request line.
            String target = parts.length >= 3
                    ? requestLine.substring(parts[0].length() + 1, requestLine.lastIndexOf(' '))
                    : parts.length == 2 ? parts[1] : "/";
            Call call = new Call(parts[0], target, headers, body, s.getLocalPort());
            router.handle(call);
            write(s.getOutputStream(), call);
        } catch (IOException e) {
            // the client went away
        }
    }

    private static byte[] readBody(InputStream in, Map<String, List<String>> headers) throws IOException {
        List<String> chunked = headers.get("transfer-encoding");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (chunked != null && chunked.get(0).toLowerCase(Locale.ROOT).contains("chunked")) {
            for (String size; (size = readLine(in)) != null; ) {
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    while (true) {
                        String trailer = readLine(in);
                        if (trailer == null || trailer.isEmpty()) {
                            break;
                        }
                    }
                    break;
                }
                out.write(in.readNBytes(n));
                readLine(in);
            }
            return out.toByteArray();
        }
        List<String> length = headers.get("content-length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length.get(0)));
    }

    /** One line up to CRLF (or LF), read as UTF-8; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            line.write(c);
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        String text = line.toString(StandardCharsets.UTF_8);
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    private static void write(OutputStream raw, Call call) throws IOException {
        OutputStream out = new BufferedOutputStream(raw);
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(call.status).append(' ').append(reason(call.status)).append("\r\n");
        head.append("Content-Type: ").append(call.contentType).append("\r\n");
        head.append("Content-Length: ").append(call.body.length).append("\r\n");
        for (String cookie : call.setCookies) {
            head.append("Set-Cookie: ").append(cookie).append("\r\n");
        }
        call.answerHeaders.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        out.write(call.body);
        out.flush();
    }

    private static String reason(int code) {
        switch (code) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 404: return "Not Found";
            default: return code >= 500 ? "Server Error" : "Status";
        }
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("stub.keystore");
        if (path == null || path.isEmpty()) {
            throw new IllegalStateException("Set -Dstub.keystore to the PKCS12 keystore of the stub server");
        }
        char[] password = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Runs the server until the process ends: {@code StubServer [port]} (default 8443). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        StubServer server = start(port);
        System.out.println("Stub broker API listening on https://127.0.0.1:" + server.getPort() + "/");
        Thread.currentThread().join();
    }
}
