/*
 * Helpers that drive the app under Robolectric the way a person would, by starting it, tapping the
 * screen and letting time pass. launch resolves and starts the launcher activity. menu, songList
 * and game each build on the helper before them, then either wait on the main looper's clock or
 * tap the screen. Each screen change goes through next, which takes the intent the current screen
 * started and builds the new screen from it. That intent is removed from the current screen's
 * shadow queue, so one started intent serves one call. Every touch goes through touch, which
 * converts camera coordinates to window pixels before dispatching.
 */
package com.mironor.piano_manison3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a person would: from the launcher, by touches on the screen and by time. */
final class App {

    private App() {
    }

    /** Starts the activity that the manifest names the launcher, as the home screen would. */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = context();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Matches the MAIN/LAUNCHER intent against the manifest within this package only. If
        // nothing matches, resolved is null and the next line throws NullPointerException.
        ResolveInfo resolved = context.getPackageManager().resolveActivity(launcher, 0);
        // Naming the class makes the intent explicit, so the activity receives the same intent a
        // launcher would send.
        launcher.setClassName(context, resolved.activityInfo.name);
        // setup() runs create, start, postCreate, resume and visible, so the screen is drawn and
        // ready for touches when this returns.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(resolved.activityInfo.name), launcher).setup();
    }

    static ActivityController<MainScreen> menu() throws ClassNotFoundException {
        ActivityController<? extends Activity> splash = launch();
        // 1.1 s of looper time lets the splash's timer fire. MenuJobsTest shows that nothing has
        // been started at 0.9 s.
        passSeconds(1.1);
        return next(splash);
    }

    static ActivityController<SelectionScreen> songList() throws ClassNotFoundException {
        ActivityController<MainScreen> menu = menu();
        tap(menu.get(), menu.get().play);
        return next(menu);
    }

    /** Chooses a row by touching it away from its buttons. */
    static ActivityController<PianoScreen> game(int row) throws ClassNotFoundException {
        ActivityController<SelectionScreen> list = songList();
        Entity song = list.get().allSongs.get(row);
        // The 5-unit offset lands near the row's top-left corner. For example, a row at scene (40,
        // 300) is touched at (45, 305).
        tap(list.get(), song.getSceneX() + 5, song.getSceneY() + 5);
        return next(list);
    }

    static Context context() {
        // The application context, usable for preferences before any screen exists.
        return RuntimeEnvironment.getApplication();
    }

    /** How often the screen's sound pool played the sound file. */
    static int plays(Activity activity, String file) {
        // The cast throws ClassCastException for an activity that is not a
        // SimpleLayoutGameActivity.
        SoundPool pool = ((SimpleLayoutGameActivity) activity).getEngine().getSoundManager().getSoundPool();
        // The shadow records playbacks by asset path, so the mfx/ folder is prefixed and callers
        // pass the bare file name. The count is the number of recorded plays.
        return shadowOf(pool).getPathPlaybacks("mfx/" + file).size();
    }

    static void passSeconds(double seconds) {
        // Fractional seconds are truncated to whole milliseconds: 0.016 becomes 16 ms and 1.1
        // becomes 1100 ms. Tasks due within that span run on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Creates the screen from the intent the current one sent, as Android would, and retires the current one. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next(ActivityController<? extends Activity> current) throws ClassNotFoundException {
        // This consumes the earliest intent the screen started, so a later call sees the next one
        // or null.
        Intent intent = shadowOf(current.get()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(current.get().getClass().getSimpleName() + " started no screen");
        }
        // getComponent() must be set; an implicit intent here throws NullPointerException.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Pausing the old screen before the new one is created and resumed follows Android's own
        // order.
        current.pause();
        ActivityController<T> created = Robolectric.buildActivity(screen, intent).setup();
        // Only a finishing screen is stopped and destroyed. A screen that started another without
        // finishing stays paused.
        if (current.get().isFinishing()) {
            current.stop().destroy();
        }
        return created;
    }

    /** Presses and releases a finger on the middle of the entity. */
    static void tap(Activity activity, Entity entity) {
        // For example, an entity at (100, 200) sized 80×40 is tapped at (140, 220).
        tap(activity, entity.getSceneX() + entity.getWidth() / 2, entity.getSceneY() + entity.getHeight() / 2);
    }

    static void tap(Activity activity, float x, float y) {
        // The down and up events come back to back with no time passing between them.
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    static void touch(Activity activity, int action, float x, float y) {
        View view = activity.findViewById(R.id.xmlgamelayout_rendersurfaceview);
        float cameraWidth = ((SimpleLayoutGameActivity) activity).getEngine().getCamera().getWidth();
        float cameraHeight = ((SimpleLayoutGameActivity) activity).getEngine().getCamera().getHeight();
        // Scales camera units to view pixels. For example, a camera 480 wide on a 960-pixel view
        // maps x 100 to 200. When the view has not been laid out (size 0), the scale is 1.
        float toViewX = view.getWidth() > 0 ? view.getWidth() / cameraWidth : 1;
        float toViewY = view.getHeight() > 0 ? view.getHeight() / cameraHeight : 1;
        int[] inWindow = new int[2];
        // dispatchTouchEvent expects window coordinates, so the view's offset in the window is
        // added.
        view.getLocationInWindow(inWindow);
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, inWindow[0] + x * toViewX, inWindow[1] + y * toViewY, 0);
        activity.dispatchTouchEvent(event);
        // Returns the event to the pool once dispatch is done; it must not be used after this
        // line.
        event.recycle();
    }
}
