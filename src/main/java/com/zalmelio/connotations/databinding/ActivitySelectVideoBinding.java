/*
 * Binds the activity_select_video layout to typed view fields. Six view ids are mapped to slots 1
 * to 6, the base class walks the inflated tree to fill a seven-slot array with the root at 0, and
 * the constructor casts each slot into its field. Static inflate overloads build the view tree and
 * bind checks its root tag before constructing. Since no variables or observed fields exist, the
 * only state is a dirty-flag word that invalidateAll sets, hasPendingBindings tests and
 * executeBindings clears, each under the instance lock.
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
 * Binding for R.layout.activity_select_video. The video picker.
 */
public class ActivitySelectVideoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array, assigned 1 to 6 in order from back to recycler;
        // 0 stays free for the root.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.next, 2);
        sViewsWithIds.put(R.id.player, 3);
        sViewsWithIds.put(R.id.ivClip, 4);
        sViewsWithIds.put(R.id.ivFramedVideo, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.ImageView ivClip;
    @NonNull
    public final android.widget.ImageView ivFramedVideo;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView next;
    @NonNull
    public final android.widget.FrameLayout player;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;

    /**
     * Every bit set at start, so the binding reports pending work until the first rebind pass.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the root and six ids; ivClip has value 4, so it is read from
        // bindings[4], and a different view type there fails the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        this.ivClip = (android.widget.ImageView) bindings[4];
        this.ivFramedVideo = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared after mapping, so a later direct bind on this root would meet
        // a null tag and throw.
        this.mboundView0.setTag(null);
        this.next = (android.widget.TextView) bindings[2];
        this.player = (android.widget.FrameLayout) bindings[3];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[6];
        setRootTag(root);
        // Marks the flags and requests the first pass, which resets them to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag word, including the initial all-bits value, means a pass is
                // due.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while storing nothing, as the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so this never triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The lock makes reading and clearing one step against invalidateAll on another
            // thread.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing through DataBindingUtil lets root and attachToRoot take effect during inflation.
        return (ActivitySelectVideoBinding)DataBindingUtil.<ActivitySelectVideoBinding>inflate(inflater, com.zalmelio.connotations.R.layout.activity_select_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation leaves the root's layout_ attributes unapplied; bind then validates
        // the tag.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.activity_select_video, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_select_video has this tag; other views throw with their actual
        // tag.
        if (!"layout/activity_select_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectVideoBinding(bindingComponent, view);
    }
}
