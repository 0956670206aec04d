/*
 * Holds typed references to the views of the training_fragment layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind finds each required view by id and passes them all to the private
 * constructor, so bind is the only way to get an instance. The root must be a CoordinatorLayout,
 * and it is exposed both through getRoot and through the crlMain field. If any id is absent, bind
 * throws instead of returning a partial binding.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallaza.breathholdbe.R;

/**
 * Instances never change: every field is final and set once in the constructor, so views swapped
 * into the hierarchy later are not reflected here.
 */
public final class TrainingFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; private and reachable only through getRoot, and the same
   * object as crlMain.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView breathCircle;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FloatingActionButton contractionButton;

  /**
   * Not found by id: bind casts the root view itself, so this field and rootView refer to one
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout crlMain;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDropIcon;

  @NonNull
  public final LinearLayout llBackdropFilter;

  @NonNull
  public final ConstraintLayout llBreathContainer;

  @NonNull
  public final LinearLayout llHrSpo2;

  @NonNull
  public final MaterialButton mbCancel;

  @NonNull
  public final MaterialButton mbFinish;

  @NonNull
  public final MaterialButton mbPause;

  @NonNull
  public final MaterialButton mbStart;

  @NonNull
  public final FloatingActionButton monitorsButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvBackdrop;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvContTime;

  @NonNull
  public final TextView tvContractionInstructions;

  @NonNull
  public final TextView tvHrValue;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLeftBackdrop;

  @NonNull
  public final TextView tvRightBackdrop;

  @NonNull
  public final TextView tvSpo2Value;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * It only stores its arguments; bind has already checked that none of them is null.
   */
  private TrainingFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView breathCircle,
      @NonNull LinearLayout contentLayout, @NonNull FloatingActionButton contractionButton,
      @NonNull CoordinatorLayout crlMain, @NonNull View divider, @NonNull ImageView ivDropIcon,
      @NonNull LinearLayout llBackdropFilter, @NonNull ConstraintLayout llBreathContainer,
      @NonNull LinearLayout llHrSpo2, @NonNull MaterialButton mbCancel, @NonNull MaterialButton mbFinish,
      @NonNull MaterialButton mbPause, @NonNull MaterialButton mbStart,
      @NonNull FloatingActionButton monitorsButton, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvBackdrop,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView tvContTime,
      @NonNull TextView tvContractionInstructions, @NonNull TextView tvHrValue, @NonNull TextView tvInfo,
      @NonNull TextView tvLeftBackdrop, @NonNull TextView tvRightBackdrop,
      @NonNull TextView tvSpo2Value, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.breathCircle = breathCircle;
    this.contentLayout = contentLayout;
    this.contractionButton = contractionButton;
    this.crlMain = crlMain;
    this.divider = divider;
    this.ivDropIcon = ivDropIcon;
    this.llBackdropFilter = llBackdropFilter;
    this.llBreathContainer = llBreathContainer;
    this.llHrSpo2 = llHrSpo2;
    this.mbCancel = mbCancel;
    this.mbFinish = mbFinish;
    this.mbPause = mbPause;
    this.mbStart = mbStart;
    this.monitorsButton = monitorsButton;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.rvBackdrop = rvBackdrop;
    this.swiperefresh = swiperefresh;
    this.tvContTime = tvContTime;
    this.tvContractionInstructions = tvContractionInstructions;
    this.tvHrValue = tvHrValue;
    this.tvInfo = tvInfo;
    this.tvLeftBackdrop = tvLeftBackdrop;
    this.tvRightBackdrop = tvRightBackdrop;
    this.tvSpo2Value = tvSpo2Value;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to resolve the root's layout_ attributes
    // against, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because the inflater would otherwise return the parent
    // instead of the layout root, and bind would then search the wrong view. The parent still
    // supplies the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.training_fragment, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException from addView,
    // so callers passing null must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the root is already inside the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static TrainingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the failing resource id; only a complete set of views reaches the return inside it.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // sequence is reported. For example, with both breath_circle and tv_title absent, the
      // message names breath_circle.
      id = R.id.breath_circle;
      ImageView breathCircle = rootView.findViewById(id);
      if (breathCircle == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contraction_button;
      FloatingActionButton contractionButton = rootView.findViewById(id);
      if (contractionButton == null) {
        break missingId;
      }

      // The cast comes before the divider lookup and has no null check, so a root that is not a
      // CoordinatorLayout throws ClassCastException here rather than the missing-view error.
      CoordinatorLayout crlMain = (CoordinatorLayout) rootView;

      id = R.id.divider;
      // Looked up as a plain View, so a view of any type carrying this id satisfies the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_drop_icon;
      ImageView ivDropIcon = rootView.findViewById(id);
      if (ivDropIcon == null) {
        break missingId;
      }

      id = R.id.ll_backdrop_filter;
      LinearLayout llBackdropFilter = rootView.findViewById(id);
      if (llBackdropFilter == null) {
        break missingId;
      }

      id = R.id.ll_breath_container;
      ConstraintLayout llBreathContainer = rootView.findViewById(id);
      if (llBreathContainer == null) {
        break missingId;
      }

      id = R.id.ll_hr_spo2;
      LinearLayout llHrSpo2 = rootView.findViewById(id);
      if (llHrSpo2 == null) {
        break missingId;
      }

      id = R.id.mb_cancel;
      MaterialButton mbCancel = rootView.findViewById(id);
      if (mbCancel == null) {
        break missingId;
      }

      id = R.id.mb_finish;
      MaterialButton mbFinish = rootView.findViewById(id);
      if (mbFinish == null) {
        break missingId;
      }

      id = R.id.mb_pause;
      MaterialButton mbPause = rootView.findViewById(id);
      if (mbPause == null) {
        break missingId;
      }

      id = R.id.mb_start;
      MaterialButton mbStart = rootView.findViewById(id);
      if (mbStart == null) {
        break missingId;
      }

      id = R.id.monitors_button;
      FloatingActionButton monitorsButton = rootView.findViewById(id);
      if (monitorsButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rv_backdrop;
      RecyclerView rvBackdrop = rootView.findViewById(id);
      if (rvBackdrop == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.tv_cont_time;
      TextView tvContTime = rootView.findViewById(id);
      if (tvContTime == null) {
        break missingId;
      }

      id = R.id.tv_contraction_instructions;
      TextView tvContractionInstructions = rootView.findViewById(id);
      if (tvContractionInstructions == null) {
        break missingId;
      }

      id = R.id.tv_hr_value;
      TextView tvHrValue = rootView.findViewById(id);
      if (tvHrValue == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_left_backdrop;
      TextView tvLeftBackdrop = rootView.findViewById(id);
      if (tvLeftBackdrop == null) {
        break missingId;
      }

      id = R.id.tv_right_backdrop;
      TextView tvRightBackdrop = rootView.findViewById(id);
      if (tvRightBackdrop == null) {
        break missingId;
      }

      id = R.id.tv_spo2_value;
      TextView tvSpo2Value = rootView.findViewById(id);
      if (tvSpo2Value == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so the first argument and crlMain are the
      // same CoordinatorLayout.
      return new TrainingFragmentBinding((CoordinatorLayout) rootView, breathCircle, contentLayout,
          contractionButton, crlMain, divider, ivDropIcon, llBackdropFilter, llBreathContainer,
          llHrSpo2, mbCancel, mbFinish, mbPause, mbStart, monitorsButton, progressBar,
          rlContainer, rvBackdrop, swiperefresh, tvContTime, tvContractionInstructions, tvHrValue,
          tvInfo, tvLeftBackdrop, tvRightBackdrop, tvSpo2Value, tvTime, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message, and itself throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field, which is what allows
    // every field to be declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
