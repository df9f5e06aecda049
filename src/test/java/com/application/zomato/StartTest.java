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
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.application.zomato.app.ZomatoApp;
import com.zomato.stubserver.StubServer;
import com.zomato.android.locationkit.data.ZomatoLocation;
import com.zomato.android.locationkit.utils.LocationKitUtils;
import com.application.zomato.tabbed.home.HomeActivity;
import com.zomato.stubserver.StubServer;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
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
 * -Dstart.extras=k=v,k2=i:2, or the screen that a static opener (-Dstart.opener=CLASS.METHOD) opens with those
 * extras - follows a screen that hands on to another and closes, idles the main looper and saves the window as a
 * PNG (-Dstart.png, default target/start.png). The backend stand-in answers the app's server calls; -Dstart.location=LAT,LON sets the
 * app's current location.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    /** The fragment a static opener made, shown by start() in the activity it starts. */
    private static Fragment openedFragment;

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
        Activity activity = start(startIntent(app));
        // A screen that opens another and closes at start (the deep-link router) hands on to it: follow the activity it
        // started last, as the system shows it.
        for (Intent next; activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = start(resolve(app, next));
        }
        assertFalse(activity.getClass().getName() + " finished at start", activity.isFinishing());
        if (activity instanceof HomeActivity) {
            View home = activity.findViewById(R.id.state_container);
            assertNotNull("the home screen's state container is missing", home);
            ViewGroup tabs = activity.findViewById(R.id.bottom_navigation_bar);
            assertFalse("the home screen shows neither tabs nor its state", tabs.getChildCount() == 0 && home.getVisibility() != View.VISIBLE);
        }
        String png = System.getProperty("start.png", "");
        savePng(activity, png.isEmpty() || png.startsWith("${") ? "target/start.png" : png);
    }

    private static Intent startIntent(Context app) throws Exception {
        String uri = System.getProperty("start.uri");
        String activity = System.getProperty("start.activity");
        String opener = System.getProperty("start.opener");
        if (uri != null && !uri.isEmpty()) {
            return resolve(app, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.getPackageName()));
        }
        if (activity != null && !activity.isEmpty()) {
            return new Intent(app, Class.forName(activity)).putExtras(extras());
        }
        if (opener != null && !opener.isEmpty()) {
            // A static opener (CLASS.METHOD), called as a screen calls it: a Context or Activity is a host screen, a
            // Bundle the extras, a String none; the start opens the screen it starts.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            int dot = opener.lastIndexOf('.');
            Class<?> cls = Class.forName(opener.substring(0, dot));
            Object owner = null; // a Kotlin companion's opener is called on the companion (the class's static field of its nested type)
            for (Field field : cls.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType().getDeclaringClass() == cls) owner = field.get(null);
            }
            for (Method method : owner != null ? owner.getClass().getMethods() : cls.getMethods()) {
                if (method.getName().equals(opener.substring(dot + 1)) && (owner != null || Modifier.isStatic(method.getModifiers()))) {
                    Class<?>[] types = method.getParameterTypes();
                    Object[] args = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        args[i] = types[i].isInstance(host) ? host : types[i] == Bundle.class ? extras() : types[i] == String.class ? "" : initModel(types[i]);
                    }
                    Object screen = method.invoke(owner, args);
                    // A fragment the opener makes is shown in a plain AppCompatActivity, as a host screen adds it.
                    if (screen instanceof Fragment) {
                        openedFragment = (Fragment) screen;
                        return new Intent(app, AppCompatActivity.class);
                    }
                    break;
                }
            }
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertNotNull(opener + " opened no screen", opened);
            return resolve(app, opened);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launch);
        return resolve(app, launch);
    }

    /** The activity an intent opens, as the system finds it: an implicit intent resolved, an alias (the launcher entry, the app's icon choice) to the activity it stands for. */
    private static Intent resolve(Context app, Intent intent) {
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity of the manifest handles " + intent, target);
        String name = target.activityInfo.targetActivity;
        return new Intent(intent).setClassName(app, name != null ? name : target.activityInfo.name);
    }

    /** -Dstart.extras=k=v,k2=i:2: a value is a String, or typed as the screen reads it: i: int, l: long, b: boolean, d: double. */
    private static Bundle extras() {
        Bundle extras = new Bundle();
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = pair.substring(0, eq), value = pair.substring(eq + 1), typed = value.substring(Math.min(2, value.length()));
                switch (value.length() > 1 && value.charAt(1) == ':' ? value.charAt(0) : ' ') {
                    case 'i': extras.putInt(key, Integer.parseInt(typed)); break;
                    case 'l': extras.putLong(key, Long.parseLong(typed)); break;
                    case 'b': extras.putBoolean(key, Boolean.parseBoolean(typed)); break;
                    case 'd': extras.putDouble(key, Double.parseDouble(typed)); break;
                    default: extras.putString(key, value);
                }
            }
        }
        return extras;
    }

    /** An opener's init model, made of the extras (its constructor that takes them as a map of strings). */
    private static Object initModel(Class<?> type) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        Bundle extras = extras();
        for (String key : extras.keySet()) map.put(key, String.valueOf(extras.get(key)));
        for (Constructor<?> constructor : type.getConstructors()) {
            if (!constructor.isSynthetic() && constructor.getParameterCount() > 0 && constructor.getParameterTypes()[0].isInstance(map)) {
                Object[] args = new Object[constructor.getParameterCount()];
                args[0] = map;
                return constructor.newInstance(args);
            }
        }
        return null;
    }

    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        if (openedFragment != null) {
            ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().add(android.R.id.content, openedFragment).commitNow();
            openedFragment = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Server answers arrive on the network's threads: give them a moment to reach the screen.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static void savePng(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Two seconds of frames, as the screen would draw them, so that its entry animations end before the shot.
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(decor);
        Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        for (int frame = 0; frame <= 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawingTime.setLong(info, SystemClock.uptimeMillis());
            bitmap.eraseColor(0);
            decor.draw(new Canvas(bitmap));
        }
        File out = new File(path);
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("start: " + activity.getClass().getName() + " -> " + out + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
    }
}
