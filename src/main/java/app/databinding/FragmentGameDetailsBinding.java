/*
 * Holds the three views of the game details layout and the history view model they bind to. A
 * concrete binding fills these fields and supplies setViewModel. inflate reaches that binding
 * through the binding library's layout lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.history.HistoryViewModel;

import com.brareno.dartstrainingcalculator.R;

/**
 * Binding base for the details of the selected game: its points, its date and its tosses.
 */
public abstract class FragmentGameDetailsBinding
  extends ViewDataBinding
{
  public final TextView pointsText;
  public final TextView dateText;
  public final RecyclerView recyclerView;
  public HistoryViewModel viewModel;

  public FragmentGameDetailsBinding(Object bindingComponent, View root, int localFieldCount, TextView pointsText, TextView dateText, RecyclerView recyclerView)
  {
    super(bindingComponent, root, localFieldCount);
    this.pointsText = pointsText;
    this.dateText = dateText;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(HistoryViewModel viewModel);

  public static FragmentGameDetailsBinding inflate(LayoutInflater inflater)
  {
    // With no parent and attach set to false, the root comes back detached, and the caller must
    // add it to a container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_game_details, null, false);
  }
}
