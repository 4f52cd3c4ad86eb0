/*
 * Holds the throw pad's twenty-six image buttons and the TossStateViewModel they bind to. A
 * concrete binding maps the views of its layout and passes them to the constructor, which only
 * stores them. setViewModel is left to that binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.score.state.TossStateViewModel;

/**
 * Binding base for the throw pad: 23 toss buttons, 2 option buttons and the add button, bound
 * from a TossStateViewModel.
 */
public abstract class ThrowPadBinding
  extends ViewDataBinding
{
  /**
   * The toss fields run in sorted-name order, so tossButton10 follows tossButton1 and tossButton2
   * follows tossButton19; the last four fields are out of that order.
   */
  public final ImageButton tossButton0;
  public final ImageButton tossButton1;
  public final ImageButton tossButton10;
  public final ImageButton tossButton11;
  public final ImageButton tossButton12;
  public final ImageButton tossButton13;
  public final ImageButton tossButton14;
  public final ImageButton tossButton15;
  public final ImageButton tossButton16;
  public final ImageButton tossButton17;
  public final ImageButton tossButton18;
  public final ImageButton tossButton19;
  public final ImageButton tossButton2;
  public final ImageButton tossButton20;
  public final ImageButton tossButton3;
  public final ImageButton tossButton4;
  public final ImageButton tossButton5;
  public final ImageButton tossButton6;
  public final ImageButton tossButton7;
  public final ImageButton tossButton8;
  public final ImageButton tossButton9;
  public final ImageButton addThrowButton;
  public final ImageButton tossButton22;
  public final ImageButton tossButton21;
  public final ImageButton optionButton0;
  public final ImageButton optionButton1;
  /**
   * Null until a model is assigned.
   */
  public TossStateViewModel viewModel;

  /**
   * Every parameter is an ImageButton, so a caller that passes views in another order still
   * compiles but binds them to the wrong fields. The order must match this parameter list exactly;
   * for example, the third argument becomes tossButton10.
   */
  public ThrowPadBinding(Object bindingComponent, View root, int localFieldCount, ImageButton tossButton0, ImageButton tossButton1, ImageButton tossButton10, ImageButton tossButton11, ImageButton tossButton12, ImageButton tossButton13, ImageButton tossButton14, ImageButton tossButton15, ImageButton tossButton16, ImageButton tossButton17, ImageButton tossButton18, ImageButton tossButton19, ImageButton tossButton2, ImageButton tossButton20, ImageButton tossButton3, ImageButton tossButton4, ImageButton tossButton5, ImageButton tossButton6, ImageButton tossButton7, ImageButton tossButton8, ImageButton tossButton9, ImageButton addThrowButton, ImageButton tossButton22, ImageButton tossButton21, ImageButton optionButton0, ImageButton optionButton1)
  {
    // localFieldCount sizes the parent's table of observed fields.
    super(bindingComponent, root, localFieldCount);
    this.tossButton0 = tossButton0;
    this.tossButton1 = tossButton1;
    this.tossButton10 = tossButton10;
    this.tossButton11 = tossButton11;
    this.tossButton12 = tossButton12;
    this.tossButton13 = tossButton13;
    this.tossButton14 = tossButton14;
    this.tossButton15 = tossButton15;
    this.tossButton16 = tossButton16;
    this.tossButton17 = tossButton17;
    this.tossButton18 = tossButton18;
    this.tossButton19 = tossButton19;
    this.tossButton2 = tossButton2;
    this.tossButton20 = tossButton20;
    this.tossButton3 = tossButton3;
    this.tossButton4 = tossButton4;
    this.tossButton5 = tossButton5;
    this.tossButton6 = tossButton6;
    this.tossButton7 = tossButton7;
    this.tossButton8 = tossButton8;
    this.tossButton9 = tossButton9;
    this.addThrowButton = addThrowButton;
    this.tossButton22 = tossButton22;
    this.tossButton21 = tossButton21;
    this.optionButton0 = optionButton0;
    this.optionButton1 = optionButton1;
  }

  public abstract void setViewModel(TossStateViewModel viewModel);
}
