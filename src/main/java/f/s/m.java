package f.s;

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
public final class m {
    /**
     * A null state shows the button unselected.
     */
    public static void m(ImageButton button, Boolean selected) {
        button.setSelected(Boolean.TRUE.equals(selected));
    }

    /**
     * Each section gets its own hue; a null section clears the tint.
     */
    public static void b(ImageView view, Toss.IconTint section) {
        if (section == null) {
            view.clearColorFilter();
        } else {
            float hue = 360f * section.ordinal() / Toss.IconTint.values().length;
            view.setColorFilter(Color.HSVToColor(new float[]{hue, 0.8f, 0.9f}));
        }
    }

    /**
     * Single, double and triple each have their image; a null ring shows none.
     */
    public static void a(ImageView view, Toss.IconDrawable ring) {
        if (ring == null) {
            view.setImageDrawable(null);
        } else if (ring == Toss.IconDrawable.SINGLE) {
            view.setImageResource(R.drawable.ring_single);
        } else if (ring == Toss.IconDrawable.DOUBLE) {
            view.setImageResource(R.drawable.ring_double);
        } else {
            view.setImageResource(R.drawable.ring_triple);
        }
    }

    public static void g(TextView view, long timestamp) {
        view.setText(f(timestamp, view.getContext()));
    }

    /**
     * The date and time of a timestamp in the device's format.
     */
    public static String f(long timestamp, Context context) {
        return DateUtils.formatDateTime(context, timestamp,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }
}
