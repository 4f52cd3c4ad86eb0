package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.game.storage.SavedToss;
import app.toss.Toss;

import com.brareno.dartstrainingcalculator.R;

/**
 * Bits: 1 = toss set, 2 = initial bind. The constructor starts at 2, so the first pass runs the
 * text branch.
 */
public class TossBindingImpl extends TossBinding {
    public final LinearLayoutCompat tossLayout;
    public long dirtyFlags = -1L;

    public TossBindingImpl(f.k.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 2, null));
    }

    private TossBindingImpl(f.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        tossLayout = (LinearLayoutCompat) bindings[0];
        tossLayout.setTag(null);
        tossText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        o();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * This binding observes no fields, so no field change ever marks it dirty.
     */
    @Override
    public boolean l(int localFieldId, Object object, int changeType) {
        return false;
    }

    @Override
    public void setToss(SavedToss toss) {
        this.toss = toss;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        b(5);
        o();
    }

    @Override
    public void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SavedToss tossValue = this.toss;
        if ((dirtyFlags & 0x3L) != 0) {
            TextView tossText = this.tossText;
            // A null toss leaves the text as it was.
            if (tossValue != null) {
                StringBuilder builder = new StringBuilder();
                Toss toss = tossValue.getToss();
                String sectorText = String.valueOf(toss.sector.value);
                int ordinal = toss.multiplier.ordinal();
                String multiplierText;
                // Multiplier ordinal 0 adds no suffix. Ordinals 1 and 2 add "x" and the multiplier
                // value, and any other ordinal throws. For example, sector value 20 with a value-3
                // multiplier gives "20" and "x3".
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw new h.c();
                    }
                    multiplierText = "x" + toss.multiplier.value;
                } else {
                    multiplierText = "";
                }
                g.c.a.a.a.d(builder, sectorText, multiplierText);
                tossText.setText(builder.toString());
            }
        }
    }
}
