/*
 * Abstract data-binding holder that keeps final references to an image button and three text views
 * passed in from the inflated layout, plus public fields for two click listeners and a
 * GameWithTosses selection. A concrete subclass must implement the three setters; the constructor
 * only hands the layout root and localFieldCount to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.game.storage.GameWithTosses;

public abstract class PlayerScoreBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE = 0;
  public final ImageButton actionButton;
  public View.OnClickListener mOnPrimaryClick;
  public View.OnClickListener mOnSecondaryClick;
  public GameWithTosses mSelection;
  public final TextView subtitleText;
  public final TextView titleText;
  public final TextView valueText;
  
  public PlayerScoreBinding(Object bindingComponent, View root, int localFieldCount, ImageButton actionButton, TextView pointsLabel, TextView titleText, TextView subtitleText, TextView tossesNumberLabel, TextView valueText)
  {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
  
  public abstract void setOnPrimaryClick(View.OnClickListener onPrimaryClick);
  
  public abstract void setOnSecondaryClick(View.OnClickListener onSecondaryClick);
  
  public abstract void setSelection(GameWithTosses selection);
}
