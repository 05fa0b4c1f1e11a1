/*
 * Shows a short toast when the view is clicked. onClick casts target to Abb whatever kind holds,
 * so every instance must be built with an Abb.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.Toast;

import com.valrolio.mortgagecalculator.Abb;
import com.valrolio.mortgagecalculator.R;

/**
 * Click listener; kind 5 (target Abb) shows the app name and version.
 */
public final class VersionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VersionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Abb abb = (Abb) target;
        // With app_name "Mortgage Calculator" and versionName "1.0" the toast reads "Mortgage
        // Calculator V 1.0", as AboutTest expects.
        Toast.makeText(abb, abb.getString(R.string.app_name) + " V " + abb.versionName, Toast.LENGTH_SHORT).show();
    }
}
