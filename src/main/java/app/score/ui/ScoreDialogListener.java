/*
 * Dialog button handler that calls reset on the score fragment's view model, whichever button was
 * pressed.
 */
package app.score.ui;

import android.content.DialogInterface;

import com.brareno.dartstrainingcalculator.fragments.score.ScoreFragment;

public final class ScoreDialogListener implements DialogInterface.OnClickListener {

    public final ScoreFragment fragment;

    public ScoreDialogListener(ScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        fragment.getViewModel().reset();
    }
}
