package com.application.zomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.application.zomato.app.ZomatoApp;
import com.zomato.stubserver.StubServer;
import com.zomato.android.locationkit.data.ZomatoLocation;
import com.zomato.android.locationkit.utils.LocationKitUtils;
import com.application.zomato.tabbed.home.HomeActivity;
import com.zomato.stubserver.StubServer;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (./start.sh): Robolectric creates the manifest's Application, then this launches the
 * LAUNCHER activity - or the activity a deep link (-Dstart.uri) resolves to, or -Dstart.activity with
 * -Dstart.extras=k=v,k2=v2 - idles the main looper and saves the window as a PNG (-Dstart.png, default
 * target/start.png). The backend stand-in answers the app's server calls; -Dstart.location=LAT,LON sets the
 * app's current location.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @Test
    public void start() throws Exception {
        StubServer.start(); // the backend: the stand-in on this machine, which the base-URL setting points at
        Context app = RuntimeEnvironment.getApplication();
        assertSame("the manifest's Application did not start", app, ZomatoApp.getInstance());
        StubServer.start();
        String location = System.getProperty("start.location", "");
        if (location.contains(",")) {
            ZomatoLocation current = new ZomatoLocation();
            current.setLat(Double.parseDouble(location.split(",")[0]));
            current.setLon(Double.parseDouble(location.split(",")[1]));
            LocationKitUtils.updateLocation(current);
        }
        Intent intent = startIntent(app);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Server answers arrive on the network's threads: give them a moment to reach the screen.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(cls.getName() + " finished at start", activity.isFinishing());
        if (activity instanceof HomeActivity) {
            View home = activity.findViewById(R.id.state_container);
            assertNotNull("the home screen's state container is missing", home);
            ViewGroup tabs = activity.findViewById(R.id.bottom_navigation_bar);
            assertFalse("the home screen shows neither tabs nor its state", tabs.getChildCount() == 0 && home.getVisibility() != View.VISIBLE);
        }
        String png = System.getProperty("start.png", "");
        savePng(activity, png.isEmpty() || png.startsWith("${") ? "target/start.png" : png);
    }

    private static Intent startIntent(Context app) throws ClassNotFoundException {
        String uri = System.getProperty("start.uri");
        String activity = System.getProperty("start.activity");
        if (uri != null && !uri.isEmpty()) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.getPackageName());
            ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
            assertNotNull("no activity of the manifest handles " + uri, target);
            return view.setClassName(app, target.activityInfo.name);
        }
        if (activity != null && !activity.isEmpty()) {
            Intent explicit = new Intent(app, Class.forName(activity));
            String extras = System.getProperty("start.extras", "");
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    explicit.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            return explicit;
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launch);
        // The launcher entry is an alias (the app's icon choice): start the activity it stands for.
        String target = app.getPackageManager().resolveActivity(launch, 0).activityInfo.targetActivity;
        return target == null ? launch : launch.setClassName(app, target);
    }

    private static void savePng(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(path);
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("start: " + activity.getClass().getName() + " -> " + out + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
    }
}
