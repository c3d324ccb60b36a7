/*
 * Binds the fragment_comment layout, which has a ConstraintLayout in slot 0 and fifteen mapped
 * views in slots 1 to 15, among them a SmartRefreshLayout, a RecyclerView, a RoundedImageView,
 * several ImageViews and TextViews and a nested ConstraintLayout. Entry goes through the static
 * inflate and bind methods, and the direct path reaches the constructor, which casts each slot to
 * its declared type and keeps it in a public final field. Apart from these references, the only
 * state is mDirtyFlags, shared by invalidateAll, hasPendingBindings and executeBindings under the
 * object's lock.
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
 * Binding for R.layout.fragment_comment. The detail page of a text or picture post.
 */
public class FragmentCommentBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of this list, not the field order: swipeToLoadLayout is 1, ivBack
        // 2 and so on up to tvShare at 15, and the constructor must read the same numbers.
        sViewsWithIds.put(R.id.swipeToLoadLayout, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivUserIcon, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.tvPostDate, 5);
        sViewsWithIds.put(R.id.tvGuanzhu, 6);
        // Ids with underscores become camel-case fields, so iv_favorite is read into ivFavorite
        // and fragment_comment_recycler into fragmentCommentRecycler.
        sViewsWithIds.put(R.id.iv_favorite, 7);
        sViewsWithIds.put(R.id.ivMore, 8);
        sViewsWithIds.put(R.id.fragment_comment_recycler, 9);
        sViewsWithIds.put(R.id.emptyContainer, 10);
        sViewsWithIds.put(R.id.commentContainer, 11);
        sViewsWithIds.put(R.id.tvComment, 12);
        sViewsWithIds.put(R.id.tvGood, 13);
        sViewsWithIds.put(R.id.tvCommentCount, 14);
        sViewsWithIds.put(R.id.tvShare, 15);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout commentContainer;
    @NonNull
    public final android.widget.ImageView emptyContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView fragmentCommentRecycler;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivFavorite;
    @NonNull
    public final android.widget.ImageView ivMore;
    /**
     * Typed as the rounded image view from the roundedimageview library, so the layout must
     * declare that class for this id or the cast throws a ClassCastException.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivUserIcon;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout swipeToLoadLayout;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvCommentCount;
    @NonNull
    public final android.widget.TextView tvGood;
    @NonNull
    public final android.widget.TextView tvGuanzhu;
    @NonNull
    public final android.widget.TextView tvPostDate;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final android.widget.TextView tvUserName;

    /**
     * Every bit set at start, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 16: fifteen mapped ids plus the root in slot 0; the highest index read below is 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.commentContainer = (android.support.constraint.ConstraintLayout) bindings[11];
        // Here emptyContainer is an ImageView in slot 10; if the layout gave that id another view
        // type, this cast would throw a ClassCastException.
        this.emptyContainer = (android.widget.ImageView) bindings[10];
        this.fragmentCommentRecycler = (android.support.v7.widget.RecyclerView) bindings[9];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivFavorite = (android.widget.ImageView) bindings[7];
        this.ivMore = (android.widget.ImageView) bindings[8];
        this.ivUserIcon = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The slot-0 view loses the tag that bind() compares, so it cannot be bound a second time
        // through bind().
        this.mboundView0.setTag(null);
        this.swipeToLoadLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.tvComment = (android.widget.TextView) bindings[12];
        this.tvCommentCount = (android.widget.TextView) bindings[14];
        this.tvGood = (android.widget.TextView) bindings[13];
        this.tvGuanzhu = (android.widget.TextView) bindings[6];
        this.tvPostDate = (android.widget.TextView) bindings[5];
        this.tvShare = (android.widget.TextView) bindings[15];
        this.tvUserName = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Runs after every field is assigned and the root is registered, so the queued pass always
        // finds the fields set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag marks pending work; requestRebind queues executeBindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run and set the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing, as the class declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change is reported as unhandled and triggers nothing.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags inside the lock so a concurrent invalidateAll is not lost between
            // read and reset.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (FragmentCommentBinding)DataBindingUtil.<FragmentCommentBinding>inflate(inflater, com.zalmelio.connotations.R.layout.fragment_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then routes through bind() for the
        // tag check.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.fragment_comment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag layout/fragment_comment_0; otherwise a RuntimeException
        // reports the tag actually found, e.g. null for a view with no tag.
        if (!"layout/fragment_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommentBinding(bindingComponent, view);
    }
}
