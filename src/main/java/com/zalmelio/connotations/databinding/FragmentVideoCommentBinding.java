/*
 * Wraps the views of the fragment_video_comment layout so callers reach them through typed public
 * fields instead of repeated view lookups. The static inflate and bind methods produce an
 * instance. The constructor uses the sViewsWithIds table to gather each id'd view into a slot
 * array, casts every slot into its field, then marks the binding dirty. The only mutable state is
 * a dirty flag guarded by the instance lock: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it. No view is updated in between, because the binding has no
 * variables or observed fields.
 */
package com.zalmelio.connotations.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentVideoCommentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings builds. Slot 0 is
     * reserved for the root, so the ids take slots 1 through 25 and the array needs 26 slots.
     * Renumbering here requires the matching change to the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeToLoadLayout, 1);
        sViewsWithIds.put(R.id.fragment_comment_root, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.adapter_video_list_container_layout, 4);
        sViewsWithIds.put(R.id.adapterVideoListImage, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.fragment_comment_video_container, 7);
        sViewsWithIds.put(R.id.topLayout, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.ivUserIcon, 10);
        sViewsWithIds.put(R.id.tvUserName, 11);
        sViewsWithIds.put(R.id.tvPostDate, 12);
        sViewsWithIds.put(R.id.tvGuanzhu, 13);
        sViewsWithIds.put(R.id.iv_favorite, 14);
        sViewsWithIds.put(R.id.ivMore, 15);
        sViewsWithIds.put(R.id.nestedScrollView, 16);
        sViewsWithIds.put(R.id.content, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.fragment_comment_recycler, 19);
        sViewsWithIds.put(R.id.emptyContainer, 20);
        sViewsWithIds.put(R.id.commentContainer, 21);
        sViewsWithIds.put(R.id.tvComment, 22);
        sViewsWithIds.put(R.id.tvGood, 23);
        sViewsWithIds.put(R.id.tvCommentCount, 24);
        sViewsWithIds.put(R.id.tvShare, 25);
    }
    // views
    @NonNull
    public final FrameLayout adapterVideoListContainerLayout;
    @NonNull
    public final ImageView adapterVideoListImage;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout commentContainer;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView emptyContainer;
    @NonNull
    public final RecyclerView fragmentCommentRecycler;
    @NonNull
    public final CoordinatorLayout fragmentCommentRoot;
    @NonNull
    public final FrameLayout fragmentCommentVideoContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFavorite;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final RoundedImageView ivUserIcon;
    @NonNull
    public final View line;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvGood;
    @NonNull
    public final TextView tvGuanzhu;
    @NonNull
    public final TextView tvPostDate;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvUserName;

    /**
     * Always false because the super call registers zero observed fields, so there is never a
     * field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set, so a new instance reports pending bindings even before
     * invalidateAll runs. Any nonzero value means pending.
     */
    private long mDirtyFlags = -1;

    /**
     * The root view taken from slot 0; it is held so its layout tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    public FragmentVideoCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange ignoring every change.
        super(bindingComponent, root, 0);
        // 26 is the root slot plus the 25 id'd views listed in sViewsWithIds. Each cast below
        // throws ClassCastException if the layout puts a different view type under that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.adapterVideoListContainerLayout = (android.widget.FrameLayout) bindings[4];
        this.adapterVideoListImage = (android.widget.ImageView) bindings[5];
        this.appBar = (AppBarLayout) bindings[3];
        this.commentContainer = (android.support.constraint.ConstraintLayout) bindings[21];
        this.content = (android.widget.TextView) bindings[17];
        this.emptyContainer = (android.widget.ImageView) bindings[20];
        this.fragmentCommentRecycler = (RecyclerView) bindings[19];
        this.fragmentCommentRoot = (CoordinatorLayout) bindings[2];
        this.fragmentCommentVideoContainer = (android.widget.FrameLayout) bindings[7];
        this.ivBack = (android.widget.ImageView) bindings[9];
        this.ivFavorite = (android.widget.ImageView) bindings[14];
        this.ivMore = (android.widget.ImageView) bindings[15];
        this.ivPlay = (android.widget.ImageView) bindings[6];
        this.ivUserIcon = (com.makeramen.roundedimageview.RoundedImageView) bindings[10];
        this.line = (android.view.View) bindings[18];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the plain layout tag that bind checked, so a second bind on the same root view
        // finds a null tag and throws.
        this.mboundView0.setTag(null);
        this.nestedScrollView = (android.support.v4.widget.NestedScrollView) bindings[16];
        this.swipeToLoadLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.topLayout = (android.support.constraint.ConstraintLayout) bindings[8];
        this.tvComment = (android.widget.TextView) bindings[22];
        this.tvCommentCount = (android.widget.TextView) bindings[24];
        this.tvGood = (android.widget.TextView) bindings[23];
        this.tvGuanzhu = (android.widget.TextView) bindings[13];
        this.tvPostDate = (android.widget.TextView) bindings[12];
        this.tvShare = (android.widget.TextView) bindings[25];
        this.tvUserName = (android.widget.TextView) bindings[11];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind; when executeBindings runs, clearing the flag
        // is its only effect.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so a flag write cannot
        // interleave with a read or a clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling the rebind never happens while this
        // binding's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial -1. The flag is zero only
            // after executeBindings has run and before the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for every variableId and value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flag as one step under the lock; since nothing is bound, clearing
        // it is the whole effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Passes the default component from DataBindingUtil, which may be null, as the nullable
     * parameter of the next overload allows.
     */
    public static FragmentVideoCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVideoCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and attaches only when attachToRoot is
        // true, then returns the binding for the inflated root.
        return android.databinding.DataBindingUtil.<FragmentVideoCommentBinding>inflate(inflater, com.zalmelio.connotations.R.layout.fragment_video_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout params are applied. The
        // result then goes through bind, so the tag check still runs.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.fragment_video_comment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentVideoCommentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a root freshly inflated from this layout carries exactly this tag and passes. A
        // view from another layout, or a root already bound here whose tag was cleared, fails, and
        // the exception message shows its tag, for example null.
        if (!"layout/fragment_video_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoCommentBinding(bindingComponent, view);
    }
}
