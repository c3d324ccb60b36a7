/*
 * Holds direct references to the views of the adapter_comment_head layout, the content text and
 * the picture layout, without binding any data to them. The static inflate and bind methods create
 * an instance. Its constructor finds each view once through mapBindings, using the id table in
 * sViewsWithIds, then attaches itself to the root and schedules a first pass. The dirty-flag
 * methods share mDirtyFlags under the instance lock. Because the layout declares no variables, a
 * binding pass only clears those flags.
 */
package com.zalmelio.connotations.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout;

public class AdapterCommentHeadBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the array that mapBindings returns, and slot 0 is the root, so
        // ids start at 1. The constructor's size of 3 must stay one more than the highest slot
        // used here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.l_pictures, 2);
    }
    // views
    @NonNull
    public final MessagePicturesLayout lPictures;
    @NonNull
    public final TextView tvContent;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    private final ConstraintLayout itemView;

    public AdapterCommentHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // After this call, slot 0 holds the root ConstraintLayout, slot 1 holds tvContent and slot
        // 2 holds lPictures, matching the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lPictures = (MessagePicturesLayout) bindings[2];
        this.itemView = (ConstraintLayout) bindings[0];
        // The plain tag on the root has already been read by mapBindings, so it is cleared.
        // setRootTag then ties this binding to the root view.
        this.itemView.setTag(null);
        this.tvContent = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 is set, which the flag mapping at the end of the class lists as
                // null. Any nonzero value is enough to make hasPendingBindings true.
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
        // There are no variables to store, so every id is reported as accepted and the value is
        // dropped.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock that invalidateAll takes, so a request
        // made during the pass sets the flags again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterCommentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterCommentHeadBinding>inflate(inflater, R.layout.adapter_comment_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_comment_head, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterCommentHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommentHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind accepts only a root tagged "layout/adapter_comment_head_0". Any other view,
        // including the root of a different layout, fails here, and the exception message shows
        // the tag it carried.
        if (!"layout/adapter_comment_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCommentHeadBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
