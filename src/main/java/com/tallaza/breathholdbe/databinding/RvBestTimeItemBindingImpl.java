/*
 * Binds one best-time history row. The constructor maps the inflated view tree into an array of
 * eleven slots, hands each view to the superclass fields, and schedules a first full bind. setItem
 * stores a TableBestTimeHistory, marks a dirty bit and requests a rebind. executeBindings later
 * reads the item's hold time, contraction start and creation date, and pushes them through
 * BindingUtilKt helpers into five views. mDirtyFlags is the state shared between the setters and
 * the bind pass, and every read or write of it here happens under the object's lock.
 */
package com.tallaza.breathholdbe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaza.breathholdbe.R;

public class RvBestTimeItemBindingImpl extends RvBestTimeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression get fixed slots 6 to 10 here. Slots 0
        // to 5 are left for the root card and the five views the layout marks for expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_container, 6);
        sViewsWithIds.put(R.id.icon_back, 7);
        sViewsWithIds.put(R.id.icon_front, 8);
        sViewsWithIds.put(R.id.color, 9);
        sViewsWithIds.put(R.id.icon_text, 10);
    }

    public RvBestTimeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 must cover the highest slot used, which is 10 for icon_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvBestTimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by position, so the argument order must match the superclass
        // constructor; slot 9, for example, holds the view registered under R.id.color above. The
        // 0 is the number of observable local fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags on the expression-bearing views frees their tag property once the
        // slots have been mapped.
        this.ivLungs.setTag(null);
        this.ivQualityIcon.setTag(null);
        this.mcvBestTime.setTag(null);
        this.tvBtDate.setTag(null);
        this.tvBtTime.setTag(null);
        this.tvTotalTime.setTag(null);
        setRootTag(root);
        // The field initializer has set every bit; this narrows the flags to the invalidate-all
        // bit, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so any pending item bit is dropped.
                // That costs nothing, because the 0x3 mask in executeBindings treats either bit
                // alike.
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
            // A variable of any other non-null type fails this cast with a ClassCastException
            // instead of returning false.
            setItem((com.tallaza.breathholdbe.domain.history.TableBestTimeHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tallaza.breathholdbe.domain.history.TableBestTimeHistory Item) {
        this.mItem = Item;
        synchronized(this) {
            // After invalidateAll the flags become 0x2 | 0x1 = 0x3, and one bind pass clears them
            // together.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for field id 2 that the item changed, before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields there is nothing to react to, so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setItem that arrives during this
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaza.breathholdbe.domain.history.TableBestTimeHistory item = mItem;
        long itemTotalHoldTime = 0;
        long itemContractionStartedInMillis = 0;
        java.util.Date itemDateCreated = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the defaults 0, 0 and null. These are still pushed to the
                // views below, so a reused row is reset rather than keeping old values.
                if (item != null) {
                    // read item.totalHoldTime
                    itemTotalHoldTime = item.getTotalHoldTime();
                    // read item.contractionStartedInMillis
                    itemContractionStartedInMillis = item.getContractionStartedInMillis();
                    // read item.dateCreated
                    itemDateCreated = item.getDateCreated();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.tallaza.breathholdbe.util.BindingUtilKt.setLungsVisibility(this.ivLungs, itemContractionStartedInMillis);
            // This helper receives the whole item, possibly null, rather than a single extracted
            // field.
            com.tallaza.breathholdbe.util.BindingUtilKt.setHoldQualityImage(this.ivQualityIcon, item);
            com.tallaza.breathholdbe.util.BindingUtilKt.setDateToString(this.tvBtDate, itemDateCreated);
            com.tallaza.breathholdbe.util.BindingUtilKt.setTimeToString(this.tvBtTime, itemTotalHoldTime);
            com.tallaza.breathholdbe.util.BindingUtilKt.setContractionStarted(this.tvTotalTime, itemContractionStartedInMillis);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
