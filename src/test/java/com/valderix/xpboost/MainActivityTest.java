package com.valderix.xpboost;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes to the GAME_DATA preferences that the activity reads its best score from; commit
     * writes them before the activity is built.
     */
    private void saveHighScore(int score) {
        context.getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE).edit().putInt("HIGH_SCORE", score).commit();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Answers the sign-in screen that the activity requested last with data (the stand-in's "player" extra). */
    private static void answerSignIn(MainActivity activity, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // 9001 is the request code the activity must use for the sign-in screen; receiveResult
        // then hands data to its onActivityResult as if that screen had returned RESULT_OK.
        assertEquals(9001, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        shadowOf(getMainLooper()).idle();
    }

    private static MainActivity signedIn(String player) {
        MainActivity activity = start();
        answerSignIn(activity, new Intent().putExtra("player", player));
        return activity;
    }

    private static void assertSignedIn(MainActivity activity, boolean signedIn) {
        // When signed in, the sign-in button is GONE and the sign-out button, achievements button,
        // greeting and game controls are VISIBLE. When signed out, each of these flips, but the
        // game controls go INVISIBLE rather than GONE, so they keep their space in the layout.
        assertEquals(signedIn ? View.GONE : View.VISIBLE, activity.googleSignIn.getVisibility());
        for (View view : new View[]{activity.googleSignOut, activity.btnAchievements, activity.tvSignInID}) {
            assertEquals(signedIn ? View.VISIBLE : View.GONE, view.getVisibility());
        }
        for (View view : new View[]{activity.btnMainClick, activity.imgBtnPrivacy, activity.tvHigh, activity.instantLayout}) {
            assertEquals(signedIn ? View.VISIBLE : View.INVISIBLE, view.getVisibility());
        }
    }

    /** Taps a button that opens a Play Games screen and returns that screen's intent. */
    private static Intent opened(MainActivity activity, View button) {
        button.performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Both the leaderboards and the achievements screens are expected under request code 5001.
        assertEquals(5001, request.requestCode);
        return request.intent;
    }

    private void assertScore(MainActivity activity, int score, int lastUnlocked, int firstLocked) {
        assertEquals(score + "", activity.tvHigh.getText().toString());
        assertEquals(score, context.getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE).getInt("HIGH_SCORE", 0));
        assertEquals(score, opened(activity, activity.btnLeaderboard)
                .getLongExtra(activity.getString(R.string.leaderboard_high_score_clicks), 0));
        List<String> unlocked = opened(activity, activity.btnAchievements).getStringArrayListExtra("achievements");
        assertTrue(unlocked.contains(activity.getString(lastUnlocked)));
        assertFalse(unlocked.contains(activity.getString(firstLocked)));
    }

    private void assertOfflineTapOpensNoConnection(MainActivity activity, View button) {
        String score = activity.tvHigh.getText().toString();
        // With no active network, ConnectionDetector.isConnected returns false, so the tap must
        // start NoConnectionActivity instead of scoring, and the label must still show the text it
        // had before the tap.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        button.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoConnectionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(score, activity.tvHigh.getText().toString());
    }

    @Test
    public void opensShowingTheSavedHighScore() {
        saveHighScore(42);
        assertEquals("42", start().tvHigh.getText().toString());
    }

    @Test
    public void bannersLoadAtStart() {
        MainActivity activity = start();
        assertEquals("Ad", activity.topAd.getText().toString());
        assertEquals("Ad", activity.bottomAd.getText().toString());
    }

    @Test
    public void signInScreenAnswersShowThePlayerOrSignedOut() {
        MainActivity activity = signedIn("Ann");
        assertSignedIn(activity, true);
        assertEquals("Hello: Ann", activity.tvSignInID.getText().toString());
        for (Intent cancelled : new Intent[]{new Intent(), null}) {
            activity.googleSignIn.performClick();
            answerSignIn(activity, cancelled);
            assertSignedIn(activity, false);
            activity.googleSignIn.performClick();
            answerSignIn(activity, new Intent().putExtra("player", "Ann"));
            assertSignedIn(activity, true);
        }
    }

    @Test
    public void resumeSignsInTheRememberedPlayerSilently() {
        MainActivity first = signedIn("Ann");
        // A second activity finds the account the first one stored, so resuming signs Ann in
        // without a sign-in screen. After the first activity signs out, pausing and resuming the
        // second finds no account and shows it signed out.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        assertSignedIn(second.get(), true);
        assertEquals("Hello: Ann", second.get().tvSignInID.getText().toString());

        first.googleSignOut.performClick();
        second.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertSignedIn(second.get(), false);
    }

    @Test
    public void signOutForgetsThePlayerAndIsIgnoredWhenNobodyIsSignedIn() {
        MainActivity first = signedIn("Ann");
        MainActivity second = start();
        // The second activity was signed in silently from the stored account, so its sign-out
        // clears that account. The first activity's later tap then finds nobody signed in and
        // leaves its UI as it was.
        second.googleSignOut.performClick();
        shadowOf(getMainLooper()).idle();
        assertSignedIn(second, false);
        assertNull(GoogleSignIn.getLastSignedInAccount(context));

        first.googleSignOut.performClick();
        shadowOf(getMainLooper()).idle();
        assertSignedIn(first, true);
    }

    @Test
    public void clickCountsOnlineAndOpensNoConnectionOffline() {
        // 499 plus one tap gives 500, the threshold of the 500-clicks achievement.
        saveHighScore(499);
        MainActivity activity = signedIn("Ann");
        activity.btnMainClick.performClick();
        assertScore(activity, 500, R.string.achievement_500_clicks, R.string.achievement_1000_clicks);
        assertOfflineTapOpensNoConnection(activity, activity.btnMainClick);
    }

    @Test
    public void rewardedVideoAdds3000OnlineAndOpensNoConnectionOffline() {
        saveHighScore(400);
        MainActivity activity = signedIn("Ann");
        assertEquals(View.VISIBLE, activity.btnInstantClicks.getVisibility());
        activity.btnInstantClicks.performClick();
        assertEquals(View.INVISIBLE, activity.btnInstantClicks.getVisibility());
        assertScore(activity, 3400, R.string.achievement_3000_clicks, R.string.achievement_3500_clicks);
        assertEquals(View.VISIBLE, activity.btnInstantClicks.getVisibility());
        assertOfflineTapOpensNoConnection(activity, activity.btnInstantClicks);
    }

    @Test
    public void privacyButtonViewsThePrivacyPage() {
        MainActivity activity = signedIn("Ann");
        activity.imgBtnPrivacy.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://app-privacy.example/privacy_policy.html", started.getDataString());
    }

    @Test
    public void firstBackToastsAndCountsAgainAfterTwoSeconds() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.doubleBackToExitPressedOnce);
        // The reset is posted with a delay; idling the looper for two seconds runs it and clears
        // the flag, so the next back press counts as a first one again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.doubleBackToExitPressedOnce);
    }
}
