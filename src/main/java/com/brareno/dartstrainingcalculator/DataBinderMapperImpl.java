/*
 * Connects layout resource ids and root-view tags to the binding classes for seven layouts.
 * getDataBinder turns a layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the expected variant tag and builds the matching
 * binding. getLayoutId goes the other way, from a tag to a layout id, through InnerLayoutIdLookup.
 * convertBrIdToString names variable ids, and collectDependencies adds the library's base-adapter
 * mapper beside this one.
 */
package com.brareno.dartstrainingcalculator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.game.core.databinding.FragmentGameDetailsBindingImpl;
import app.databinding.HistoryBinding;
import app.databinding.FragmentScoreBinding;
import app.databinding.ImageTriadAltBinding;
import app.databinding.ImageTriadBinding;
import app.databinding.ThrowPadBindingImpl;
import app.databinding.TossBindingImpl;
import app.databinding.TossSummaryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these seven.
   */
  private static final int LAYOUT_FRAGMENTGAMEDETAILS = 1;

  private static final int LAYOUT_FRAGMENTHISTORY = 2;

  private static final int LAYOUT_FRAGMENTSCORE = 3;

  private static final int LAYOUT_FRAGMENTTOSS = 4;

  private static final int LAYOUT_ITEMDETAILEDTOSS = 5;

  private static final int LAYOUT_ITEMSAVEDGAME = 6;

  private static final int LAYOUT_ITEMTOSS = 7;

  /**
   * Keys are R.layout ids and values are the local constants above; the capacity of 7 matches the
   * seven layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_details, LAYOUT_FRAGMENTGAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_score, LAYOUT_FRAGMENTSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_toss, LAYOUT_FRAGMENTTOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detailed_toss, LAYOUT_ITEMDETAILEDTOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_game, LAYOUT_ITEMSAVEDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_toss, LAYOUT_ITEMTOSS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips the tag check and the switch, and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag carries the layout folder and file name of the root view. A missing tag is treated
      // as an error rather than as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGAMEDETAILS: {
          if ("layout/fragment_game_details_0".equals(tag)) {
            return new FragmentGameDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new HistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCORE: {
          if ("layout/fragment_score_0".equals(tag)) {
            return new FragmentScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOSS: {
          if ("layout/fragment_toss_0".equals(tag)) {
            return new ThrowPadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_toss is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILEDTOSS: {
          if ("layout/item_detailed_toss_0".equals(tag)) {
            return new TossBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detailed_toss is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDGAME: {
          if ("layout/item_saved_game_0".equals(tag)) {
            return new TossSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_game is invalid. Received: " + tag);
        }
        // item_toss is the only layout with two variants: the default folder and layout-sw500dp,
        // which is used on screens at least 500dp wide. Each variant tag builds its own binding
        // class, so a new variant needs a tag here and an entry in InnerLayoutIdLookup.
        case  LAYOUT_ITEMTOSS: {
          if ("layout/item_toss_0".equals(tag)) {
            return new ImageTriadBinding(component, view);
          }
          if ("layout-sw500dp/item_toss_0".equals(tag)) {
            return new ImageTriadAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_toss is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout id is looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag both give 0, the same "no layout" value that
    // INTERNAL_LAYOUT_ID_LOOKUP returns for a miss.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids that have no entry, such as 2 or 6.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Only the base-adapter mapper is listed, so layouts from any other module are not resolved
    // through this list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The variable ids that the bindings pass to notifyPropertyChanged and setVariable.
   */
  private static class InnerBrLookup {
    /**
     * The keys skip 2 and 6, so the seven entries fill the capacity of 7 exactly. Id 0, "_all", is
     * the data binding id that marks every property as changed.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "selection");
      sKeys.put(3, "onPrimaryClick");
      sKeys.put(4, "onSecondaryClick");
      sKeys.put(5, "toss");
      sKeys.put(7, "state");
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * The root tag of each layout variant and the layout it belongs to.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map holds eight entries for seven layouts because both item_toss tags map to the same
     * R.layout.item_toss.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_game_details_0", R.layout.fragment_game_details);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_score_0", R.layout.fragment_score);
      sKeys.put("layout/fragment_toss_0", R.layout.fragment_toss);
      sKeys.put("layout/item_detailed_toss_0", R.layout.item_detailed_toss);
      sKeys.put("layout/item_saved_game_0", R.layout.item_saved_game);
      sKeys.put("layout/item_toss_0", R.layout.item_toss);
      sKeys.put("layout-sw500dp/item_toss_0", R.layout.item_toss);
    }
  }
}
