/*
 * Concrete binding for picker_preparation_backdrop. mapBindings places each view found by ID into
 * the array slot given by the static table. The private constructor casts those slots into the
 * parent's fields, tags the root with this binding and marks everything dirty. With no variables
 * and no observed fields, a rebind only clears the flag, and the flag alone decides
 * hasPendingBindings.
 */
package com.tallaza.breathholdbe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tallaza.breathholdbe.R;

public class PickerPreparationBackdropBindingImpl extends PickerPreparationBackdropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten IDs fill slots 1 to 10. Slot 0 is reserved for the root card, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.picker_holder, 1);
        sViewsWithIds.put(R.id.sm_time_assist, 2);
        sViewsWithIds.put(R.id.cl_time, 3);
        sViewsWithIds.put(R.id.picker_minutes, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.my_time_picker_colon_two, 6);
        sViewsWithIds.put(R.id.picker_seconds, 7);
        sViewsWithIds.put(R.id.cl_assist, 8);
        sViewsWithIds.put(R.id.tv_pick_assist_text, 9);
        sViewsWithIds.put(R.id.sp_breath_assist, 10);
    }

    public PickerPreparationBackdropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root plus the ten mapped IDs. sIncludes is null because no
        // layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PickerPreparationBackdropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot mapped above. For example, cl_assist was put in slot 8, so
        // bindings[8] becomes clAssist, the first view argument. If a view in the layout changes
        // type, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (MaterialCardView) bindings[0]
            , (View) bindings[6]
            , (LinearLayout) bindings[1]
            , (NumberPicker) bindings[4]
            , (NumberPicker) bindings[7]
            , (SwitchMaterial) bindings[2]
            , (Spinner) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        // Clears the card's tag, then stores this binding on the root so that binding the same
        // view again returns it.
        this.mcvPicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, marks the whole binding dirty, and requestRebind schedules
                // executeBindings.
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
        // Accepts every variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work done is clearing the flag under the lock, which makes hasPendingBindings
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
