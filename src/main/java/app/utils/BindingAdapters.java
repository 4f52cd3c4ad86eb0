/*
 * Static helpers that set toss state, section colour, ring image and formatted dates on views,
 * with every null input mapped to a neutral look.
 */
package app.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.Toss;

import com.brareno.dartstrainingcalculator.R;

/**
 * The app's binding adapters.
 */
public final class BindingAdapters {
    /**
     * A null state shows the button unselected.
     */
    public static void setSelected(ImageButton button, Boolean selected) {
        // Boolean.TRUE.equals avoids unboxing a null.
        button.setSelected(Boolean.TRUE.equals(selected));
    }

    /**
     * Each section gets its own hue; a null section clears the tint.
     */
    public static void setIconTint(ImageView view, Toss.IconTint section) {
        if (section == null) {
            view.clearColorFilter();
        } else {
            // The hue spreads the 23 ordinals evenly below 360 degrees: ZERO gets 0, TWENTY gets
            // 360 × 20 / 23 ≈ 313.0 and BULL gets 360 × 22 / 23 ≈ 344.3, so no two sections share
            // a hue.
            float hue = 360f * section.ordinal() / Toss.IconTint.values().length;
            view.setColorFilter(Color.HSVToColor(new float[]{hue, 0.8f, 0.9f}));
        }
    }

    /**
     * Single, double and triple each have their image; a null ring shows none.
     */
    public static void setIconDrawable(ImageView view, Toss.IconDrawable ring) {
        if (ring == null) {
            view.setImageDrawable(null);
        } else if (ring == Toss.IconDrawable.SINGLE) {
            view.setImageResource(R.drawable.ring_single);
        } else if (ring == Toss.IconDrawable.DOUBLE) {
            view.setImageResource(R.drawable.ring_double);
        } else {
            // TRIPLE is the only ring left here.
            view.setImageResource(R.drawable.ring_triple);
        }
    }

    public static void setDate(TextView view, long timestamp) {
        view.setText(formatDate(timestamp, view.getContext()));
    }

    /**
     * The date and time of a timestamp in the device's format.
     */
    public static String formatDate(long timestamp, Context context) {
        // Shows date, year and time, laid out according to the device locale and its 12- or
        // 24-hour setting.
        return DateUtils.formatDateTime(context, timestamp,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }
}
