// Stand-in for Play Games, which needs Google Play services and its server. It keeps what the
// server would, per player, in the app's SharedPreferences: the achievement ids unlocked and the
// best score submitted to each leaderboard.
package com.google.android.gms.games;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    private Games() {
    }

    /**
     * Records are keyed by display name, so accounts that share a name share records.
     */
    private static SharedPreferences records(Context context, GoogleSignInAccount account, String kind) {
        return context.getSharedPreferences("play_games_" + kind + "_" + account.getDisplayName(), Context.MODE_PRIVATE);
    }

    public static AchievementsClient getAchievementsClient(Context context, GoogleSignInAccount account) {
        return new AchievementsClient(records(context, account, "achievements"));
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        return new LeaderboardsClient(records(context, account, "leaderboards"));
    }

    public static PlayersClient getPlayersClient(Context context, GoogleSignInAccount account) {
        return new PlayersClient(account);
    }

    public static GamesClient getGamesClient(Context context, GoogleSignInAccount account) {
        return new GamesClient();
    }
}
