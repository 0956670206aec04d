/*
 * Connects layout resource ids to the generated binding classes of this package and builds those
 * bindings for inflated views. getDataBinder turns an R.layout id into a local constant from 1 to
 * 22 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the fixed string for
 * that layout, then constructs the matching BindingImpl. getLayoutId runs the other way, from tag
 * to R.layout id, through InnerLayoutIdLookup, while convertBrIdToString names BR property ids
 * through InnerBrLookup. These tables and the switch list the same 22 layouts, so adding or
 * renaming a layout means editing each of them.
 */
package com.tallaza.breathholdbe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBindingImpl;
import com.tallaza.breathholdbe.databinding.BreathholdAddEditFragmentBindingImpl;
import com.tallaza.breathholdbe.databinding.BreathingAddEditFragmentBindingImpl;
import com.tallaza.breathholdbe.databinding.BreathingDetailsFragmentBindingImpl;
import com.tallaza.breathholdbe.databinding.Co2AddEditFragmentBindingImpl;
import com.tallaza.breathholdbe.databinding.CustomAddEditFragmentBindingImpl;
import com.tallaza.breathholdbe.databinding.O2AddEditFragmentBindingImpl;
import com.tallaza.breathholdbe.databinding.PickerBreathAssistFromToBackdropBindingImpl;
import com.tallaza.breathholdbe.databinding.PickerBreathBackdropBindingImpl;
import com.tallaza.breathholdbe.databinding.PickerBreathingSmsBackdropBindingImpl;
import com.tallaza.breathholdbe.databinding.PickerBreathingTtrBackdropBindingImpl;
import com.tallaza.breathholdbe.databinding.PickerBreatholdHoldBackdropBindingImpl;
import com.tallaza.breathholdbe.databinding.PickerChangeMsBackdropBindingImpl;
import com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBindingImpl;
import com.tallaza.breathholdbe.databinding.PickerCyclesFreeBackdropBindingImpl;
import com.tallaza.breathholdbe.databinding.PickerDecrementBackdropBindingImpl;
import com.tallaza.breathholdbe.databinding.PickerMsBackdropBindingImpl;
import com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBindingImpl;
import com.tallaza.breathholdbe.databinding.RvBestTimeItemBindingImpl;
import com.tallaza.breathholdbe.databinding.RvBreathingHistoryItemBindingImpl;
import com.tallaza.breathholdbe.databinding.RvBreathingWorkoutItemBindingImpl;
import com.tallaza.breathholdbe.databinding.WonkaAddEditFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the DataBinderMapper for this package; all of its state is static and filled once at
 * class initialization, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean that a layout id is not handled by this mapper.
   */
  private static final int LAYOUT_APPBARLAYOUTSAVE = 1;

  private static final int LAYOUT_BREATHHOLDADDEDITFRAGMENT = 2;

  private static final int LAYOUT_BREATHINGADDEDITFRAGMENT = 3;

  private static final int LAYOUT_BREATHINGDETAILSFRAGMENT = 4;

  private static final int LAYOUT_CO2ADDEDITFRAGMENT = 5;

  private static final int LAYOUT_CUSTOMADDEDITFRAGMENT = 6;

  private static final int LAYOUT_O2ADDEDITFRAGMENT = 7;

  private static final int LAYOUT_PICKERBREATHASSISTFROMTOBACKDROP = 8;

  private static final int LAYOUT_PICKERBREATHBACKDROP = 9;

  private static final int LAYOUT_PICKERBREATHINGSMSBACKDROP = 10;

  private static final int LAYOUT_PICKERBREATHINGTTRBACKDROP = 11;

  private static final int LAYOUT_PICKERBREATHOLDHOLDBACKDROP = 12;

  private static final int LAYOUT_PICKERCHANGEMSBACKDROP = 13;

  private static final int LAYOUT_PICKERCYCLESBACKDROP = 14;

  private static final int LAYOUT_PICKERCYCLESFREEBACKDROP = 15;

  private static final int LAYOUT_PICKERDECREMENTBACKDROP = 16;

  private static final int LAYOUT_PICKERMSBACKDROP = 17;

  private static final int LAYOUT_PICKERPREPARATIONBACKDROP = 18;

  private static final int LAYOUT_RVBESTTIMEITEM = 19;

  private static final int LAYOUT_RVBREATHINGHISTORYITEM = 20;

  private static final int LAYOUT_RVBREATHINGWORKOUTITEM = 21;

  private static final int LAYOUT_WONKAADDEDITFRAGMENT = 22;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the capacity of 22
   * equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each layout needs one put here, a case in the switch of getDataBinder and a matching tag
    // entry in InnerLayoutIdLookup; a layout registered here but missing from the switch would
    // fall through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_layout_save, LAYOUT_APPBARLAYOUTSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.breathhold_add_edit_fragment, LAYOUT_BREATHHOLDADDEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.breathing_add_edit_fragment, LAYOUT_BREATHINGADDEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.breathing_details_fragment, LAYOUT_BREATHINGDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.co2_add_edit_fragment, LAYOUT_CO2ADDEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_add_edit_fragment, LAYOUT_CUSTOMADDEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o2_add_edit_fragment, LAYOUT_O2ADDEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_breath_assist_from_to_backdrop, LAYOUT_PICKERBREATHASSISTFROMTOBACKDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_breath_backdrop, LAYOUT_PICKERBREATHBACKDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_breathing_sms_backdrop, LAYOUT_PICKERBREATHINGSMSBACKDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_breathing_ttr_backdrop, LAYOUT_PICKERBREATHINGTTRBACKDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_breathold_hold_backdrop, LAYOUT_PICKERBREATHOLDHOLDBACKDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_change_ms_backdrop, LAYOUT_PICKERCHANGEMSBACKDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_cycles_backdrop, LAYOUT_PICKERCYCLESBACKDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_cycles_free_backdrop, LAYOUT_PICKERCYCLESFREEBACKDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_decrement_backdrop, LAYOUT_PICKERDECREMENTBACKDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_ms_backdrop, LAYOUT_PICKERMSBACKDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_preparation_backdrop, LAYOUT_PICKERPREPARATIONBACKDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_best_time_item, LAYOUT_RVBESTTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_breathing_history_item, LAYOUT_RVBREATHINGHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_breathing_workout_item, LAYOUT_RVBREATHINGWORKOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wonka_add_edit_fragment, LAYOUT_WONKAADDEDITFRAGMENT);
  }

  /**
   * Builds the binding for a single root view: an unregistered layoutId yields null, a registered
   * one with no tag throws RuntimeException, and a tag that differs from the expected string
   * throws IllegalArgumentException. For example, R.layout.co2_add_edit_fragment maps to 5,
   * selects the LAYOUT_CO2ADDEDITFRAGMENT case and succeeds only when the tag is
   * "layout/co2_add_edit_fragment_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table comes back as 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so that a missing tag fails the same way for every
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 22 has a case and each case either returns or throws, so no
      // registered layout reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_APPBARLAYOUTSAVE: {
          // equals is called on the literal, so a tag that is not a String simply fails to match
          // instead of raising ClassCastException.
          if ("layout/app_bar_layout_save_0".equals(tag)) {
            return new AppBarLayoutSaveBindingImpl(component, view);
          }
          // The message carries the received tag so that a mismatch between the inflated view and
          // the requested layout id shows up in the stack trace.
          throw new IllegalArgumentException("The tag for app_bar_layout_save is invalid. Received: " + tag);
        }
        case  LAYOUT_BREATHHOLDADDEDITFRAGMENT: {
          if ("layout/breathhold_add_edit_fragment_0".equals(tag)) {
            return new BreathholdAddEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for breathhold_add_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BREATHINGADDEDITFRAGMENT: {
          if ("layout/breathing_add_edit_fragment_0".equals(tag)) {
            return new BreathingAddEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for breathing_add_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BREATHINGDETAILSFRAGMENT: {
          if ("layout/breathing_details_fragment_0".equals(tag)) {
            return new BreathingDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for breathing_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CO2ADDEDITFRAGMENT: {
          if ("layout/co2_add_edit_fragment_0".equals(tag)) {
            return new Co2AddEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for co2_add_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMADDEDITFRAGMENT: {
          if ("layout/custom_add_edit_fragment_0".equals(tag)) {
            return new CustomAddEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_add_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_O2ADDEDITFRAGMENT: {
          if ("layout/o2_add_edit_fragment_0".equals(tag)) {
            return new O2AddEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for o2_add_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERBREATHASSISTFROMTOBACKDROP: {
          if ("layout/picker_breath_assist_from_to_backdrop_0".equals(tag)) {
            return new PickerBreathAssistFromToBackdropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_breath_assist_from_to_backdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERBREATHBACKDROP: {
          if ("layout/picker_breath_backdrop_0".equals(tag)) {
            return new PickerBreathBackdropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_breath_backdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERBREATHINGSMSBACKDROP: {
          if ("layout/picker_breathing_sms_backdrop_0".equals(tag)) {
            return new PickerBreathingSmsBackdropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_breathing_sms_backdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERBREATHINGTTRBACKDROP: {
          if ("layout/picker_breathing_ttr_backdrop_0".equals(tag)) {
            return new PickerBreathingTtrBackdropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_breathing_ttr_backdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERBREATHOLDHOLDBACKDROP: {
          if ("layout/picker_breathold_hold_backdrop_0".equals(tag)) {
            return new PickerBreatholdHoldBackdropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_breathold_hold_backdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERCHANGEMSBACKDROP: {
          if ("layout/picker_change_ms_backdrop_0".equals(tag)) {
            return new PickerChangeMsBackdropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_change_ms_backdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERCYCLESBACKDROP: {
          if ("layout/picker_cycles_backdrop_0".equals(tag)) {
            return new PickerCyclesBackdropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_cycles_backdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERCYCLESFREEBACKDROP: {
          if ("layout/picker_cycles_free_backdrop_0".equals(tag)) {
            return new PickerCyclesFreeBackdropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_cycles_free_backdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERDECREMENTBACKDROP: {
          if ("layout/picker_decrement_backdrop_0".equals(tag)) {
            return new PickerDecrementBackdropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_decrement_backdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERMSBACKDROP: {
          if ("layout/picker_ms_backdrop_0".equals(tag)) {
            return new PickerMsBackdropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_ms_backdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERPREPARATIONBACKDROP: {
          if ("layout/picker_preparation_backdrop_0".equals(tag)) {
            return new PickerPreparationBackdropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_preparation_backdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_RVBESTTIMEITEM: {
          if ("layout/rv_best_time_item_0".equals(tag)) {
            return new RvBestTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_best_time_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVBREATHINGHISTORYITEM: {
          if ("layout/rv_breathing_history_item_0".equals(tag)) {
            return new RvBreathingHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_breathing_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVBREATHINGWORKOUTITEM: {
          if ("layout/rv_breathing_workout_item_0".equals(tag)) {
            return new RvBreathingWorkoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_breathing_workout_item is invalid. Received: " + tag);
        }
        // Case for local id 22, the highest constant; the lookup table's capacity of 22 matches
        // this count.
        case  LAYOUT_WONKAADDEDITFRAGMENT: {
          if ("layout/wonka_add_edit_fragment_0".equals(tag)) {
            return new WonkaAddEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wonka_add_edit_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for layoutId.
    return null;
  }

  /**
   * Multi-view variant: returns null for a null or empty array, and for a registered layout only
   * checks that views[0] carries a tag, throwing RuntimeException if not; no binding is
   * constructed on any path, so whenever it returns, the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty-array check comes first so that views[0] below never throws
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, with 0 meaning the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the lookup above: maps a tag such as "layout/o2_add_edit_fragment_0" to
   * R.layout.o2_add_edit_fragment, and returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup triggers its static initializer, so the HashMap is built
    // only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards auto-unboxing, which would throw NullPointerException for a tag
    // missing from the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for BR ids 0 to 3 (for example, 3 gives "viewModel") and null for
   * any other id, because SparseArray.get returns null when no default is given.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list on each call, holding a new instance of the data binding
   * library's base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one,
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the name table is built lazily on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four BR ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys must equal the constants in BR (_all 0, category 1, item 2, viewModel 3); if BR
      // changes, these entries have to change with it.
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table, loaded on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 22 rounds up to 32 buckets
     * with a resize threshold of 24, so all 22 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key must match, character for character, the literal tested in the corresponding case
      // of getDataBinder, or getLayoutId and getDataBinder would disagree about which tags are
      // valid.
      sKeys.put("layout/app_bar_layout_save_0", R.layout.app_bar_layout_save);
      sKeys.put("layout/breathhold_add_edit_fragment_0", R.layout.breathhold_add_edit_fragment);
      sKeys.put("layout/breathing_add_edit_fragment_0", R.layout.breathing_add_edit_fragment);
      sKeys.put("layout/breathing_details_fragment_0", R.layout.breathing_details_fragment);
      sKeys.put("layout/co2_add_edit_fragment_0", R.layout.co2_add_edit_fragment);
      sKeys.put("layout/custom_add_edit_fragment_0", R.layout.custom_add_edit_fragment);
      sKeys.put("layout/o2_add_edit_fragment_0", R.layout.o2_add_edit_fragment);
      sKeys.put("layout/picker_breath_assist_from_to_backdrop_0", R.layout.picker_breath_assist_from_to_backdrop);
      sKeys.put("layout/picker_breath_backdrop_0", R.layout.picker_breath_backdrop);
      sKeys.put("layout/picker_breathing_sms_backdrop_0", R.layout.picker_breathing_sms_backdrop);
      sKeys.put("layout/picker_breathing_ttr_backdrop_0", R.layout.picker_breathing_ttr_backdrop);
      sKeys.put("layout/picker_breathold_hold_backdrop_0", R.layout.picker_breathold_hold_backdrop);
      sKeys.put("layout/picker_change_ms_backdrop_0", R.layout.picker_change_ms_backdrop);
      sKeys.put("layout/picker_cycles_backdrop_0", R.layout.picker_cycles_backdrop);
      sKeys.put("layout/picker_cycles_free_backdrop_0", R.layout.picker_cycles_free_backdrop);
      sKeys.put("layout/picker_decrement_backdrop_0", R.layout.picker_decrement_backdrop);
      sKeys.put("layout/picker_ms_backdrop_0", R.layout.picker_ms_backdrop);
      sKeys.put("layout/picker_preparation_backdrop_0", R.layout.picker_preparation_backdrop);
      sKeys.put("layout/rv_best_time_item_0", R.layout.rv_best_time_item);
      sKeys.put("layout/rv_breathing_history_item_0", R.layout.rv_breathing_history_item);
      sKeys.put("layout/rv_breathing_workout_item_0", R.layout.rv_breathing_workout_item);
      sKeys.put("layout/wonka_add_edit_fragment_0", R.layout.wonka_add_edit_fragment);
    }
  }
}
