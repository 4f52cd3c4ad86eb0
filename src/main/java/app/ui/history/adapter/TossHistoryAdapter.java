/*
 * RecyclerView list adapter that shows SavedToss items, one data-bound item_detailed_toss row per
 * toss. onCreateViewHolder inflates a TossBinding and wraps it in TossViewHolder, and
 * onBindViewHolder sets the toss on that binding and applies it at once. TossDiffCallback lets
 * ListAdapter find changes between submitted lists: rows match by id and are redrawn only when the
 * tosses differ by equals.
 */
package app.ui.history.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TossBinding;
import app.game.storage.SavedToss;

import com.brareno.dartstrainingcalculator.R;

import kotlin.jvm.internal.Intrinsics;

public final class TossHistoryAdapter extends ListAdapter {

    public static final class TossViewHolder extends RecyclerView.ViewHolder {
        public TossViewHolder(TossBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public TossBinding binding;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TossViewHolder tossViewHolder = (TossViewHolder) holder;
        Intrinsics.checkNotNullParameter(tossViewHolder, "holder");

        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");

        SavedToss model = (SavedToss) item;
        Intrinsics.checkNotNullParameter(model, "savedToss");
        tossViewHolder.binding.setToss(model);
        // Applying the bindings now, not on the next frame, keeps a recycled row from briefly
        // showing its previous toss and lets RecyclerView measure the row with its new content.
        tossViewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToParent is false because RecyclerView adds the row view itself.
        TossBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_detailed_toss, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemDetailedTossBinding.\u2026tInflater, parent, false)");

        return new TossViewHolder(binding);
    }

    public TossHistoryAdapter() {
        super(new TossDiffCallback());
    }

    public static final class TossDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            SavedToss oldToss = (SavedToss) oldItem;
            SavedToss newToss = (SavedToss) newItem;
            Intrinsics.checkNotNullParameter(oldToss, "oldItem");
            Intrinsics.checkNotNullParameter(newToss, "newItem");
            // areEqual is a null-safe equals, so what counts as changed content is decided by
            // SavedToss.equals.
            return Intrinsics.areEqual(oldToss, newToss);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            SavedToss oldToss = (SavedToss) oldItem;
            SavedToss newToss = (SavedToss) newItem;
            Intrinsics.checkNotNullParameter(oldToss, "oldItem");
            Intrinsics.checkNotNullParameter(newToss, "newItem");
            // A matching id means the same stored toss, so an edited toss is updated in place
            // instead of being removed and inserted again.
            return oldToss.id == newToss.id;
        }
    }
}
