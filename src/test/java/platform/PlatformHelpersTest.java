/*
 * Robolectric tests of small platform helpers that work with the adsdk types. They cover
 * CallableTask, whose result depends on its kind argument, cancel forwarding, the display-cutout
 * mode, the mobile data probe, throttling and region digests in ThrottledDigestSource, the URL
 * ping and the volume readings. Some tests change shared singletons (the ClientSingleton flag
 * table, the ServiceLocator registry) or system services through their shadows. Each test builds
 * its own helper objects.
 */
package platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import adsdk.ClientSingleton;
import adsdk.FlagTable;
import adsdk.LoaderHandle;
import adsdk.RequestHolder;
import adsdk.ServiceLocator;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void callableTaskByKind() {
        // With a Uri and kind 1, the result is the map of its query parameters: "a=1" gives {"a":
        // "1"}.
        assertEquals(Map.of("a", "1"), new CallableTask(Uri.parse("https://host/p?a=1"), 1).call());
        RequestHolder holder = new RequestHolder();
        holder.m = new RequestHolder.Request();
        holder.m.m = "https://host/ad";
        holder.p = app;
        // With a RequestHolder and kind 0, the result is a LoaderHandle whose loader carries the
        // URL set on the holder.
        assertEquals("https://host/ad", ((LoaderHandle) new CallableTask(holder, 0).call()).loader.url);
    }

    @Test
    public void cancelIsForwarded() {
        boolean[] cancelled = {false};
        // onCancel runs the given Runnable; a null argument is accepted.
        new CancelHandler(() -> cancelled[0] = true).onCancel(null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void cutoutIsRecordedOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CutoutModeHelper().configure(activity);
        // Without the RECORD_DISPLAY_CUTOUT flag, configure leaves the mode at 0,
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT.
        assertEquals(0, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        ClientSingleton.INSTANCE.flags.set.put(FlagTable.RECORD_DISPLAY_CUTOUT, true);
        new CutoutModeHelper().configure(activity);
        // With the flag set, the mode becomes 1, SHORT_EDGES.
        assertEquals(1, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // A cutout 80 pixels high across the top, with bounding rectangle (0, 0, 100, 80).
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(0, 0, 100, 80), null, null);
        View decor = activity.getWindow().getDecorView();
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        // Dispatching the insets records the cutout's bounds as "left,top,right,bottom" in the
        // registry and switches the mode to 2, NEVER.
        assertEquals("0,0,100,80", ((CalculatorRegistryImpl) ServiceLocator.INSTANCE.settings.registry()).getCutoutString());
        assertEquals(2, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void dataStateNeedsPermissionAndData() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDataEnabled(true);
        // With data enabled but no ACCESS_NETWORK_STATE permission, the probe returns 1; once the
        // permission is granted it returns 2.
        assertEquals(1, new DataStatusProbe().probeDataState(app, telephony));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertEquals(2, new DataStatusProbe().probeDataState(app, telephony));
    }

    @Test
    public void throttleAndFileDigest() throws Exception {
        // A window of 1,000 ms: a second try inside it is refused, and after the Robolectric clock
        // moves one second ahead a try succeeds again.
        ThrottledDigestSource throttle = new ThrottledDigestSource(1000);
        assertTrue(throttle.tryAcquire());
        assertFalse(throttle.tryAcquire());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(throttle.tryAcquire());

        File file = folder.newFile();
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            data.write("hello world".getBytes(StandardCharsets.US_ASCII));
            // Offset 6 and length 5 cover "world" in "hello world", so the digest must equal
            // SHA-256 of "world".
            ThrottledDigestSource region = new ThrottledDigestSource(data.getChannel(), 6, 5);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            region.m(new MessageDigest[] {digest}, 0, (int) region.zza());
            assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("world".getBytes(StandardCharsets.US_ASCII)), digest.digest());
        }
    }

    @Test
    public void urlIsPingedWithUserAgent() throws Exception {
        // Port 0 lets the system choose a free port. The handler records the request's path and
        // User-Agent, then answers 204 with no body (length −1).
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CompletableFuture<String> request = new CompletableFuture<>();
        server.createContext("/", exchange -> {
            request.complete(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            new UrlTaskRunner(app, "v7", "http://127.0.0.1:" + server.getAddress().getPort() + "/ping?id=1").run();
            String got = request.get(5, TimeUnit.SECONDS);
            // The message shows the recorded text if the check fails; the User-Agent must end with
            // the "v7" given to UrlTaskRunner.
            assertTrue(got, got.startsWith("/ping?id=1 ") && got.endsWith(" v7"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void volumes() {
        VolumeMonitor monitor = new VolumeMonitor();
        assertEquals(1.0f, monitor.getVolume(), 0f);
        monitor.volume = -0.5f;
        // A negative stored volume is ignored and 1.0 is returned, the same as when nothing is
        // set.
        assertEquals(1.0f, monitor.getVolume(), 0f);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The system volume is the music stream's current level divided by its maximum.
        assertEquals(5f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), VolumeMonitor.getSystemVolume(app), 1e-6f);
    }
}
