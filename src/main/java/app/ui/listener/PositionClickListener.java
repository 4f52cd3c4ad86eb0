/*
 * Forwards a view click to a callback together with a list position fixed when the listener was
 * made, so one callback can serve many rows.
 */
package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    /**
     * Fixed at creation; a row that moves needs a new listener to report its new position.
     */
    public final int position;
    public final ItemClickCallback callback;


    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    /**
     * Receives a click together with the position it was registered for.
     */
    public interface ItemClickCallback {
        void onItemClick(int position, View view);

    }
}
