/*
 * Shows an offline screen that checks connectivity once the activity is created. If a connection
 * exists, it opens MainActivity. Otherwise it reveals the retry button and messages, shows a
 * styled snackbar, and rechecks each time the button is tapped. Both checks go through the shared
 * connectionDetector. The views found in onCreate are the fields that reconnectOption later
 * reveals and hides.
 */
package com.valderix.xpboost;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.valderix.xpboost.connection.ConnectionDetector;
import com.valderix.xpboost.helper.SnackbarHelper;

public class NoConnectionActivity extends AppCompatActivity {
    Button btnReconnect;
    ConstraintLayout relativeLayoutSplash;
    TextView tvNoConn, tvExtra;
    SnackbarHelper snackbarHelper = new SnackbarHelper();
    /**
     * Built during field initialization, so the detector receives this activity before onCreate
     * runs.
     */
    ConnectionDetector connectionDetector = new ConnectionDetector(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_connection);

        relativeLayoutSplash = findViewById(R.id.relativeLayoutSplash);
        btnReconnect = findViewById(R.id.btnReconnect);
        tvNoConn = findViewById(R.id.tvNoConn);
        tvExtra = findViewById(R.id.tvExtra);

        // The button stays hidden until the first check fails, which is also when its click
        // listener is attached.
        btnReconnect.setVisibility(View.INVISIBLE);
        // Even with a zero delay, the check runs on a later pass of the main thread's message
        // queue, after onCreate has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connectionDetector.isConnected()){
                    // This activity is not finished here; CLEAR_TOP only removes activities
                    // stacked above an existing MainActivity in the task.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    reconnectOption();
                }
            }
        }, 0);
    }

    /**
     * Each failed check reveals the texts, shows a new snackbar and registers a new listener,
     * which replaces the previous one.
     */
    private void reconnectOption(){
        btnReconnect.setVisibility(View.VISIBLE);
        tvNoConn.setVisibility(View.VISIBLE);
        tvExtra.setVisibility(View.VISIBLE);
        snackbarHelper.setSnackbar(relativeLayoutSplash,"XPBoost2 requires an active internet connection", Snackbar.LENGTH_SHORT, getApplicationContext());
        btnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connectionDetector.isConnected()){
                    btnReconnect.setVisibility(View.INVISIBLE);
                    tvNoConn.setVisibility(View.INVISIBLE);
                    tvExtra.setVisibility(View.INVISIBLE);
                    startActivity(new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    // A failed retry runs reconnectOption again, so each unsuccessful tap shows
                    // another snackbar.
                    reconnectOption();
                }
            }
        });
    }
}
