/*
 * Fills the breathing-workout views from the item and category variables and tracks which ones
 * changed in a bit mask, so a binding pass only touches the affected views. setItem, setCategory
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under a lock, reads the item's times, colours, cycles, name and total time
 * plus the category name, and writes them into the text views. The item bit (0x1) and the category
 * bit (0x2) each select their own group of views, and the invalidate-all bit (0x4) selects both.
 */
package com.tallaza.breathholdbe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaza.breathholdbe.R;

public class RvBreathingWorkoutItemBindingImpl extends RvBreathingWorkoutItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_container, 9);
        sViewsWithIds.put(R.id.icon_back, 10);
        sViewsWithIds.put(R.id.icon_front, 11);
        sViewsWithIds.put(R.id.color, 12);
        sViewsWithIds.put(R.id.icon_text, 13);
        sViewsWithIds.put(R.id.ll_cycle_times, 14);
        sViewsWithIds.put(R.id.tv_separator, 15);
    }

    public RvBreathingWorkoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: nine bound views plus the seven listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RvBreathingWorkoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type in the superclass parameter order; for example, slot
        // 12 becomes color and slot 0, the root card, becomes mcvBreathing. The 0 is the count of
        // observable local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that marked these nine views for mapBindings; setRootTag then tags the
        // root so the binding can be found from its view.
        this.mcvBreathing.setTag(null);
        this.tvCategoryName.setTag(null);
        this.tvCycles.setTag(null);
        this.tvExhale.setTag(null);
        this.tvInhale.setTag(null);
        this.tvName.setTag(null);
        this.tvRetain.setTag(null);
        this.tvSustain.setTag(null);
        this.tvTotalTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with only the invalidate-all bit and requests the
        // first pass, so both groups of views are filled even if neither variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment drops any pending item or category bits, and nothing is
                // lost because 0x4 already passes both the 0x5 and 0x6 tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a setter or invalidateAll has run since executeBindings last
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps numeric variable ids to the typed setters. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false with nothing changed.
        boolean variableSet = true;
        // variable ids: 2 = item, 1 = category
        if (2 == variableId) {
            setItem((com.tallaza.breathholdbe.domain.workout.Breathing) variable);
        }
        else if (1 == variableId) {
            setCategory((com.tallaza.breathholdbe.domain.relations.BreathingCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tallaza.breathholdbe.domain.workout.Breathing Item) {
        // The item is stored before bit 0x1 is set under the lock, so a pass that takes the bit
        // under the same lock also reads the new item; listeners on property 2 are notified before
        // the rebind is requested.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setCategory(@Nullable com.tallaza.breathholdbe.domain.relations.BreathingCategory Category) {
        // Same pattern with bit 0x2 and property id 1; only tvCategoryName depends on this value.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and causes a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaza.breathholdbe.domain.workout.Breathing item = mItem;
        com.tallaza.breathholdbe.domain.relations.BreathingCategory category = mCategory;
        int itemInhaleColor = 0;
        int itemRetainColor = 0;
        long itemInhaleTime = 0;
        java.lang.String categoryName = null;
        long itemExhaleTime = 0;
        int itemSustainColor = 0;
        long itemSustainTime = 0;
        long itemTotalTime = 0;
        java.lang.String itemName = null;
        long itemRetainTime = 0;
        int itemCycles = 0;
        int itemExhaleColor = 0;
        java.lang.String tvCyclesJavaLangStringItemCycles = null;

        // 0x5 means item or invalidate-all. For example, after only setCategory the flags are 0x2,
        // this test fails, and no item view is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item every value keeps its default: cycles text becomes "0", all
                // times are 0, the name is null, and each colour is 0, which as ARGB is fully
                // transparent.
                if (item != null) {
                    // read item.inhaleTime
                    itemInhaleTime = item.getInhaleTime();
                    // read item.cycles
                    itemCycles = item.getCycles();
                    // read item.exhaleTime
                    itemExhaleTime = item.getExhaleTime();
                    // read item.sustainTime
                    itemSustainTime = item.getSustainTime();
                    // read item.inhaleColor
                    itemInhaleColor = item.getInhaleColor();
                    // read item.retainColor
                    itemRetainColor = item.getRetainColor();
                    // read item.totalTime
                    itemTotalTime = item.getTotalTime();
                    // read item.sustainColor
                    itemSustainColor = item.getSustainColor();
                    // read item.exhaleColor
                    itemExhaleColor = item.getExhaleColor();
                    // read item.retainTime
                    itemRetainTime = item.getRetainTime();
                    // read item.name
                    itemName = item.getName();
                }


                // read String.valueOf(item.cycles)
                tvCyclesJavaLangStringItemCycles = java.lang.String.valueOf(itemCycles);
        }
        // 0x6 means category or invalidate-all; a null category leaves categoryName null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (category != null) {
                    // read category.name
                    categoryName = category.getName();
                }
        }
        // The category name is written in its own block, so an item-only change leaves
        // tvCategoryName as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, categoryName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCycles, tvCyclesJavaLangStringItemCycles);
            // Each phase view gets its colour and then its duration in milliseconds through
            // setMillisToString.
            this.tvExhale.setTextColor(itemExhaleColor);
            com.tallaza.breathholdbe.util.BindingUtilKt.setMillisToString(this.tvExhale, itemExhaleTime);
            this.tvInhale.setTextColor(itemInhaleColor);
            com.tallaza.breathholdbe.util.BindingUtilKt.setMillisToString(this.tvInhale, itemInhaleTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
            this.tvRetain.setTextColor(itemRetainColor);
            com.tallaza.breathholdbe.util.BindingUtilKt.setMillisToString(this.tvRetain, itemRetainTime);
            this.tvSustain.setTextColor(itemSustainColor);
            com.tallaza.breathholdbe.util.BindingUtilKt.setMillisToString(this.tvSustain, itemSustainTime);
            // The total time goes through setTimeToString, a different helper from the one used
            // for the four phase durations.
            com.tallaza.breathholdbe.util.BindingUtilKt.setTimeToString(this.tvTotalTime, itemTotalTime);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): category
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
