/*
 * Holds typed references to the views of one item_select_popupwindow entry: two drawee images, two
 * text views and the RelativeLayout root. inflate creates the view and bind checks its layout tag.
 * The constructor then fills five slots through sViewsWithIds, assigns the fields and marks the
 * binding dirty. The dirty flag, guarded by the instance lock, is the only mutable state, and
 * nothing in executeBindings writes to the views. As a result, callers must set images and text
 * through the public fields themselves.
 */
package com.zalmelio.connotations.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemSelectPopupwindowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run sdv 1, select 2, imageDir 3, imageSize 4, with slot 0 for the root, so
     * mapBindings is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sdv, 1);
        sViewsWithIds.put(R.id.select, 2);
        sViewsWithIds.put(R.id.imageDir, 3);
        sViewsWithIds.put(R.id.imageSize, 4);
    }
    // views
    @NonNull
    public final TextView imageDir;
    @NonNull
    public final TextView imageSize;
    /**
     * The root from slot 0, exposed publicly so callers can reach the whole entry directly.
     */
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final SimpleDraweeView sdv;
    /**
     * Also a drawee view, so the select id must be on a SimpleDraweeView or the constructor's cast
     * throws.
     */
    @NonNull
    public final SimpleDraweeView select;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every bit is set at start, so hasPendingBindings is true from construction until
     * executeBindings zeroes the flag.
     */
    private long mDirtyFlags = -1;

    public ItemSelectPopupwindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, so onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageDir = (android.widget.TextView) bindings[3];
        this.imageSize = (android.widget.TextView) bindings[4];
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared here, so binding this view a second time fails the check
        // in bind.
        this.itemLayout.setTag(null);
        this.sdv = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.select = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind whose only effect is clearing it.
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
        // Nothing is stored for any variableId or value, null included, and the call always
        // reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen under one lock, so a racing invalidateAll is never lost
            // halfway.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemSelectPopupwindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectPopupwindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSelectPopupwindowBinding>inflate(inflater, com.zalmelio.connotations.R.layout.item_select_popupwindow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectPopupwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and no attachment mean no parent layout params reach the root before bind
        // verifies it.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.item_select_popupwindow, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSelectPopupwindowBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectPopupwindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is accepted. Any other tag, including null
        // after an earlier bind, throws with that tag in the message.
        if (!"layout/item_select_popupwindow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectPopupwindowBinding(bindingComponent, view);
    }
}
