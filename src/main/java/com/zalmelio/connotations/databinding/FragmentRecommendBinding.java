/*
 * Binds the recommend-list layout: a title bar with a back button and a content count, a
 * refreshable list, an empty-state view, and a video-list overlay. Views are resolved once through
 * mapBindings, using the id table for slots 1 to 9 and the tag for the root in slot 0, then cast
 * into final fields. No variables or observables exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty flag.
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
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentRecommendBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order follows this table, not the field order. For example, R.id.recycler takes
        // slot 6 and R.id.back takes slot 4, and the constructor reads those indices.
        sViewsWithIds.put(R.id.emptyContainer, 1);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 2);
        sViewsWithIds.put(R.id.titleContainer, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.tvContentCount, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.fragment_video_list_comment_container, 7);
        sViewsWithIds.put(R.id.fragment_video_list_top_layout, 8);
        sViewsWithIds.put(R.id.fragment_video_list_back, 9);
    }

    @NonNull
    public final ImageView back;
    /**
     * Nullable while its slot is cast directly, so the field can be null and callers should check
     * it.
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
    @NonNull
    public final ConstraintLayout titleContainer;
    @NonNull
    public final TextView tvContentCount;
    private long mDirtyFlags = -1;

    static public FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    static public FragmentRecommendBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    static public FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment, so root layout params are not applied. bind then verifies
        // the tag.
        return bind(inflater.inflate(R.layout.fragment_recommend, null, false), bindingComponent);
    }

    static public FragmentRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not tagged with this layout's binding tag, including roots already
        // bound, because the constructor clears that tag.
        if (!"layout/fragment_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecommendBinding(bindingComponent, view);
    }

    static public FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    static public FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRecommendBinding>inflate(inflater, com.zalmelio.connotations.R.layout.fragment_recommend, root, attachToRoot, bindingComponent);
    }

    public FragmentRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: nine ids plus the root. The count must cover the largest slot in
        // sViewsWithIds, which is 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[4];
        this.emptyContainer = (View) bindings[1];
        this.fragmentVideoListBack = (ImageView) bindings[9];
        this.fragmentVideoListCommentContainer = (FrameLayout) bindings[7];
        this.fragmentVideoListRoot = (ConstraintLayout) bindings[0];
        // Clears the layout tag so bind cannot reuse this root, and setRootTag stores this binding
        // on it.
        this.fragmentVideoListRoot.setTag(null);
        this.fragmentVideoListTopLayout = (FrameLayout) bindings[8];
        this.recycler = (RecyclerView) bindings[6];
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[2];
        this.titleContainer = (ConstraintLayout) bindings[3];
        this.tvContentCount = (TextView) bindings[5];
        setRootTag(root);
        // Leaves the flag set and a rebind requested, so the binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean an invalidation has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns true and the value is dropped.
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
        synchronized (this) {
            // Takes and resets the flags atomically with invalidateAll. Nothing follows, because
            // no view expressions exist.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
