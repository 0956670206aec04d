/*
 * Concrete binding for picker_ms_backdrop. mapBindings finds the views by ID and places them in an
 * array whose slots match the table in the static block. The constructor casts those slots into
 * the parent's fields, attaches itself to the root and calls invalidateAll. No variables or
 * observed fields are involved, so executeBindings only clears the dirty flag and
 * hasPendingBindings reports whether that flag is set.
 */
package com.tallaza.breathholdbe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.breathholdbe.R;

public class PickerMsBackdropBindingImpl extends PickerMsBackdropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 holds the root card, which
        // needs no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_time, 1);
        sViewsWithIds.put(R.id.picker_minutes, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.my_time_picker_colon_two, 4);
        sViewsWithIds.put(R.id.picker_seconds, 5);
    }

    public PickerMsBackdropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root card in slot 0 plus the five mapped IDs. sIncludes is null
        // because nothing is included from another layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PickerMsBackdropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (MaterialCardView) bindings[0]
            , (View) bindings[4]
            , (NumberPicker) bindings[2]
            , (NumberPicker) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the card's tag. setRootTag then stores this binding on the root so that a later
        // bind on the same view can find it.
        this.mcvPicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses. Any non-zero value means a rebind
                // is pending.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag under the lock is all the work done here, so hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
