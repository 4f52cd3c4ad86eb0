/*
 * Shows saved games in a RecyclerView through ListAdapter, which diffs each submitted list on a
 * background thread with GameDiffCallback and binds only the rows that changed. Each row's binding
 * gets the game and two click lambdas, which the listener turns into deletion or navigation.
 */
package app.ui.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlayerScoreBinding;
import app.game.storage.GameWithTosses;

import com.brareno.dartstrainingcalculator.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * List of saved games. A row opens its game's details; its action button deletes the game.
 */
public final class HistoryAdapter extends ListAdapter<GameWithTosses, HistoryAdapter.ViewHolder> {

    public final HistoryListener listener;

    public HistoryAdapter(HistoryListener listener) {
        super(new GameDiffCallback());
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Throws if the parent is null, before anything is inflated.
        Intrinsics.checkNotNullParameter(parent, "parent");
        PlayerScoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_saved_game, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both click lambdas below capture this game, so a recycled holder always acts on the row
        // it now shows.
        GameWithTosses game = getItem(position);
        holder.binding.setSelection(game);
        // The primary listener drives the action button and the secondary one the whole row.
        holder.binding.setOnPrimaryClick(view -> listener.deleteGame(game.savedGame.id));
        holder.binding.setOnSecondaryClick(view -> listener.showGameDetails(game));
        // Applies the bindings now instead of on the next frame, so the row is measured with this
        // game's data and not the previous one's.
        holder.binding.executePendingBindings();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final PlayerScoreBinding binding;

        public ViewHolder(PlayerScoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class GameDiffCallback extends DiffUtil.ItemCallback<GameWithTosses> {
        @Override
        public boolean areItemsTheSame(GameWithTosses oldItem, GameWithTosses newItem) {
            // The same saved game id means the same row, so a changed game is updated in place
            // rather than removed and re-added.
            return oldItem.savedGame.id == newItem.savedGame.id;
        }

        @Override
        public boolean areContentsTheSame(GameWithTosses oldItem, GameWithTosses newItem) {
            // Relies on GameWithTosses.equals; an equal value skips rebinding the row.
            return oldItem.equals(newItem);
        }
    }

    /**
     * What a row's clicks ask of the history screen.
     */
    public interface HistoryListener {
        void deleteGame(long gameId);

        void showGameDetails(GameWithTosses gameAndTosses);
    }
}
