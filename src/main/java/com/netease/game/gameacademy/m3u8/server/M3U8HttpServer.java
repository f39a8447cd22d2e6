package com.netease.game.gameacademy.m3u8.server;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on the loopback interface that serves downloaded playlists and their segments
 * to the video player: the URL of a file is {@link #createLocalUrl}(its path), and the playlist's
 * relative segment names resolve to the files beside it. GET and HEAD of whole files only.
 */
public class M3U8HttpServer {
    private static final String TAG = "M3U8HttpServer";
    private static final String HOST = "127.0.0.1";
    private static final int DEFAULT_PORT = 8686;

    /**
     * Null while the server is stopped; start and stop test it.
     */
    private volatile ServerSocket serverSocket;
    private ExecutorService workers;
    /**
     * Replaced by the actually bound port in start, so URLs built before start use the default.
     */
    private int port = DEFAULT_PORT;
    /**
     * Canonical directories that may be served; added from callers' threads and read by worker
     * threads, hence a concurrent set.
     */
    private final Set<String> servedDirs = ConcurrentHashMap.newKeySet();

    /** Starts serving (the default port, or a free one if that is taken); a second start does nothing. */
    public synchronized void start() {
        if (serverSocket != null) {
            return;
        }
        try {
            InetAddress loopback = InetAddress.getByName(HOST);
            ServerSocket socket;
            try {
                socket = new ServerSocket(port, 50, loopback);
            } catch (IOException busy) {
                // Port 0 lets the system pick any free port.
                socket = new ServerSocket(0, 50, loopback);
            }
            // Later URLs use the port actually bound.
            port = socket.getLocalPort();
            serverSocket = socket;
            workers = Executors.newCachedThreadPool();
            // Local copies keep the loop tied to this socket and pool even after stop() clears the
            // field.
            ServerSocket accepting = socket;
            ExecutorService pool = workers;
            Thread acceptor = new Thread(() -> {
                while (!accepting.isClosed()) {
                    try {
                        Socket client = accepting.accept();
                        pool.execute(() -> serve(client));
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            }, "m3u8-server");
            acceptor.setDaemon(true);
            acceptor.start();
        } catch (IOException e) {
            Log.e(TAG, "cannot start", e);
        }
    }

    public synchronized void stop() {
        if (serverSocket == null) {
            return;
        }
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        // Interrupts workers still serving requests.
        workers.shutdownNow();
        serverSocket = null;
    }

    /** The URL under which this server serves the local file. */
    public String createLocalUrl(String filePath) {
        // Registers the whole directory, so segments beside the playlist and files below it are
        // servable too.
        File parent = new File(filePath).getAbsoluteFile().getParentFile();
        if (parent != null) {
            servedDirs.add(canonicalPath(parent));
        }
        return "http://" + HOST + ":" + port + Uri.encode(filePath, "/");
    }

    public String getLocalUrl(String filePath) {
        return createLocalUrl(filePath);
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            // Reads up to the blank line that ends the request headers.
            for (String header = reader.readLine(); header != null && !header.isEmpty(); header = reader.readLine()) {
                // headers are not used
            }
            OutputStream out = socket.getOutputStream();
            // A request line looks like "GET /d/42/ab/0.ts HTTP/1.1"; parts[1] is the path.
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !(parts[0].equals("GET") || parts[0].equals("HEAD"))) {
                respond(out, "405 Method Not Allowed", "text/plain", 0);
                return;
            }
            // Drops any query or fragment and undoes the encoding from createLocalUrl.
            File file = new File(Uri.decode(parts[1].replaceFirst("[?#].*$", "")));
            // Missing files and files outside every registered directory get the same 404.
            if (!file.isFile() || !isServed(file)) {
                respond(out, "404 Not Found", "text/plain", 0);
                return;
            }
            respond(out, "200 OK", contentType(file.getName()), file.length());
            // HEAD receives the same headers, including the length, but no body.
            if (parts[0].equals("GET")) {
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            out.flush();
        } catch (IOException e) {
            Log.w(TAG, "request failed: " + e);
        }
    }

    private boolean isServed(File file) {
        String path = canonicalPath(file);
        for (String dir : servedDirs) {
            // The separator stops /a/b from matching /a/bc. Canonical paths resolve "..", so
            // /a/b/../x is not under /a/b.
            if (path.startsWith(dir.endsWith(File.separator) ? dir : dir + File.separator)) {
                return true;
            }
        }
        return false;
    }

    private static String canonicalPath(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            // Falls back to the absolute path when canonicalization fails.
            return file.getAbsolutePath();
        }
    }

    private static void respond(OutputStream out, String status, String contentType, long length) throws IOException {
        // One request per connection: the socket is closed after serve() returns.
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + contentType + "\r\nContent-Length: " + length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Playlists and segments get their media types; anything else, such as key files, is sent as
     * generic binary.
     */
    private static String contentType(String name) {
        if (name.endsWith(".m3u8")) {
            return "application/vnd.apple.mpegurl";
        }
        return name.endsWith(".ts") ? "video/mp2t" : "application/octet-stream";
    }
}
