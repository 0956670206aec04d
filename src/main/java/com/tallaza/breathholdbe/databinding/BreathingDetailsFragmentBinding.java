/*
 * Declares the data-binding base for a details screen: typed fields for an included app bar
 * binding, a note edit field and three text views, plus the bound BreathingHistory item. Every
 * inflate and bind variant ends in ViewDataBinding's inflateInternal or bind with this layout id,
 * and the non-deprecated ones supply DataBindingUtil's default component. setItem is abstract; the
 * subclass stores the item and schedules the rebind that fills the views.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaza.breathholdbe.R;
import com.tallaza.breathholdbe.domain.history.BreathingHistory;

public abstract class BreathingDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutSaveBinding appBarLayout;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvViewMonitors;

  /**
   * Last value passed to setItem, read back by getItem; null until an item is set or after null is
   * passed.
   */
  @Bindable
  protected BreathingHistory mItem;

  /**
   * _localFieldCount tells the base class how many observed local fields it tracks; the subclass
   * passes 1.
   */
  protected BreathingDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutSaveBinding appBarLayout, EditText etNote, TextView tvDate, TextView tvName,
      TextView tvViewMonitors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.etNote = etNote;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvViewMonitors = tvViewMonitors;
  }

  public abstract void setItem(@Nullable BreathingHistory item);

  @Nullable
  public BreathingHistory getItem() {
    return mItem;
  }

  /**
   * Delegates with the default component; the layout is inflated and bound in one step and
   * attached to root only when attachToRoot is true.
   */
  @NonNull
  public static BreathingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreathingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BreathingDetailsFragmentBinding>inflateInternal(inflater, R.layout.breathing_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BreathingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreathingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BreathingDetailsFragmentBinding>inflateInternal(inflater, R.layout.breathing_details_fragment, null, false, component);
  }

  @NonNull
  public static BreathingDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreathingDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds the binding for this layout id on the view; the cast assumes the view
    // was inflated from the details layout.
    return (BreathingDetailsFragmentBinding)bind(component, view, R.layout.breathing_details_fragment);
  }
}
