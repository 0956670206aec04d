/*
 * Fills the three view fields of the picker binding and gives the binding a minimal lifecycle,
 * since the layout declares nothing to bind. mapBindings walks the root view once and puts each
 * view at the index that sViewsWithIds assigns it. The constructor then calls invalidateAll, which
 * sets the dirty flag and schedules a rebind, and executeBindings clears the flag again.
 */
package com.tallaza.breathholdbe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.breathholdbe.R;

/**
 * Layout without variables: binding only locates views and tracks a single dirty bit.
 */
public class PickerBreathAssistFromToBackdropBindingImpl extends PickerBreathAssistFromToBackdropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root card; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 and 2 must match the casts in the private constructor: 1 is the from picker
        // and 2 is the to picker.
        sViewsWithIds.put(R.id.picker_from_cycle, 1);
        sViewsWithIds.put(R.id.picker_to_cycle, 2);
    }

    public PickerBreathAssistFromToBackdropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root card plus the two pickers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PickerBreathAssistFromToBackdropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there is nothing observable, so onFieldChange has no field to
        // report.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (NumberPicker) bindings[1]
            , (NumberPicker) bindings[2]
            );
        this.mcvPicker.setTag(null);
        // Records this binding on the root view, so that a later bind on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the one flag this layout uses; hasPendingBindings reports true
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and reports it as set, but stores nothing, since no view depends on
     * a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returning false means no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, because no view gets a value from this
            // binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
