/*
 * Score screen. It gets the activity-scoped ScoreViewModel, binds it to the layout, feeds the
 * tosses LiveData into a TossAdapter, and reacts to the view model's events while the view is
 * started. The options menu undoes the last throw, asks before a reset, or opens the history, and
 * the add button navigates to the throw pad.
 */
package com.brareno.dartstrainingcalculator.fragments.score;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.brareno.dartstrainingcalculator.R;

import app.databinding.FragmentScoreBinding;
import app.score.ui.NoOpClickListener;
import app.score.ui.ScoreDialogListener;
import app.score.ui.ScoreViewModel;
import app.score.ui.TossAdapter;
import app.utils.FlowObserverKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Shows the throws of the game and the remaining position. The view model lives in the
 * activity's ViewModelStore, so the throw pad reaches the same one.
 */
public final class ScoreFragment extends Fragment {

    public FragmentScoreBinding binding;

    /**
     * The factory is used only when the activity store holds no ScoreViewModel yet, so
     * initialPosition counts only on first creation.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(() -> {
        FragmentActivity activity = requireActivity();
        // The navigation graph gives the start position.
        int initialPosition = requireArguments().getInt("initialPosition");
        ScoreViewModel.ScoreViewModelFactory factory =
                new ScoreViewModel.ScoreViewModelFactory(initialPosition, activity.getApplication());
        return new ViewModelProvider(activity.getViewModelStore(), factory).get(ScoreViewModel.class);
    });

    public final ScoreViewModel getViewModel() {
        return (ScoreViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_score, container, false);
        // Without a lifecycle owner the binding would not observe the LiveData fields, and the
        // position text and add button would keep their first values.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        TossAdapter adapter = new TossAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The view lifecycle owner stops delivery when the view is destroyed, even while the
        // fragment itself stays on the back stack.
        getViewModel().tosses.observe(getViewLifecycleOwner(), adapter::submitList);
        binding.addThrowButton.setOnClickListener(
                view -> NavHostFragment.findNavController(this).navigate(R.id.action_score_to_toss));
        // Each added throw scrolls the list to it.
        FlowObserverKt.observeInLifecycle(FlowKt.onEach(getViewModel().eventFlow, (event, continuation) -> {
            if (event instanceof ScoreViewModel.Event.OnNewTossAdded) {
                // Scrolls to the event position minus one; for example, position 3 scrolls to
                // adapter index 2.
                binding.recyclerView.scrollToPosition(((ScoreViewModel.Event.OnNewTossAdded) event).position - 1);
            }
            // The suspend lambda called from Java signals completion by returning Unit.INSTANCE.
            return Unit.INSTANCE;
        }), getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.score_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.undoLastThrow) {
            getViewModel().undoLastThrow();
        } else if (itemId == R.id.reset) {
            // The reset itself happens in ScoreDialogListener, and only after the positive button
            // is pressed.
            new AlertDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.reset))
                    .setMessage(getString(R.string.reset_game))
                    .setPositiveButton(getString(R.string.confirm), new ScoreDialogListener(this))
                    .setNegativeButton(getString(R.string.cancel), NoOpClickListener.instance)
                    .show();
        } else if (itemId == R.id.history) {
            NavHostFragment.findNavController(this).navigate(R.id.action_score_to_history);
        } else {
            // Unhandled items return false so the activity or other fragments can handle them.
            return false;
        }
        return true;
    }
}
