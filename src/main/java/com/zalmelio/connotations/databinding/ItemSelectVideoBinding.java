/*
 * Gives typed access to one item_select_video entry: two plain image views, a text view and the
 * RelativeLayout root. bind checks the root's layout tag before the constructor runs. The
 * constructor fills four slots through sViewsWithIds, assigns the fields, clears the root's tag
 * and marks the binding dirty. A lock-guarded dirty flag is the only state; invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it without touching any view.
 */
package com.zalmelio.connotations.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelio.connotations.R;

public class ItemSelectVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sdv takes slot 1, select slot 2 and time slot 3; the root keeps slot 0, giving 4 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sdv, 1);
        sViewsWithIds.put(R.id.select, 2);
        sViewsWithIds.put(R.id.time, 3);
    }
    // views
    @NonNull
    public final RelativeLayout itemLayout;
    /**
     * Typed as a plain ImageView, so the sdv id must be on an ImageView or a subclass in this
     * layout for the cast to succeed.
     */
    @NonNull
    public final ImageView sdv;
    @NonNull
    public final ImageView select;
    @NonNull
    public final TextView time;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every bit set at start, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1;

    public ItemSelectVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers no observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the plain tag means a second bind on this root finds null and throws.
        this.itemLayout.setTag(null);
        this.sdv = (android.widget.ImageView) bindings[1];
        this.select = (android.widget.ImageView) bindings[2];
        this.time = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind; the rebind only resets the flag to zero.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores every variableId and value, including null, and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear share the lock with invalidateAll and hasPendingBindings, so no
        // update slips between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemSelectVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSelectVideoBinding>inflate(inflater, com.zalmelio.connotations.R.layout.item_select_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params, then sends the view
        // through bind's tag check.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.item_select_video, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSelectVideoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view inflated from item_select_video passes. A view from any other layout, or
        // one whose tag was cleared by an earlier bind, throws with its tag in the message.
        if (!"layout/item_select_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectVideoBinding(bindingComponent, view);
    }
}
