/*
 * Binds one Toss to a three-image layout. setState or setVariable stores the toss, marks a dirty
 * bit and requests a rebind. executeBindings later takes and clears the flags under the lock and
 * pushes the toss's values to the views. The left image is hidden when the toss is counted, the
 * center image gets the section tint and the right image gets the ring drawable, both through
 * BindingAdapters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.game.Toss;
import app.utils.BindingAdapters;

import com.brareno.dartstrainingcalculator.R;

public class ImageTriadAltBinding extends ImageRowBinding {

    public ImageTriadAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    // The layout's views are mapped once and then handed out by index
    private ImageTriadAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped array is ordered by layout index: 0 is the root layout, 2 the left image, 1
        // the center image and 3 the right image. A change to the layout's view order means
        // changing these indices.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.leftImage.setTag(null);
        this.centerImage.setTag(null);
        this.rightImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x2 is the full-rebind flag, so the first executeBindings applies every view
            // even if no state has been set yet.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setState(Toss state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 7 is the variable id for the state, the same one setVariable matches.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            setState((Toss) variable);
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setState that runs during
            // the pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Toss state = mState;
        Toss.IconTint stateIconTint = null;
        boolean stateCounted = false;
        int leftImageVisibility = 0;
        Toss.IconDrawable stateIconDrawable = null;

        // Mask 0x3 covers the state bit and the full-rebind bit. A null state leaves counted false
        // and tint and drawable null, so the left image ends up visible and both adapters receive
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(state != null) {
                stateCounted = state.counted;
                stateIconDrawable = state.ring;
                stateIconTint = state.section;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateCounted) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            leftImageVisibility = (stateCounted) ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftImage.setVisibility(leftImageVisibility);
            BindingAdapters.setIconTint(this.centerImage, stateIconTint);

            BindingAdapters.setIconDrawable(this.rightImage, stateIconDrawable);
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
    public final ConstraintLayout root;

}
