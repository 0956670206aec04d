/*
 * Concrete binding for the decrement backdrop layout, which declares no variables or expressions.
 * The constructor resolves the eight views once through mapBindings and marks the binding dirty. A
 * rebind then only clears the flag and leaves the views as the rest of the program set them.
 */
package com.tallaza.breathholdbe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.breathholdbe.R;

public class PickerDecrementBackdropBindingImpl extends PickerDecrementBackdropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each child view id a slot from 1 to 7 in the bindings array. Slot 0 is absent here and
     * is the slot cast to the card view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_time, 1);
        sViewsWithIds.put(R.id.cl_remove, 2);
        sViewsWithIds.put(R.id.tv_remove_text, 3);
        sViewsWithIds.put(R.id.picker_remove_cycle, 4);
        sViewsWithIds.put(R.id.tv_cycle_text, 5);
        sViewsWithIds.put(R.id.tv_change_text, 6);
        sViewsWithIds.put(R.id.sp_from, 7);
    }

    public PickerDecrementBackdropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the bindings array for slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PickerDecrementBackdropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than slot order.
        // Example: clRemove comes first and is taken from bindings[2], the slot the map gives
        // R.id.cl_remove. Changing a map entry without the matching index here mixes up fields or
        // fails a cast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (MaterialCardView) bindings[0]
            , (NumberPicker) bindings[4]
            , (Spinner) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the card view's tag after resolution. setRootTag then tags the root with this
        // binding.
        this.mcvPicker.setTag(null);
        setRootTag(root);
        // The all-ones initial dirty value is already set when this runs, and this call replaces
        // it with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. The flag is read under the same lock used to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the entire rebind, after which hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
