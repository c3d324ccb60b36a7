/*
 * Wraps the adapter_comment layout by finding its eleven id-bearing views once and keeping them in
 * final fields. The static factories either inflate the layout or bind an existing view, and both
 * reach the constructor. The constructor fills the fields from the slot array that mapBindings
 * builds, then stores the binding on the root view. No variables or observable fields exist, so
 * invalidateAll, hasPendingBindings and executeBindings only set, report and clear the pending
 * flag.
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

public class AdapterCommentBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the ids slots 1 to 11. Slot 0 holds the root, which mapBindings finds by its tag, so
     * the array has 12 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDianzan, 3);
        sViewsWithIds.put(R.id.tvReplyTime, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.adapter_video_list_container_layout, 6);
        sViewsWithIds.put(R.id.adapterVideoListImage, 7);
        sViewsWithIds.put(R.id.ivPlayIcon, 8);
        sViewsWithIds.put(R.id.fragment_comment_video_container, 9);
        sViewsWithIds.put(R.id.l_pictures, 10);
        sViewsWithIds.put(R.id.tvReplyText, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout adapterVideoListContainerLayout;
    @NonNull
    public final android.widget.ImageView adapterVideoListImage;
    @NonNull
    public final android.widget.FrameLayout fragmentCommentVideoContainer;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivPlayIcon;
    @NonNull
    public final com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout lPictures;
    /**
     * The root ConstraintLayout from slot 0 is kept private.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDianzan;
    @NonNull
    public final android.widget.TextView tvReplyText;
    @NonNull
    public final android.widget.TextView tvReplyTime;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Starts with all bits set, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AdapterCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 12 is the largest slot, 11 for tvReplyText, plus one. A smaller count would
        // put that slot out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adapterVideoListContainerLayout = (android.widget.FrameLayout) bindings[6];
        this.adapterVideoListImage = (android.widget.ImageView) bindings[7];
        this.fragmentCommentVideoContainer = (android.widget.FrameLayout) bindings[9];
        // ivHead is a plain ImageView here, so the layout may use any ImageView subclass for it. A
        // non-ImageView would fail this cast.
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.ivPlayIcon = (android.widget.ImageView) bindings[8];
        this.lPictures = (com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout) bindings[10];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Drops the root's layout tag once its views are mapped, so the root no longer passes
        // bind's tag check.
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[5];
        this.tvDianzan = (android.widget.TextView) bindings[3];
        this.tvReplyText = (android.widget.TextView) bindings[11];
        this.tvReplyTime = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings for every access to the
        // flags.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because the constructor passed 0 observable local fields to super.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. With no values to apply, this clear is all a
        // rebind does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it only when attachToRoot is true, and
        // returns the binding created for its root.
        return (AdapterCommentBinding)DataBindingUtil.<AdapterCommentBinding>inflate(inflater, com.zalmelio.connotations.R.layout.adapter_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then checks the tag and builds the binding in bind.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.adapter_comment, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from adapter_comment carries this tag. Any other value, including
        // null, throws a RuntimeException that reports it.
        if (!"layout/adapter_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCommentBinding(bindingComponent, view);
    }
}
