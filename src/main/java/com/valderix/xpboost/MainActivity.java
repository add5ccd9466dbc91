/*
 * A one-screen click-counter game backed by Play Games. Each tap on the main button, while a
 * connection is reported, raises a counter, saves it in SharedPreferences under "HIGH_SCORE",
 * submits it to a leaderboard and unlocks every threshold achievement it has reached, and a
 * watched rewarded video adds 3000 through the same steps. onCreate restores the counter, styles
 * the views, loads banner and rewarded ads and starts interactive Google sign-in, and onResume
 * also tries a silent sign-in. Every sign-in outcome ends in onConnected, which builds the games
 * clients and shows the game controls, or onDisconnected, which clears them and hides the
 * controls, so these two methods keep the screen in step with the account state. The rewarded-ad
 * callbacks request a new ad after close, completion, failure or leaving the app, and each
 * successful load reveals the instant-clicks button.
 */
package com.valderix.xpboost;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.valderix.xpboost.connection.ConnectionDetector;

import info.hoang8f.widget.FButton;

import java.util.Objects;

public class MainActivity extends Activity implements RewardedVideoAdListener {
    private static final String TAG = "TanC";
    ConnectionDetector connectionDetector;
    /**
     * The three games clients are non-null only between a call to onConnected and the next call to
     * onDisconnected, which sets them back to null.
     */
    private AchievementsClient mAchievementsClient;
    private LeaderboardsClient mLeaderboardsClient;
    private PlayersClient mPlayersClient;
    // Client used to sign in with Google APIs
    private GoogleSignInClient mGoogleSignInClient;
    // request codes we use when invoking an external activity
    private static final int RC_UNUSED = 5001;
    /**
     * onActivityResult acts only on results carrying this code, so results for RC_UNUSED (the
     * achievements and leaderboard screens) pass through without handling.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * topAd and bottomAd come from the layout in ads(), and rewardVideoAd is fetched in onCreate
     * and released in onDestroy.
     */
    AdView bottomAd;
    AdView topAd;
    RewardedVideoAd rewardVideoAd;

    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms later, so only a
     * second press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    FButton googleSignIn, googleSignOut, btnAchievements, btnLeaderboard, btnMainClick, imgBtnPrivacy, btnInstantClicks;

    SharedPreferences settings;

    /**
     * The score on screen and in preferences. The code here only ever raises it, by one per
     * connected tap or by 3000 per reward, and it is an int with no upper limit.
     */
    int counter;
    TextView tvSignedOut, tvSignedIn, tvSignInID, tvHigh;
    /**
     * Shown and hidden together with the other game controls as the sign-in state changes.
     */
    LinearLayout instantLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        btnAchievements = findViewById(R.id.btnAchievements);
        btnLeaderboard = findViewById(R.id.btnLeadreboard);
        googleSignIn = findViewById(R.id.googleSignIn);
        googleSignOut = findViewById(R.id.googleSignOut);
        tvSignedOut = findViewById(R.id.tvSignedOut);
        tvSignedIn = findViewById(R.id.tvSignedIn);
        tvSignInID = findViewById(R.id.tvSignInID);
        btnMainClick = findViewById(R.id.btnMainClick);
        tvHigh = findViewById(R.id.tvHigh);
        imgBtnPrivacy = findViewById(R.id.imgBtnPrivacy);
        btnInstantClicks = findViewById(R.id.btnInstantClicks);
        instantLayout = findViewById(R.id.instantLayout);

        // SAVE THE HIGH SCORE
        settings = getSharedPreferences("GAME_DATA", MODE_PRIVATE);
        // On the first launch no value is stored yet, so the counter starts at the default 0.
        counter = settings.getInt("HIGH_SCORE", 0); // show the amount each time the app opens;

        Typeface font_txt = ResourcesCompat.getFont(getApplicationContext(), R.font.font_text);
        Typeface font_num = ResourcesCompat.getFont(getApplicationContext(), R.font.font_number);

        // set new fonts to buttons and text views.
        googleSignIn.setTypeface(font_txt);
        googleSignOut.setTypeface(font_txt);
        tvSignedOut.setTypeface(font_txt);
        tvSignedIn.setTypeface(font_txt);
        tvSignInID.setTypeface(font_txt);
        btnMainClick.setTypeface(font_txt);
        btnInstantClicks.setTypeface(font_num);

        tvHigh.setTypeface(font_num);
        // Appending an empty string turns the int into text for the TextView, for example 1234
        // becomes "1234".
        tvHigh.setText(counter + "");

