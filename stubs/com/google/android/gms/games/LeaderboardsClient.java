// Stand-in for Play Games leaderboards (see Games): the leaderboards screen's intent carries each
// leaderboard's best score as an extra named by the leaderboard's id.
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class LeaderboardsClient {
    private final SharedPreferences best;

    LeaderboardsClient(SharedPreferences best) {
        this.best = best;
    }

    public void submitScore(String leaderboardId, long score) {
        // Keeps the highest score. Real leaderboards may be set to smaller-is-better.
        if (score > best.getLong(leaderboardId, Long.MIN_VALUE)) {
            best.edit().putLong(leaderboardId, score).commit();
        }
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        for (Map.Entry<String, ?> score : best.getAll().entrySet()) {
            intent.putExtra(score.getKey(), (Long) score.getValue());
        }
        return Tasks.forResult(intent);
    }
}
