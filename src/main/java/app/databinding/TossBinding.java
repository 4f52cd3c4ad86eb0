/*
 * Abstract data-binding holder exposing one text view and a public SavedToss field; a concrete
 * subclass must implement setToss to store and bind the toss.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.game.storage.SavedToss;

public abstract class TossBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE = 0;
  public SavedToss toss;
  public final TextView tossText;
  
  public TossBinding(Object bindingComponent, View root, int localFieldCount, TextView tossText)
  {
    super(bindingComponent, root, localFieldCount);
    this.tossText = tossText;
  }
  
  public abstract void setToss(SavedToss toss);
}
