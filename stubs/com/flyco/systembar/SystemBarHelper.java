// Stand-in for SystemBarHelper (com.flyco.systembar): dark (black) status bar icons and text.
package com.flyco.systembar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public final class SystemBarHelper {
    private SystemBarHelper() {
    }

    public static void setStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
