/*
 * Runs MainActivity under Robolectric and follows the banner's title text. cycle advances the
 * paused main looper by 100 ms after each 10 ms of real sleep, so worker downloads can finish
 * while timed banner work runs. One test sees the first app and its store link. The other sees
 * nothing while no server runs, then, with Sketchpad marked installed, sees Stickers.
 */
package org.beldeto.fboy.promo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppBannerViewTest {
    private HttpServer server;

    /** Serves stubs/promo on the port of the promo_server setting. */
    private void serveIcons() throws IOException {
        // A backlog of 0 takes the system's default queue length.
        server = HttpServer.create(new InetSocketAddress("localhost", 8090), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The path is joined under stubs/promo, so /a.png reads stubs/promo/a.png; a
                // missing file throws before any headers are sent.
                byte[] icon = Files.readAllBytes(Paths.get("stubs/promo", exchange.getRequestURI().getPath()));
                exchange.sendResponseHeaders(200, icon.length);
                exchange.getResponseBody().write(icon);
                exchange.close();
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            // Stops at once, freeing port 8090 for the next test.
            server.stop(0);
        }
    }

    /**
     * Lets the banner cycle, its clock running ten times real time so that downloads can finish,
     * until it shows the given title or the given seconds have passed. Returns the titles it showed.
     */
    private static List<String> cycle(Activity activity, String until, int seconds) throws InterruptedException {
        TextView title = activity.findViewById(R.id.tv_title);
        List<String> shown = new ArrayList<>();
        // seconds times 10 steps of 100 ms give that many seconds of looper time.
        for (int i = 0; i < seconds * 10; i++) {
            String text = title.getText().toString();
            // A title counts only when it is visible and differs from the last one recorded, so a
            // title held over many steps counts once.
            if (title.isShown() && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(text))) {
                shown.add(text);
            }
            if (title.isShown() && until.equals(text)) {
                break;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return shown;
    }

    @Test
    public void showsFirstAppAndOpensItsStorePageOnClick() throws Exception {
        serveIcons();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("Sketchpad"), cycle(activity, "Sketchpad", 100));

        // The click goes to the icon's parent, the banner row.
        View banner = (View) activity.findViewById(R.id.tv_icon).getParent();
        banner.performClick();
        assertEquals("market://details?id=org.example.sketchpad",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void skipsInstalledAppDropsSwitchedOffAppAndStaysHiddenWhileServerIsDown() throws Exception {
        Activity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no server, every download fails, so no title is ever visible.
        assertEquals(0, cycle(offline, "Sketchpad", 45).size());
        // all three apps failed, so the emptied queue leaves nothing to run
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "org.example.sketchpad";
        // Installed through the first activity's package manager, the package is seen by the
        // second activity's banner, which skips it.
        shadowOf(offline.getPackageManager()).installPackage(installed);
        serveIcons();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only Stickers is shown before the loop stops at it.
        assertEquals(Arrays.asList("Stickers"), cycle(activity, "Stickers", 100));
    }
}
