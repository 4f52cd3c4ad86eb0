package app.ui.history;

import android.content.DialogInterface;

import com.brareno.dartstrainingcalculator.fragments.history.HistoryFragment;

import java.util.Objects;

/**
 * Dialog handler that clears all stored history through the fragment's view model.
 */
public final class ClearHistoryListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int n) {
        HistoryFragment fragment = this.fragment;
        HistoryViewModel vm = fragment.getViewModel();
        // Throws before any deletion starts if the fragment has no view model.
        Objects.requireNonNull(vm);
        g.c.a.a.a.P(f.h.b.e_2.B(vm), null, null, (s, c) -> DeleteAllDataContinuationKt.DeleteAllDataContinuation(vm, c), 3, null);
    }

    public ClearHistoryListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    public final HistoryFragment fragment;

}
