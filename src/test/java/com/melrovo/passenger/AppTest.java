package com.melrovo.passenger;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.melrovo.backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import com.melrovo.passenger.model.bean.UserInfoBean;
import com.melrovo.passenger.util.ShareProferenceUtil;
import com.melrovo.passenger.util.UserController;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the backend stand-in runs, the permissions are granted and the device has a
 * location fix at 天安门 in 北京.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    /**
     * The default fix. A test that moves the device elsewhere sets it back with setLocation(LAT,
     * LON) before expecting 天安门广场 as the start.
     */
    protected static final double LAT = 39.9087;
    protected static final double LON = 116.3975;

    protected Application app;
    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        // Every test shares one server (see AppTestRunner), so it is reset here. Otherwise orders
        // and data added by one test would still be there in the next.
        backend.reset();
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen starts, so each screen finds the permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO);
        // Set before any launch, so the first screen already has a fix to use.
        setLocation(LAT, LON);
        // the server pushes order messages to this device when its alias is the user's
        BackendServer.setPusher((alias, title, message, extras) -> {
            // Pushes for any other alias are dropped, so a test only sees messages meant for the
            // user it logged in.
            if (alias.equals(JPushInterface.getAlias())) {
                JPushInterface.deliver(app, title, message, extras);
            }
        });
    }

    /**
     * Turns GPS on and feeds it one fix stamped with the current time. A test can call it part way
     * through to move the device.
     */
    protected void setLocation(double lat, double lon) {
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /** Stores the login of that phone's user (registered with password 123456 if new), as the login screen does. */
    protected UserInfoBean loggedIn(String phone) {
        UserInfoBean user = StartApp.loginAs(backend, phone);
        UserController.saveLoginInfo(user);
        ShareProferenceUtil.saveBeanAsJson(app, ShareProferenceUtil.LOGIN_USERINFO_LABEL, user);
        ShareProferenceUtil.setIsLogin(app, true);
        return user;
    }

    /**
     * Static because launch and follow are static. launch fills it and closeScreens empties it
     * after each test.
     */
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        launched.add(controller);
        // Runs what the screen posted while starting, so its first requests have gone out before
        // the test looks at it.
        idle();
        return controller.get();
    }

    /** Ends the screens a test opened, as leaving the app would, so none of them hears the next test's events. */
    @After
    public void closeScreens() {
        // Newest first, the way a back stack unwinds.
        for (int i = launched.size() - 1; i >= 0; i--) {
            try {
                launched.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the app itself
            }
        }
        launched.clear();
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity takes the intent off the queue, so the same start cannot be
        // followed twice. Use peekNextStartedActivity to look without taking it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from.getClass().getSimpleName(), next != null);
        assertTrue("started " + next.getComponent().getClassName(), next.getComponent().getClassName().equals(expected.getName()));
        return launch(expected, next);
    }

    /** Hands the result that the started activity set back to the activity that started it. */
    protected static void returnResult(Activity caller, Intent started, Activity callee) {
        // The callee must already have finished itself, or it has set no final result.
        assertTrue(callee.isFinishing());
        // The started intent tells the caller which request this result answers, so it must be the
        // intent the caller started for a result.
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    protected static void idle() {
        // Runs only the tasks due now and does not advance the clock. idleFor also runs the
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Scrolls the list from its top to its end, where it asks for its next page. */
    protected static void scrollToEnd(android.support.v7.widget.RecyclerView list) {
        // Far enough to stop at the top and then at the bottom for lists of the lengths used here.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        idle();
    }

    /** Taps the row of a list that shows the given text, scrolling the list to it. */
    protected static void clickRow(android.support.v7.widget.RecyclerView list, String text) {
        clickRow(list, text, 0);
    }

    /** Taps the view with that id in the row that shows the given text (the row itself for 0). */
    protected static void clickRow(android.support.v7.widget.RecyclerView list, String text, int id) {
        // With no adapter the count is 0, and only the rows already shown are searched.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        // The shown rows are checked count + 1 times: once first, then after each scroll to 0 …
        // count-1. For example, 3 items give 4 passes.
        for (int position = 0; position <= count; position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                android.view.View row = list.getChildAt(i);
                if (Screens.visibleTexts(row).contains(text)) {
                    (id == 0 ? row : row.findViewById(id)).performClick();
                    idle();
                    return;
                }
            }
            if (position < count) {
                list.scrollToPosition(position);
                // Measure and layout are run by hand so the rows scrolled to are attached as
                // children before the next pass.
                list.measure(list.getWidth(), list.getHeight());
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                idle();
            }
        }
        throw new AssertionError("no row shows " + text + " in " + Screens.visibleTexts(list));
    }

    protected static String text(Activity a, int id) {
        // The id must name a TextView in the screen's current layout.
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        // Null while no toast has been shown, which some tests assert.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for answers from the backend, which arrive on the main looper. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Fails with the given description if the condition has not held within 10000 ms.
        assertTrue("timed out waiting for " + what, Screens.waitFor(condition, 10000));
    }
}
