/*
 * Binds the breathing add/edit screen's views to a BreathingAddEditViewModel. The constructor
 * collects the inflated views from the root into the base class fields, links the six included
 * child bindings, and calls invalidateAll. Each observed LiveData and each child binding owns one
 * bit in mDirtyFlags, and onFieldChange sets that bit. executeBindings takes and clears the flags,
 * re-reads only the view-model values whose mask matches, writes them into the text views, then
 * rebinds the children. Typing in etName flows back into breathingName through
 * etNameandroidTextAttrChanged, and a tap on mbPreview reaches prepareAndSubmitPreview through
 * mCallback3.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaza.breathholdbe.R;

/**
 * Implements the click Listener so that the shared mCallback3, created with source id 1, calls
 * back into _internalCallbackOnClick on this binding.
 */
public class BreathingAddEditFragmentBindingImpl extends BreathingAddEditFragmentBinding implements com.tallaza.breathholdbe.generated.callback.OnClickListener.Listener {

    /**
     * Table of included layouts used by mapBindings: each entry maps a parent view slot (0, 2, 4,
     * 6, 8, 10) to an included layout whose binding lands in slots 13 to 18. For example, the
     * container in slot 2 hosts picker_breathing_sms_backdrop in slot 14, which the private
     * constructor casts to inhaleTpBackdrop.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to binding slots 19 to 40, so mapBindings can place views that carry no
     * binding expressions but still need fields on the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 41 must match the array length passed to mapBindings: slots 0 to 12 are views
        // with expressions, 13 to 18 are includes, and 19 to 40 are id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout_save"},
            new int[] {13},
            new int[] {R.layout.app_bar_layout_save});
        sIncludes.setIncludes(2, 
            new String[] {"picker_breathing_sms_backdrop"},
            new int[] {14},
            new int[] {R.layout.picker_breathing_sms_backdrop});
        sIncludes.setIncludes(4, 
            new String[] {"picker_breathing_sms_backdrop"},
            new int[] {15},
            new int[] {R.layout.picker_breathing_sms_backdrop});
        sIncludes.setIncludes(6, 
            new String[] {"picker_breathing_sms_backdrop"},
            new int[] {16},
            new int[] {R.layout.picker_breathing_sms_backdrop});
        sIncludes.setIncludes(8, 
            new String[] {"picker_breathing_sms_backdrop"},
            new int[] {17},
            new int[] {R.layout.picker_breathing_sms_backdrop});
        sIncludes.setIncludes(10, 
            new String[] {"picker_breathing_ttr_backdrop"},
            new int[] {18},
            new int[] {R.layout.picker_breathing_ttr_backdrop});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the private constructor reads. Swapping two
        // numbers would cast the wrong view into a field and fail at runtime with a
        // ClassCastException or a silently wrong view.
        sViewsWithIds.put(R.id.ll_title_category, 19);
        sViewsWithIds.put(R.id.sp_category, 20);
        sViewsWithIds.put(R.id.iv_add_new_category, 21);
        sViewsWithIds.put(R.id.cl_inhale, 22);
        sViewsWithIds.put(R.id.tv_inhale, 23);
        sViewsWithIds.put(R.id.iv_inhale_more, 24);
        sViewsWithIds.put(R.id.iv_inhale_color, 25);
        sViewsWithIds.put(R.id.cl_retain, 26);
        sViewsWithIds.put(R.id.tv_retain, 27);
        sViewsWithIds.put(R.id.iv_retain_more, 28);
        sViewsWithIds.put(R.id.iv_retain_color, 29);
        sViewsWithIds.put(R.id.cl_exhale, 30);
        sViewsWithIds.put(R.id.tv_exhale, 31);
        sViewsWithIds.put(R.id.iv_exhale_more, 32);
        sViewsWithIds.put(R.id.iv_exhale_color, 33);
        sViewsWithIds.put(R.id.cl_sustain, 34);
        sViewsWithIds.put(R.id.tv_sustain, 35);
        sViewsWithIds.put(R.id.iv_sustain_more, 36);
        sViewsWithIds.put(R.id.iv_sustain_color, 37);
        sViewsWithIds.put(R.id.cl_total_time, 38);
        sViewsWithIds.put(R.id.tv_total_time_name, 39);
        sViewsWithIds.put(R.id.iv_total_time_more, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One shared click listener for the preview button, assigned in the constructor and attached
     * to mbPreview only during a full setup pass.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etName's text changes and pushes the text into viewModel.breathingName, the
        // reverse direction of the setText in executeBindings. If the view model or its LiveData
        // is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.breathingName.value
            //         is viewModel.breathingName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel
            com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingAddEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.breathingName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBreathingName = null;
            // viewModel.breathingName != null
            boolean viewModelBreathingNameJavaLangObjectNull = false;



            // The field is copied into a local first, so a concurrent setViewModel cannot swap it
            // to null between the check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The LiveData is fetched fresh on every change rather than cached, so the edit
                // reaches whichever view model is current.
                viewModelBreathingName = viewModel.getBreathingName();

                viewModelBreathingNameJavaLangObjectNull = (viewModelBreathingName) != (null);
                if (viewModelBreathingNameJavaLangObjectNull) {




                    // setValue on MutableLiveData must run on the main thread, which holds here
                    // because the text watcher fires from the view. The new value notifies the
                    // observer in slot 13, which sets flag 0x2000 and schedules a rebind of
                    // etName.
                    viewModelBreathingName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 41-slot array using sIncludes and sViewsWithIds,
     * then hands it to the private constructor.
     */
    public BreathingAddEditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed to super is the number of local observer slots. It matches localFieldId 0 to
     * 13 in onFieldChange and the ids given to updateLiveDataRegistration.
     */
    private BreathingAddEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.EditText) bindings[1]
            , (com.tallaza.breathholdbe.databinding.PickerBreathingSmsBackdropBinding) bindings[16]
            , (com.tallaza.breathholdbe.databinding.PickerBreathingSmsBackdropBinding) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.tallaza.breathholdbe.databinding.PickerBreathingSmsBackdropBinding) bindings[15]
            , (android.widget.Spinner) bindings[20]
            , (com.tallaza.breathholdbe.databinding.PickerBreathingSmsBackdropBinding) bindings[17]
            , (com.tallaza.breathholdbe.databinding.PickerBreathingTtrBackdropBinding) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[39]
            );
        // Links the included binding to this one so that its changes are reported through
        // onFieldChange. The same is done for each of the other five includes.
        setContainedBinding(this.appBarLayout);
        // Clearing the tag removes the binding marker that mapBindings used to find the view,
        // leaving the view's tag free once lookup is done.
        this.etName.setTag(null);
        setContainedBinding(this.exhaleTpBackdrop);
        setContainedBinding(this.inhaleTpBackdrop);
        this.llExhaleContainer.setTag(null);
        this.llInhaleContainer.setTag(null);
        this.llRetainContainer.setTag(null);
        this.llSustainContainer.setTag(null);
        this.llTotalTimeContainer.setTag(null);
        this.mbPreview.setTag(null);
        // The root LinearLayout in slot 0 is kept in its own field here. It is also the host of
        // the app bar include.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.retainTpBackdrop);
        setContainedBinding(this.sustainTpBackdrop);
        setContainedBinding(this.totalTimeTpBackdrop);
        this.tvExhaleTime.setTag(null);
        this.tvInhaleTime.setTag(null);
        this.tvRetainTime.setTag(null);
        this.tvSustainTime.setTag(null);
        this.tvTotalTime.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.tallaza.breathholdbe.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback3 exists, so the first binding pass can attach the click
        // listener and every field is ready. It only schedules the pass and does not bind
        // synchronously.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is flag 15, the full-setup bit. Every section mask in executeBindings
                // includes it, so this single bit makes every section run. Assigning instead of
                // OR-ing is harmless for that reason.
                mDirtyFlags = 0x8000L;
        }
        // Child bindings keep their own dirty flags, so each must be invalidated explicitly to be
        // fully rebound as well.
        appBarLayout.invalidateAll();
        inhaleTpBackdrop.invalidateAll();
        retainTpBackdrop.invalidateAll();
        exhaleTpBackdrop.invalidateAll();
        sustainTpBackdrop.invalidateAll();
        totalTimeTpBackdrop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including bits that match no section mask such as 0x1, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after the local flags, so a pending change in any included layout
        // also reports this binding as pending.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (inhaleTpBackdrop.hasPendingBindings()) {
            return true;
        }
        if (retainTpBackdrop.hasPendingBindings()) {
            return true;
        }
        if (exhaleTpBackdrop.hasPendingBindings()) {
            return true;
        }
        if (sustainTpBackdrop.hasPendingBindings()) {
            return true;
        }
        if (totalTimeTpBackdrop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id and returns false for ids this layout does not declare, so a
     * generic caller can tell whether the variable was taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable. The same id is passed to notifyPropertyChanged in
        // setViewModel.
        if (3 == variableId) {
            setViewModel((com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingAddEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingAddEditViewModel ViewModel) {
        // The field is set before the flag. Bit 0x4000 appears in every view-model section mask,
        // so all seven LiveData are fetched again from the new model and re-registered. A null
        // model unregisters them and writes null or zero-based values to the views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells property listeners of this binding that viewModel changed, then schedules
        // executeBindings through requestRebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * LiveData observers need a lifecycle owner. The owner is passed to every included binding
     * too, because each observes its own data separately.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
        inhaleTpBackdrop.setLifecycleOwner(lifecycleOwner);
        retainTpBackdrop.setLifecycleOwner(lifecycleOwner);
        exhaleTpBackdrop.setLifecycleOwner(lifecycleOwner);
        sustainTpBackdrop.setLifecycleOwner(lifecycleOwner);
        totalTimeTpBackdrop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot used in updateLiveDataRegistration or linked by
     * setContainedBinding, and each handler sets bit 1 << localFieldId. For example, slot 6
     * (totalTime) sets 0x40. Returning true asks the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTotalTimeTpBackdrop((com.tallaza.breathholdbe.databinding.PickerBreathingTtrBackdropBinding) object, fieldId);
            case 1 :
                return onChangeViewModelRetainTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTime((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeInhaleTpBackdrop((com.tallaza.breathholdbe.databinding.PickerBreathingSmsBackdropBinding) object, fieldId);
            case 4 :
                return onChangeViewModelSustainTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelInhaleTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTotalTime((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 7 :
                return onChangeSustainTpBackdrop((com.tallaza.breathholdbe.databinding.PickerBreathingSmsBackdropBinding) object, fieldId);
            case 8 :
                return onChangeRetainTpBackdrop((com.tallaza.breathholdbe.databinding.PickerBreathingSmsBackdropBinding) object, fieldId);
            case 9 :
                return onChangeExhaleTpBackdrop((com.tallaza.breathholdbe.databinding.PickerBreathingSmsBackdropBinding) object, fieldId);
            case 10 :
                return onChangeAppBarLayout((com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding) object, fieldId);
            case 11 :
                return onChangeViewModelCycles((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelExhaleTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelBreathingName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole object, is handled. Bit 0x1 is in no section mask of
     * executeBindings, so it only triggers a pass that ends by rebinding the children.
     */
    private boolean onChangeTotalTimeTpBackdrop(com.tallaza.breathholdbe.databinding.PickerBreathingTtrBackdropBinding TotalTimeTpBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in mask 0xc002, so only the retain text section re-reads and rewrites
     * tvRetainTime.
     */
    private boolean onChangeViewModelRetainTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelRetainTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in mask 0xc844, which re-reads isTime, totalTime and cycles together, because
     * tvTotalTime depends on all three.
     */
    private boolean onChangeViewModelIsTime(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches no section mask, so like the other child bits it leads only to the child
     * rebind at the end of executeBindings.
     */
    private boolean onChangeInhaleTpBackdrop(com.tallaza.breathholdbe.databinding.PickerBreathingSmsBackdropBinding InhaleTpBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in mask 0xc010, the sustain text section that writes tvSustainTime.
     */
    private boolean onChangeViewModelSustainTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelSustainTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in mask 0xc020, the inhale text section that writes tvInhaleTime.
     */
    private boolean onChangeViewModelInhaleTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelInhaleTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in mask 0xc844, the shared total time section.
     */
    private boolean onChangeViewModelTotalTime(androidx.lifecycle.LiveData<java.lang.Long> ViewModelTotalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is a child bit that matches no section mask.
     */
    private boolean onChangeSustainTpBackdrop(com.tallaza.breathholdbe.databinding.PickerBreathingSmsBackdropBinding SustainTpBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is a child bit that matches no section mask.
     */
    private boolean onChangeRetainTpBackdrop(com.tallaza.breathholdbe.databinding.PickerBreathingSmsBackdropBinding RetainTpBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is a child bit that matches no section mask.
     */
    private boolean onChangeExhaleTpBackdrop(com.tallaza.breathholdbe.databinding.PickerBreathingSmsBackdropBinding ExhaleTpBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 for the app bar include matches no section mask either.
     */
    private boolean onChangeAppBarLayout(com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding AppBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is in mask 0xc844, so a change to the cycle count also refreshes tvTotalTime.
     */
    private boolean onChangeViewModelCycles(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCycles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is in mask 0xd000, the exhale text section.
     */
    private boolean onChangeViewModelExhaleTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelExhaleTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is in mask 0xe000, which both re-reads breathingName and writes it to etName.
     */
    private boolean onChangeViewModelBreathingName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBreathingName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives while binding sets
     * fresh bits and triggers another pass instead of being lost. mDirtyFlags starts as all ones,
     * so the first pass runs every section.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelRetainTime = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTime = null;
        java.lang.String viewModelSustainTimeGetValue = null;
        java.lang.String viewModelInhaleTimeGetValue = null;
        java.lang.Boolean viewModelIsTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSustainTime = null;
        long viewModelTotalTimeGetValueLong = 0;
        java.lang.String viewModelRetainTimeGetValue = null;
        java.lang.String viewModelBreathingNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelInhaleTime = null;
        java.lang.Integer viewModelCyclesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBreathingName = null;
        java.lang.Long viewModelTotalTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelExhaleTime = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCycles = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelTotalTime = null;
        com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingAddEditViewModel viewModel = mViewModel;
        boolean androidxLifecycleLiveDataJavaLangBooleanViewModelIsTimeGetValueViewModelBooleanTrue = false;
        int viewModelCyclesGetValueInt = 0;
        java.lang.String viewModelExhaleTimeGetValue = null;

        // 0xf876 is the union of the six view-model masks (0xc002, 0xc844, 0xc010, 0xc020, 0xd000,
        // 0xe000). If none of them is hit, reading from the view model is skipped and only the
        // child bindings run.
        if ((dirtyFlags & 0xf876L) != 0) {


            // 0xc002 is flags 15, 14 and 1: full setup, a new view model, or a change to
            // retainTime.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.retainTime
                        viewModelRetainTime = viewModel.getRetainTime();
                    }
                    // Moves observer slot 1 to the current LiveData. Passing null drops the old
                    // observer, so a replaced view model stops driving this view.
                    updateLiveDataRegistration(1, viewModelRetainTime);


                    if (viewModelRetainTime != null) {
                        // read viewModel.retainTime.getValue()
                        viewModelRetainTimeGetValue = viewModelRetainTime.getValue();
                    }
            }
            // 0xc844 is flags 15, 14, 11, 6 and 2. A change to any one of isTime, totalTime or
            // cycles re-reads all three.
            if ((dirtyFlags & 0xc844L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTime
                        viewModelIsTime = viewModel.isTime();
                        // read viewModel.totalTime
                        viewModelTotalTime = viewModel.getTotalTime();
                        // read viewModel.cycles
                        viewModelCycles = viewModel.getCycles();
                    }
                    updateLiveDataRegistration(2, viewModelIsTime);
                    updateLiveDataRegistration(6, viewModelTotalTime);
                    updateLiveDataRegistration(11, viewModelCycles);


                    // A null value here stays null, and the safeUnbox calls below turn it into
                    // false, 0L or 0, so a missing value reaches setTimeOrReps as (false, 0, 0)
                    // rather than failing.
                    if (viewModelIsTime != null) {
                        // read viewModel.isTime.getValue()
                        viewModelIsTimeGetValue = viewModelIsTime.getValue();
                    }
                    if (viewModelTotalTime != null) {
                        // read viewModel.totalTime.getValue()
                        viewModelTotalTimeGetValue = viewModelTotalTime.getValue();
                    }
                    if (viewModelCycles != null) {
                        // read viewModel.cycles.getValue()
                        viewModelCyclesGetValue = viewModelCycles.getValue();
                    }


                    // read viewModel.isTime.getValue() == true
                    androidxLifecycleLiveDataJavaLangBooleanViewModelIsTimeGetValueViewModelBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTimeGetValue) == true;
                    // read viewModel.totalTime.getValue()
                    viewModelTotalTimeGetValueLong = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalTimeGetValue);
                    // read viewModel.cycles.getValue()
                    viewModelCyclesGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCyclesGetValue);
            }
            // 0xc010 is flags 15, 14 and 4 (sustainTime).
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sustainTime
                        viewModelSustainTime = viewModel.getSustainTime();
                    }
                    updateLiveDataRegistration(4, viewModelSustainTime);


                    if (viewModelSustainTime != null) {
                        // read viewModel.sustainTime.getValue()
                        viewModelSustainTimeGetValue = viewModelSustainTime.getValue();
                    }
            }
            // 0xc020 is flags 15, 14 and 5 (inhaleTime).
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inhaleTime
                        viewModelInhaleTime = viewModel.getInhaleTime();
                    }
                    updateLiveDataRegistration(5, viewModelInhaleTime);


                    if (viewModelInhaleTime != null) {
                        // read viewModel.inhaleTime.getValue()
                        viewModelInhaleTimeGetValue = viewModelInhaleTime.getValue();
                    }
            }
            // 0xd000 is flags 15, 14 and 12 (exhaleTime).
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exhaleTime
                        viewModelExhaleTime = viewModel.getExhaleTime();
                    }
                    updateLiveDataRegistration(12, viewModelExhaleTime);


                    if (viewModelExhaleTime != null) {
                        // read viewModel.exhaleTime.getValue()
                        viewModelExhaleTimeGetValue = viewModelExhaleTime.getValue();
                    }
            }
            // 0xe000 is flags 15, 14 and 13 (breathingName).
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.breathingName
                        viewModelBreathingName = viewModel.getBreathingName();
                    }
                    updateLiveDataRegistration(13, viewModelBreathingName);


                    if (viewModelBreathingName != null) {
                        // read viewModel.breathingName.getValue()
                        viewModelBreathingNameGetValue = viewModelBreathingName.getValue();
                    }
            }
        }
        // Each write below uses the same mask as the read above it, so a view is only touched when
        // its value may have changed.
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelBreathingNameGetValue);
        }
        // Runs only when flag 15 is set, on the first pass or after invalidateAll. The text
        // watcher feeding the reverse listener and the preview click listener are therefore
        // attached once per full setup rather than on every change.
        if ((dirtyFlags & 0x8000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            this.mbPreview.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExhaleTime, viewModelExhaleTimeGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInhaleTime, viewModelInhaleTimeGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetainTime, viewModelRetainTimeGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSustainTime, viewModelSustainTimeGetValue);
        }
        // The boolean, long and int computed in the 0xc844 section are passed together, so the
        // text depends on all three values at once.
        if ((dirtyFlags & 0xc844L) != 0) {

            com.tallaza.breathholdbe.util.BindingUtilKt.setTimeOrReps(this.tvTotalTime, androidxLifecycleLiveDataJavaLangBooleanViewModelIsTimeGetValueViewModelBooleanTrue, viewModelTotalTimeGetValueLong, viewModelCyclesGetValueInt);
        }
        // Included bindings run after this binding's own views are written, in the same order used
        // by invalidateAll and hasPendingBindings.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(inhaleTpBackdrop);
        executeBindingsOn(retainTpBackdrop);
        executeBindingsOn(exhaleTpBackdrop);
        executeBindingsOn(sustainTpBackdrop);
        executeBindingsOn(totalTimeTpBackdrop);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingAddEditViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback3, with id 1, is the only callback. A tap while
        // no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The preview work runs in the view model. This binding only forwards the click.
            viewModel.prepareAndSubmitPreview();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalTimeTpBackdrop
        flag 1 (0x2L): viewModel.retainTime
        flag 2 (0x4L): viewModel.isTime
        flag 3 (0x8L): inhaleTpBackdrop
        flag 4 (0x10L): viewModel.sustainTime
        flag 5 (0x20L): viewModel.inhaleTime
        flag 6 (0x40L): viewModel.totalTime
        flag 7 (0x80L): sustainTpBackdrop
        flag 8 (0x100L): retainTpBackdrop
        flag 9 (0x200L): exhaleTpBackdrop
        flag 10 (0x400L): appBarLayout
        flag 11 (0x800L): viewModel.cycles
        flag 12 (0x1000L): viewModel.exhaleTime
        flag 13 (0x2000L): viewModel.breathingName
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
