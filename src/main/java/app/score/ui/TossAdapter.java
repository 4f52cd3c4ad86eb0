/*
 * Shows the list of tosses in a RecyclerView, one bound row per Toss. ListAdapter compares each
 * submitted list with the previous one through TossDiffCallback on a background thread, matching
 * rows by toss id and redrawing those whose Toss is no longer equal. submitList copies the
 * incoming list first, so later changes to the caller's list cannot disturb the diff.
 */
package app.score.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.dartstrainingcalculator.R;

import app.databinding.ImageRowBinding;
import app.game.Toss;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@SuppressWarnings("unchecked")
public final class TossAdapter extends ListAdapter {
    public TossAdapter() {
        super(new TossDiffCallback());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Toss toss = (Toss) getItem(position);
        Intrinsics.checkNotNullExpressionValue(toss, "getItem(position)");
        Intrinsics.checkNotNullParameter(toss, "toss");
        // executePendingBindings applies the toss at once so a recycled row does not briefly show
        // the previous toss.
        viewHolder.binding.setState(toss);
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ImageRowBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_toss, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemTossBinding.inflate(\u2026tInflater, parent, false)");
        return new ViewHolder(binding);
    }

    @Override
    public void submitList(final List list) {
        // ListAdapter ignores a submit of the same list object, so the copy also makes every call
        // diff.
        super.submitList(CollectionsKt.toList(list));
    }

    /**
     * Holds the binding of one toss row.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public ImageRowBinding binding;

        public ViewHolder(ImageRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    public static final class TossDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {

            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            // Uses Toss equals, so a change in any field it compares redraws the row.
            return Intrinsics.areEqual(oldItem, newItem);

        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {

            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            // Ids come from list position in ScoreViewModel, so a toss keeps its row until it is
            // removed.
            return ((Toss) oldItem).id == ((Toss) newItem).id;

        }
    }
}
