/*
 * Dialog click listener that does nothing, shared through the single INSTANCE, for buttons that
 * need no action.
 */
package app.ui.history;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
    public static final NoOpClickListener INSTANCE;

    static {
        INSTANCE = new NoOpClickListener();
    }
}
