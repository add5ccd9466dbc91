// Stand-in for Play Games achievements (see Games): the achievements screen's intent carries the
// unlocked ids in the extra "achievements".
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public class AchievementsClient {
    private final SharedPreferences unlocked;

    AchievementsClient(SharedPreferences unlocked) {
        this.unlocked = unlocked;
    }

    public void unlock(String id) {
        unlocked.edit().putBoolean(id, true).commit();
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS")
                .putStringArrayListExtra("achievements", new ArrayList<>(unlocked.getAll().keySet())));
    }
}
