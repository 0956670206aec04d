/*
 * Concrete binding for the free-cycles backdrop layout. It resolves its eight views once in the
 * constructor and has no variables or bound expressions. The dirty flag only records that a rebind
 * was requested. executeBindings does nothing but clear it, so the views keep whatever state the
 * rest of the program sets.
 */
package com.tallaza.breathholdbe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tallaza.breathholdbe.R;

public class PickerCyclesFreeBackdropBindingImpl extends PickerCyclesFreeBackdropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each child view id a slot in the bindings array, from 1 to 7. Slot 0 is left out of
     * this map and is the one cast to the card view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_cycle_container, 1);
        sViewsWithIds.put(R.id.sm_cycles, 2);
        sViewsWithIds.put(R.id.cl_free_cycles, 3);
        sViewsWithIds.put(R.id.tv_free_cycles_text, 4);
        sViewsWithIds.put(R.id.cl_cycles, 5);
        sViewsWithIds.put(R.id.ll_cycles, 6);
        sViewsWithIds.put(R.id.picker_cycles, 7);
    }

    public PickerCyclesFreeBackdropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the bindings array for slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PickerCyclesFreeBackdropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Example:
        // clCycles, the first view argument, comes from bindings[5], the slot the map gives
        // R.id.cl_cycles. Editing the map without updating these indexes would hand a view to the
        // wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (MaterialCardView) bindings[0]
            , (NumberPicker) bindings[7]
            , (SwitchMaterial) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the card view's tag after resolution. setRootTag then tags the root with this
        // binding.
        this.mcvPicker.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 1 and schedules a rebind.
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
            // Pending work is any nonzero flag; the flag is read under the same lock that
            // invalidateAll and executeBindings use to write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id and stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole rebind is this reset to 0, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
