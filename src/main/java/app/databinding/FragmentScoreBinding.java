/*
 * Ties the score layout to a ScoreViewModel: two LiveData fields drive the position text and
 * whether the add button is enabled. Setters and LiveData callbacks only set dirty bits under the
 * lock and request a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose bits are set. It also re-registers each LiveData, so the binding keeps observing
 * whichever instances the current view model holds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.score.ui.ScoreViewModel;

import com.brareno.dartstrainingcalculator.R;

/**
 * Binding for the score screen. Bits: 1 = position changed, 2 = finished changed, 4 = view model
 * set, 8 = initial bind. The position text shows the remaining position, and the add button is
 * off once the game is finished.
 */
public class FragmentScoreBinding extends ViewDataBinding {

    /**
     * The list has no binding expression, so it is found by id and lands in slot 3 of the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public FragmentScoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the position LiveData and slot 1 the finished
        // LiveData.
        super(bindingComponent, root, 2);
        this.rootLayout = (View) bindings[0];
        // Clearing the tags that mapBindings read leaves them free for other use.
        this.rootLayout.setTag(null);
        this.positionText = (TextView) bindings[1];
        this.positionText.setTag(null);
        this.addThrowButton = (Button) bindings[2];
        this.addThrowButton.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 8 is part of both masks in executeBindings, so the first pass sets both views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setViewModel(ScoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setViewModel((ScoreViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Field 0 is the position and field 1 the finished flag.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) of the two registered LiveData count. For example,
        // localFieldId 1 sets bit 2, which the 0xe mask catches but 0xd does not, so only the
        // button is updated.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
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
        ScoreViewModel viewModel = this.viewModel;
        // 0xd is bits 1, 4 and 8: a position change, a new view model or a full bind.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Integer> position = viewModel != null ? viewModel.position : null;
            // With a null view model this unregisters slot 0, and the text is then set to null.
            updateLiveDataRegistration(0, position);
            Integer positionValue = position != null ? position.getValue() : null;
            TextViewBindingAdapter.setText(this.positionText, positionValue != null ? String.valueOf(positionValue) : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> finished = viewModel != null ? viewModel.finished : null;
            updateLiveDataRegistration(1, finished);
            Boolean finishedValue = finished != null ? finished.getValue() : null;
            // Null or false keeps the button enabled; only TRUE turns it off.
            this.addThrowButton.setEnabled(!Boolean.TRUE.equals(finishedValue));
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
    public final TextView positionText;
    public final Button addThrowButton;
    public final RecyclerView recyclerView;
    public ScoreViewModel viewModel;
}
