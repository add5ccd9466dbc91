/*
 * Checks NoConnectionActivity, the app's launcher entry, which forwards to MainActivity when
 * online and otherwise shows reconnect controls and a snackbar. Connectivity is switched through
 * Robolectric's ShadowConnectivityManager. The default active network counts as connected, so the
 * online test needs no setup, while the offline test keeps that network to restore it later.
 */
package com.valderix.xpboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class NoConnectionActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final ShadowConnectivityManager network = shadowOf(connectivityManager);

    private static void assertOpensMainScreen(NoConnectionActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // CLEAR_TOP removes any activities above an existing MainActivity in the task instead of
        // stacking another copy on top.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    private static void assertOffered(NoConnectionActivity activity, int visibility) {
        assertEquals(visibility, activity.btnReconnect.getVisibility());
        assertEquals(visibility, activity.tvNoConn.getVisibility());
        assertEquals(visibility, activity.tvExtra.getVisibility());
    }

    @Test
    public void launchedOnlineOpensTheMainScreen() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A launch from the home screen reaches NoConnectionActivity first; with Robolectric's
        // default network, it goes straight on to MainActivity.
        assertEquals(NoConnectionActivity.class.getName(), launcher.getComponent().getClassName());

        assertOpensMainScreen(Robolectric.buildActivity(NoConnectionActivity.class, launcher).setup().get());
    }

    @Test
    public void offlineOffersReconnectUntilOnline() {
        // Keeps the default connected network so the same object can be restored later; setting
        // null makes the activity see no connection from onCreate on.
        NetworkInfo online = connectivityManager.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        NoConnectionActivity activity = Robolectric.buildActivity(NoConnectionActivity.class).setup().get();
        assertOffered(activity, View.VISIBLE);
        Snackbar first = activity.snackbarHelper.snackbar;
        assertTrue(first.isShownOrQueued());
        assertEquals("XPBoost2 requires an active internet connection",
                ((TextView) first.getView().findViewById(R.id.snackbar_text)).getText().toString());

        activity.btnReconnect.performClick();
        assertOffered(activity, View.VISIBLE);
        // Each tap while offline shows a new Snackbar instead of reusing the first one, and starts
        // no activity; only once the network is back does a tap hide the controls and open the
        // main screen.
        assertNotSame(first, activity.snackbarHelper.snackbar);
        assertNull(shadowOf(activity).getNextStartedActivity());

        network.setActiveNetworkInfo(online);
        activity.btnReconnect.performClick();
        assertOffered(activity, View.INVISIBLE);
        assertOpensMainScreen(activity);
    }
}
