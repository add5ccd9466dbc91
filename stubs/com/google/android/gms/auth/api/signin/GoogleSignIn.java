// Stand-in for Google sign-in, which needs Google Play services. The sign-in screen's result Intent
// names the player in the extra "player"; the last signed-in player is kept in the app's
// SharedPreferences.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static SharedPreferences accounts;

    private GoogleSignIn() {
    }

    static SharedPreferences accounts(Context context) {
        return accounts = context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        accounts(context);
        return new GoogleSignInClient(context);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = accounts(context).getString("account", null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    /** A result that names no player, or no result (cancelled), fails. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra("player");
        if (name == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        // Uses the preferences found by an earlier getClient or getLastSignedInAccount call. The
        // real method needs neither.
        accounts.edit().putString("account", name).commit();
        return Tasks.forResult(new GoogleSignInAccount(name));
    }
}
