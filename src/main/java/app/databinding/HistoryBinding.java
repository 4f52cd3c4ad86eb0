/*
 * Binds the history layout, whose only mapped view besides the root is the list. It tracks dirty
 * bits like the other bindings, but it has no observed fields, so every rebind just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.history.HistoryViewModel;

import com.brareno.dartstrainingcalculator.R;

/**
 * Binding for the history screen: a list of saved games. The layout binds no data of the view
 * model, so executeBindings has nothing to do.
 */
public class HistoryBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is found by id into slot 1.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public HistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so no LiveData is ever registered.
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks the initial bind so that hasPendingBindings stays true until the first pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 is set but never read; executeBindings clears every bit alike.
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered there is no field to report, so every call is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings false.
            mDirtyFlags = 0;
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
    public final RecyclerView recyclerView;
    public HistoryViewModel viewModel;
}
