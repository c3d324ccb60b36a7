/*
 * Exposes the views of activity_select_pic as typed fields. Five ids are mapped to array slots,
 * the base class fills a six-slot array from the inflated tree, and the constructor casts the
 * slots into the fields, then schedules a rebind. Construction goes through the static inflate and
 * bind methods, and bind rejects any root that lacks this layout's tag. With no variables or
 * observables, the rebind pass only resets the dirty flags, which are guarded by the instance
 * lock.
 */
package com.zalmelio.connotations.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;

/**
 * Binding for R.layout.activity_select_pic. The picture picker.
 */
public class ActivitySelectPicBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 5 in listing order: back, title, count, finish, recycler; slot 0
        // holds the root.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.finish, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final android.widget.TextView finish;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.TextView title;

    /**
     * All bits set, so the binding counts as pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots for the root and five ids; title is value 2 in the table, so it comes from
        // bindings[2], and a type mismatch in the layout fails the cast with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        this.count = (android.widget.TextView) bindings[3];
        this.finish = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so view.getTag() is null from here on and
        // bind cannot be repeated on it.
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.title = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 makes hasPendingBindings true until the scheduled pass sets it back to
                // 0.
                mDirtyFlags = 1L;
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
        // Reports every variable id as set while holding no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every field, since none is observed.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset share one lock so a concurrent invalidateAll cannot slip between
            // them.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySelectPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_select_pic and can attach it to root when attachToRoot
        // is true.
        return (ActivitySelectPicBinding)DataBindingUtil.<ActivitySelectPicBinding>inflate(inflater, com.zalmelio.connotations.R.layout.activity_select_pic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not applied as LayoutParams
        // before bind checks the tag.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.activity_select_pic, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks the root of this layout; anything else throws a RuntimeException carrying
        // the tag it found.
        if (!"layout/activity_select_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectPicBinding(bindingComponent, view);
    }
}
