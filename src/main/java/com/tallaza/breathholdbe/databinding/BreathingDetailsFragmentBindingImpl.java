/*
 * Implements the details binding: at construction it maps the layout's views into a six-slot
 * array, records item changes as dirty flags, and on executeBindings writes the item's name, note
 * and creation date into their views. Flag 0x4 forces a first full bind, 0x2 marks a new item and
 * 0x1 marks a change reported by the included app bar. Each pass clears the flags under a lock and
 * then runs the included binding's pending work.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BreathingDetailsFragmentBindingImpl extends BreathingDetailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, 1 to 3 the name, date and note views, 4 the included app bar and
        // 5 the monitors text; the include entry records that the root contains the app bar layout
        // in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout_save"},
            new int[] {4},
            new int[] {com.tallaza.breathholdbe.R.layout.app_bar_layout_save});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_view_monitors, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BreathingDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BreathingDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included app bar is watched as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.appBarLayout);
        this.etNote.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the initial all-ones value is replaced by the
                // single full-bind flag.
                mDirtyFlags = 0x4L;
        }
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar also counts, even when this binding's own flags are
        // clear.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is known here; any other id returns false so callers can tell the
        // variable is not part of this layout.
        if (2 == variableId) {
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
            // Flag 0x2 falls inside the 0x6 mask in executeBindings, so a new item, null included,
            // rewrites all three views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding AppBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 lies outside the 0x6 mask, so this change schedules a pass without
                    // rewriting the item views.
                    mDirtyFlags |= 0x1L;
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
            // Flags are copied and reset under the lock so changes arriving during this pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        com.tallaza.breathholdbe.domain.history.BreathingHistory item = mItem;
        java.lang.String itemNote = null;
        java.util.Date androidxDatabindingAdaptersTextViewBindingAdapterGetTextDate = null;
        java.lang.String itemName = null;

        // Mask 0x6 covers the item flag and the full-bind flag; e.g. after setItem alone the flags
        // are 0x2, 0x2 & 0x6 is nonzero and the texts update, while with a null item all three
        // values stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read item
                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                        // read item.note
                        itemNote = item.getNote();
                        // read item.date_created
                        androidxDatabindingAdaptersTextViewBindingAdapterGetTextDate = item.getDateCreated();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNote, itemNote);
            // The date goes through the app's setDateToString adapter rather than plain setText.
            com.tallaza.breathholdbe.util.BindingUtilKt.setDateToString(this.tvDate, androidxDatabindingAdaptersTextViewBindingAdapterGetTextDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
        // The included app bar runs its own pending bindings on every pass, whether or not the
        // item changed.
        executeBindingsOn(appBarLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarLayout
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
