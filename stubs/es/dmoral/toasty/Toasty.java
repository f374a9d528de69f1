// Stand-in for Toasty (es.dmoral.toasty): a toast with a rounded, tinted background and an optional icon.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds the toast's view in code: white 16sp text on a rounded background, tinted only when
 * shouldTint is set, with the icon to the left of the text.
 */
public final class Toasty {
    private static final int DEFAULT_BACKGROUND = 0xFF353A3E;

    private Toasty() {
    }

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        Toast toast = Toast.makeText(context, message, duration);
        float dp = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding((int) (24 * dp), (int) (12 * dp), (int) (24 * dp), (int) (12 * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(shouldTint ? tintColor : DEFAULT_BACKGROUND);
        background.setCornerRadius(24 * dp);
        view.setBackground(background);
        if (withIcon && icon != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            view.setCompoundDrawablePadding((int) (8 * dp));
        }
        toast.setView(view);
        return toast;
    }
}
