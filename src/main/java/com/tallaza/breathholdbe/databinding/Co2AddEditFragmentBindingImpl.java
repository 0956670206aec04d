/*
 * Connects the CO2 add/edit layout to a CO2AddEditViewModel and keeps the two in step. The static
 * tables tell mapBindings where each included layout and each id'd view goes in a 32-slot array,
 * and the constructor hands those slots to the superclass fields. Changes to the model's LiveData
 * fields, or to an included binding, set bits in mDirtyFlags. setViewModel and invalidateAll also
 * set bits and request a rebind. executeBindings later takes those bits, reads the current
 * strings, writes them into the text views, and then runs the included bindings. Typing in etName
 * flows back into co2Name, and the preview button calls prepareAndSubmitPreview.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Co2AddEditFragmentBindingImpl extends Co2AddEditFragmentBinding implements com.tallaza.breathholdbe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to 32 slots, the same count passed to mapBindings in the public
        // constructor, so every slot index used below (0 to 31) must stay under 32.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The view in slot 0 (the root LinearLayout) holds the app_bar_layout_save include, and
        // its binding lands in slot 12. The constructor reads bindings[12] as
        // AppBarLayoutSaveBinding, so the slot here and that cast must change together.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout_save"},
            new int[] {12},
            new int[] {com.tallaza.breathholdbe.R.layout.app_bar_layout_save});
        sIncludes.setIncludes(2, 
            new String[] {"picker_preparation_backdrop"},
            new int[] {13},
            new int[] {com.tallaza.breathholdbe.R.layout.picker_preparation_backdrop});
        // The container in slot 5 holds two includes, and the three arrays pair up by position.
        // picker_ms_backdrop goes to slot 14 and picker_decrement_backdrop to slot 15, matching
        // the casts of bindings[14] and bindings[15] in the constructor.
        sIncludes.setIncludes(5, 
            new String[] {"picker_ms_backdrop", "picker_decrement_backdrop"},
            new int[] {14, 15},
            new int[] {com.tallaza.breathholdbe.R.layout.picker_ms_backdrop,
                com.tallaza.breathholdbe.R.layout.picker_decrement_backdrop});
        // picker_ms_backdrop is included a second time here, in the slot 7 container. It gets its
        // own slot (16), so the two inclusions become two separate PickerMsBackdropBinding
        // instances.
        sIncludes.setIncludes(7, 
            new String[] {"picker_ms_backdrop"},
            new int[] {16},
            new int[] {com.tallaza.breathholdbe.R.layout.picker_ms_backdrop});
        sIncludes.setIncludes(9, 
            new String[] {"picker_cycles_backdrop"},
            new int[] {17},
            new int[] {com.tallaza.breathholdbe.R.layout.picker_cycles_backdrop});
        // Views that carry a plain id map to slots 18 to 31, which lets mapBindings place them by
        // id. The slots from 0 to 11 are found through the binding tags that the constructor later
        // clears with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.product_grid, 18);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.ll_title_category, 19);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_breath, 20);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_breath_text, 21);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_breath_more, 22);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_decrement, 23);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_decrement_text, 24);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_decrement_more, 25);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_hold, 26);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_hold_text, 27);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_hold_more, 28);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_cycle, 29);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_cycle_text, 30);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_cycle_more, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The constructor creates this listener with source id 1, and it forwards clicks to
     * _internalCallbackOnClick. It is attached to mbPreview only on a pass where the
     * initial-binding bit 0x2000 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever etName's text changes and pushes that text into viewModel.co2Name, which
        // is the reverse half of the two-way name binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.co2Name.getValue()
            //         is viewModel.co2Name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel
            com.tallaza.breathholdbe.ui.co2.viewmodels.CO2AddEditViewModel viewModel = mViewModel;
            // viewModel.co2Name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCo2Name = null;
            // viewModel.co2Name != null
            boolean viewModelCo2NameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If either the model or its co2Name LiveData is null, the typed text is dropped
            // without error. Text entered before setViewModel is therefore never stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCo2Name = viewModel.getCo2Name();

                viewModelCo2NameJavaLangObjectNull = (viewModelCo2Name) != (null);
                if (viewModelCo2NameJavaLangObjectNull) {




                    // setValue marks flag 0x100 through onChangeViewModelCo2Name, so the next pass
                    // writes the same text back to etName. The adapter's setText leaves the field
                    // alone when the text is unchanged, which stops the write from looping.
                    viewModelCo2Name.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 32-slot array, placing included
     * bindings with sIncludes and id'd views with sViewsWithIds. The private constructor then
     * casts those slots.
     */
    public Co2AddEditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private Co2AddEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 here sets the number of observed slots, and it must cover every localFieldId
        // handled in onFieldChange (0 to 11). Of those, slots 1, 3, 5, 7, 10 and 11 are included
        // bindings and the rest are LiveData.
        super(bindingComponent, root, 12
            , (com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding) bindings[12]
            , (com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding) bindings[17]
            , (com.tallaza.breathholdbe.databinding.PickerDecrementBackdropBinding) bindings[15]
            , (com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) bindings[14]
            , (android.widget.EditText) bindings[1]
            , (com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            );
        // Each included binding is linked to this binding as its container. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings then forward to these
        // children.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.breathBackdrop);
        setContainedBinding(this.cycleBackdrop);
        setContainedBinding(this.decrementAssistBackdrop);
        setContainedBinding(this.decrementBackdrop);
        // Clears the binding marker that mapBindings used to find this view, so the tag no longer
        // carries binding data.
        this.etName.setTag(null);
        setContainedBinding(this.holdBackdrop);
        this.llBreathContainer.setTag(null);
        this.llCycleContainer.setTag(null);
        this.llDecrementContainer.setTag(null);
        this.llHoldContainer.setTag(null);
        this.mbPreview.setTag(null);
        // The root LinearLayout from slot 0 is held here, because the superclass constructor takes
        // no argument for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBreathAssist.setTag(null);
        this.tvBreathTime.setTag(null);
        this.tvCycleReps.setTag(null);
        this.tvDecrementTime.setTag(null);
        this.tvHoldTime.setTag(null);
        // Stores this binding on the root view so it can be looked up later from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.tallaza.breathholdbe.generated.callback.OnClickListener(this, 1);
        // Must run last, because it calls into the child bindings and requests a rebind, and both
        // need every field assigned. It also replaces the initial -1 flag value with just the
        // initial-binding bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the value, so any earlier bits are dropped. That causes
                // no loss: every check in executeBindings masks with a value that includes 0x2000
                // or equals it. For example, 0x2000 & 0x3001 is not zero, so a full pass refreshes
                // every view and also wires the listeners.
                mDirtyFlags = 0x2000L;
        }
        // This binding's own rebind covers only views in this layout, so each included binding
        // must be invalidated as well or it would keep stale content.
        appBarLayout.invalidateAll();
        breathBackdrop.invalidateAll();
        decrementBackdrop.invalidateAll();
        decrementAssistBackdrop.invalidateAll();
        holdBackdrop.invalidateAll();
        cycleBackdrop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each child in turn. Pending work in any
            // one of them makes the whole binding report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (breathBackdrop.hasPendingBindings()) {
            return true;
        }
        if (decrementBackdrop.hasPendingBindings()) {
            return true;
        }
        if (decrementAssistBackdrop.hasPendingBindings()) {
            return true;
        }
        if (holdBackdrop.hasPendingBindings()) {
            return true;
        }
        if (cycleBackdrop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id setViewModel passes to notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false, which tells the caller the layout has no such
        // variable.
        if (3 == variableId) {
            setViewModel((com.tallaza.breathholdbe.ui.co2.viewmodels.CO2AddEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallaza.breathholdbe.ui.co2.viewmodels.CO2AddEditViewModel ViewModel) {
        // The field is assigned before the flag, so the pass that follows reads the new model. Bit
        // 0x1000 is part of every 0x3xxx mask, so all six LiveData fields are fetched and
        // registered again. A null model clears every bound text view to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down to each included binding too. LiveData-backed values in this
        // layout and its children update views after a change only when an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
        breathBackdrop.setLifecycleOwner(lifecycleOwner);
        decrementBackdrop.setLifecycleOwner(lifecycleOwner);
        decrementAssistBackdrop.setLifecycleOwner(lifecycleOwner);
        holdBackdrop.setLifecycleOwner(lifecycleOwner);
        cycleBackdrop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used by updateLiveDataRegistration or by a child binding, and
        // each case sets the matching bit from the flag table. For example, slot 8 (co2Name) sets
        // 0x100. A true return asks for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBreathAssistString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCycleBackdrop((com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDecrementBreathString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDecrementBackdrop((com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCyclesString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAppBarLayout((com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding) object, fieldId);
            case 6 :
                return onChangeViewModelHoldTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeHoldBackdrop((com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) object, fieldId);
            case 8 :
                return onChangeViewModelCo2Name((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelBreathTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDecrementAssistBackdrop((com.tallaza.breathholdbe.databinding.PickerDecrementBackdropBinding) object, fieldId);
            case 11 :
                return onChangeBreathBackdrop((com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, meaning the whole object changed. Any other fieldId
     * is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeViewModelBreathAssistString(androidx.lifecycle.LiveData<java.lang.String> ViewModelBreathAssistString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Included bindings report through the same path. A child change only marks its bit here; that
     * bit is in none of the masks in executeBindings, so the child's own pending work is picked up
     * by executeBindingsOn.
     */
    private boolean onChangeCycleBackdrop(com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding CycleBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDecrementBreathString(androidx.lifecycle.LiveData<java.lang.String> ViewModelDecrementBreathString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDecrementBackdrop(com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding DecrementBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCyclesString(androidx.lifecycle.LiveData<java.lang.String> ViewModelCyclesString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding AppBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHoldTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelHoldTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHoldBackdrop(com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding HoldBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCo2Name(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCo2Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBreathTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelBreathTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDecrementAssistBackdrop(com.tallaza.breathholdbe.databinding.PickerDecrementBackdropBinding DecrementAssistBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBreathBackdrop(com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding BreathBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside one lock. A change that arrives during the pass
        // then sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBreathAssistStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBreathAssistString = null;
        java.lang.String viewModelDecrementBreathStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDecrementBreathString = null;
        java.lang.String viewModelCyclesStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCyclesString = null;
        java.lang.String viewModelHoldTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHoldTimeString = null;
        java.lang.String viewModelCo2NameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCo2Name = null;
        java.lang.String viewModelBreathTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBreathTimeString = null;
        // The model is read once into a local, so the whole pass works against a single model even
        // if setViewModel runs at the same time.
        com.tallaza.breathholdbe.ui.co2.viewmodels.CO2AddEditViewModel viewModel = mViewModel;

        // 0x3355 is the union of the six LiveData bits (0x1|0x4|0x10|0x40|0x100|0x200 = 0x355)
        // plus the model bit 0x1000 and the initial bit 0x2000. When none of these is set, all
        // reads are skipped.
        if ((dirtyFlags & 0x3355L) != 0) {


            // Each block tests its own bit plus 0x3000. A new model or the first bind therefore
            // refreshes every field, while a single change, such as flags equal to 0x40, touches
            // only the hold-time block.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.breathAssistString
                        viewModelBreathAssistString = viewModel.getBreathAssistString();
                    }
                    // Moves the slot 0 observer to the current LiveData and drops any earlier one;
                    // a null value just unregisters it. The slot number must match case 0 in
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelBreathAssistString);


                    // The value stays null when the model or the LiveData is missing, and the text
                    // view below is then given null text.
                    if (viewModelBreathAssistString != null) {
                        // read viewModel.breathAssistString.getValue()
                        viewModelBreathAssistStringGetValue = viewModelBreathAssistString.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.decrementBreathString
                        viewModelDecrementBreathString = viewModel.getDecrementBreathString();
                    }
                    updateLiveDataRegistration(2, viewModelDecrementBreathString);


                    if (viewModelDecrementBreathString != null) {
                        // read viewModel.decrementBreathString.getValue()
                        viewModelDecrementBreathStringGetValue = viewModelDecrementBreathString.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cyclesString
                        viewModelCyclesString = viewModel.getCyclesString();
                    }
                    updateLiveDataRegistration(4, viewModelCyclesString);


                    if (viewModelCyclesString != null) {
                        // read viewModel.cyclesString.getValue()
                        viewModelCyclesStringGetValue = viewModelCyclesString.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.holdTimeString
                        viewModelHoldTimeString = viewModel.getHoldTimeString();
                    }
                    updateLiveDataRegistration(6, viewModelHoldTimeString);


                    if (viewModelHoldTimeString != null) {
                        // read viewModel.holdTimeString.getValue()
                        viewModelHoldTimeStringGetValue = viewModelHoldTimeString.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.co2Name
                        viewModelCo2Name = viewModel.getCo2Name();
                    }
                    updateLiveDataRegistration(8, viewModelCo2Name);


                    if (viewModelCo2Name != null) {
                        // read viewModel.co2Name.getValue()
                        viewModelCo2NameGetValue = viewModelCo2Name.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.breathTimeString
                        viewModelBreathTimeString = viewModel.getBreathTimeString();
                    }
                    updateLiveDataRegistration(9, viewModelBreathTimeString);


                    if (viewModelBreathTimeString != null) {
                        // read viewModel.breathTimeString.getValue()
                        viewModelBreathTimeStringGetValue = viewModelBreathTimeString.getValue();
                    }
            }
        }
        // Uses the same mask as the read block above, so etName is written only when its value was
        // actually read this pass.
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelCo2NameGetValue);
        }
        // The text watcher and click listener do not depend on the model, so they are wired only
        // on the initial pass. This relies on invalidateAll having set 0x2000.
        if ((dirtyFlags & 0x2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            this.mbPreview.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBreathAssist, viewModelBreathAssistStringGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBreathTime, viewModelBreathTimeStringGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCycleReps, viewModelCyclesStringGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDecrementTime, viewModelDecrementBreathStringGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHoldTime, viewModelHoldTimeStringGetValue);
        }
        // Included bindings run after this layout's own views, and each one carries out whatever
        // work it has pending.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(breathBackdrop);
        executeBindingsOn(decrementBackdrop);
        executeBindingsOn(decrementAssistBackdrop);
        executeBindingsOn(holdBackdrop);
        executeBindingsOn(cycleBackdrop);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.tallaza.breathholdbe.ui.co2.viewmodels.CO2AddEditViewModel viewModel = mViewModel;



        // A click with no model does nothing. sourceId is not checked because only one callback
        // (id 1) is ever created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.prepareAndSubmitPreview();
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.breathAssistString
//   flag 1 (0x2L): cycleBackdrop
//   flag 2 (0x4L): viewModel.decrementBreathString
//   flag 3 (0x8L): decrementBackdrop
//   flag 4 (0x10L): viewModel.cyclesString
//   flag 5 (0x20L): appBarLayout
//   flag 6 (0x40L): viewModel.holdTimeString
//   flag 7 (0x80L): holdBackdrop
//   flag 8 (0x100L): viewModel.co2Name
//   flag 9 (0x200L): viewModel.breathTimeString
//   flag 10 (0x400L): decrementAssistBackdrop
//   flag 11 (0x800L): breathBackdrop
//   flag 12 (0x1000L): viewModel
//   flag 13 (0x2000L): initial binding
