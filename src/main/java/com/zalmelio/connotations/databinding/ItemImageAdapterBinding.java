/*
 * Gives typed access to the drawee image and the check image in one item_image_adapter row.
 * Callers get an instance from inflate or bind. The constructor collects the RelativeLayout root
 * and the two id'd views into a three-slot array, assigns the fields and marks the binding dirty.
 * A lock-guarded dirty flag is the only state: invalidateAll sets it, hasPendingBindings reports
 * it and executeBindings clears it without touching any view.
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

import com.zalmelio.connotations.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemImageAdapterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sdv is mapped to slot 1 and checkBox to slot 2; slot 0 holds the root, for 3 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sdv, 1);
        sViewsWithIds.put(R.id.checkBox, 2);
    }
    // views
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final SimpleDraweeView sdv;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts at -1, so every bit is set and the binding reports pending work from construction on.
     */
    private long mDirtyFlags = -1;

    public ItemImageAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's plain tag makes a second bind on the same view fail the tag check.
        this.mboundView0.setTag(null);
        this.sdv = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending; 1 is what remains after an
                // explicit invalidation.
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
        // Ignores the id and the value, including null, and always reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flag together under the lock means hasPendingBindings returns
            // false afterwards until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemImageAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemImageAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemImageAdapterBinding>inflate(inflater, com.zalmelio.connotations.R.layout.item_image_adapter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemImageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImageAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then relies on bind to reject a root that does not
        // carry this layout's tag.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.item_image_adapter, null, false), bindingComponent);
    }
    @NonNull
    public static ItemImageAdapterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImageAdapterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a row inflated from item_image_adapter passes. A view from another layout
        // fails, and so does a row already bound once, whose tag is then null; the message
        // includes the tag.
        if (!"layout/item_image_adapter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageAdapterBinding(bindingComponent, view);
    }
}
