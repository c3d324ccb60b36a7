/*
 * Wraps the publish layout and exposes its AppCompatEditText, RecyclerView, two ImageViews and a
 * TextView as typed fields, with the root LinearLayout private. All factories lead to the
 * constructor, which maps six slots from the id table and casts each into its field. A dirty-flag
 * word under the instance lock records pending rebinds; with no variables or observed fields,
 * executeBindings only clears it.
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
 * Binding for R.layout.publish_popupwindow. The comment composer.
 */
public class PublishPopupwindowBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because 0 is the root; the constructor reads these numbers back, e.g.
        // R.id.tvPublic goes to slot 5 and becomes tvPublic.
        sViewsWithIds.put(R.id.etComment, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.ivImageIcon, 3);
        sViewsWithIds.put(R.id.ivVideoIcon, 4);
        sViewsWithIds.put(R.id.tvPublic, 5);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etComment;
    @NonNull
    public final android.widget.ImageView ivImageIcon;
    @NonNull
    public final android.widget.ImageView ivVideoIcon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.TextView tvPublic;

    /**
     * Every bit set until the constructor's invalidateAll brings it to 1.
     */
    private long mDirtyFlags = -1L;

    public PublishPopupwindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids, one above the highest table entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast must match the view class at that id in the layout, or the constructor throws
        // ClassCastException.
        this.etComment = (android.support.v7.widget.AppCompatEditText) bindings[1];
        this.ivImageIcon = (android.widget.ImageView) bindings[3];
        this.ivVideoIcon = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the tag cleared, bind() on the same root fails its check.
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvPublic = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Leaves the binding pending and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings also takes, so a rebind never reads
                // a half-updated flag.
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
        // True for any id; the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing under one lock keeps any later invalidation pending for the next
            // pass.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PublishPopupwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublishPopupwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PublishPopupwindowBinding)DataBindingUtil.<PublishPopupwindowBinding>inflate(inflater, com.zalmelio.connotations.R.layout.publish_popupwindow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PublishPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublishPopupwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes get no parent LayoutParams, then bind
        // checks the tag.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.publish_popupwindow, null, false), bindingComponent);
    }
    @NonNull
    public static PublishPopupwindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublishPopupwindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view still carries this layout's root tag; an already-bound view no
        // longer does.
        if (!"layout/publish_popupwindow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishPopupwindowBinding(bindingComponent, view);
    }
}
