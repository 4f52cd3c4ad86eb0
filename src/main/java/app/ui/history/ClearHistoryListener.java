/*
 * Handles the clear-history dialog button. It gets the fragment's HistoryViewModel and starts a
 * coroutine in that view model's scope that runs the delete-all step.
 */
package app.ui.history;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.brareno.dartstrainingcalculator.fragments.history.HistoryFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HistoryFragment fragment = this.fragment;
        HistoryViewModel vm = fragment.getViewModel();
        // Throws NullPointerException here if the fragment has no view model, before any coroutine
        // starts.
        Objects.requireNonNull(vm);
        // launch returns at once, so the click does not wait for the deletion. The job lives in
        // viewModelScope and is cancelled if the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DeleteAllDataContinuationKt.DeleteAllDataContinuation(vm, c));
    }

    public ClearHistoryListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    public final HistoryFragment fragment;

}
