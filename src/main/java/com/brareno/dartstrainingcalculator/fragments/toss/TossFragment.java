/*
 * Throw pad screen: it binds a fragment-scoped TossStateViewModel to the pad and turns that
 * model's events into either a message or a hand-off.
 */
package com.brareno.dartstrainingcalculator.fragments.toss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.brareno.dartstrainingcalculator.R;
import com.google.android.material.snackbar.Snackbar;

import app.databinding.ThrowPadBinding;
import app.score.state.TossStateViewModel;
import app.score.ui.ScoreViewModel;
import app.utils.FlowObserverKt;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The throw pad. An invalid pick shows a message; a valid throw goes to the score screen's view
 * model, which the score screen put in the activity's ViewModelStore, and the pad closes.
 */
public final class TossFragment extends Fragment {

    public ThrowPadBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_toss, container, false);
        // Scoped to this fragment, so each visit to the pad starts with a new state.
        TossStateViewModel viewModel = new ViewModelProvider(this).get(TossStateViewModel.class);
        binding.setViewModel(viewModel);
        // The binding observes LiveData only once it has a lifecycle owner.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        FlowObserverKt.observeInLifecycle(FlowKt.onEach(viewModel.eventFlow, (event, continuation) -> {
            if (event instanceof TossStateViewModel.Event.ShowSnackBar) {
                Snackbar.make(binding.getRoot(), ((TossStateViewModel.Event.ShowSnackBar) event).stringId,
                        Snackbar.LENGTH_SHORT).show();
            } else if (event instanceof TossStateViewModel.Event.NavigateToScoreScreen) {
                // No factory is given, so this returns the ScoreViewModel that the score screen
                // already created in the activity store.
                new ViewModelProvider(requireActivity()).get(ScoreViewModel.class)
                        .onNewTossCreated(((TossStateViewModel.Event.NavigateToScoreScreen) event).toss);
                // Popping back instead of navigating returns to the existing score screen rather
                // than stacking a new one.
                NavHostFragment.findNavController(this).popBackStack();
            }
            return Unit.INSTANCE;
        }), getViewLifecycleOwner());
        return binding.getRoot();
    }
}
