/*
 * Builds a Snackbar for the given view, applies the app's fonts and theme-attribute colors, and
 * shows it straight away. It keeps the result in a public field.
 */
package com.valderix.xpboost.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.snackbar.Snackbar;
import com.valderix.xpboost.R;

public class SnackbarHelper {
    /**
     * Overwritten on every setSnackbar call, so it refers only to the most recent snackbar.
     */
    public Snackbar snackbar;
    TextView snackbarText;
    TextView snackbarAction;

    public void setSnackbar(View view, String message, int length, Context context){

        snackbar = Snackbar.make(view, message, length);
        // Finds the Material library's message and action TextViews inside the snackbar's layout
        // so their fonts can be changed.
        snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarText.setTypeface(ResourcesCompat.getFont(context, R.font.font_regular));
        snackbarText.setTextSize(9.0f);
        snackbarAction = snackbar.getView().findViewById(R.id.snackbar_action);
        snackbarAction.setTypeface(ResourcesCompat.getFont(context, R.font.font_bold));
        // The colors are resolved from theme attributes through the anchor view, so they follow
        // that view's current theme.
        snackbar.setBackgroundTint(MaterialColors.getColor(view, R.attr.ref_snackbarBackgroundColor)).setTextColor(MaterialColors.getColor(view, R.attr.ref_snackbarTextColor)).setActionTextColor(MaterialColors.getColor(view, R.attr.ref_snackbarActionTextColor));

        snackbar.show();
    }
}
