/*
 * Fills a card that summarises one saved game from a GameWithTosses selection and wires two click
 * listeners. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then updates only the views whose bit
 * or the full-rebind bit 0x8 is set. The title shows the game's points, the subtitle shows its
 * timestamp as a date and the value text shows the number of saved tosses.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.game.storage.GameWithTosses;
import app.game.storage.SavedGame;
import app.game.storage.SavedToss;
import app.utils.BindingAdapters;

import com.brareno.dartstrainingcalculator.R;

import java.util.List;

public class TossSummaryBinding extends PlayerScoreBinding {

    /**
     * These are views that have an id but no binding expression. They get the extra slots 6 and 7
     * so the 8-slot mapping also returns them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.points_label, 6);
        sViewsWithIds.put(R.id.tosses_number_label, 7);
    }
    public TossSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    // The layout's views are mapped once and then handed out by index
    private TossSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card, 1 the inner constraint layout, 2 to 5 the bound text and button
        // views, and 6 and 7 the label views from sViewsWithIds.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x8 is the full-rebind bit. The per-variable bits are 0x1 for the primary click, 0x2
            // for the selection and 0x4 for the secondary click.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelection(GameWithTosses selection) {
        this.mSelection = selection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setOnPrimaryClick(View.OnClickListener onPrimaryClick) {
        this.mOnPrimaryClick = onPrimaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public void setOnSecondaryClick(View.OnClickListener onSecondaryClick) {
        this.mOnSecondaryClick = onSecondaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1, 3 and 4 are the same ones the setters pass to notifyPropertyChanged. Any other id
        // is rejected with false.
        if (1 == variableId) {
            setSelection((GameWithTosses) variable);
        } else if (3 == variableId) {
            setOnPrimaryClick((View.OnClickListener) variable);
        } else if (4 == variableId) {
            setOnSecondaryClick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a setter called during the pass
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onPrimaryClick = mOnPrimaryClick;
        GameWithTosses selection = mSelection;
        View.OnClickListener onSecondaryClick = mOnSecondaryClick;
        int selectionSavedGamePoints = 0;
        SavedGame savedGame = null;
        long selectionSavedGameTimestamp = 0;
        String pointsString = null;
        List<SavedToss> savedTossList = null;
        String tossCountString = null;

        // Mask 0xa is the selection bit plus full rebind. Every missing link falls back to zero,
        // so a null selection, game or toss list gives points 0, timestamp 0 and count 0. For
        // example, a game with 180 points and a list of 3 tosses yields pointsString "180" and
        // tossCountString "3".
        if ((dirtyFlags & 0xaL) != 0) {
            if(selection != null) {
                savedGame = selection.savedGame;
                savedTossList = selection.savedTossList;
            }
            if(savedGame != null) {
                selectionSavedGameTimestamp = savedGame.timestamp;

                selectionSavedGamePoints = savedGame.points;
            }
            int savedTossListSize = 0;
            if (savedTossList != null) {
                savedTossListSize = savedTossList.size();
            }
            pointsString = String.valueOf(selectionSavedGamePoints);
            tossCountString = String.valueOf(savedTossListSize);
        }
        // Mask 0xc pairs the secondary-click bit with full rebind, and 0x9 does the same for the
        // primary click. The secondary listener goes on the inner layout and the primary one on
        // the action button, and a null listener is set as well.
        if ((dirtyFlags & 0xcL) != 0) {
            this.constraintLayout.setOnClickListener(onSecondaryClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.actionButton.setOnClickListener(onPrimaryClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, pointsString);
            // subtitleText receives the raw timestamp, which is 0 when there is no game, and
            // BindingAdapters.setDate turns it into the shown text.
            BindingAdapters.setDate(this.subtitleText, selectionSavedGameTimestamp);
            TextViewBindingAdapter.setText(this.valueText, tossCountString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final ConstraintLayout constraintLayout;

}
