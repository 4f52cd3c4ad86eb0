/*
 * Concrete game details binding. It observes the view model's selectedGroup LiveData in its single
 * local field and writes the selected game's points and date into the two text views. Setters and
 * the LiveData callback only set dirty bits under the lock. executeBindings takes and clears those
 * bits, re-registers the LiveData from the current view model, and rebinds both texts together.
 */
package app.game.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentGameDetailsBinding;
import app.game.storage.GameWithTosses;
import app.game.storage.SavedGame;
import app.ui.history.HistoryViewModel;
import app.utils.BindingAdapters;

import com.brareno.dartstrainingcalculator.R;

/**
 * Bits: 1 = selected game changed, 2 = view model set, 4 = initial bind. A missing game shows
 * 0 points and timestamp 0.
 */
public class FragmentGameDetailsBindingImpl extends FragmentGameDetailsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list has no binding expression, so it is mapped by id into slot 3, and the base
        // class receives it directly.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public FragmentGameDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentGameDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for selectedGroup; slots 1 and 2 are the tagged text views.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings used to find these views.
        this.pointsText.setTag(null);
        this.dateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 4 falls inside the 0x7 mask, so the first pass fills both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setViewModel((HistoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of the selectedGroup LiveData marks the texts dirty.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryViewModel viewModel = this.viewModel;
        // All three bits lead to the same update, so any change rewrites both the points and the
        // date.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<GameWithTosses> selectedGroup = viewModel != null ? viewModel.selectedGroup : null;
            // With a null view model this unregisters slot 0, and the texts fall back to 0 points
            // and timestamp 0.
            updateLiveDataRegistration(0, selectedGroup);
            GameWithTosses selection = selectedGroup != null ? selectedGroup.getValue() : null;
            SavedGame savedGame = selection != null ? selection.savedGame : null;
            TextViewBindingAdapter.setText(this.pointsText, String.valueOf(savedGame != null ? savedGame.points : 0));
            // Timestamp 0 is formatted as the start of the epoch in local time; it is not left
            // blank.
            BindingAdapters.setDate(this.dateText, savedGame != null ? savedGame.timestamp : 0L);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public long mDirtyFlags = -1L;
    public final View rootLayout;
}
