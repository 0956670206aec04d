/*
 * Binds one breathing-history row. The constructor maps the view tree into ten slots, hands each
 * view to the superclass fields, and schedules a first full bind. setItem stores the
 * BreathingHistory, marks a dirty bit, notifies listeners and requests a rebind. executeBindings
 * then reads the item's name and total time, and sets the quality icon, the name and the
 * total-time text. mDirtyFlags connects the setters to the bind pass and is only touched under the
 * object's lock.
 */
package com.tallaza.breathholdbe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaza.breathholdbe.R;

public class RvBreathingHistoryItemBindingImpl extends RvBreathingHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 9 go to views with ids but no expressions; slots 0 to 3 hold the root card
        // and the three views with expressions. tv_date is in this static list, so executeBindings
        // never writes to tvDate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_container, 4);
        sViewsWithIds.put(R.id.icon_back, 5);
        sViewsWithIds.put(R.id.icon_front, 6);
        sViewsWithIds.put(R.id.color, 7);
        sViewsWithIds.put(R.id.icon_text, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
    }

    public RvBreathingHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers the highest slot here, which is 9 for tv_date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RvBreathingHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; for example,
        // bindings[2] becomes ivQualityIcon and bindings[9] becomes tvDate.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views taken from tagged slots have their tags cleared; views mapped by id keep
        // theirs.
        this.ivQualityIcon.setTag(null);
        this.mcvBreathing.setTag(null);
        this.tvName.setTag(null);
        this.tvTotalTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just the invalidate-all bit, replacing the all-ones initial value. The 0x3
                // mask then treats the row as fully dirty.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 2 is the id of the "item" variable
        if (2 == variableId) {
            // Any other non-null type fails the cast with a ClassCastException instead of making
            // this return false.
            setItem((com.tallaza.breathholdbe.domain.history.BreathingHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tallaza.breathholdbe.domain.history.BreathingHistory Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending invalidate-all bit; a set right after construction gives 0x2 |
            // 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Fires property-change listeners for field id 2 before asking for the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed up is 0), so nothing here ever forces a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setItem that arrives
            // mid-pass sets a new bit for a later rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaza.breathholdbe.domain.history.BreathingHistory item = mItem;
        java.lang.String itemName = null;
        long itemTotalTime = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemName null and itemTotalTime 0. Both are still applied
                // below, so a reused row is blanked rather than showing a stale entry.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.totalTime
                    itemTotalTime = item.getTotalTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The quality helper gets the item itself, possibly null, not a single field.
            com.tallaza.breathholdbe.util.BindingUtilKt.setHoldQualityImage(this.ivQualityIcon, item);
            // Uses the library's TextView adapter for the name, while the time goes through the
            // app's own formatting helper.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
            com.tallaza.breathholdbe.util.BindingUtilKt.setTimeToString(this.tvTotalTime, itemTotalTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
