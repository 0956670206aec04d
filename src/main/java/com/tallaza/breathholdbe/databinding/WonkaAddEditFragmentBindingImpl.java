/*
 * Keeps the add/edit screen's views in step with a WonkaAddEditViewModel. Seven TextViews and the
 * name EditText show LiveData strings, the EditText also writes typed text back into the wonkaName
 * MutableLiveData, and the button at slot 13 calls prepareAndSubmitPreview. The long mDirtyFlags
 * records what changed: bits 0x1 to 0x1000 stand for the thirteen watched objects (eight LiveData
 * fields and five included bindings), 0x2000 for a new view model, and 0x4000 for a full refresh.
 * setViewModel, onFieldChange and invalidateAll set bits and request a rebind; executeBindings
 * later takes and clears the mask and updates only the views whose bits are set.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.tallaza.breathholdbe.BR;

/**
 * Implementing the click Listener interface lets the single click callback created in the
 * constructor route back into _internalCallbackOnClick on this object.
 */
public class WonkaAddEditFragmentBindingImpl extends WonkaAddEditFragmentBinding implements com.tallaza.breathholdbe.generated.callback.OnClickListener.Listener {

    /**
     * Maps each container slot to the layouts included inside it. The root at slot 0 includes the
     * save app bar, whose binding lands in slot 14, and the containers at slots 2, 5, 7 and 9 hold
     * the four picker layouts at slots 15 to 18; 34 is the total slot count shared with
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout_save"},
            new int[] {14},
            new int[] {com.tallaza.breathholdbe.R.layout.app_bar_layout_save});
        sIncludes.setIncludes(2, 
            new String[] {"picker_preparation_backdrop"},
            new int[] {15},
            new int[] {com.tallaza.breathholdbe.R.layout.picker_preparation_backdrop});
        sIncludes.setIncludes(5, 
            new String[] {"picker_ms_backdrop"},
            new int[] {16},
            new int[] {com.tallaza.breathholdbe.R.layout.picker_ms_backdrop});
        sIncludes.setIncludes(7, 
            new String[] {"picker_cycles_backdrop"},
            new int[] {17},
            new int[] {com.tallaza.breathholdbe.R.layout.picker_cycles_backdrop});
        sIncludes.setIncludes(9, 
            new String[] {"picker_change_ms_backdrop"},
            new int[] {18},
            new int[] {com.tallaza.breathholdbe.R.layout.picker_change_ms_backdrop});
    }
    static {
        // Views that carry an id but no binding expression get fixed slots 19 to 33, so the
        // constructor can cast them straight out of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.product_grid, 19);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.ll_title_category, 20);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_prep, 21);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_prep_text, 22);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_prep_more, 23);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_hold, 24);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_hold_text, 25);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_hold_more, 26);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_cycle, 27);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_cycle_text, 28);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_cycle_more, 29);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_change, 30);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_change_text, 31);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_change_more, 32);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_change_separator, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The button whose click is wired to mCallback4; it has no id, so it is only reachable through
     * its binding slot.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView13;
    /**
     * Created once in the constructor and attached to the button only during a full refresh, so
     * the same listener instance is reused for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // listeners
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes. It reads the current text and, only if both the
        // view model and its wonkaName LiveData are non-null, stores the text there; otherwise the
        // edit is dropped silently.
        @Override
        public void onChange() {
            // Inverse of viewModel.getWonkaName()
            //         is viewModel.getWonkaName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getWonkaName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWonkaName = null;
            // viewModel
            com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaAddEditViewModel viewModel = mViewModel;
            // viewModel.getWonkaName() != null
            boolean viewModelWonkaNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWonkaName = viewModel.getWonkaName();

                viewModelWonkaNameJavaLangObjectNull = (viewModelWonkaName) != (null);
                if (viewModelWonkaNameJavaLangObjectNull) {




                    // Setting the value makes wonkaName notify its observers, which marks bit
                    // 0x800 and leads executeBindings to write the same text back into etName.
                    viewModelWonkaName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starting with every bit set means a pass is pending from creation; invalidateAll in the
     * constructor then replaces this with 0x4000.
     */
    private long mDirtyFlags = -1;
    public WonkaAddEditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 34-entry array, using sIncludes and
        // sViewsWithIds to place included bindings and id-only views in their slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private WonkaAddEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 tells the base class how many local field ids this binding observes, matching cases 0
        // to 12 in onFieldChange; the argument order must match the parent constructor's
        // parameters exactly.
        super(bindingComponent, root, 13
            , (com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding) bindings[14]
            , (com.tallaza.breathholdbe.databinding.PickerChangeMsBackdropBinding) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding) bindings[17]
            , (android.widget.EditText) bindings[1]
            , (com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) bindings[16]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding) bindings[15]
            , (android.widget.ScrollView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            );
        // Registering each included binding as contained ties it to this binding, so its own
        // rebinds are scheduled and run together with this one.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.changeTpBackdrop);
        setContainedBinding(this.cycleTpBackdrop);
        // Clearing the tag removes the marker that mapBindings used to find this view, leaving the
        // tag free for other use.
        this.etName.setTag(null);
        setContainedBinding(this.holdTpBackdrop);
        this.llChangeContainer.setTag(null);
        this.llCycleContainer.setTag(null);
        this.llHoldContainer.setTag(null);
        this.llPrepContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (com.google.android.material.button.MaterialButton) bindings[13];
        this.mboundView13.setTag(null);
        setContainedBinding(this.prepTpBackdrop);
        this.tvChangeEvery.setTag(null);
        this.tvChangeSign.setTag(null);
        this.tvChangeTime.setTag(null);
        this.tvCycleReps.setTag(null);
        this.tvHoldTime.setTag(null);
        this.tvPrepBreath.setTag(null);
        this.tvPrepTime.setTag(null);
        // Tagging the root lets the binding be looked up from its view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.tallaza.breathholdbe.generated.callback.OnClickListener(this, 1);
        // Called last so that every field and included binding is set before the first pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4000 appears in every test mask in
                // executeBindings, so it alone forces every view to be rebound and the text
                // watcher and click listener to be attached.
                mDirtyFlags = 0x4000L;
        }
        // Included bindings keep their own dirty state, so they must be invalidated separately or
        // their views would stay stale.
        appBarLayout.invalidateAll();
        prepTpBackdrop.invalidateAll();
        holdTpBackdrop.invalidateAll();
        cycleTpBackdrop.invalidateAll();
        changeTpBackdrop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each included binding in turn, returning
            // true at the first one with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (prepTpBackdrop.hasPendingBindings()) {
            return true;
        }
        if (holdTpBackdrop.hasPendingBindings()) {
            return true;
        }
        if (cycleTpBackdrop.hasPendingBindings()) {
            return true;
        }
        if (changeTpBackdrop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the viewModel variable id, the same value passed to notifyPropertyChanged in
        // setViewModel; any other id is ignored and reported as not set.
        if (3 == variableId) {
            setViewModel((com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaAddEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaAddEditViewModel ViewModel) {
        // The field is written before the bit is raised, so a pass triggered by the bit always
        // sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is part of every per-view mask, so a new view model makes each LiveData
            // be fetched again and its observer re-registered.
            mDirtyFlags |= 0x2000L;
        }
        // Tells anything observing this binding that the viewModel variable changed, before the
        // rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is needed for LiveData observers to receive updates, so each
        // included binding must get it too.
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
        prepTpBackdrop.setLifecycleOwner(lifecycleOwner);
        holdTpBackdrop.setLifecycleOwner(lifecycleOwner);
        cycleTpBackdrop.setLifecycleOwner(lifecycleOwner);
        changeTpBackdrop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or to an included binding;
        // each case casts the object to the type held in that slot and sets that slot's bit, for
        // example slot 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCyclesString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEveryCycleString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSign((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHoldTpBackdrop((com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) object, fieldId);
            case 4 :
                return onChangeViewModelBySecondsString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPrepTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeChangeTpBackdrop((com.tallaza.breathholdbe.databinding.PickerChangeMsBackdropBinding) object, fieldId);
            case 7 :
                return onChangeViewModelBreathAssistString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePrepTpBackdrop((com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding) object, fieldId);
            case 9 :
                return onChangeAppBarLayout((com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding) object, fieldId);
            case 10 :
                return onChangeCycleTpBackdrop((com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding) object, fieldId);
            case 11 :
                return onChangeViewModelWonkaName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelHoldTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCyclesString(androidx.lifecycle.LiveData<java.lang.String> ViewModelCyclesString, int fieldId) {
        // A LiveData change is reported with BR._all; any narrower field id returns false and
        // marks nothing. Returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEveryCycleString(androidx.lifecycle.LiveData<java.lang.String> ViewModelEveryCycleString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSign(androidx.lifecycle.LiveData<java.lang.String> ViewModelSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marking 0x8 makes hasPendingBindings true and triggers a pass, during which
     * executeBindingsOn refreshes this included binding.
     */
    private boolean onChangeHoldTpBackdrop(com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding HoldTpBackdrop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBySecondsString(androidx.lifecycle.LiveData<java.lang.String> ViewModelBySecondsString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrepTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelPrepTimeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeTpBackdrop(com.tallaza.breathholdbe.databinding.PickerChangeMsBackdropBinding ChangeTpBackdrop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBreathAssistString(androidx.lifecycle.LiveData<java.lang.String> ViewModelBreathAssistString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrepTpBackdrop(com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding PrepTpBackdrop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding AppBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCycleTpBackdrop(com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding CycleTpBackdrop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWonkaName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWonkaName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHoldTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelHoldTimeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving while views are
        // updated sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCyclesStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCyclesString = null;
        java.lang.String viewModelEveryCycleStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEveryCycleString = null;
        java.lang.String viewModelSignGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSign = null;
        java.lang.String viewModelBySecondsStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBySecondsString = null;
        java.lang.String viewModelPrepTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPrepTimeString = null;
        java.lang.String viewModelBreathAssistStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBreathAssistString = null;
        java.lang.String viewModelWonkaNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWonkaName = null;
        // Read once for the whole pass, so every block below works with the same view model even
        // if setViewModel is called meanwhile.
        com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaAddEditViewModel viewModel = mViewModel;
        java.lang.String viewModelHoldTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHoldTimeString = null;

        // 0x6001 is the cyclesString bit plus the new-view-model and full-refresh bits. If only
        // cyclesString changed, the mask is 0x1 and only this block and the tvCycleReps update
        // run; the other LiveData are not read.
        if ((dirtyFlags & 0x6001L) != 0) {


            if (viewModel != null) {
                // read viewModel.cyclesString
                viewModelCyclesString = viewModel.getCyclesString();
            }
            // Moves slot 0's observer to the current LiveData; with a null view model or null
            // getter result the slot has no source, and the text view is then set to null.
            updateLiveDataRegistration(0, viewModelCyclesString);


            if (viewModelCyclesString != null) {
                // read viewModel.cyclesString.getValue()
                viewModelCyclesStringGetValue = viewModelCyclesString.getValue();
            }
        }
        if ((dirtyFlags & 0x6002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.everyCycleString
                    viewModelEveryCycleString = viewModel.getEveryCycleString();
                }
                updateLiveDataRegistration(1, viewModelEveryCycleString);


                if (viewModelEveryCycleString != null) {
                    // read viewModel.everyCycleString.getValue()
                    viewModelEveryCycleStringGetValue = viewModelEveryCycleString.getValue();
                }
        }
        if ((dirtyFlags & 0x6004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.sign
                    viewModelSign = viewModel.getSign();
                }
                updateLiveDataRegistration(2, viewModelSign);


                if (viewModelSign != null) {
                    // read viewModel.sign.getValue()
                    viewModelSignGetValue = viewModelSign.getValue();
                }
        }
        if ((dirtyFlags & 0x6010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bySecondsString
                    viewModelBySecondsString = viewModel.getBySecondsString();
                }
                updateLiveDataRegistration(4, viewModelBySecondsString);


                if (viewModelBySecondsString != null) {
                    // read viewModel.bySecondsString.getValue()
                    viewModelBySecondsStringGetValue = viewModelBySecondsString.getValue();
                }
        }
        if ((dirtyFlags & 0x6020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.prepTimeString
                    viewModelPrepTimeString = viewModel.getPrepTimeString();
                }
                updateLiveDataRegistration(5, viewModelPrepTimeString);


                if (viewModelPrepTimeString != null) {
                    // read viewModel.prepTimeString.getValue()
                    viewModelPrepTimeStringGetValue = viewModelPrepTimeString.getValue();
                }
        }
        if ((dirtyFlags & 0x6080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.breathAssistString
                    viewModelBreathAssistString = viewModel.getBreathAssistString();
                }
                updateLiveDataRegistration(7, viewModelBreathAssistString);


                if (viewModelBreathAssistString != null) {
                    // read viewModel.breathAssistString.getValue()
                    viewModelBreathAssistStringGetValue = viewModelBreathAssistString.getValue();
                }
        }
        if ((dirtyFlags & 0x6800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.wonkaName
                    viewModelWonkaName = viewModel.getWonkaName();
                }
                updateLiveDataRegistration(11, viewModelWonkaName);


                if (viewModelWonkaName != null) {
                    // read viewModel.wonkaName.getValue()
                    viewModelWonkaNameGetValue = viewModelWonkaName.getValue();
                }
        }
        // 0x7000 combines holdTimeString's bit 0x1000 with 0x2000 and 0x4000, so the hold time is
        // re-read on its own change, a new view model or a full refresh.
        if ((dirtyFlags & 0x7000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.holdTimeString
                    viewModelHoldTimeString = viewModel.getHoldTimeString();
                }
                updateLiveDataRegistration(12, viewModelHoldTimeString);


                if (viewModelHoldTimeString != null) {
                    // read viewModel.holdTimeString.getValue()
                    viewModelHoldTimeStringGetValue = viewModelHoldTimeString.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6800L) != 0) {

            // Values are pushed to the views only after all reads are done, and each view uses the
            // same mask as the block that read its value, so a view is only touched when its value
            // was fetched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelWonkaNameGetValue);
        }
        // Only a full refresh installs the text watcher and click listener; a new view model alone
        // (0x2000) leaves the existing ones in place, since both look up mViewModel when they
        // fire.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            this.mboundView13.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangeEvery, viewModelEveryCycleStringGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangeSign, viewModelSignGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangeTime, viewModelBySecondsStringGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCycleReps, viewModelCyclesStringGetValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHoldTime, viewModelHoldTimeStringGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrepBreath, viewModelBreathAssistStringGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrepTime, viewModelPrepTimeStringGetValue);
        }
        // Runs any pending work in the included bindings after this binding's own views, on every
        // pass whatever bits were set.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(prepTpBackdrop);
        executeBindingsOn(holdTpBackdrop);
        executeBindingsOn(cycleTpBackdrop);
        executeBindingsOn(changeTpBackdrop);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaAddEditViewModel viewModel = mViewModel;



        // The view model is read into a local once, so a setViewModel during the click cannot
        // change it between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A click with no view model does nothing.
            viewModel.prepareAndSubmitPreview();
        }
    }
}
