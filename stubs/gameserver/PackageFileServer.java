package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the game's package file server (CDN) that com.downloader.DownloadWorker fetches
 * from. HTTP on loopback; GET /<path> serves <root>/<path>. "Range: bytes=a-b" (or "a-") is
 * answered with 206, Content-Length and Content-Range "bytes a-b/total"; no Range gives 200 with
 * the whole file; a range outside the file gives 416. bytesPerSecond > 0 paces each response, as
 * a slow link would. With ignoreRange set it answers as a server without range support: 200 and the
 * whole file.
 */
public class PackageFileServer implements Closeable {
    static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    final HttpServer mServer;
    final File mRoot;
    final int mBytesPerSecond;
    public volatile boolean ignoreRange;

    /** port 0 takes a free one (see getPort). */
    public PackageFileServer(int port, File root, int bytesPerSecond) throws IOException {
        mRoot = root;
        mBytesPerSecond = bytesPerSecond;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        mServer.createContext("/", this::serve);
        mServer.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "PackageFileServer");
            t.setDaemon(true);
            return t;
        }));
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            File file = new File(mRoot, ex.getRequestURI().getPath());
            // Only GET: HEAD gets 404 here, while HTTP servers answer HEAD with a GET's headers.
            if (!"GET".equals(ex.getRequestMethod()) || !file.isFile()) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            long total = file.length();
            long first = 0;
            long last = total - 1;
            String range = ex.getRequestHeaders().getFirst("Range");
            int status = 200;
            if (range != null && !ignoreRange) {
                Matcher m = RANGE.matcher(range.trim());
                if (m.matches()) {
                    first = Long.parseLong(m.group(1));
                    if (!m.group(2).isEmpty()) last = Math.min(last, Long.parseLong(m.group(2)));
                }
                // Suffix ranges (bytes=-500) and range lists fail the pattern and get 416; an HTTP
                // server serves them or ignores the header.
                if (!m.matches() || first > last) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + total);
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + total);
            }
            long length = last - first + 1;
            ex.sendResponseHeaders(status, length > 0 ? length : -1);
            try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = ex.getResponseBody()) {
                in.seek(first);
                byte[] buf = new byte[mBytesPerSecond > 0 ? Math.max(1, Math.min(8192, mBytesPerSecond / 10)) : 16384];
                long sent = 0;
                long start = System.currentTimeMillis();
                while (sent < length) {
                    int n = in.read(buf, 0, (int) Math.min(buf.length, length - sent));
                    if (n < 0) break;
                    out.write(buf, 0, n);
                    sent += n;
                    if (mBytesPerSecond > 0) {
                        long due = start + sent * 1000 / mBytesPerSecond;
                        long wait = due - System.currentTimeMillis();
                        if (wait > 0) Thread.sleep(wait);
                    }
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            ex.close();
        }
    }

    @Override
    public void close() {
        mServer.stop(0);
    }
}
