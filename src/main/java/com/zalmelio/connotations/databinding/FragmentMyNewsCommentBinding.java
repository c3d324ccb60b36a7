/*
 * Binds the comment-list layout: a refresh container holding a list, an empty-state view, and the
 * frames and back button of a video-list overlay. Views are found once through mapBindings by
 * their id slots, and the root ConstraintLayout by its tag. The fields are final, and no variables
 * or observables exist, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.zalmelio.connotations.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalmelio.connotations.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMyNewsCommentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 hold the six id views, and slot 0 holds the tagged root. For example,
        // R.id.fragment_video_list_back maps to 6, which becomes fragmentVideoListBack.
        sViewsWithIds.put(R.id.emptyContainer, 1);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.fragment_video_list_comment_container, 4);
        sViewsWithIds.put(R.id.fragment_video_list_top_layout, 5);
        sViewsWithIds.put(R.id.fragment_video_list_back, 6);
    }

    /**
     * Marked nullable, unlike the other fields; its slot is cast without a check, so callers
     * should test it before use.
     */
    @Nullable
    public final View emptyContainer;
    @NonNull
    public final ImageView fragmentVideoListBack;
    @NonNull
    public final FrameLayout fragmentVideoListCommentContainer;
    @NonNull
    public final ConstraintLayout fragmentVideoListRoot;
    @NonNull
    public final FrameLayout fragmentVideoListTopLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;
    private long mDirtyFlags = -1;

    static public FragmentMyNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    static public FragmentMyNewsCommentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    static public FragmentMyNewsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then routes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.fragment_my_news_comment, null, false), bindingComponent);
    }

    static public FragmentMyNewsCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from this layout, or when its tag was already
        // cleared by an earlier binding.
        if (!"layout/fragment_my_news_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyNewsCommentBinding(bindingComponent, view);
    }

    static public FragmentMyNewsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    static public FragmentMyNewsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMyNewsCommentBinding>inflate(inflater, com.zalmelio.connotations.R.layout.fragment_my_news_comment, root, attachToRoot, bindingComponent);
    }

    public FragmentMyNewsCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: six ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyContainer = (View) bindings[1];
        this.fragmentVideoListBack = (ImageView) bindings[6];
        this.fragmentVideoListCommentContainer = (FrameLayout) bindings[4];
        this.fragmentVideoListRoot = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag then stores this binding on the
        // root.
        this.fragmentVideoListRoot.setTag(null);
        this.fragmentVideoListTopLayout = (FrameLayout) bindings[5];
        this.recycler = (RecyclerView) bindings[3];
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so hasPendingBindings is true until the first
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists, because there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock, matching invalidateAll. With no expressions, clearing is
        // the whole pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
