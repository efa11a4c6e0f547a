/*
 * Checks the start-up screens against the backend server. A fresh run goes splash, guide, advert,
 * and a run whose first-time flag is already used goes from the advert to login. A higher version
 * in the server's dictionary holds the splash on an update dialog and queues the download. A
 * version check that cannot reach a server shows no dialog and lets the flow go on. Each test
 * starts from splash(), which waits until the version check has ended in either an activity start
 * or a dialog.
 */
package com.melrovo.passenger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.github.cytetec.library.utils.PreUtils;
import com.melrovo.passenger.ui.activity.AdverActivity;
import com.melrovo.passenger.ui.activity.GuideActivity;
import com.melrovo.passenger.ui.activity.LoginActivity;
import com.melrovo.passenger.ui.activity.SplashActivity;
import com.melrovo.passenger.versionupdate.VersionUpdateTask;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: splash, version check, guide on the first run, advert, login. */
public class StartUpTest extends AppTest {

    private SplashActivity splash() throws InterruptedException {
        final SplashActivity splash = launch(SplashActivity.class, new Intent(app, SplashActivity.class));
        // the version check answers from the backend, then the splash waits 2 s
        waitFor("the version check", () -> {
            // Polls in 500 ms slices of main-looper time. Peeking leaves the queued intent in
            // place for follow to take.
            idleFor(500);
            return shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null;
        });
        return splash;
    }

    @Test
    public void firstRunShowsTheGuideThenTheAdvert() throws Exception {
        SplashActivity splash = splash();
        GuideActivity guide = follow(splash, GuideActivity.class);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.guidePages);
        TextView next = (TextView) guide.findViewById(R.id.next);
        // The guide has three pages and its next button is shown only on the last, index 2.
        // setCurrentItem without smooth scrolling, followed by idle(), lets the page change take
        // effect before the check.
        assertEquals(3, pages.getAdapter().getCount());
        assertFalse(next.isShown());
        pages.setCurrentItem(2, false);
        idle();
        assertTrue(next.isShown());
        next.performClick();
        follow(guide, AdverActivity.class);
        // Clicking next both opens the advert and finishes the guide.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunGoesFromTheAdvertToLogin() throws Exception {
        // Calling isFirstTime once beforehand marks this as a later run, so the splash goes to the
        // advert rather than the guide.
        PreUtils.isFirstTime(app, "FIRST_TIME");
        AdverActivity advert = follow(splash(), AdverActivity.class);
        TextView skip = (TextView) advert.findViewById(R.id.skip_real);
        // The skip label starts at 2 seconds. Idling 3000 ms outlasts it, so the advert moves on
        // to login by itself, and no dialog has been shown.
        assertEquals("2s跳过", skip.getText().toString());
        idleFor(3000);
        follow(advert, LoginActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aHigherServerVersionOffersTheUpdate() throws Exception {
        // A server version of 99 counts as higher than the app's, so the splash shows the update
        // dialog and starts nothing while it is open.
        backend.state().setDict("kyuserEdition", "99");
        SplashActivity splash = splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertEquals("有新版本请更新", shadowOf((AlertDialog) dialog).getTitle().toString());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = downloads.query(new DownloadManager.Query());
        // Accepting queues exactly one download. Its remote URI is the description of the
        // kyuserEdition dictionary entry, and its local file is the app name plus ".apk".
        assertEquals(1, queued.getCount());
        queued.moveToFirst();
        assertEquals(backend.state().dict("kyuserEdition").get(0).description,
                queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
        assertEquals(app.getString(R.string.app_name) + ".apk",
                Uri.parse(queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getLastPathSegment());
        // After the download is queued the splash goes on. 2500 ms later it has started the guide,
        // since this test leaves the first run in place.
        idleFor(2500);
        follow(splash, GuideActivity.class);
    }

    @Test
    public void aVersionCheckThatCannotConnectOffersNoUpdate() throws Exception {
        final boolean[] wentOn = {false};
        // The task is pointed at port 1 on the loopback address, where nothing listens, so the
        // request fails. The test passes once the click listener has still fired and no dialog is
        // showing.
        new VersionUpdateTask.Builder().attachContext(app, splash()).setOnClickListener(() -> wentOn[0] = true)
                .setParseResult(null).build().execute("http://127.0.0.1:1/", "utf-8");   // no server on that port
        waitFor("going on", () -> wentOn[0]);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
