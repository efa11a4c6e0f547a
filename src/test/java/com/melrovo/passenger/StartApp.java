/*
 * Runs the app end to end under Robolectric rather than checking anything. It starts the backend
 * server and prepares the device: permissions, a GPS fix, and first-run and login preferences. It
 * then opens the package's launcher activity and steps the main looper in simulated 100 ms slices.
 * Each newly started activity is built and becomes the one followed, so the output traces the
 * app's screen flow. At the end it prints the last activity's visible texts and the path of a
 * screenshot taken of it.
 */
package com.melrovo.passenger;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.melrovo.backend.BackendServer;
import com.melrovo.backend.State;
import com.melrovo.passenger.model.bean.UserInfoBean;
import com.melrovo.passenger.util.ShareProferenceUtil;
import com.github.cytetec.library.utils.PreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app as a phone would, with the backend stand-in running. Its name matches
 * none of surefire's test patterns, so `mvn test` skips it; `mvn -q -Pstart test` runs it.
 * Options: -Dstart.seconds=N (simulated seconds to follow the app, default 8),
 * -Dstart.firstRun=false (not the first run: no guide), -Dstart.login=PHONE (start logged in as
 * that user, registered on the stand-in with password 123456 if new).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend is started before anything in the app runs, so the app's first requests have
        // a server to reach; loginAs below also works on this instance's state.
        BackendServer backend = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // All these permissions are granted before launch, so the app's checks for them pass
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO);
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setTime(System.currentTimeMillis());
        // The GPS provider is enabled before the fix is simulated, so the fix is reported by an
        // enabled provider; the fix is stamped with the current wall-clock time.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        // The property defaults to "true", and parseBoolean reads any other value (e.g. "false")
        // as false. In that case isFirstTime is called once here for its effect on the stored
        // FIRST_TIME flag, and its result is not needed. The launch below then takes the later-run
        // path the class comment gives, without the guide.
        if (!Boolean.parseBoolean(System.getProperty("start.firstRun", "true"))) {
            PreUtils.isFirstTime(app, "FIRST_TIME");
        }

        String phone = System.getProperty("start.login");
        // An empty start.login counts as not set. The user's bean is saved and the login flag set
        // before the launcher activity is created, so the app finds them on its first start.
        if (phone != null && !phone.isEmpty()) {
            ShareProferenceUtil.saveBeanAsJson(app, ShareProferenceUtil.LOGIN_USERINFO_LABEL, loginAs(backend, phone));
            ShareProferenceUtil.setIsLogin(app, true);
            System.out.println("[start] logged in as " + phone);
        }

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("[start] launcher: " + launch.getComponent().getClassName());
        Activity current = launch(launch);
        // Long.getLong falls back to 8 when the property is missing or not a number; 8 s gives 80
        // steps of 100 ms simulated time each.
        long seconds = Long.getLong("start.seconds", 8);
        for (long ms = 0; ms < seconds * 1000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);   // lets the backend's answers arrive
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // launched once. At most one is taken per step; a later one waits for the next step.
            // Intents without a component are skipped, and from here on only the newest activity
            // is watched.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("[start] started: " + next.getComponent().getClassName());
                current = launch(next);
            }
        }
        System.out.println("[start] after " + seconds + " s: " + current.getClass().getName());
        for (String text : Screens.visibleTexts(current.getWindow().getDecorView())) {
            System.out.println("[start] text: " + text);
        }
        File png = Screens.capture(current, "start");
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
    }

    /** The user of that phone (registered with password 123456 if new), logged in on the stand-in. */
    static UserInfoBean loginAs(BackendServer backend, String phone) {
        // A phone unknown to the backend is registered first, so loginUser finds a user; the token
        // and profile fields it returns are copied into the bean the app stores as its logged-in
        // user.
        if (backend.state().user(phone) == null) {
            backend.state().createUser(phone, "123456");
        }
        State.UserInfo info = backend.state().loginUser(phone);
        UserInfoBean user = new UserInfoBean();
        user.setUserId(info.userId);
        user.setToken(info.token);
        user.setMobile(info.mobile);
        user.setUserName(info.userName);
        user.setTrueName(info.trueName);
        user.setPhoto(info.photo);
        return user;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component, so the intent must be
        // explicit. setup() takes the built activity through create, start and resume until it is
        // visible, before it is returned.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
