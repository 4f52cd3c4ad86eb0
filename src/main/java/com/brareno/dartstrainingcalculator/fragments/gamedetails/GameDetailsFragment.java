/*
 * Shows one saved game from HistoryViewModel and lets the user share it as plain text.
 * onCreateView inflates the binding and hands it the view model. It also feeds the view model's
 * selectedGroup into a TossHistoryAdapter through AdapterObserver, so the list follows the
 * selected game. The share menu item reads the same selectedGroup and builds a message from the
 * game's date, points, toss count and a text grid of its tosses. The view model lives in the
 * activity's ViewModelStore, so it is scoped to the activity rather than to this fragment, and it
 * is created on the first getViewModel call.
 */
package com.brareno.dartstrainingcalculator.fragments.gamedetails;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.brareno.dartstrainingcalculator.R;

import app.databinding.FragmentGameDetailsBinding;
import app.game.Toss;
import app.game.storage.GameWithTosses;
import app.game.storage.SavedGame;
import app.game.storage.SavedToss;
import app.ui.history.adapter.TossHistoryAdapter;
import app.ui.history.HistoryViewModel;
import app.utils.BindingAdapters;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class GameDetailsFragment extends Fragment {

    public FragmentGameDetailsBinding binding;
    /**
     * The lazy runs ViewModelInitializer on its first getValue, so getViewModel must not be called
     * before the fragment is attached to an activity.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer());

    public final HistoryViewModel getViewModel() {
        return (HistoryViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Without this call onCreateOptionsMenu is never invoked, and the share item never
        // appears.
        setHasOptionsMenu(true);
        this.binding = FragmentGameDetailsBinding.inflate(layoutInflater);
        // The lifecycle owner lets LiveData used in the layout's expressions update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        TossHistoryAdapter tossHistoryAdapter = new TossHistoryAdapter();
        binding.recyclerView.setAdapter(tossHistoryAdapter);
        // The view's lifecycle owner stops delivery when the view is destroyed, and it avoids
        // stacking observers when the view is recreated.
        getViewModel().selectedGroup.observe(getViewLifecycleOwner(), new GameDetailsFragment.AdapterObserver<>(tossHistoryAdapter));
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        String ringText;
        // Any other item returns false, so the default menu handling still runs.
        if (R.id.share == menuItem.getItemId()) {
            FragmentActivity activity = requireActivity();
            ComponentName componentName = activity.getComponentName();
            Intent intent = new Intent().setAction(Intent.ACTION_SEND);
            // The calling package and activity are put under both key sets that ShareCompat
            // defines, so a receiver that reads either set can identify the sender.
            intent.putExtra(ShareCompat.EXTRA_CALLING_PACKAGE, activity.getPackageName());
            intent.putExtra(ShareCompat.EXTRA_CALLING_PACKAGE_INTEROP, activity.getPackageName());
            intent.putExtra(ShareCompat.EXTRA_CALLING_ACTIVITY, componentName);
            intent.putExtra(ShareCompat.EXTRA_CALLING_ACTIVITY_INTEROP, componentName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            Resources resources = getResources();
            Object[] formatArgs = new Object[4];
            // selectedGroup is read again for each argument, and every read falls back on null.
            GameWithTosses gameWithTosses = getViewModel().selectedGroup.getValue();
            SavedGame savedGame;
            // With no game, or no saved game in it, the timestamp falls back to 0.
            long timestamp = (gameWithTosses != null && (savedGame = gameWithTosses.savedGame) != null) ? savedGame.timestamp : 0L;
            formatArgs[0] = BindingAdapters.formatDate(timestamp, requireContext());
            GameWithTosses gameWithTosses2 = getViewModel().selectedGroup.getValue();
            SavedGame savedGame2;
            formatArgs[1] = Integer.valueOf((gameWithTosses2 != null && (savedGame2 = gameWithTosses2.savedGame) != null) ? savedGame2.points : 0);
            GameWithTosses gameWithTosses3 = getViewModel().selectedGroup.getValue();
            List<SavedToss> tossList3;
            formatArgs[2] = Integer.valueOf((gameWithTosses3 != null && (tossList3 = gameWithTosses3.savedTossList) != null) ? tossList3.size() : 0);
            GameWithTosses gameWithTosses4 = getViewModel().selectedGroup.getValue();
            List tossList = gameWithTosses4 != null ? gameWithTosses4.savedTossList : null;
            // A null toss list becomes an empty list, so the loop does not run and the grid is an
            // empty string.
            if (tossList == null) {
                tossList = EmptyList.INSTANCE;
            }
            // Three tosses per line, each padded to six characters
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (Object savedToss : tossList) {
                Toss toss = ((SavedToss) savedToss).toToss();
                String sectionText = String.valueOf(toss.section.value);
                int ordinal = toss.ring.ordinal();
                // Ordinal 0 adds no ring suffix, ordinals 1 and 2 add "x" followed by the ring
                // value, and any other ordinal throws NoWhenBranchMatchedException.
                if (ordinal == 0) {
                    ringText = "";
                } else if (ordinal == 1 || ordinal == 2) {
                    StringBuilder ringBuilder = new StringBuilder();
                    ringBuilder.append('x');
                    ringBuilder.append(toss.ring.value);
                    ringText = ringBuilder.toString();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                sb.append(sectionText).append(ringText);
                // For example, section 20 with a ring value of 3 gives "20x3", which is 4
                // characters, so 2 spaces are added. Text of 6 or more characters gets no padding.
                for (int length = 6 - (ringText.length() + sectionText.length()); length > 0; length--) {
                    sb.append(" ");
                }
                i++;
                // A newline follows every third toss. With 7 tosses the result is two full lines
                // and a third line holding one toss, with no trailing newline.
                if (i == 3) {
                    sb.append('\n');
                    i = 0;
                }
            }
            formatArgs[3] = sb.toString();
            // The order of formatArgs (date, points, toss count, grid) must match the placeholders
            // in share_game_text.
            String shareText = resources.getString(R.string.share_game_text, formatArgs);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.setType("text/plain");
            if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
                intent.setAction(Intent.ACTION_SEND);
                intent.removeExtra(Intent.EXTRA_STREAM);
            }
            startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.game_details_menu, menu);
    }

    public static final class AdapterObserver<T> implements Observer {
        public final TossHistoryAdapter adapter;

        public AdapterObserver(TossHistoryAdapter tossHistoryAdapter) {
            this.adapter = tossHistoryAdapter;
        }

        @Override
        public void onChanged(Object t) {
            // A null value is ignored, so the list keeps showing the previous game's tosses.
            GameWithTosses gameWithTosses = (GameWithTosses) t;
            if (gameWithTosses != null) {
                this.adapter.submitList(gameWithTosses.savedTossList);
            }
        }
    }

    private final class ViewModelInitializer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            FragmentActivity activity = GameDetailsFragment.this.getActivity();
            if (activity != null) {
                Application application = activity.getApplication();
                // The factory gets the Application so the view model does not depend on this
                // fragment's context.
                HistoryViewModel.HistoryViewModelFactory historyViewModelFactory = new HistoryViewModel.HistoryViewModelFactory(application);
                ViewModelStore viewModelStore = activity.getViewModelStore();
                return new ViewModelProvider(viewModelStore, historyViewModelFactory).get(HistoryViewModel.class);
            }
            // Thrown when the fragment has no activity, for example if getViewModel is called
            // before it is attached.
            throw new IllegalArgumentException("You can only access the viewModel after onViewCreated()");
        }

        ViewModelInitializer() {
            super(0);
        }
    }
}
