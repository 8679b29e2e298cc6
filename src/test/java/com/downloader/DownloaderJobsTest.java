package com.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import gameserver.GamePlatformServer;
import gameserver.PackageFileServer;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's side: starts the jobs as the engine host would and reads their events. The
 * downloader uses nothing of the SDK, so the game's Application (which starts the SDK) stays out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloaderJobsTest {
    /** Where both stand-ins listen. */
    static final String LOOPBACK = InetAddress.getLoopbackAddress().getHostAddress();

    /**
     * Each test gets a fresh root, so one test's cdn file and other files never leak into the
     * next.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    final List<String> events = new ArrayList<>();
    final List<AutoCloseable> servers = new ArrayList<>();
    /**
     * Events are appended by whichever thread invokes the callback. pumpUntil idles the main
     * looper so that callbacks posted there run.
     */
    final EventSource.EventSourceCB host = (sender, event) -> events.add(event);
    Activity activity;
    byte[] pkg;
    PackageFileServer files;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard"); // where the obb folder lives
        activity = Robolectric.buildActivity(Activity.class).create().get();
        // 600_003 bytes over 3 workers gives each worker 200_001 bytes, the bound used for part 0
        // in the cancel test. Seed 7 makes the content the same on every run.
        pkg = new byte[600_003];
        new Random(7).nextBytes(pkg);
        Files.createDirectories(tmp.getRoot().toPath().resolve("cdn"));
        Files.write(tmp.getRoot().toPath().resolve("cdn/game.obb"), pkg);
    }

    @After
    public void tearDown() throws Exception {
        for (AutoCloseable s : servers) s.close();
    }

    String startFiles(int bytesPerSecond) throws Exception {
        // Port 0 lets the system pick a free port, which getPort reports back.
        files = new PackageFileServer(0, tmp.getRoot(), bytesPerSecond);
        // Registered so that tearDown closes it even when the test fails.
        servers.add(files);
        return "http://" + LOOPBACK + ":" + files.getPort() + "/cdn/game.obb";
    }

    /** Keeps the main looper (where the jobs' handlers live) running until done or timeout. */
    static void pumpUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            // A timeout fails the test with "timed out" rather than hanging it.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static TextProtocol parse(String event) {
        TextProtocol tp = new TextProtocol();
        tp.parse(event);
        return tp;
    }

    String lastEventName() {
        // Gives "" when no event has arrived yet.
        return events.isEmpty() ? "" : parse(events.get(events.size() - 1)).getString("event");
    }

    boolean seen(String name) {
        for (String e : events) if (parse(e).getString("event").equals(name)) return true;
        return false;
    }

    TextProtocol find(String name) {
        for (String e : events) if (parse(e).getString("event").equals(name)) return parse(e);
        return null;
    }

    /**
     * Every value is passed as a string, even the port and obbSize. The checker runs on its own
     * thread and reports only through events.
     */
    GameVersionChecker check(int port) {
        Bundle b = new Bundle();
        b.putString("server", LOOPBACK);
        b.putString("port", String.valueOf(port));
        b.putString("channelId", "3");
        b.putString("obbSize", "0");
        GameVersionChecker checker = new GameVersionChecker(b);
        checker.setCB(host);
        new Thread(checker).start();
        return checker;
    }

    /**
     * obbSize is a long here. Without an md5 entry the check is skipped, and the part files are
     * removed once joined.
     */
    GamePackageDownloaderEx download(String url, long size, String md5) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putLong("obbSize", size);
        b.putInt("workerCount", 3);
        if (md5 != null) b.putString("md5", md5);
        GamePackageDownloaderEx dl = new GamePackageDownloaderEx(activity, b, host);
        new Thread(dl).start();
        return dl;
    }

    void awaitOutcome() throws InterruptedException {
        pumpUntil(() -> seen("EVT_DownloadSuccess") || seen("EVT_DownloadFail"), 30_000);
    }

    static String md5Of(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        // %02x keeps a leading zero, so the byte 0x06 becomes "06" and the digest is always 32
        // characters.
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** Job 1, then job 2 with its answer: the README's example. */
    @Test
    public void versionCheckThenDownload() throws Exception {
        String url = startFiles(0);
        // The last two arguments come back in the ack as result (1) and type (2).
        GamePlatformServer platform = new GamePlatformServer(0, url, pkg.length, 1, 2);
        servers.add(platform);
        check(platform.getPort());
        pumpUntil(() -> seen("EVT_CheckClientVersionAck"), 10_000);
        TextProtocol ack = find("EVT_CheckClientVersionAck");
        assertEquals(1, ack.getInt("result"));
        assertEquals(url, ack.getString("url"));
        assertEquals(pkg.length, ack.getInt("obbSize"));
        assertEquals(2, ack.getInt("type"));
        // The ack's time is in seconds and must be within a minute of now.
        assertTrue(Math.abs(ack.getInt("time") - System.currentTimeMillis() / 1000) < 60);

        events.clear();
        // The ack's obbSize is read as text and parsed to the long the downloader takes.
        GamePackageDownloaderEx dl = download(ack.getString("url"), Long.parseLong(ack.getString("obbSize")), md5Of(pkg));
        awaitOutcome();
        // On failure the message lists every event, with carriage returns removed so it reads line
        // by line.
        assertEquals(String.join("\n", events).replace("\r", ""), "EVT_DownloadSuccess", lastEventName());
        assertTrue(seen("EVT_MD5CheckSuccess"));
        // The package lands in the activity's obb dir, under the external dir added in setUp.
        assertEquals(activity.getObbDir().getAbsolutePath(), dl.getDestFolder());
        assertArrayEquals(pkg, Files.readAllBytes(new File(dl.getDestFolder(), "game.obb").toPath()));
        assertEquals(100f, dl.getPercent(), 0.001f);
    }

    @Test
    public void refusedConnectionIsRetried() throws Exception {
        // The port comes from a socket that has just closed, so nothing listens there and the
        // first connect is refused.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        GameVersionChecker checker = check(port);
        pumpUntil(() -> seen("EVT_ConnectGamePlatformFail"), 10_000);
        assertFalse(seen("EVT_ConnectGamePlatformSuccess"));
        // A server now opens on that same port, and the checker's retry reaches it.
        servers.add(new GamePlatformServer(port, "http://" + LOOPBACK + "/p.obb", 5, 1, 0));
        pumpUntil(() -> seen("EVT_CheckClientVersionAck"), 10_000);
        // Stops any further retries once the ack has been seen.
        checker.cancel();
        int connecting = 0;
        // Exactly two attempts are expected: the refused one and the one that succeeded.
        for (String e : events) if (e.startsWith("event=EVT_ConnectingGamePlatform\r\n")) connecting++;
        assertEquals(2, connecting);
    }

    /** A body of 0x80 bytes or more: its length's low byte is negative as a signed byte. */
    @Test
    public void longUrlReachesHost() throws Exception {
        String url = "http://" + LOOPBACK + "/" + "p".repeat(192 - LOOPBACK.length());
        GamePlatformServer platform = new GamePlatformServer(0, url, 5, 1, 0);
        servers.add(platform);
        check(platform.getPort());
        pumpUntil(() -> seen("EVT_CheckClientVersionAck"), 10_000);
        assertEquals(url, find("EVT_CheckClientVersionAck").getString("url")); // 200 chars, whole
    }

    /** Progress moves while it runs; a new run after a cancel takes up the part files. */
    @Test
    public void progressThenCancelThenResume() throws Exception {
        String url = startFiles(40_000); // each of the 3 workers gets 40 KB/s: about 5 s in all
        GamePackageDownloaderEx dl = download(url, pkg.length, null);
        // No bytes have arrived yet, so the speed starts at 0.
        assertEquals(0, dl.getSpeed());
        long t0 = System.currentTimeMillis();
        // About 3.3 s at roughly 120 KB/s is near 400 KB of 600 KB, so the percent should be well
        // inside 10..90.
        pumpUntil(() -> System.currentTimeMillis() - t0 > 3300, 10_000);
        assertTrue(seen("EVT_StartDownload"));
        float percent = dl.getPercent();
        assertTrue(percent > 10 && percent < 90);
        assertTrue(dl.getDownloadBytes() > 0);
        // Three workers at 40 KB/s give roughly 120_000, well above this bound.
        assertTrue(dl.getSpeed() > 50_000);
        dl.cancel();
        pumpUntil(() -> seen("EVT_Cancel"), 5_000);
        Thread.sleep(300); // the workers stop at their next read
        shadowOf(Looper.getMainLooper()).idle();
        // A cancel must end the run without a success or fail event.
        assertFalse(seen("EVT_DownloadSuccess") || seen("EVT_DownloadFail"));
        File part0 = new File(dl.getDestFolder(), "game.obb.0");
        long kept = part0.length();
        // Part 0 holds worker 0's range, so a cancel mid-run leaves it shorter than the full
        // 200_001 bytes.
        assertTrue(kept > 0 && kept < 200_001);

        events.clear();
        // A new downloader for the same url and folder picks up the part files that were left
        // behind.
        GamePackageDownloaderEx again = download(url, pkg.length, null);
        awaitOutcome();
        assertEquals(String.join("\n", events).replace("\r", ""), "EVT_DownloadSuccess", lastEventName());
        // worker 0's echoed event: it asked only for what its part file lacked
        Matcher resumed = Pattern.compile("EVT_ResumeDownload\\^~startPosition=(\\d+)\\^~rangeMin=0\\^~")
                .matcher(String.join("", events));
        // rangeMin=0 in the pattern singles out worker 0's event among the three.
        assertTrue(resumed.find() && Long.parseLong(resumed.group(1)) >= kept);
        assertArrayEquals(pkg, Files.readAllBytes(new File(again.getDestFolder(), "game.obb").toPath()));
        assertFalse(part0.exists()); // no md5 given: the parts go once joined
    }

    /** Each worker is sent the whole file and keeps only its own range of it. */
    @Test
    public void serverIgnoringRangeGivesWholePackage() throws Exception {
        String url = startFiles(0);
        files.ignoreRange = true;
        // With an md5 given, a wrongly joined file would also show up as a failed check.
        GamePackageDownloaderEx dl = download(url, pkg.length, md5Of(pkg));
        awaitOutcome();
        assertEquals(String.join("\n", events).replace("\r", ""), "EVT_DownloadSuccess", lastEventName());
        assertArrayEquals(pkg, Files.readAllBytes(new File(dl.getDestFolder(), "game.obb").toPath()));
    }

    @Test
    public void wrongMd5OrSizeFails() throws Exception {
        String url = startFiles(0);
        // The digest does not match the package, so the check fails only after a complete
        // download.
        download(url, pkg.length, "0123456789abcdef0123456789abcdef");
        awaitOutcome();
        assertEquals("EVT_DownloadFail", lastEventName());
        assertTrue(seen("EVT_MD5CheckFail"));

        // the server's file is not the size the platform named: the run stops without a success
        events.clear();
        // One byte more than the served file, so the sizes disagree.
        download(url + "?v=2", pkg.length + 1, null);
        // A size mismatch ends in EVT_Cancel, not in a fail event.
        pumpUntil(() -> seen("EVT_Cancel"), 10_000);
        TextProtocol unmatch = find("EVT_FileVersionUnmatch");
        assertEquals(pkg.length, unmatch.getInt("remoteFileSize"));
        assertEquals(url + "?v=2", unmatch.getString("remoteUrl"));
        // Gives the workers time to stop, then makes sure no late success follows.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(seen("EVT_DownloadSuccess"));

        events.clear();
        // A size of 0 must end in a fail.
        download(url, 0, null);
        awaitOutcome();
        assertEquals("EVT_DownloadFail", lastEventName());
    }

    @Test
    public void fileHelpers() throws Exception {
        File small = tmp.newFile("a");
        Files.write(small.toPath(), "pkg4".getBytes("US-ASCII"));
        assertEquals("06195960325f998841a43287bbbab6b4", FileMD5.getMd5(small.getPath())); // leading zero kept
        byte[] big = new byte[4 * 1024 * 1024 + 5];
        new Random(1).nextBytes(big);
        File bigFile = tmp.newFile("b");
        Files.write(bigFile.toPath(), big);
        assertEquals(md5Of(big), FileMD5.getMd5(bigFile.getPath())); // two mapped windows
        // A missing file gives null rather than throwing.
        assertNull(FileMD5.getMd5(new File(tmp.getRoot(), "missing").getPath()));

        Bundle b = new Bundle();
        b.putString("url", "http://" + LOOPBACK + "/p.obb");
        // Only a url is needed to construct the downloader and reach the folder helpers.
        GamePackageDownloaderEx dl = new GamePackageDownloaderEx(activity, b, host);
        File tree = tmp.newFolder("t", "u");
        Files.write(new File(tree, "x").toPath(), new byte[3]);
        File top = new File(tmp.getRoot(), "t");
        // emptyFolder removes the folder itself, not only its contents.
        assertTrue(dl.emptyFolder(top.getPath()));
        assertFalse(top.exists());
        assertTrue(dl.deleteFolder(top.getPath())); // nothing left to delete counts as done
        Files.write(tmp.newFile("f").toPath(), new byte[1]);
        assertTrue(dl.deleteFolder(new File(tmp.getRoot(), "f").getPath()));
        assertFalse(new File(tmp.getRoot(), "f").exists());
    }
}
