/*
 * Abstract base for bindings of a row of three image views that subclasses fill from a Toss given
 * to setState. The three views are fixed at construction, and the last state set is kept in
 * mState.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.game.Toss;

public abstract class ImageRowBinding extends ViewDataBinding {
    public ImageRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftImage,
        ImageView centerImage, ImageView rightImage) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
    }
    public abstract void setState(Toss state);

    public static final int version = 0;
    public final ImageView leftImage;
    public final ImageView centerImage;
    public final ImageView rightImage;
    public Toss mState;
}
