/*
 * Binds a TossStateViewModel to a pad of 23 toss buttons, two option buttons and an add button.
 * Data flows from the view model's tossSelection and optionSelection LiveData arrays:
 * onFieldChange or setViewModel sets bits in dirtyFlags, requestRebind schedules executeBindings,
 * and that pass copies each array element into a button's selected state. Control flows the other
 * way: every button's PositionClickListener calls onItemClick with a fixed position, which calls
 * selectToss or selectOption, or runs addThrow to check the selection and launch a coroutine on
 * the view model's scope. dirtyFlags is shared state and is only read or changed inside
 * synchronized(this).
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.score.state.ShowInvalidThrowContinuationKt;
import app.score.state.ShowThrowAddedContinuationKt;
import app.score.state.TossStateViewModel;
import app.game.Toss;
import app.ui.listener.PositionClickListener;
import app.utils.BindingAdapters;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements ItemClickCallback so that one onItemClick method serves all 26 listeners, told apart
 * by their position.
 */
public class ThrowPadBindingImpl extends ThrowPadBinding
  implements PositionClickListener.ItemClickCallback
{
  // Bits: 1 = toss selection changed, 2 = option selection changed, 4 = view model set, 8 = initial bind.
  public long dirtyFlags = -1L;
  /**
   * One listener per click position; the number in each field name is the position that listener
   * passes to onItemClick.
   */
  public final View.OnClickListener callback1;
  public final View.OnClickListener callback10;
  public final View.OnClickListener callback11;
  public final View.OnClickListener callback12;
  public final View.OnClickListener callback13;
  public final View.OnClickListener callback14;
  public final View.OnClickListener callback15;
  public final View.OnClickListener callback16;
  public final View.OnClickListener callback17;
  public final View.OnClickListener callback18;
  public final View.OnClickListener callback19;
  public final View.OnClickListener callback2;
  public final View.OnClickListener callback20;
  public final View.OnClickListener callback21;
  public final View.OnClickListener callback22;
  public final View.OnClickListener callback23;
  public final View.OnClickListener callback24;
  public final View.OnClickListener callback25;
  public final View.OnClickListener callback26;
  public final View.OnClickListener callback3;
  public final View.OnClickListener callback4;
  public final View.OnClickListener callback5;
  public final View.OnClickListener callback6;
  public final View.OnClickListener callback7;
  public final View.OnClickListener callback8;
  public final View.OnClickListener callback9;
  /**
   * The layout's root view, taken from bindings[0]; no values are bound to it.
   */
  public final ConstraintLayout rootLayout;
  
  /**
   * mapBindings collects 27 views from the tree into an array indexed 0 to 26, which the private
   * constructor then casts and hands out.
   */
  public ThrowPadBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, null));
  }
  
  private ThrowPadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // 2 is the count of observed local fields, the toss and option arrays. Their ids 0 and 1 are
    // the ones used in executeBindings() and onFieldChange().
    super(bindingComponent, root, 2, (ImageButton)bindings[23], (ImageButton)bindings[1], (ImageButton)bindings[10], (ImageButton)bindings[11], (ImageButton)bindings[12], (ImageButton)bindings[13], (ImageButton)bindings[14], (ImageButton)bindings[15], (ImageButton)bindings[16], (ImageButton)bindings[17], (ImageButton)bindings[18], (ImageButton)bindings[19], (ImageButton)bindings[2], (ImageButton)bindings[20], (ImageButton)bindings[3], (ImageButton)bindings[4], (ImageButton)bindings[5], (ImageButton)bindings[6], (ImageButton)bindings[7], (ImageButton)bindings[8], (ImageButton)bindings[9], (ImageButton)bindings[26], (ImageButton)bindings[25], (ImageButton)bindings[24], (ImageButton)bindings[21], (ImageButton)bindings[22]);
    // Resets the tag of each view mapBindings located, so none keeps a tag after mapping.
    this.tossButton0.setTag(null);
    this.tossButton1.setTag(null);
    this.tossButton10.setTag(null);
    this.tossButton11.setTag(null);
    this.tossButton12.setTag(null);
    this.tossButton13.setTag(null);
    this.tossButton14.setTag(null);
    this.tossButton15.setTag(null);
    this.tossButton16.setTag(null);
    this.tossButton17.setTag(null);
    this.tossButton18.setTag(null);
    this.tossButton19.setTag(null);
    this.tossButton2.setTag(null);
    this.tossButton20.setTag(null);
    this.tossButton3.setTag(null);
    this.tossButton4.setTag(null);
    this.tossButton5.setTag(null);
    this.tossButton6.setTag(null);
    this.tossButton7.setTag(null);
    this.tossButton8.setTag(null);
    this.tossButton9.setTag(null);
    this.addThrowButton.setTag(null);
    this.tossButton22.setTag(null);
    this.tossButton21.setTag(null);
    this.optionButton0.setTag(null);
    this.optionButton1.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    // Registers this binding on the root under R.id.dataBinding, so the binding can be found again
    // from the root view.
    root.setTag(com.brareno.dartstrainingcalculator.R.id.dataBinding, this);
    // Click positions do not equal toss indices everywhere. executeBindings() wires 1–20 to tosses
    // 1–20, 21 and 22 to the two options, 23–25 to tosses 0, 21 and 22, and 26 to the add button.
    this.callback26 = new PositionClickListener(this, 26);
    // Creation order does not matter; each listener keeps only this binding and its fixed
    // position.
    this.callback14 = new PositionClickListener(this, 14);
    this.callback1 = new PositionClickListener(this, 1);
    this.callback15 = new PositionClickListener(this, 15);
    this.callback8 = new PositionClickListener(this, 8);
    this.callback24 = new PositionClickListener(this, 24);
    this.callback12 = new PositionClickListener(this, 12);
    this.callback7 = new PositionClickListener(this, 7);
    this.callback13 = new PositionClickListener(this, 13);
    this.callback25 = new PositionClickListener(this, 25);
    this.callback6 = new PositionClickListener(this, 6);
    this.callback22 = new PositionClickListener(this, 22);
    this.callback10 = new PositionClickListener(this, 10);
    this.callback18 = new PositionClickListener(this, 18);
    this.callback5 = new PositionClickListener(this, 5);
    this.callback11 = new PositionClickListener(this, 11);
    this.callback23 = new PositionClickListener(this, 23);
    this.callback4 = new PositionClickListener(this, 4);
    this.callback16 = new PositionClickListener(this, 16);
    this.callback20 = new PositionClickListener(this, 20);
    this.callback3 = new PositionClickListener(this, 3);
    this.callback19 = new PositionClickListener(this, 19);
    this.callback9 = new PositionClickListener(this, 9);
    this.callback21 = new PositionClickListener(this, 21);
    this.callback17 = new PositionClickListener(this, 17);
    this.callback2 = new PositionClickListener(this, 2);
    synchronized (this)
    {
      // Replaces the initial -1 with only the initial-bind bit. That bit falls inside every mask
      // executeBindings() tests, so the first pass reads both arrays and attaches the listeners.
      dirtyFlags = 8L;
    }
    // Schedules a pending bind instead of binding here, so executeBindings runs later with
    // dirtyFlags set to 8.
    requestRebind();
  }
  
  /**
   * Reads the viewModel field at click time, so clicks before setViewModel, or after it is set to
   * null, do nothing. A position outside 1 to 26 falls to default and is ignored. Example:
   * tossButton21 sends position 24, which becomes selectToss(21).
   */
  @Override
  public final void onItemClick(int position, View view)
  {
    TossStateViewModel viewModel;
    switch (position)
    {
    default: 
      break;
    case 1: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(1);
      }
      break;
    case 2: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(2);
      }
      break;
    case 3: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(3);
      }
      break;
    case 4: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(4);
      }
      break;
    case 5: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(5);
      }
      break;
    case 6: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(6);
      }
      break;
    case 7: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(7);
      }
      break;
    case 8: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(8);
      }
      break;
    case 9: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(9);
      }
      break;
    case 10: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(10);
      }
      break;
    case 11: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(11);
      }
      break;
    case 12: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(12);
      }
      break;
    case 13: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(13);
      }
      break;
    case 14: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(14);
      }
      break;
    case 15: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(15);
      }
      break;
    case 16: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(16);
      }
      break;
    case 17: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(17);
      }
      break;
    case 18: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(18);
      }
      break;
    case 19: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(19);
      }
      break;
    case 20: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(20);
      }
      break;
    // Positions 21 and 22 select options 0 and 1, not tosses.
    case 21: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectOption(0);
      }
      break;
    case 22: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectOption(1);
      }
      break;
    case 23: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(0);
      }
      break;
    case 24: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(21);
      }
      break;
    case 25: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.selectToss(22);
      }
      break;
    // Passes the already null-checked view model, so addThrow never sees null.
    case 26: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        addThrow(viewModel);
      }
      break;
    }
  }
  
  // A throw is valid when exactly one toss is chosen and no option is combined with toss 0, 21 or 22.
  private static void addThrow(TossStateViewModel viewModel)
  {
    // Counts the true entries of the toss array; a null array leaves the count null, and the throw
    // is then invalid.
    Boolean[] selection = viewModel.tossSelection.getValue();
    Integer selectedCount;
    if (selection != null) {
      selectedCount = 0;
      for (int index = 0; index < selection.length; index++) {
        int selected = selection[index].booleanValue() ? 1 : 0;
        selectedCount = selectedCount.intValue() + selected;
      }
    } else {
      selectedCount = null;
    }
    boolean valid;
    // Example: only index 5 true gives a count of 1 and continues; zero or two selected tosses
    // give valid = false.
    if (selectedCount != null && selectedCount.intValue() == 1) {
      Boolean[] currentSelection = viewModel.tossSelection.getValue();
      boolean specialTossSelected;
      if (currentSelection != null) {
        // sliceArray picks the entries at indices 0, 21 and 22, so the toss array must have at
        // least 23 entries or the slice throws.
        Boolean[] specialTosses = ArraysKt.sliceArray(currentSelection, CollectionsKt.listOf(new Integer[] { 0, 21, 22 }));
        if (specialTosses.length == 0) {
          throw new UnsupportedOperationException("Empty array can't be reduced.");
        }
        // ORs the picked entries together; true if toss 0, 21 or 22 is the one selected.
        Boolean anySelected = specialTosses[0];
        int lastIndex = ArraysKt.getLastIndex(specialTosses);
        for (int index = 1; index <= lastIndex; index++) {
          boolean selected = specialTosses[index];
          anySelected = anySelected || selected;
        }
        if (anySelected != null) {
          specialTossSelected = anySelected;
        } else {
          specialTossSelected = false;
        }
      } else {
        specialTossSelected = false;
      }
      // ORs every option entry; an empty, non-null option array throws
      // UnsupportedOperationException.
      Boolean[] options = viewModel.optionSelection.getValue();
      boolean optionSelected;
      if (options != null) {
        if (options.length == 0) {
          throw new UnsupportedOperationException("Empty array can't be reduced.");
        }
        Boolean anySelected = options[0];
        int lastIndex = ArraysKt.getLastIndex(options);
        for (int index = 1; index <= lastIndex; index++) {
          boolean selected = options[index];
          anySelected = anySelected || selected;
        }
        if (anySelected != null) {
          optionSelected = anySelected;
        } else {
          optionSelected = false;
        }
      } else {
        optionSelected = false;
      }
      // Example: toss 21 with option 0 is invalid, toss 5 with option 1 is valid, and toss 0 with
      // no option is valid.
      valid = !specialTossSelected || !optionSelected;
    } else {
      valid = false;
    }
    CoroutineScope scope;
    Function2<CoroutineScope, Continuation<? super Unit>, Object> block;
    // On an invalid throw only the invalid-throw continuation is launched and no Toss is built.
    if (!valid) {
      scope = ViewModelKt.getViewModelScope(viewModel);
      block = (s, c) -> ShowInvalidThrowContinuationKt.ShowInvalidThrowContinuation(viewModel, c);
    } else {
      Boolean[] tosses = viewModel.tossSelection.getValue();
      // With exactly one true entry, indexOf returns that selected toss index.
      int sectorIndex = tosses != null ? ArraysKt.indexOf(tosses, Boolean.TRUE) : 0;
      Boolean[] options = viewModel.optionSelection.getValue();
      // No option selected gives -1 + 1 = 0, option 0 gives 1 and option 1 gives 2; a null option
      // array also gives 0.
      int multiplierIndex = (options != null ? ArraysKt.indexOf(options, Boolean.TRUE) : -1) + 1;
      // IconTint and IconDrawable constants are picked by ordinal, so their order must stay in
      // step with the toss and option button positions.
      Toss toss = new Toss(0, false, Toss.IconTint.values()[sectorIndex], Toss.IconDrawable.values()[multiplierIndex]);
      scope = ViewModelKt.getViewModelScope(viewModel);
      block = (s, c) -> ShowThrowAddedContinuationKt.ShowThrowAddedContinuation(viewModel, toss, c);
    }
    // Returns as soon as the coroutine is launched; the chosen continuation runs in viewModelScope
    // and is cancelled along with that scope.
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Id 8 must match the id passed to notifyPropertyChanged in setViewModel; any other id returns
    // false to show it is not a variable of this layout.
    if (8 == variableId) {
      setViewModel((TossStateViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Same reset as in the constructor, so the next pass rebinds both arrays and the listeners.
      dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Takes a snapshot and clears it under the lock, so a change flagged during this pass sets
      // new bits and leads to another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Read once per pass; with a null view model both LiveData registrations are cleared and every
    // button gets a null selected value.
    TossStateViewModel viewModel = this.viewModel;
    Boolean selected0 = null;
    Boolean selected1 = null;
    Boolean selected2 = null;
    Boolean selected3 = null;
    Boolean selected4 = null;
    Boolean selected5 = null;
    Boolean selected6 = null;
    Boolean selected7 = null;
    Boolean selected8 = null;
    Boolean selected9 = null;
    Boolean selected10 = null;
    Boolean selected11 = null;
    Boolean selected12 = null;
    Boolean selected13 = null;
    Boolean selected14 = null;
    Boolean selected15 = null;
    Boolean selected16 = null;
    Boolean selected17 = null;
    Boolean selected18 = null;
    Boolean selected19 = null;
    Boolean selected20 = null;
    Boolean selected21 = null;
    Boolean selected22 = null;
    Boolean option0Selected = null;
    Boolean option1Selected = null;
    // 0xf is true when any of bits 1, 2, 4 or 8 is set.
    if ((dirtyFlags & 0xfL) != 0L)
    {
      // 0xd is bits 1, 4 and 8: toss array changed, view model replaced or initial bind. Example:
      // dirtyFlags 2 gives 2 & 0xd = 0, so an option-only change skips the toss array.
      if ((dirtyFlags & 0xdL) != 0L)
      {
        LiveData<Boolean[]> tossSelection;
        if (viewModel != null) {
          tossSelection = viewModel.tossSelection;
        } else {
          tossSelection = null;
        }
        // Id 0 must match the id that onFieldChange() turns into bit 1.
        updateLiveDataRegistration(0, tossSelection);
        Boolean[] selection;
        if (tossSelection != null) {
          selection = tossSelection.getValue();
        } else {
          selection = null;
        }
        // A null array leaves all 23 values null for setSelected.
        if (selection != null)
        {
          // getFromArray returns null for an index past the end, so a shorter array leaves the
          // buttons beyond it with a null value.
          selected16 = ViewDataBinding.getFromArray(selection, 16);
          selected22 = ViewDataBinding.getFromArray(selection, 22);
          selected3 = ViewDataBinding.getFromArray(selection, 3);
          selected13 = ViewDataBinding.getFromArray(selection, 13);
          selected6 = ViewDataBinding.getFromArray(selection, 6);
          selected20 = ViewDataBinding.getFromArray(selection, 20);
          selected1 = ViewDataBinding.getFromArray(selection, 1);
          selected14 = ViewDataBinding.getFromArray(selection, 14);
          selected9 = ViewDataBinding.getFromArray(selection, 9);
          selected11 = ViewDataBinding.getFromArray(selection, 11);
          selected19 = ViewDataBinding.getFromArray(selection, 19);
          selected4 = ViewDataBinding.getFromArray(selection, 4);
          selected12 = ViewDataBinding.getFromArray(selection, 12);
          selected7 = ViewDataBinding.getFromArray(selection, 7);
          selected2 = ViewDataBinding.getFromArray(selection, 2);
          selected17 = ViewDataBinding.getFromArray(selection, 17);
          selected18 = ViewDataBinding.getFromArray(selection, 18);
          selected5 = ViewDataBinding.getFromArray(selection, 5);
          selected0 = ViewDataBinding.getFromArray(selection, 0);
          selected21 = ViewDataBinding.getFromArray(selection, 21);
          selected15 = ViewDataBinding.getFromArray(selection, 15);
          selected10 = ViewDataBinding.getFromArray(selection, 10);
          selected8 = ViewDataBinding.getFromArray(selection, 8);
        }
      }
      // 0xe is bits 2, 4 and 8: option array changed, view model replaced or initial bind.
      if ((dirtyFlags & 0xeL) != 0L)
      {
        LiveData<Boolean[]> optionSelection;
        if (viewModel != null) {
          optionSelection = viewModel.optionSelection;
        } else {
          optionSelection = null;
        }
        // Id 1 must match the id that onFieldChange() turns into bit 2.
        updateLiveDataRegistration(1, optionSelection);
        Boolean[] options;
        if (optionSelection != null) {
          options = optionSelection.getValue();
        } else {
          options = null;
        }
        if (options != null)
        {
          option0Selected = ViewDataBinding.getFromArray(options, 0);
          option1Selected = ViewDataBinding.getFromArray(options, 1);
        }
      }
    }
    // Uses the same mask as the read above, so buttons are updated only in a pass that just read
    // fresh values.
    if ((dirtyFlags & 0xdL) != 0L)
    {
      BindingAdapters.setSelected(this.tossButton0, selected0);
      BindingAdapters.setSelected(this.tossButton1, selected1);
      BindingAdapters.setSelected(this.tossButton10, selected10);
      BindingAdapters.setSelected(this.tossButton11, selected11);
      BindingAdapters.setSelected(this.tossButton12, selected12);
      BindingAdapters.setSelected(this.tossButton13, selected13);
      BindingAdapters.setSelected(this.tossButton14, selected14);
      BindingAdapters.setSelected(this.tossButton15, selected15);
      BindingAdapters.setSelected(this.tossButton16, selected16);
      BindingAdapters.setSelected(this.tossButton17, selected17);
      BindingAdapters.setSelected(this.tossButton18, selected18);
      BindingAdapters.setSelected(this.tossButton19, selected19);
      BindingAdapters.setSelected(this.tossButton2, selected2);
      BindingAdapters.setSelected(this.tossButton20, selected20);
      BindingAdapters.setSelected(this.tossButton3, selected3);
      BindingAdapters.setSelected(this.tossButton4, selected4);
      BindingAdapters.setSelected(this.tossButton5, selected5);
      BindingAdapters.setSelected(this.tossButton6, selected6);
      BindingAdapters.setSelected(this.tossButton7, selected7);
      BindingAdapters.setSelected(this.tossButton8, selected8);
      BindingAdapters.setSelected(this.tossButton9, selected9);
      BindingAdapters.setSelected(this.tossButton22, selected22);
      BindingAdapters.setSelected(this.tossButton21, selected21);
    }
    // Listeners are attached only on the initial-bind bit, because they never change; a new view
    // model needs no new listeners since onItemClick reads the field at click time.
    if ((dirtyFlags & 8L) != 0L)
    {
      this.tossButton0.setOnClickListener(this.callback23);
      this.tossButton1.setOnClickListener(this.callback1);
      this.tossButton10.setOnClickListener(this.callback10);
      this.tossButton11.setOnClickListener(this.callback11);
      this.tossButton12.setOnClickListener(this.callback12);
      this.tossButton13.setOnClickListener(this.callback13);
      this.tossButton14.setOnClickListener(this.callback14);
      this.tossButton15.setOnClickListener(this.callback15);
      this.tossButton16.setOnClickListener(this.callback16);
      this.tossButton17.setOnClickListener(this.callback17);
      this.tossButton18.setOnClickListener(this.callback18);
      this.tossButton19.setOnClickListener(this.callback19);
      this.tossButton2.setOnClickListener(this.callback2);
      this.tossButton20.setOnClickListener(this.callback20);
      this.tossButton3.setOnClickListener(this.callback3);
      this.tossButton4.setOnClickListener(this.callback4);
      this.tossButton5.setOnClickListener(this.callback5);
      this.tossButton6.setOnClickListener(this.callback6);
      this.tossButton7.setOnClickListener(this.callback7);
      this.tossButton8.setOnClickListener(this.callback8);
      this.tossButton9.setOnClickListener(this.callback9);
      this.addThrowButton.setOnClickListener(this.callback26);
      this.tossButton22.setOnClickListener(this.callback25);
      this.tossButton21.setOnClickListener(this.callback24);
      this.optionButton0.setOnClickListener(this.callback21);
      this.optionButton1.setOnClickListener(this.callback22);
    }
    // Same mask as the option read, so option buttons change only when fresh option values were
    // read.
    if ((dirtyFlags & 0xeL) != 0L)
    {
      BindingAdapters.setSelected(this.optionButton0, option0Selected);
      BindingAdapters.setSelected(this.optionButton1, option1Selected);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // True while any bit waits for executeBindings.
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  /**
   * Id 0 (toss array) sets bit 1 and id 1 (option array) sets bit 2, but only for changeType 0;
   * other ids or types return false. A true result tells the base class to schedule a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int changeType)
  {
    boolean changed = false;
    if (localFieldId != 0)
    {
      if (localFieldId != 1) {
        return false;
      }
      if (changeType == 0)
      {
        synchronized (this)
        {
          dirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    if (changeType == 0)
    {
      synchronized (this)
      {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
  
  /**
   * Bit 4 falls inside both read masks, so the next pass re-registers both arrays against the new
   * view model before reading them.
   */
  @Override
  public void setViewModel(TossStateViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }
}
