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

/**
 * Binds R.layout.fragment_favorite to typed view fields. It holds no variables and observes no
 * fields, so binding only looks up views and tracks whether a rebind is pending.
 */
public class FragmentFavoriteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is kept for the
     * root, so these ids use slots 1 to 8. A new id needs the next free slot and a larger count in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.emptyContainer, 1);
        sViewsWithIds.put(R.id.titleContainer, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.fragment_video_list_comment_container, 6);
        sViewsWithIds.put(R.id.fragment_video_list_top_layout, 7);
        sViewsWithIds.put(R.id.fragment_video_list_back, 8);
    }


    // views
    @NonNull
    public final ImageView back;
    /**
     * Nullable, so callers must check it before use. The cast below yields null when no view with
     * this id is found.
     */
    @Nullable
    public final android.view.View emptyContainer;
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

    public FragmentFavoriteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed fields. It matches onFieldChange, which never reports a
        // change.
        super(bindingComponent, root, 0);
        // 9 slots: the root at index 0 plus the eight ids above. A count lower than the highest
        // slot plus one would overflow the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[3];
        this.emptyContainer = (android.view.View) bindings[1];
        this.fragmentVideoListBack = (ImageView) bindings[8];
        this.fragmentVideoListCommentContainer = (FrameLayout) bindings[6];
        this.fragmentVideoListRoot = (ConstraintLayout) bindings[0];
        // Clears the layout tag that bind() checked, after mapBindings has used it to find the
        // root.
        this.fragmentVideoListRoot.setTag(null);
        this.fragmentVideoListTopLayout = (FrameLayout) bindings[7];
        this.recycler = (RecyclerView) bindings[5];
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[4];
        this.titleContainer = (ConstraintLayout) bindings[2];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that executeBindings uses to read and clear, so a request
        // made while flags are being consumed is not lost.
        synchronized (this) {
            // Only bit 0 is used. The all-ones start value is replaced here, at the end of the
            // constructor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings clears the flags. With no variables, only invalidateAll
        // sets them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the data binding layout{@link R.layout#fragment_favorite}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The new DataBinding layout{@link R.layout#fragment_favorite}.
     */
    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_favorite}.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_favorite}.
     */
    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not resolved against a
        // container. The view still goes through the tag check in bind().
        return bind(inflater.inflate(R.layout.fragment_favorite, null, false), bindingComponent);
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_favorite} with
     * a parent view from parent. Optionally marks the parent as attached to the parent Layout.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param parent   The View to see if the layout needs to be attached to or not
     * @param attach   A Boolean value indicating whether the layout should be attached to
     * @return The new DataBinding layout{@link R.layout#fragment_favorite}
     */
    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_favorite} with
     * a parent view from parent. Optionally marks the parent as attached to the parent Layout.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param parent           The View to see if the layout needs to be attached to or not
     * @param attach           A Boolean value indicating whether the layout should be attached to
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_favorite}.
     */
    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach, @Nullable DataBindingComponent bindingComponent) {
        // When attach is true, the root is added to parent. Parent also supplies the layout
        // params.
        return DataBindingUtil.<FragmentFavoriteBinding>inflate(inflater, R.layout.fragment_favorite, parent, attach, bindingComponent);
    }


    /**
     * Bind an existing view and return the new DataBinding layout{@link R.layout#fragment_favorite}.
     *
     * @param view - View that the data binding UI is attached to. layout{@link R.layout#fragment_favorite}
     * @return The new DataBinding layout{@link R.layout#fragment_favorite}.
     */
    @NonNull
    public static FragmentFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view and return the new DataBinding layout{@link R.layout#fragment_favorite}.
     *
     * @param view             - View that the data binding UI is attached to. layout{@link R.layout#fragment_favorite}
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_favorite}.
     */
    @NonNull
    public static FragmentFavoriteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, including one with no tag; the message
        // then shows "null".
        if (!"layout/fragment_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFavoriteBinding(bindingComponent, view);
    }
}
