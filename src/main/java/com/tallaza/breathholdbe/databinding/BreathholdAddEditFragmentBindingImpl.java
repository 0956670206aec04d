/*
 * Binds the add/edit breath-hold screen's views to a BreathHoldAddEditViewModel. It reads the
 * model's LiveData text and flag values into the TextViews and the name EditText, writes edits of
 * the name back into the model, and passes a click on the preview button to the model. Observer
 * callbacks and setters only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. Six included
 * layouts are held as child bindings, and this binding passes its invalidation, lifecycle owner,
 * pending-state checks and execution on to each of them.
 */
package com.tallaza.breathholdbe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.tallaza.breathholdbe.R;
import com.tallaza.breathholdbe.generated.callback.OnClickListener;
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldAddEditViewModel;
import com.tallaza.breathholdbe.util.BindingUtilKt;

public class BreathholdAddEditFragmentBindingImpl extends BreathholdAddEditFragmentBinding implements OnClickListener.Listener {

    /**
     * Describes the six included layouts. For each parent view slot (0, 2, 5, 7, 9, 11) it names
     * the layout, the bindings-array slot that will hold its child binding (16 through 21) and its
     * layout resource, which mapBindings reads while scanning the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 22 through 39 of the same bindings array, so views found by id rather
     * than by binding tag land at fixed indexes that the private constructor casts from.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 40 is the total number of binding slots: 0 to 15 for tagged views, 16 to 21 for included
        // bindings and 22 to 39 for id-mapped views. It must equal the count passed to mapBindings
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0,
            new String[] {"app_bar_layout_save"},
            new int[] {16},
            new int[] {R.layout.app_bar_layout_save});
        sIncludes.setIncludes(2,
            new String[] {"picker_breath_backdrop"},
            new int[] {17},
            new int[] {R.layout.picker_breath_backdrop});
        sIncludes.setIncludes(5,
            new String[] {"picker_breathold_hold_backdrop"},
            new int[] {18},
            new int[] {R.layout.picker_breathold_hold_backdrop});
        sIncludes.setIncludes(7,
            new String[] {"picker_ms_backdrop"},
            new int[] {19},
            new int[] {R.layout.picker_ms_backdrop});
        sIncludes.setIncludes(9,
            new String[] {"picker_cycles_free_backdrop"},
            new int[] {20},
            new int[] {R.layout.picker_cycles_free_backdrop});
        sIncludes.setIncludes(11,
            new String[] {"picker_change_ms_backdrop"},
            new int[] {21},
            new int[] {R.layout.picker_change_ms_backdrop});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_grid, 22);
        sViewsWithIds.put(R.id.ll_title_category, 23);
        sViewsWithIds.put(R.id.cl_breath, 24);
        sViewsWithIds.put(R.id.tv_prep_text, 25);
        sViewsWithIds.put(R.id.iv_prep_more, 26);
        sViewsWithIds.put(R.id.cl_hold, 27);
        sViewsWithIds.put(R.id.tv_hold_text, 28);
        sViewsWithIds.put(R.id.iv_hold_more, 29);
        sViewsWithIds.put(R.id.cl_break, 30);
        sViewsWithIds.put(R.id.tv_break_text, 31);
        sViewsWithIds.put(R.id.iv_break_more, 32);
        sViewsWithIds.put(R.id.cl_cycle, 33);
        sViewsWithIds.put(R.id.tv_cycle_text, 34);
        sViewsWithIds.put(R.id.iv_cycle_more, 35);
        sViewsWithIds.put(R.id.cl_change, 36);
        sViewsWithIds.put(R.id.tv_change_text, 37);
        sViewsWithIds.put(R.id.iv_change_more, 38);
        sViewsWithIds.put(R.id.tv_change_separator, 39);
    }
    // variables
    private final View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the name EditText's text changes. It reads mViewModel at call time, so a model
        // set later is used without reinstalling the watcher, and it does nothing while the model
        // or its name LiveData is null. Setting the value fires the name observer (field 16),
        // whose rebind writes the same text back; TextViewBindingAdapter.setText skips text equal
        // to what is already shown, which keeps this from looping.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.breathHoldName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            BreathHoldAddEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelBreathHoldName = viewModel.getBreathHoldName();
                if (viewModelBreathHoldName != null) {
                    viewModelBreathHoldName.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 40-slot array using sIncludes and sViewsWithIds,
     * then hands that array to the private constructor.
     */
    public BreathholdAddEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The 17 passed to the superclass is the number of observable local field ids, matching cases
     * 0 to 16 of onFieldChange. Each cast must match the view type found at its slot, or
     * construction fails with a ClassCastException.
     */
    private BreathholdAddEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (AppBarLayoutSaveBinding) bindings[16]
            , (PickerMsBackdropBinding) bindings[19]
            , (PickerBreathBackdropBinding) bindings[17]
            , (PickerChangeMsBackdropBinding) bindings[21]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[36]
            , (ConstraintLayout) bindings[33]
            , (ConstraintLayout) bindings[27]
            , (PickerCyclesFreeBackdropBinding) bindings[20]
            , (EditText) bindings[1]
            , (PickerBreatholdHoldBackdropBinding) bindings[18]
            , (ImageView) bindings[32]
            , (ImageView) bindings[38]
            , (ImageView) bindings[35]
            , (ImageView) bindings[29]
            , (ImageView) bindings[26]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[23]
            , (MaterialButton) bindings[15]
            , (ScrollView) bindings[22]
            , (TextView) bindings[31]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[39]
            , (TextView) bindings[13]
            , (TextView) bindings[37]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[34]
            , (TextView) bindings[28]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[25]
            , (TextView) bindings[3]
            );
        // Marking each included binding as contained routes a rebind requested by that child
        // through this binding.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.breakBackdrop);
        setContainedBinding(this.breathBackdrop);
        setContainedBinding(this.changeTpBackdrop);
        setContainedBinding(this.cycleBackdrop);
        // Clears the tags that marked views for mapBindings, now that every view has been placed
        // in its slot.
        this.etName.setTag(null);
        setContainedBinding(this.holdBackdrop);
        this.llBreakContainer.setTag(null);
        this.llChangeContainer.setTag(null);
        this.llCycleContainer.setTag(null);
        this.llHoldContainer.setTag(null);
        this.llPrepContainer.setTag(null);
        this.llTest.setTag(null);
        this.mbPreview.setTag(null);
        this.tvBreakTime.setTag(null);
        this.tvChangeEvery.setTag(null);
        this.tvChangeSign.setTag(null);
        this.tvChangeTime.setTag(null);
        this.tvCycleReps.setTag(null);
        this.tvHoldTime.setTag(null);
        this.tvPrepBreath.setTag(null);
        this.tvPrepTime.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings pass reads every view-model
        // value and installs the text watcher and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because bit 18 already implies every other bit.
                mDirtyFlags = 0x40000L;
        }
        appBarLayout.invalidateAll();
        breathBackdrop.invalidateAll();
        holdBackdrop.invalidateAll();
        breakBackdrop.invalidateAll();
        cycleBackdrop.invalidateAll();
        changeTpBackdrop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (breakBackdrop.hasPendingBindings()) {
            return true;
        }
        if (cycleBackdrop.hasPendingBindings()) {
            return true;
        }
        if (changeTpBackdrop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the viewModel variable
        if (3 == variableId) {
            // A value of the wrong type for id 3 fails here with a ClassCastException.
            setViewModel((BreathHoldAddEditViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BreathHoldAddEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits that are already pending.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
        breathBackdrop.setLifecycleOwner(lifecycleOwner);
        holdBackdrop.setLifecycleOwner(lifecycleOwner);
        breakBackdrop.setLifecycleOwner(lifecycleOwner);
        cycleBackdrop.setLifecycleOwner(lifecycleOwner);
        changeTpBackdrop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCycleBackdrop((PickerCyclesFreeBackdropBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCyclesString((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEveryCycleString((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSign((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelRecoveryTimeString((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsFreeCycles((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBreatheTimeString((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeBreathBackdrop((PickerBreathBackdropBinding) object, fieldId);
            case 8 :
                return onChangeViewModelBySecondsString((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsFreeHold((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeChangeTpBackdrop((PickerChangeMsBackdropBinding) object, fieldId);
            case 11 :
                return onChangeViewModelBreathAssistString((LiveData<String>) object, fieldId);
            case 12 :
                return onChangeAppBarLayout((AppBarLayoutSaveBinding) object, fieldId);
            case 13 :
                return onChangeBreakBackdrop((PickerMsBackdropBinding) object, fieldId);
            case 14 :
                return onChangeViewModelHoldTimeString((LiveData<String>) object, fieldId);
            case 15 :
                return onChangeHoldBackdrop((PickerBreatholdHoldBackdropBinding) object, fieldId);
            case 16 :
                return onChangeViewModelBreathHoldName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // In the handlers below, field id 0 means "all properties changed"
    private boolean onChangeCycleBackdrop(PickerCyclesFreeBackdropBinding CycleBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each LiveData handler sets the bit for one value. For example, a cyclesString change sets
     * 0x2, which selects the 0x60022 block in executeBindings that re-reads cyclesString and
     * isFreeCycles together.
     */
    private boolean onChangeViewModelCyclesString(LiveData<String> ViewModelCyclesString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEveryCycleString(LiveData<String> ViewModelEveryCycleString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSign(LiveData<String> ViewModelSign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecoveryTimeString(LiveData<String> ViewModelRecoveryTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * isFreeCycles sets 0x20, which lives in the same 0x60022 mask as cyclesString because both
     * feed setCyclesOrFree on tvCycleReps.
     */
    private boolean onChangeViewModelIsFreeCycles(LiveData<Boolean> ViewModelIsFreeCycles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBreatheTimeString(LiveData<String> ViewModelBreatheTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBreathBackdrop(PickerBreathBackdropBinding BreathBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBySecondsString(LiveData<String> ViewModelBySecondsString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * isFreeHold sets 0x200, which is part of mask 0x64200 together with holdTimeString's 0x4000
     * because both feed setTimeOrFree on tvHoldTime.
     */
    private boolean onChangeViewModelIsFreeHold(LiveData<Boolean> ViewModelIsFreeHold, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeTpBackdrop(PickerChangeMsBackdropBinding ChangeTpBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBreathAssistString(LiveData<String> ViewModelBreathAssistString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(AppBarLayoutSaveBinding AppBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBreakBackdrop(PickerMsBackdropBinding BreakBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHoldTimeString(LiveData<String> ViewModelHoldTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHoldBackdrop(PickerBreatholdHoldBackdropBinding HoldBackdrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The name is a MutableLiveData because the EditText writes into it. Its bit, 0x10000, drives
     * both the read and the setText on etName.
     */
    private boolean onChangeViewModelBreathHoldName(MutableLiveData<String> ViewModelBreathHoldName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BreathHoldAddEditViewModel viewModel = mViewModel;
        // These defaults stand whenever the model or a LiveData is null: text values stay null and
        // flags stay false.
        String viewModelCyclesStringGetValue = null;
        boolean viewModelIsFreeCyclesGetValue = false;
        String viewModelEveryCycleStringGetValue = null;
        String viewModelSignGetValue = null;
        String viewModelRecoveryTimeStringGetValue = null;
        String viewModelBreatheTimeStringGetValue = null;
        String viewModelBySecondsStringGetValue = null;
        String viewModelHoldTimeStringGetValue = null;
        boolean viewModelIsFreeHoldGetValue = false;
        String viewModelBreathAssistStringGetValue = null;
        String viewModelBreathHoldNameGetValue = null;

        // 0x74b7e is the union of every view-model mask below (bits 1 to 6, 8, 9, 11, 14, 16, 17
        // and 18). A pass caused only by child-binding bits therefore skips all model reads.
        if ((dirtyFlags & 0x74b7eL) != 0) {

                if ((dirtyFlags & 0x60022L) != 0) {
                    LiveData<String> viewModelCyclesString = null;
                    LiveData<Boolean> viewModelIsFreeCycles = null;
                    if (viewModel != null) {
                        // read viewModel.cyclesString
                        viewModelCyclesString = viewModel.getCyclesString();
                        // read viewModel.isFreeCycles
                        viewModelIsFreeCycles = viewModel.isFreeCycles();
                    }
                    // Re-registering on every read moves the observer to the current LiveData
                    // instance, so replacing the model drops the observers on the old one. The ids
                    // used here are the cases in onFieldChange.
                    updateLiveDataRegistration(1, viewModelCyclesString);
                    updateLiveDataRegistration(5, viewModelIsFreeCycles);
                    viewModelCyclesStringGetValue = viewModelCyclesString != null ? viewModelCyclesString.getValue() : null;
                    // safeUnbox turns a null Boolean into false.
                    viewModelIsFreeCyclesGetValue = ViewDataBinding.safeUnbox(viewModelIsFreeCycles != null ? viewModelIsFreeCycles.getValue() : null);
                }
                if ((dirtyFlags & 0x60004L) != 0) {
                    LiveData<String> viewModelEveryCycleString = null;
                    if (viewModel != null) {
                        // read viewModel.everyCycleString
                        viewModelEveryCycleString = viewModel.getEveryCycleString();
                    }
                    updateLiveDataRegistration(2, viewModelEveryCycleString);
                    if (viewModelEveryCycleString != null) {
                        viewModelEveryCycleStringGetValue = viewModelEveryCycleString.getValue();
                    }
                }
                if ((dirtyFlags & 0x60008L) != 0) {
                    LiveData<String> viewModelSign = null;
                    if (viewModel != null) {
                        // read viewModel.sign
                        viewModelSign = viewModel.getSign();
                    }
                    updateLiveDataRegistration(3, viewModelSign);
                    if (viewModelSign != null) {
                        viewModelSignGetValue = viewModelSign.getValue();
                    }
                }
                if ((dirtyFlags & 0x60010L) != 0) {
                    LiveData<String> viewModelRecoveryTimeString = null;
                    if (viewModel != null) {
                        // read viewModel.recoveryTimeString
                        viewModelRecoveryTimeString = viewModel.getRecoveryTimeString();
                    }
                    updateLiveDataRegistration(4, viewModelRecoveryTimeString);
                    if (viewModelRecoveryTimeString != null) {
                        viewModelRecoveryTimeStringGetValue = viewModelRecoveryTimeString.getValue();
                    }
                }
                if ((dirtyFlags & 0x60040L) != 0) {
                    LiveData<String> viewModelBreatheTimeString = null;
                    if (viewModel != null) {
                        // read viewModel.breatheTimeString
                        viewModelBreatheTimeString = viewModel.getBreatheTimeString();
                    }
                    updateLiveDataRegistration(6, viewModelBreatheTimeString);
                    if (viewModelBreatheTimeString != null) {
                        viewModelBreatheTimeStringGetValue = viewModelBreatheTimeString.getValue();
                    }
                }
                if ((dirtyFlags & 0x60100L) != 0) {
                    LiveData<String> viewModelBySecondsString = null;
                    if (viewModel != null) {
                        // read viewModel.bySecondsString
                        viewModelBySecondsString = viewModel.getBySecondsString();
                    }
                    updateLiveDataRegistration(8, viewModelBySecondsString);
                    if (viewModelBySecondsString != null) {
                        viewModelBySecondsStringGetValue = viewModelBySecondsString.getValue();
                    }
                }
                // Mask 0x64200 is the full bit, the model bit, holdTimeString (0x4000) and
                // isFreeHold (0x200), so a change to either value re-reads both.
                if ((dirtyFlags & 0x64200L) != 0) {
                    LiveData<Boolean> viewModelIsFreeHold = null;
                    LiveData<String> viewModelHoldTimeString = null;
                    if (viewModel != null) {
                        // read viewModel.isFreeHold
                        viewModelIsFreeHold = viewModel.isFreeHold();
                        // read viewModel.holdTimeString
                        viewModelHoldTimeString = viewModel.getHoldTimeString();
                    }
                    updateLiveDataRegistration(9, viewModelIsFreeHold);
                    updateLiveDataRegistration(14, viewModelHoldTimeString);
                    // The Boolean is unboxed after the hold time is read; a null value again
                    // becomes false.
                    Boolean viewModelIsFreeHoldBoxed = viewModelIsFreeHold != null ? viewModelIsFreeHold.getValue() : null;
                    viewModelHoldTimeStringGetValue = viewModelHoldTimeString != null ? viewModelHoldTimeString.getValue() : null;
                    viewModelIsFreeHoldGetValue = ViewDataBinding.safeUnbox(viewModelIsFreeHoldBoxed);
                }
                if ((dirtyFlags & 0x60800L) != 0) {
                    LiveData<String> viewModelBreathAssistString = null;
                    if (viewModel != null) {
                        // read viewModel.breathAssistString
                        viewModelBreathAssistString = viewModel.getBreathAssistString();
                    }
                    updateLiveDataRegistration(11, viewModelBreathAssistString);
                    if (viewModelBreathAssistString != null) {
                        viewModelBreathAssistStringGetValue = viewModelBreathAssistString.getValue();
                    }
                }
                // 0x70000 covers the name bit, the model bit and the full bit.
                if ((dirtyFlags & 0x70000L) != 0) {
                    MutableLiveData<String> viewModelBreathHoldName = null;
                    if (viewModel != null) {
                        // read viewModel.breathHoldName
                        viewModelBreathHoldName = viewModel.getBreathHoldName();
                    }
                    updateLiveDataRegistration(16, viewModelBreathHoldName);
                    if (viewModelBreathHoldName != null) {
                        viewModelBreathHoldNameGetValue = viewModelBreathHoldName.getValue();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x70000L) != 0) {
            // The view writes use the same masks as the reads, so a view is touched only when its
            // value was just read. Without that match, a view would be overwritten with the null
            // default and its text would be wiped.
            TextViewBindingAdapter.setText(this.etName, viewModelBreathHoldNameGetValue);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // The watcher and the click listener depend on no model value, so they are installed
            // only in a full pass (bit 0x40000). setTextWatcher replaces any watcher it installed
            // before instead of adding another one.
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            this.mbPreview.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            TextViewBindingAdapter.setText(this.tvBreakTime, viewModelRecoveryTimeStringGetValue);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            TextViewBindingAdapter.setText(this.tvChangeEvery, viewModelEveryCycleStringGetValue);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            TextViewBindingAdapter.setText(this.tvChangeSign, viewModelSignGetValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            TextViewBindingAdapter.setText(this.tvChangeTime, viewModelBySecondsStringGetValue);
        }
        if ((dirtyFlags & 0x60022L) != 0) {
            // setCyclesOrFree and setTimeOrFree each take a text value and its flag together,
            // which is why each pair shares one mask.
            BindingUtilKt.setCyclesOrFree(this.tvCycleReps, viewModelCyclesStringGetValue, viewModelIsFreeCyclesGetValue);
        }
        if ((dirtyFlags & 0x64200L) != 0) {
            BindingUtilKt.setTimeOrFree(this.tvHoldTime, viewModelHoldTimeStringGetValue, viewModelIsFreeHoldGetValue);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrepBreath, viewModelBreathAssistStringGetValue);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrepTime, viewModelBreatheTimeStringGetValue);
        }
        // The children are run after this binding's own views on every pass, whether or not a
        // child bit was set; each child does only its own pending work.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(breathBackdrop);
        executeBindingsOn(holdBackdrop);
        executeBindingsOn(breakBackdrop);
        executeBindingsOn(cycleBackdrop);
        executeBindingsOn(changeTpBackdrop);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because mCallback1 is the only callback. The model is read at
        // click time, and a click while no model is set does nothing.
        BreathHoldAddEditViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.prepareAndSubmitPreview();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cycleBackdrop
        flag 1 (0x2L): viewModel.cyclesString
        flag 2 (0x4L): viewModel.everyCycleString
        flag 3 (0x8L): viewModel.sign
        flag 4 (0x10L): viewModel.recoveryTimeString
        flag 5 (0x20L): viewModel.isFreeCycles
        flag 6 (0x40L): viewModel.breatheTimeString
        flag 7 (0x80L): breathBackdrop
        flag 8 (0x100L): viewModel.bySecondsString
        flag 9 (0x200L): viewModel.isFreeHold
        flag 10 (0x400L): changeTpBackdrop
        flag 11 (0x800L): viewModel.breathAssistString
        flag 12 (0x1000L): appBarLayout
        flag 13 (0x2000L): breakBackdrop
        flag 14 (0x4000L): viewModel.holdTimeString
        flag 15 (0x8000L): holdBackdrop
        flag 16 (0x10000L): viewModel.breathHoldName
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): invalidate all
    flag mapping end*/
}
