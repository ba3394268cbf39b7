/*
 * Robolectric tests drive SmartFS through loading and showing, then check its static
 * mInterstitialAd field and its log lines under the tag SmartFS. Loading goes through the
 * InterstitialAd stub, which posts its result to the main looper, so every load idles that looper
 * before asserting. The shadow ConnectivityManager's active network decides whether a load
 * succeeds or fails.
 */
package com.belrerix.dominicanrepublicRadio.wblibs.smartad;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SmartFSTest {
    private Activity activity;

    @Before
    public void setUp() {
        // The field is static and outlives each test, so it is cleared first; otherwise an ad left
        // by an earlier test would hide a failed load or show.
        SmartFS.mInterstitialAd = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void load() {
        SmartFS.getInstance().initSmartFS(activity);
        // Runs the posted load result; without this the ad field would still be unset when the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean logged(String start) {
        return ShadowLog.getLogsForTag("SmartFS").stream().anyMatch(item -> item.msg.startsWith(start));
    }

    @Test
    public void loadKeepsTheAd() {
        load();
        assertNotNull(SmartFS.mInterstitialAd);
    }

    @Test
    public void showShowsTheAdOnce() {
        load();
        SmartFS.getInstance().show(activity);
        assertTrue(logged("The ad was shown."));
        assertNull(SmartFS.mInterstitialAd);
    }

    @Test
    public void failedLoadDropsEarlierAd() {
        load();
        // A null active network makes the stub's next load report failure instead of delivering an
        // ad.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        load();
        assertTrue(logged("onAdFailedToLoad: "));
        assertNull(SmartFS.mInterstitialAd);
    }

    @Test
    public void showWithoutAdOrOnFinishingActivity() {
        SmartFS.getInstance().show(activity);
        assertNull(SmartFS.mInterstitialAd);
        load();
        activity.finish();
        SmartFS.getInstance().show(activity);
        assertTrue(logged("The ad failed to show: "));
        assertNull(SmartFS.mInterstitialAd);
    }
}
