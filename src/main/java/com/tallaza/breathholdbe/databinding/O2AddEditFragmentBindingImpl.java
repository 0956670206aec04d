/*
 * Keeps the views of o2_add_edit_fragment in step with an O2AddEditViewModel through a 13-bit
 * dirty mask, mDirtyFlags. Each bit stands for one LiveData of the view model, one included
 * binding, the view model itself, or a full refresh. Changes reported by ViewDataBinding arrive in
 * onFieldChange, which sets a bit; executeBindings then reads and clears the mask and writes six
 * LiveData strings into the name field and five text views. Edits to etName go back through an
 * InverseBindingListener into viewModel.o2Name, and a click on mbPreview goes through mCallback6
 * to _internalCallbackOnClick, which calls prepareAndSubmitPreview. The five included bindings are
 * invalidated, rebound and given the lifecycle owner together with this one.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.tallaza.breathholdbe.BR;

/**
 * Implements the click Listener interface so that mCallback6 forwards clicks to
 * _internalCallbackOnClick together with its source id.
 */
public class O2AddEditFragmentBindingImpl extends O2AddEditFragmentBinding implements com.tallaza.breathholdbe.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which layouts are included under which parent slot, and the slot in the
     * 31-entry bindings array where each included binding is stored.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to fixed slots 17 to 30, so
     * mapBindings can still place them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Example: the view in slot 0 includes app_bar_layout_save, and its binding goes to
        // bindings[12], which the constructor later passes on as appBarLayout.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout_save"},
            new int[] {12},
            new int[] {com.tallaza.breathholdbe.R.layout.app_bar_layout_save});
        sIncludes.setIncludes(2, 
            new String[] {"picker_preparation_backdrop"},
            new int[] {13},
            new int[] {com.tallaza.breathholdbe.R.layout.picker_preparation_backdrop});
        sIncludes.setIncludes(5, 
            new String[] {"picker_ms_backdrop"},
            new int[] {14},
            new int[] {com.tallaza.breathholdbe.R.layout.picker_ms_backdrop});
        sIncludes.setIncludes(7, 
            new String[] {"picker_ms_backdrop"},
            new int[] {15},
            new int[] {com.tallaza.breathholdbe.R.layout.picker_ms_backdrop});
        sIncludes.setIncludes(9, 
            new String[] {"picker_cycles_backdrop"},
            new int[] {16},
            new int[] {com.tallaza.breathholdbe.R.layout.picker_cycles_backdrop});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.product_grid, 17);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.ll_title_category, 18);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_breath, 19);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_breath_text, 20);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_breath_more, 21);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_hold, 22);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_hold_text, 23);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_hold_more, 24);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_increment, 25);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_increment_text, 26);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_increment_more, 27);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_cycle, 28);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_cycle_text, 29);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_cycle_more, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created in the constructor with source id 1 and attached to mbPreview only when flag 12 is
     * set in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the current text of etName into viewModel.o2Name; if the view model or its o2Name
        // LiveData is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.o2Name.getValue()
            //         is viewModel.getO2Name().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel
            com.tallaza.breathholdbe.ui.o2.viewmodels.O2AddEditViewModel viewModel = mViewModel;
            // viewModel.getO2Name()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelO2Name = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.o2Name != null
            boolean viewModelO2NameJavaLangObjectNull = false;



            // The field is copied into a local first, so a concurrent setViewModel cannot make it
            // null between the check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelO2Name = viewModel.getO2Name();

                viewModelO2NameJavaLangObjectNull = (viewModelO2Name) != (null);
                if (viewModelO2NameJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread; the change then
                    // reaches onChangeViewModelO2Name, which sets flag 4 (0x10).
                    viewModelO2Name.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty Flags
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 31-slot array, using sIncludes for included
     * layouts and sViewsWithIds for views that have only ids.
     */
    public O2AddEditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private O2AddEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observed local fields, ids 0 to 10 in onFieldChange; each cast
        // picks a fixed slot, for example bindings[1] is etName and bindings[11] is mbPreview.
        super(bindingComponent, root, 11
            , (com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding) bindings[12]
            , (com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding) bindings[16]
            , (android.widget.EditText) bindings[1]
            , (com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) bindings[14]
            , (com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            );
        // Makes this binding the container of each included binding, so that their rebind requests
        // go through this binding.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.breathBackdrop);
        setContainedBinding(this.cycleBackdrop);
        // Clears the tag that the layout used to mark this view for mapBindings, now that the view
        // is held in a field.
        this.etName.setTag(null);
        setContainedBinding(this.holdBackdrop);
        setContainedBinding(this.incrementBackdrop);
        this.llBreathContainer.setTag(null);
        this.llCycleContainer.setTag(null);
        this.llHoldContainer.setTag(null);
        this.llIncrementContainer.setTag(null);
        this.mbPreview.setTag(null);
        // Slot 0 is the root LinearLayout; it has no field in the base class, so it is kept
        // privately here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBreathAssist.setTag(null);
        this.tvBreathTime.setTag(null);
        this.tvCycleReps.setTag(null);
        this.tvHoldTime.setTag(null);
        this.tvIncrementTime.setTag(null);
        // Stores this binding on the root view, so a later bind on that view finds this same
        // instance.
        setRootTag(root);
        // listeners
        mCallback6 = new com.tallaza.breathholdbe.generated.callback.OnClickListener(this, 1);
        // Makes the first binding pass a full one, because mDirtyFlags is replaced by flag 12.
        invalidateAll();
    }

    /**
     * Replaces the mask with flag 12 (0x1000) instead of adding to it, because every mask tested
     * in executeBindings contains that bit, so one bit is enough to refresh all values and attach
     * the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        appBarLayout.invalidateAll();
        breathBackdrop.invalidateAll();
        holdBackdrop.invalidateAll();
        incrementBackdrop.invalidateAll();
        cycleBackdrop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The dirty mask is read under the same lock that writers use; an included binding with
        // pending work also counts as pending here.
        synchronized(this) {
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
        if (holdBackdrop.hasPendingBindings()) {
            return true;
        }
        if (incrementBackdrop.hasPendingBindings()) {
            return true;
        }
        if (cycleBackdrop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 3, the viewModel id, so the caller can tell that this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 3 is the binding id of the viewModel variable
            if (3 == variableId) {
                setViewModel((com.tallaza.breathholdbe.ui.o2.viewmodels.O2AddEditViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Flag 11 (0x800) is part of each of the six LiveData masks in executeBindings, so a new
     * model, or the same one set again, makes every getter run again and moves the LiveData
     * observers to the new objects.
     */
    public void setViewModel(@Nullable com.tallaza.breathholdbe.ui.o2.viewmodels.O2AddEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of the bindable viewModel property, id 3, before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * LiveData values registered in executeBindings are observed through this owner, so it is
     * passed on to each included binding as well; without it, value changes do not reach
     * onFieldChange.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBarLayout.setLifecycleOwner(lifecycleOwner);
        this.breathBackdrop.setLifecycleOwner(lifecycleOwner);
        this.holdBackdrop.setLifecycleOwner(lifecycleOwner);
        this.incrementBackdrop.setLifecycleOwner(lifecycleOwner);
        this.cycleBackdrop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and the bit set is 1 shifted
     * left by that id; for example, case 4 sets 0x10, which later refreshes only etName. A true
     * result makes ViewDataBinding schedule executeBindings, and an unknown id returns false with
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBreathAssistString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCycleBackdrop((com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCyclesString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIncrementHoldString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelO2Name((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAppBarLayout((com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding) object, fieldId);
            case 6 :
                return onChangeIncrementBackdrop((com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) object, fieldId);
            case 7 :
                return onChangeViewModelHoldTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeHoldBackdrop((com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) object, fieldId);
            case 9 :
                return onChangeViewModelBreathTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeBreathBackdrop((com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id used for a whole-value change, marks the field dirty; any other
     * property id returns false and causes no rebind.
     */
    private boolean onChangeViewModelBreathAssistString(androidx.lifecycle.LiveData<java.lang.String> ViewModelBreathAssistString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flags for included bindings (0x2, 0x40, 0x100, 0x400) are set here and in the handlers
     * below, but executeBindings rebinds the includes on every pass without testing these bits.
     */
    private boolean onChangeCycleBackdrop(com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding CycleBackdrop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCyclesString(androidx.lifecycle.LiveData<java.lang.String> ViewModelCyclesString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncrementHoldString(androidx.lifecycle.LiveData<java.lang.String> ViewModelIncrementHoldString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the bit that executeBindings tests with mask 0x1810 to rewrite etName's text.
     */
    private boolean onChangeViewModelO2Name(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelO2Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding AppBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncrementBackdrop(com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding IncrementBackdrop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHoldTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelHoldTimeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHoldBackdrop(com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding HoldBackdrop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200, which is part of mask 0x1a00 (flags 9, 11 and 12), the mask that refreshes
     * tvBreathTime.
     */
    private boolean onChangeViewModelBreathTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelBreathTimeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBreathBackdrop(com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding BreathBackdrop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset under the lock, so a change that arrives while views are
        // being updated sets a new bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String viewModelCyclesStringGetValue = null;
        java.lang.String viewModelHoldTimeStringGetValue = null;
        java.lang.String viewModelO2NameGetValue = null;
        java.lang.String viewModelBreathTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBreathTimeString = null;
        com.tallaza.breathholdbe.ui.o2.viewmodels.O2AddEditViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCyclesString = null;
        java.lang.String viewModelIncrementHoldStringGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelO2Name = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelIncrementHoldString = null;
        java.lang.String viewModelBreathAssistStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBreathAssistString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHoldTimeString = null;

        // 0x1a9d combines flags 0, 2, 3, 4, 7, 9, 11 and 12, that is, every LiveData bit plus the
        // view model and the full refresh; the included-binding bits alone skip all reads.
        if ((dirtyFlags & 0x1a9dL) != 0) {


            // 0x1801 is flag 0 plus flags 11 and 12; for example, when breathAssistString posts a
            // value, the mask is 0x1, so only this block and the tvBreathAssist write run.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.breathAssistString
                        viewModelBreathAssistString = viewModel.getBreathAssistString();
                    }
                    // Moves the slot-0 observer to the current LiveData and removes it when that
                    // LiveData is null, so an old view model stops driving the views after a swap.
                    updateLiveDataRegistration(0, viewModelBreathAssistString);


                    // With no view model or no LiveData, the value stays null and null is written
                    // to the text view.
                    if (viewModelBreathAssistString != null) {
                        // read viewModel.breathAssistString.getValue()
                        viewModelBreathAssistStringGetValue = viewModelBreathAssistString.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cyclesString
                        viewModelCyclesString = viewModel.getCyclesString();
                    }
                    updateLiveDataRegistration(2, viewModelCyclesString);


                    if (viewModelCyclesString != null) {
                        // read viewModel.cyclesString.getValue()
                        viewModelCyclesStringGetValue = viewModelCyclesString.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incrementHoldString
                        viewModelIncrementHoldString = viewModel.getIncrementHoldString();
                    }
                    updateLiveDataRegistration(3, viewModelIncrementHoldString);


                    if (viewModelIncrementHoldString != null) {
                        // read viewModel.incrementHoldString.getValue()
                        viewModelIncrementHoldStringGetValue = viewModelIncrementHoldString.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.o2Name
                        viewModelO2Name = viewModel.getO2Name();
                    }
                    updateLiveDataRegistration(4, viewModelO2Name);


                    if (viewModelO2Name != null) {
                        // read viewModel.o2Name.getValue()
                        viewModelO2NameGetValue = viewModelO2Name.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.holdTimeString
                        viewModelHoldTimeString = viewModel.getHoldTimeString();
                    }
                    updateLiveDataRegistration(7, viewModelHoldTimeString);


                    if (viewModelHoldTimeString != null) {
                        // read viewModel.holdTimeString.getValue()
                        viewModelHoldTimeStringGetValue = viewModelHoldTimeString.getValue();
                    }
            }
            // 0x1a00 is flag 9 (breathTimeString) plus flags 11 and 12; the same mask guards the
            // tvBreathTime write below.
            if ((dirtyFlags & 0x1a00L) != 0) {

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
        // batch finished
        if ((dirtyFlags & 0x1810L) != 0) {

            // Written only when flag 4, 11 or 12 is set, so edits that change other LiveData
            // values do not rewrite the name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelO2NameGetValue);
        }
        // Flag 12 is only set by invalidateAll, so the text watcher and the click listener are
        // attached on the first pass and after each full invalidation, not on every value change.
        if ((dirtyFlags & 0x1000L) != 0) {

            // The only watcher callback passed is the inverse listener, which pushes each text
            // change back into viewModel.o2Name.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            this.mbPreview.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBreathAssist, viewModelBreathAssistStringGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBreathTime, viewModelBreathTimeStringGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCycleReps, viewModelCyclesStringGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHoldTime, viewModelHoldTimeStringGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncrementTime, viewModelIncrementHoldStringGetValue);
        }
        // The included bindings are run after this layout's own views on every pass, whatever bits
        // were set.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(breathBackdrop);
        executeBindingsOn(holdBackdrop);
        executeBindingsOn(incrementBackdrop);
        executeBindingsOn(cycleBackdrop);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.tallaza.breathholdbe.ui.o2.viewmodels.O2AddEditViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The preview request goes to the view model; this binding does not read or show any
            // result from it.
            viewModel.prepareAndSubmitPreview();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.breathAssistString
        flag 1 (0x2L): cycleBackdrop
        flag 2 (0x4L): viewModel.cyclesString
        flag 3 (0x8L): viewModel.incrementHoldString
        flag 4 (0x10L): viewModel.o2Name
        flag 5 (0x20L): appBarLayout
        flag 6 (0x40L): incrementBackdrop
        flag 7 (0x80L): viewModel.holdTimeString
        flag 8 (0x100L): holdBackdrop
        flag 9 (0x200L): viewModel.breathTimeString
        flag 10 (0x400L): breathBackdrop
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
