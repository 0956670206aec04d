/*
 * Declares the abstract binding for custom_add_edit_fragment. It holds final references to that
 * layout's views and included bindings, plus a bindable view model field that subclasses set
 * through setViewModel. The static inflate and bind methods create instances through
 * ViewDataBinding for this layout; the overloads without a component use DataBindingUtil's default
 * component. Compared with the CO2 layout, it adds an increment row: a container, a picker
 * backdrop, text views and a more-icon.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaza.breathholdbe.R;

/**
 * Subclasses must call the constructor with every view already resolved, and they must implement
 * setViewModel. The fields are final, so the set of views stays fixed for the life of the binding.
 */
public abstract class CustomAddEditFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding appBarLayout;

    /**
     * This is a child binding for an included layout, not a plain view. Its content is refreshed
     * through the child's own binding pass.
     */
    @NonNull
    public final com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding breathBackdrop;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBreath;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCycle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDecrement;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHold;

    /**
     * The increment row's views are held alongside the breath, decrement, hold and cycle rows.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clIncrement;

    @NonNull
    public final com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding cycleBackdrop;

    @NonNull
    public final com.tallaza.breathholdbe.databinding.PickerDecrementBackdropBinding decrementAssistBackdrop;

    @NonNull
    public final com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding decrementBackdrop;

    @NonNull
    public final android.widget.EditText etName;

    @NonNull
    public final com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding holdBackdrop;

    /**
     * Shares the PickerMsBackdropBinding type with decrementBackdrop and holdBackdrop, while
     * decrementAssistBackdrop uses a different type.
     */
    @NonNull
    public final com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding incrementBackdrop;

    @NonNull
    public final android.widget.ImageView ivBreathMore;

    @NonNull
    public final android.widget.ImageView ivCycleMore;

    @NonNull
    public final android.widget.ImageView ivDecrementMore;

    @NonNull
    public final android.widget.ImageView ivHoldMore;

    @NonNull
    public final android.widget.ImageView ivIncrementMore;

    @NonNull
    public final android.widget.LinearLayout llBreathContainer;

    @NonNull
    public final android.widget.LinearLayout llCycleContainer;

    @NonNull
    public final android.widget.LinearLayout llDecrementContainer;

    @NonNull
    public final android.widget.LinearLayout llHoldContainer;

    @NonNull
    public final android.widget.LinearLayout llIncrementContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llTitleCategory;

    @NonNull
    public final com.google.android.material.button.MaterialButton mbPreview;

    @NonNull
    public final android.widget.ScrollView productGrid;

    @NonNull
    public final android.widget.TextView tvBreathAssist;

    @NonNull
    public final android.widget.TextView tvBreathText;

    @NonNull
    public final android.widget.TextView tvBreathTime;

    @NonNull
    public final android.widget.TextView tvCycleReps;

    @NonNull
    public final android.widget.TextView tvCycleText;

    @NonNull
    public final android.widget.TextView tvDecrementText;

    @NonNull
    public final android.widget.TextView tvDecrementTime;

    @NonNull
    public final android.widget.TextView tvHoldText;

    @NonNull
    public final android.widget.TextView tvHoldTime;

    @NonNull
    public final android.widget.TextView tvIncrementText;

    @NonNull
    public final android.widget.TextView tvIncrementTime;

    @Bindable
    protected com.tallaza.breathholdbe.ui.custom.viewmodels.CustomAddEditViewModel mViewModel;

    /**
     * Parameters are taken by position and assigned to fields of the same name. A subclass must
     * pass its views in exactly this order, or it would cast the wrong view to a field of a
     * matching type. _localFieldCount sets how many observed slots the base binding keeps.
     */
    protected CustomAddEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding appBarLayout,
        com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding breathBackdrop,
        androidx.constraintlayout.widget.ConstraintLayout clBreath,
        androidx.constraintlayout.widget.ConstraintLayout clCycle,
        androidx.constraintlayout.widget.ConstraintLayout clDecrement,
        androidx.constraintlayout.widget.ConstraintLayout clHold,
        androidx.constraintlayout.widget.ConstraintLayout clIncrement,
        com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding cycleBackdrop,
        com.tallaza.breathholdbe.databinding.PickerDecrementBackdropBinding decrementAssistBackdrop,
        com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding decrementBackdrop,
        android.widget.EditText etName,
        com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding holdBackdrop,
        com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding incrementBackdrop,
        android.widget.ImageView ivBreathMore,
        android.widget.ImageView ivCycleMore,
        android.widget.ImageView ivDecrementMore,
        android.widget.ImageView ivHoldMore,
        android.widget.ImageView ivIncrementMore,
        android.widget.LinearLayout llBreathContainer,
        android.widget.LinearLayout llCycleContainer,
        android.widget.LinearLayout llDecrementContainer,
        android.widget.LinearLayout llHoldContainer,
        android.widget.LinearLayout llIncrementContainer,
        androidx.constraintlayout.widget.ConstraintLayout llTitleCategory,
        com.google.android.material.button.MaterialButton mbPreview,
        android.widget.ScrollView productGrid,
        android.widget.TextView tvBreathAssist,
        android.widget.TextView tvBreathText,
        android.widget.TextView tvBreathTime,
        android.widget.TextView tvCycleReps,
        android.widget.TextView tvCycleText,
        android.widget.TextView tvDecrementText,
        android.widget.TextView tvDecrementTime,
        android.widget.TextView tvHoldText,
        android.widget.TextView tvHoldTime,
        android.widget.TextView tvIncrementText,
        android.widget.TextView tvIncrementTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.breathBackdrop = breathBackdrop;
        this.clBreath = clBreath;
        this.clCycle = clCycle;
        this.clDecrement = clDecrement;
        this.clHold = clHold;
        this.clIncrement = clIncrement;
        this.cycleBackdrop = cycleBackdrop;
        this.decrementAssistBackdrop = decrementAssistBackdrop;
        this.decrementBackdrop = decrementBackdrop;
        this.etName = etName;
        this.holdBackdrop = holdBackdrop;
        this.incrementBackdrop = incrementBackdrop;
        this.ivBreathMore = ivBreathMore;
        this.ivCycleMore = ivCycleMore;
        this.ivDecrementMore = ivDecrementMore;
        this.ivHoldMore = ivHoldMore;
        this.ivIncrementMore = ivIncrementMore;
        this.llBreathContainer = llBreathContainer;
        this.llCycleContainer = llCycleContainer;
        this.llDecrementContainer = llDecrementContainer;
        this.llHoldContainer = llHoldContainer;
        this.llIncrementContainer = llIncrementContainer;
        this.llTitleCategory = llTitleCategory;
        this.mbPreview = mbPreview;
        this.productGrid = productGrid;
        this.tvBreathAssist = tvBreathAssist;
        this.tvBreathText = tvBreathText;
        this.tvBreathTime = tvBreathTime;
        this.tvCycleReps = tvCycleReps;
        this.tvCycleText = tvCycleText;
        this.tvDecrementText = tvDecrementText;
        this.tvDecrementTime = tvDecrementTime;
        this.tvHoldText = tvHoldText;
        this.tvHoldTime = tvHoldTime;
        this.tvIncrementText = tvIncrementText;
        this.tvIncrementTime = tvIncrementTime;
    }

    public abstract void setViewModel(@Nullable com.tallaza.breathholdbe.ui.custom.viewmodels.CustomAddEditViewModel viewModel);

    @Nullable
    public com.tallaza.breathholdbe.ui.custom.viewmodels.CustomAddEditViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CustomAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers without a custom component can use this
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates custom_add_edit_fragment and builds the binding in one step. With attachToRoot
        // false, root is used only for layout parameters.
        return ViewDataBinding.<CustomAddEditFragmentBinding>inflateInternal(inflater, R.layout.custom_add_edit_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CustomAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout's root gets no layout parameters from a container until it is
        // added to one.
        return ViewDataBinding.<CustomAddEditFragmentBinding>inflateInternal(inflater, R.layout.custom_add_edit_fragment, null, false, component);
    }

    @NonNull
    public static CustomAddEditFragmentBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomAddEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from custom_add_edit_fragment, which is the layout id
        // passed here.
        return (CustomAddEditFragmentBinding)bind(component, view, R.layout.custom_add_edit_fragment);
    }
}
