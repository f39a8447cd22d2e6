package stubs.server;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for the file host (not to be had) that attachments are downloaded from: answers a GET of /{name} with
 * the backend's file of that name, or the byte range asked for (206), as file hosts do. Aria needs both: it
 * finishes a download only on its ranged path, and it looks the length up under the exact name "Content-Length"
 * (the JDK's HttpServer writes "Content-length", and the JVM's header map is case-sensitive).
 */
final class FileHost implements Closeable {
    private final ServerSocket socket;

    FileHost(Map<String, byte[]> files) throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket s = socket.accept()) {
                    answer(s, files);
                } catch (IOException | RuntimeException e) {
                    // the next connection is served all the same
                }
            }
        }, "FileHost");
        accept.setDaemon(true);
        accept.start();
    }

    private static void answer(Socket s, Map<String, byte[]> files) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
        String[] request = in.readLine().split(" ");
        String range = null;
        for (String h; !(h = in.readLine()).isEmpty(); ) {
            if (h.toLowerCase().startsWith("range: bytes=")) {
                range = h.substring(13).trim();
            }
        }
        byte[] body = files.get(request[1].substring(1));
        String head;
        if (body == null) {
            head = "HTTP/1.1 404 Not Found\r\n";
            body = new byte[0];
        } else if (range == null) {
            head = "HTTP/1.1 200 OK\r\nAccept-Ranges: bytes\r\n";
        } else {
            // "from-" or "from-to" (inclusive)
            int from = Integer.parseInt(range.substring(0, range.indexOf('-')));
            String to = range.substring(range.indexOf('-') + 1);
            int end = to.isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(to), body.length - 1);
            head = "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-" + end + "/" + body.length + "\r\n";
            body = Arrays.copyOfRange(body, from, end + 1);
        }
        OutputStream out = s.getOutputStream();
        out.write((head + "Content-Type: application/octet-stream\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        if (request[0].equals("GET")) {
            out.write(body);
        }
        out.flush();
    }

    /** Base URL, with a trailing slash. */
    String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    @Override
    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
