/*
 * Shows a SavedToss as text in one TextView. setToss and invalidateAll mark dirtyFlags and request
 * a rebind, then executeBindings converts the saved toss to a Toss and writes its section value
 * followed by a ring suffix. No LiveData is observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.game.storage.SavedToss;
import app.game.Toss;

import com.brareno.dartstrainingcalculator.R;

import kotlin.NoWhenBranchMatchedException;

public class TossBindingImpl extends TossBinding {
    public final LinearLayoutCompat tossLayout;
    /**
     * Bits: 1 = toss set, 2 = initial bind; the constructor replaces -1 with 2.
     */
    public long dirtyFlags = -1L;

    public TossBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TossBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since this binding observes no LiveData or observable fields.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        tossLayout = (LinearLayoutCompat) bindings[0];
        tossLayout.setTag(null);
        tossText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int changeType) {
        return false;
    }

    @Override
    public void setToss(SavedToss toss) {
        this.toss = toss;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 must match the id passed to notifyPropertyChanged in setToss.
        if (5 == variableId) {
            setToss((SavedToss) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SavedToss tossValue = this.toss;
        // Mask 0x3 covers both bits; a null toss leaves whatever text the view already shows.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tossValue != null) {
                StringBuilder builder = new StringBuilder();
                Toss toss = tossValue.toToss();
                String sectorText = String.valueOf(toss.section.value);
                int ordinal = toss.ring.ordinal();
                String multiplierText;
                // Ordinal 0 adds no suffix, so a section value of 20 shows as "20"; ordinal 1 or 2
                // appends "x" and the ring value, for example "20x2" when that value is 2. Any
                // higher ordinal throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    multiplierText = "x" + toss.ring.value;
                } else {
                    multiplierText = "";
                }
                builder.append(sectorText).append(multiplierText);
                tossText.setText(builder.toString());
            }
        }
    }
}