        // Button click for checking the price and count achievements;
        buttonClicker();
        // Privacy button click;
        privacyButtonClick();
        // AdMob
        ads();

        // hideStatusBar is called again by many later methods, so the fullscreen flag is
        // re-applied after sign-in screens, toasts and other activities.
        hideStatusBar();

        connectionDetector = new ConnectionDetector(MainActivity.this);

        // DEFAULT_GAMES_SIGN_IN requests the account scope Play Games needs; the Games.get*Client
        // calls later are given the account this client produces.
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, signInOptions);

        // Opens the interactive sign-in screen on every creation of the activity. The outcome
        // comes back through onActivityResult with RC_SIGN_IN.
        startSignInIntent();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // This returns a shared rewarded-video instance, which is why onDestroy calls
        // destroy(this) to release it. Registering the activity as listener routes every ad event
        // to the on*Rewarded* callbacks below.
        rewardVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardVideoAd.setRewardedVideoAdListener(this);

        // The first load. When it succeeds, onRewardedVideoAdLoaded makes btnInstantClicks
        // visible.
        loadRewardedVideoAd();

        // The instant-clicks button takes its own color pair, and every other secondary button
        // shares the Soc colors.
        btnAchievements.setButtonColor(getResources().getColor(R.color.buttonColorSoc));
        btnAchievements.setShadowColor(getResources().getColor(R.color.shadowColorSoc));
        btnLeaderboard.setButtonColor(getResources().getColor(R.color.buttonColorSoc));
        btnLeaderboard.setShadowColor(getResources().getColor(R.color.shadowColorSoc));
        imgBtnPrivacy.setButtonColor(getResources().getColor(R.color.buttonColorSoc));
        imgBtnPrivacy.setShadowColor(getResources().getColor(R.color.shadowColorSoc));
        btnInstantClicks.setButtonColor(getResources().getColor(R.color.instantButtonColor));
        btnInstantClicks.setShadowColor(getResources().getColor(R.color.instantShadowColor));
        googleSignIn.setButtonColor(getResources().getColor(R.color.buttonColorSoc));
        googleSignIn.setShadowColor(getResources().getColor(R.color.shadowColorSoc));
        googleSignOut.setButtonColor(getResources().getColor(R.color.buttonColorSoc));
        googleSignOut.setShadowColor(getResources().getColor(R.color.shadowColorSoc));

        // The sign-in button is the only one given a listener in code here. The sign-out,
        // achievements and leaderboard actions are the public methods below that take a View.
        googleSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSignInButtonClicked();
            }
        });
    } // END onCreate()

    /**
     * Called once from onCreate and then again from several ad callbacks, so a new ad is requested
     * after each close, completion, failure or exit to another app.
     */
    private void loadRewardedVideoAd() {
        rewardVideoAd.loadAd("ca-app-pub-0000000000000000/0000000001", new AdRequest.Builder().build());
    }

    private boolean isSignedIn() {
        // Checks the account GoogleSignIn has cached locally, with no network call. A non-null
        // result means a previous sign-in is still remembered.
        return (GoogleSignIn.getLastSignedInAccount(this) != null);
    }

    // this method has not a click listener, it tries to login for the user automatically
    private void signInSilently() {
        // Runs on every onResume, including the one right after onCreate, so on a fresh start it
        // runs alongside the interactive sign-in intent. Whichever finishes last sets the final
        // state of the screen, because both paths end in onConnected or onDisconnected.
        Log.d(TAG, "signInSilently()");
        // Passing the activity to addOnCompleteListener scopes the listener to it, so the listener
        // is dropped when the activity stops rather than firing later.
        mGoogleSignInClient.silentSignIn().addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "signInSilently(): success");
                            onConnected(task.getResult());
                        } else {
                            Log.d(TAG, "signInSilently(): failure", task.getException());
                            onDisconnected();
                        }
                    }
                });
    }

    private void startSignInIntent() {
        hideStatusBar();
        // The result is handled in onActivityResult under RC_SIGN_IN.
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideStatusBar();
        Log.d(TAG, "onResume()");
        signInSilently();
    }

    @Override
    protected void onDestroy() {
        // The shared rewarded video instance would otherwise keep this activity as its listener.
        rewardVideoAd.destroy(this);
        super.onDestroy();
    }

    private void signOut() {
        hideStatusBar();
        Log.d(TAG, "signOut()");
        // Without a remembered account there is nothing to sign out of, so the method returns
        // early and leaves the screen as it is.
        if (!isSignedIn()) {
            Log.w(TAG, "signOut() called, but was not signed in!");
            return;
        }

        mGoogleSignInClient.signOut().addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // The screen switches to the signed-out state even when the sign-out task
                        // fails. The result is only used for the log message.
                        boolean successful = task.isSuccessful();
                        Log.d(TAG, "signOut(): " + (successful ? "success" : "failed"));
                        onDisconnected();
                    }
                });
    }

    public void showAchievements(View view) {
        // Needs mAchievementsClient, which is set only by onConnected. The button that calls this
        // is visible only in the connected state.
        mAchievementsClient.getAchievementsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        // The achievements screen is launched under RC_UNUSED, so its result is
                        // ignored when it closes.
                        startActivityForResult(intent, RC_UNUSED);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        handleException(e, "There was an issue communicating with achievements.");
                    }
                });
    }

    public void showLeaderboard(View view) {
        // Works the same way as showAchievements but opens the list of all leaderboards, using
        // mLeaderboardsClient.
        mLeaderboardsClient.getAllLeaderboardsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, RC_UNUSED);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        handleException(e, "There was an issue communicating with leaderboards.");
                    }
                });
    }

    private void handleException(Exception e, String details) {
        // Stays 0 for any exception that is not an ApiException, so the toast then shows status 0.
        int status = 0;

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            status = apiException.getStatusCode();
        }

        // The format string takes three values in order: the caller's details, the status code and
        // the exception's string form. For example, an ApiException with status 4 shows details, 4
        // and the exception text.
        Toast.makeText(getApplicationContext(), getString(R.string.status_exception_error, details, status, e), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RC_SIGN_IN) {
            // Reads the sign-in outcome from the returned intent. The intent may be null if the
            // user backed out, in which case the task carries the failure.
            Task<GoogleSignInAccount> task =
                    GoogleSignIn.getSignedInAccountFromIntent(intent);

            try {
                // getResult(ApiException.class) throws that exception type when sign-in failed,
                // which sends control to the catch block below.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                onConnected(account);
            } catch (ApiException apiException) {
                String message = apiException.getMessage();
                // Falls back to a string resource when the exception carries no message, so the
                // toast is never blank.
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();

                onDisconnected();
            }
        }

    }

    /**
     * Builds fresh clients from the given account each time it is called, whether the account came
     * from silent or interactive sign-in, and shows every game control that onDisconnected hides.
     */
    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        hideStatusBar();
        Log.d(TAG, "onConnected(): connected to Google APIs");

        mAchievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
        mLeaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
        mPlayersClient = Games.getPlayersClient(this, googleSignInAccount);

        googleSignIn.setVisibility(View.GONE);
        tvSignedOut.setVisibility(View.GONE);
        googleSignOut.setVisibility(View.VISIBLE);
        tvSignedIn.setVisibility(View.VISIBLE);
        tvSignInID.setVisibility(View.VISIBLE);
        btnAchievements.setVisibility(View.VISIBLE);
        btnLeaderboard.setVisibility(View.VISIBLE);
        btnMainClick.setVisibility(View.VISIBLE);
        imgBtnPrivacy.setVisibility(View.VISIBLE);
        tvHigh.setVisibility(View.VISIBLE);
        instantLayout.setVisibility(View.VISIBLE);

        // The player name arrives asynchronously, so the greeting is filled in after the controls
        // are already visible.
        mPlayersClient.getCurrentPlayer()
                .addOnCompleteListener(new OnCompleteListener<Player>() {
                    @Override
                    public void onComplete(@NonNull Task<Player> task) {
                        String displayName;
                        if (task.isSuccessful()) {
                            displayName = task.getResult().getDisplayName();
                        } else {
                            Exception e = task.getException();
                            handleException(e, getString(R.string.players_exception));
                            // Used as the displayed name when the player could not be loaded,
                            // after the error toast has been shown.
                            displayName = "???";
                        }
                        tvSignInID.setText("Hello: " + displayName);
                    }
                });


        // THIS CODE ALLOW BANNERS TO LOAD WITHOUTH PRESING BUTTON
        GamesClient gamesClient = Games.getGamesClient(MainActivity.this, GoogleSignIn.getLastSignedInAccount(this.getApplicationContext()));
        gamesClient.setViewForPopups(findViewById(android.R.id.content));
        gamesClient.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Sets the clients to null and hides the game controls. GONE removes a view from the layout,
     * while INVISIBLE keeps its space, so the hidden main button, score and instant row do not
     * shift the other views.
     */
    private void onDisconnected() {
        hideStatusBar();
        Log.d(TAG, "onDisconnected()");

        mAchievementsClient = null;
        mLeaderboardsClient = null;
        mPlayersClient = null;

        googleSignIn.setVisibility(View.VISIBLE);
        tvSignedOut.setVisibility(View.VISIBLE);
        googleSignOut.setVisibility(View.GONE);
        tvSignedIn.setVisibility(View.GONE);
        tvSignInID.setVisibility(View.GONE);
        btnAchievements.setVisibility(View.GONE);
        imgBtnPrivacy.setVisibility(View.INVISIBLE);
        btnLeaderboard.setVisibility(View.GONE);
        btnMainClick.setVisibility(View.INVISIBLE);
        tvHigh.setVisibility(View.INVISIBLE);
        instantLayout.setVisibility(View.INVISIBLE);
    }

    public void onSignInButtonClicked() {
        startSignInIntent();
    }

    public void onSignOutButtonClicked(View view) {
        signOut();
    }

    /**
     * Styles the main button and attaches both game-button listeners. The shadow height and corner
     * radius values are handed to FButton as given.
     */
    private void buttonClicker() {
        hideStatusBar();
        btnMainClick.setShadowEnabled(true);
        btnMainClick.setShadowHeight(24);
        btnMainClick.setCornerRadius(40);
        btnMainClick.setButtonColor(getResources().getColor(R.color.buttonColor));
        btnMainClick.setShadowColor(getResources().getColor(R.color.shadowColor));

        //This button can be hidden in the main screen
        // This counter count and saves the highest score,
        // (or returning the last one when you restart the app after you saved it);
        btnMainClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectionDetector.isConnected()) {
                    // The click only counts while a connection is reported; offline the counter
                    // stays as it was and the no-connection screen is opened on top of a cleared
                    // stack instead.
                    counter++;
                    // Objects.requireNonNull needs a remembered account here. The main button can
                    // only be tapped after onConnected, because onDisconnected makes it invisible.
                    Games.getLeaderboardsClient(getApplicationContext(), Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(getApplicationContext())))
                            .submitScore(getString(R.string.leaderboard_high_score_clicks), counter);

                    checkAchievement();

                } else {
                    // FLAG_ACTIVITY_CLEAR_TOP drops any activities above an existing no-connection
                    // instance instead of stacking another one.
                    startActivity(new Intent(getApplicationContext(), NoConnectionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                // This line and the save below run in both branches, so an offline tap rewrites
                // the unchanged counter.
                tvHigh.setText(counter + "");

                // keeps insuring to show the high score each time the app restarts
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("HIGH_SCORE", counter);
                // commit writes to storage synchronously on the UI thread before the listener
                // returns, so the saved value always matches the text just shown.
                editor.commit();
            }
        });
        btnInstantClicks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectionDetector.isConnected()) {
                    // The button is hidden as soon as it is tapped. It only reappears when
                    // onRewardedVideoAdLoaded fires, so if no ad is loaded yet, nothing plays and
                    // the button stays hidden until the next successful load.
                    btnInstantClicks.setVisibility(View.INVISIBLE);
                    if (rewardVideoAd.isLoaded()) {
                        rewardVideoAd.show();
                    }
                } else {
                    startActivity(new Intent(getApplicationContext(), NoConnectionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        });
    }

    private void privacyButtonClick() {
        hideStatusBar();
        imgBtnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the policy page to whichever app handles ACTION_VIEW for a web address.
                Intent explain = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-privacy.example/privacy_policy.html"));
                startActivity(explain);
            }
        });
    } // END privacyButtonClick()

    /**
     * Each threshold is tested on its own with an at-or-above check, so every call repeats the
     * unlock for all thresholds at or below the counter. For example, a counter of 4200 after a
     * reward sends unlocks for 500 through 4000, which is eight achievements.
     */
    private void checkAchievement() {
        if (counter == 500 || counter > 500) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_500_clicks));
        }

        if (counter == 1000 || counter > 1000) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_1000_clicks));

        }

        if (counter == 1500 || counter > 1500) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_1500_clicks));

        }

        if (counter == 2000 || counter > 2000) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_2000_clicks));

        }

        if (counter == 2500 || counter > 2500) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_2500_clicks));

        }

        if (counter == 3000 || counter > 3000) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_3000_clicks));
        }

        if (counter == 3500 || counter > 3500) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_3500_clicks));
        }

        if (counter == 4000 || counter > 4000) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_4000_clicks));
        }

        if (counter == 4500 || counter > 4500) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_4500_clicks));
        }

        if (counter == 5000 || counter > 5000) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_5000_clicks));
        }

        if (counter == 5500 || counter > 5500) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_5500_clicks));
        }

        if (counter == 6000 || counter > 6000) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_6000_clicks));
        }

        if (counter == 6500 || counter > 6500) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_6500_clicks));
        }

        if (counter == 7000 || counter > 7000) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_7000_clicks));
        }

        if (counter == 7500 || counter > 7500) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_7500_clicks));
        }

        if (counter == 8000 || counter > 8000) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_8000_clicks));
        }

        // The thresholds rise in steps of 500 up to 8000, then break that pattern with 8300 before
        // continuing to 8500.
        if (counter == 8300 || counter > 8300) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_8300_clicks));
        }

        if (counter == 8500 || counter > 8500) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_8500_clicks));
        }

        if (counter == 9000 || counter > 9000) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_9000_clicks));
        }

        if (counter == 10000 || counter > 10000) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_10000_clicks));
        }

        // The highest threshold. Counts above 15000 unlock nothing new.
        if (counter == 15000 || counter > 15000) {
            Games.getAchievementsClient(this,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                    .unlock(getString(R.string.achievement_15000_clicks));
        }
    } // END checkAchievement()

    // GOOGLE ADS
    private void ads() {
        /// AdMob
        MobileAds.initialize(MainActivity.this, "ca-app-pub-0000000000000000~0000000000");

        // loadAd is called on the layout views found below, topAd and bottomAd, not on the AdView
        // objects built here in code.
        AdView smartBannerView = new AdView(MainActivity.this);
        smartBannerView.setAdSize(AdSize.SMART_BANNER);
        smartBannerView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");

        topAd = findViewById(R.id.adViewSmart);

        topAd.loadAd(new AdRequest.Builder().build());

        AdView bannerView = new AdView(MainActivity.this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId("ca-app-pub-0000000000000000/0000000003");

        bottomAd = findViewById(R.id.adView);

        bottomAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // The second press inside the window sends the user to the home screen and then ends the
        // whole process with System.exit(0). There is no return, but the process is gone before
        // the lines below have any effect.
        if (doubleBackToExitPressedOnce) {
            Intent a = new Intent(Intent.ACTION_MAIN);
            a.addCategory(Intent.CATEGORY_HOME);
            startActivity(a);
            System.exit(0);
        }

        // For example, a press at 0 s followed by another at 1.5 s exits. If the second press
        // comes at 2.5 s, the reset has already run, so it shows the toast again and opens a new
        // window.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this.getApplicationContext(), "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Each first press posts its own reset runnable on the main thread's Handler.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    } // END onBackPressed()

    private void hideStatusBar() {
        View decorView = getWindow().getDecorView();
        // setSystemUiVisibility replaces the whole flag set, so any other system UI flags are
        // cleared and only fullscreen remains.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    } // END hideStatusBar()

    @Override
    public void onRewardedVideoAdLoaded() {
        // The only place that makes the instant button visible again after a tap has hidden it.
        btnInstantClicks.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next ad once the current one is closed, so a later tap on the instant
        // button has an ad to show.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The reward goes through the same path as a tap, adding 3000 before submitting, checking
        // achievements and saving, but without the connection check. For example, 1200 becomes
        // 4200.
        counter += 3000;
        // Like the tap path, this requires a remembered account for requireNonNull to pass.
        Games.getLeaderboardsClient(getApplicationContext(), Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(getApplicationContext())))
                .submitScore(getString(R.string.leaderboard_high_score_clicks), counter);

        checkAchievement();

        tvHigh.setText(counter + "");

        // keeps insuring to show the high score
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("HIGH_SCORE", counter);
        // Written synchronously, in the same way as a tap, so the reward survives a restart.
        editor.commit();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        // Leaving the app for the ad's target also triggers a fresh request.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // A failed load immediately requests another ad. This code sets no delay or retry limit,
        // and the button stays hidden until a load succeeds.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {
        // Completing the video requests a new ad, and closing it afterwards calls
        // loadRewardedVideoAd again as well.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }
}
// END MainActivity.java
