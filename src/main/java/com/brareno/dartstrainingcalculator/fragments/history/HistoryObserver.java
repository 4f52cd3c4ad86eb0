/*
 * Forwards each list emitted by the history LiveData to the adapter with submitList.
 */
package com.brareno.dartstrainingcalculator.fragments.history;

import androidx.lifecycle.Observer;

import app.ui.history.HistoryAdapter;

import java.util.List;

/**
 * Observes history LiveData and passes the list to the adapter
 */
public final class HistoryObserver<T> implements Observer {

    public final HistoryAdapter adapter;

    @Override
    public void onChanged(Object historyItemList) {
        // A null emission is skipped, so the adapter keeps its previous list.
        List list = (List) historyItemList;
        if (list != null) {
            this.adapter.submitList(list);
        }
    }

    public HistoryObserver(HistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
