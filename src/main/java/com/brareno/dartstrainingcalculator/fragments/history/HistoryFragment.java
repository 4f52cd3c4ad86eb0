/*
 * Shows the saved-game history as a list and lets the user clear it through a confirmation dialog,
 * delete one game, or open a game's details. A single HistoryViewModel is created lazily from the
 * activity's view model store and shared by every step. onCreateView binds that view model to the
 * layout and feeds its history LiveData into the list adapter through HistoryObserver. The
 * fragment is passed to the adapter as its listener, so row actions call back into deleteGame and
 * showGameDetails.
 */
package com.brareno.dartstrainingcalculator.fragments.history;

import android.app.AlertDialog;
import android.app.Application;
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
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.dartstrainingcalculator.R;

import app.databinding.HistoryBinding;
import app.game.storage.GameWithTosses;
import app.ui.history.ClearHistoryListener;
import app.ui.history.DeleteSavedGameContinuationKt;
import app.ui.history.HistoryAdapter;
import app.ui.history.HistoryAdapter.HistoryListener;
import app.ui.history.HistoryViewModel;
import app.ui.history.NoOpClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

/**
 * HistoryFragment displays information about all saved games
 */
public final class HistoryFragment extends Fragment implements HistoryListener {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Assigned in onCreateView; each read checks for null and throws the uninitialized-property
     * exception, so any use before onCreateView fails.
     */
    public HistoryBinding binding;

    /**
     * Holds the view model once it is first resolved; because it comes from the activity's store,
     * it outlives this fragment and is the same instance any other fragment of that activity gets
     * for HistoryViewModel.
     */
    public final Lazy viewModelLazy;

    public HistoryFragment() {
        // Lazily obtains the view model from the hosting activity's view model store
        final class ViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // getActivity is null until the fragment is attached, so the first getViewModel
                // call has to come after attachment.
                FragmentActivity activity = HistoryFragment.this.getActivity();
                if (activity == null) {
                    throw new IllegalArgumentException("You can only access the viewModel after onViewCreated()");
                }
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "activity.application");
                HistoryViewModel.HistoryViewModelFactory factory = new HistoryViewModel.HistoryViewModelFactory(application);
                ViewModelStore viewModelStore = activity.getViewModelStore();
                // The factory is used only when the store has no HistoryViewModel yet; later calls
                // return the stored instance.
                HistoryViewModel viewModel = new ViewModelProvider(viewModelStore, factory).get(HistoryViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(\n     \u2026oryViewModel::class.java)");
                return viewModel;
            }

            public ViewModelInitializer() {
                // Arity 0 matches the no-argument invoke of Function0.
                super(0);
            }
        }
        // LazyKt.lazy defaults to synchronized mode, so the initializer runs at most once and
        // every later getValue returns the same object.
        viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Without this call onCreateOptionsMenu is never invoked and the clear-history item does
        // not appear.
        setHasOptionsMenu(true);
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // root view.
        HistoryBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_history,
                null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentHistoryBinding.inflate(inflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        inflate.setLifecycleOwner(this);
        HistoryBinding history = this.binding;
        if (history == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        history.setViewModel(getViewModel());
        HistoryAdapter adapter = new HistoryAdapter(this);
        HistoryBinding historyBinding = this.binding;
        if (historyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = historyBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        recyclerView.setAdapter(adapter);
        // reverseLayout is true, so position 0 sits at the bottom; with items [A, B, C], C is
        // drawn at the top and A at the bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        HistoryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView2 = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerView");
        recyclerView2.setLayoutManager(linearLayoutManager);
        // Tying the observer to the view lifecycle stops updates after onDestroyView and prevents
        // duplicate observers when the view is recreated.
        getViewModel().historyLiveData.observe(getViewLifecycleOwner(), new HistoryObserver<>(adapter));
        HistoryBinding historyBinding2 = this.binding;
        if (historyBinding2 != null) {
            View view = historyBinding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final HistoryViewModel getViewModel() {
        return (HistoryViewModel) this.viewModelLazy.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.history_menu, menu);
    }

    /**
     * If the clearHistory item is selected, shows a dialog asking for user approval to delete saved games.
     * On confirmation clears history
     */
    @Override // androidx.fragment.app.Fragment
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Stays null when the fragment has no activity; then no dialog is shown, but the item is
        // still reported as handled.
        AlertDialog alertDialog = null;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.clearHistory) {
            FragmentActivity mainActivity = getActivity();
            if (mainActivity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                // The confirm button is wired to a ClearHistoryListener built with this fragment.
                builder.setPositiveButton(getString(R.string.confirm), new ClearHistoryListener(this));
                builder.setNegativeButton(getString(R.string.cancel), NoOpClickListener.INSTANCE);
                AlertDialog.Builder builder2 = builder.setMessage(getString(R.string.delete_all_data));
                if (builder2 != null) {
                    builder2.setTitle(getString(R.string.delete_all));
                }
                alertDialog = builder.create();
            }
            if (alertDialog != null) {
                alertDialog.show();
            }
            // Returning true marks the item as consumed, and any other id returns false so another
            // handler can take it.
            return true;
        }
        return false;
    }

    /**
     * Deletes the saved game with the given id
     */
    @Override
    public void deleteGame(long gameId) {
        HistoryViewModel historyViewModel = getViewModel();
        Objects.requireNonNull(historyViewModel);
        // Launched in the view model's scope, so the deletion keeps running if this fragment's
        // view is destroyed and is cancelled only when the view model is cleared. The lambda hands
        // the view model, the id and the continuation to the suspend helper.
        BuildersKt.launch(ViewModelKt.getViewModelScope(historyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DeleteSavedGameContinuationKt.DeleteSavedGameContinuation(historyViewModel, gameId, c));
    }

    /**
     * Shows game details
     */
    @Override
    public void showGameDetails(GameWithTosses gameAndTosses) {
        Intrinsics.checkNotNullParameter(gameAndTosses, "gameAndTosses");
        // Set before navigating, so the chosen game is already in the shared view model when the
        // details destination opens.
        getViewModel().selectedGroup.setValue(gameAndTosses);
        Intrinsics.checkNotNullParameter(this, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(this);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        // The bundle is empty; the game reaches the next screen through the view model, not
        // through arguments.
        navController.navigate(R.id.action_history_to_gameDetails, new Bundle(), null);
    }
}
