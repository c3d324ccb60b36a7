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

import com.zalmelio.connotations.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.fragment_follow_topic to typed view fields. There are no variables or observed
 * fields, only a flag that marks a pending rebind.
 */
public class FragmentFollowTopicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table for mapBindings. Slot 0 is the root, so the ids use 1 to 3. Adding one
     * means slot 4 and a larger count in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.emptyContainer, 1);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }


    // views
    @NonNull
    public final ConstraintLayout container;
    /**
     * Nullable: check before use. The cast yields null when no view with this id is found.
     */
    @Nullable
    public final android.view.View emptyContainer;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;

    public FragmentFollowTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields; onFieldChange never reports a change to match.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 plus three ids. The count must cover the highest slot, or filling
        // the array overflows.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The root is exposed publicly here as container, unlike sibling bindings that keep it
        // private.
        this.container = (ConstraintLayout) bindings[0];
        // Clears the layout tag after mapBindings has used it to locate the root.
        this.container.setTag(null);
        this.emptyContainer = (android.view.View) bindings[1];
        this.recycler = (RecyclerView) bindings[3];
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[2];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Starts with a rebind pending so executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with executeBindings, so setting and consuming the flags never
        // interleave.
        synchronized (this) {
            // Uses bit 0 only. This replaces the all-ones start value at the end of the
            // constructor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings clears the flags. Only invalidateAll sets them again.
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


    /**
     * No variables exist; any id yields true and the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Consuming the flags is the whole job here; no view is written.
     */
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
     * Inflates the data binding layout{@link R.layout#fragment_follow_topic}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The new DataBinding layout{@link R.layout#fragment_follow_topic}.
     */
    @NonNull
    public static FragmentFollowTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_follow_topic}.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_follow_topic}.
     */
    @NonNull
    public static FragmentFollowTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so root layout params are not resolved against one. The view
        // still passes through the tag check in bind().
        return bind(inflater.inflate(R.layout.fragment_follow_topic, null, false), bindingComponent);
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_follow_topic} with
     * a parent view from parent. Optionally marks the parent as attached to the parent Layout.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param parent   The View to see if the layout needs to be attached to or not
     * @param attach   A Boolean value indicating whether the layout should be attached to
     * @return The new DataBinding layout{@link R.layout#fragment_follow_topic}
     */
    @NonNull
    public static FragmentFollowTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_follow_topic} with
     * a parent view from parent. Optionally marks the parent as attached to the parent Layout.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param parent           The View to see if the layout needs to be attached to or not
     * @param attach           A Boolean value indicating whether the layout should be attached to
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_follow_topic}.
     */
    @NonNull
    public static FragmentFollowTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach, @Nullable DataBindingComponent bindingComponent) {
        // If attach is true, the root is added to parent. Parent also supplies the layout params.
        return DataBindingUtil.<FragmentFollowTopicBinding>inflate(inflater, R.layout.fragment_follow_topic, parent, attach, bindingComponent);
    }


    /**
     * Bind an existing view and return the new DataBinding layout{@link R.layout#fragment_follow_topic}.
     *
     * @param view - View that the data binding UI is attached to. layout{@link R.layout#fragment_follow_topic}
     * @return The new DataBinding layout{@link R.layout#fragment_follow_topic}.
     */
    @NonNull
    public static FragmentFollowTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view and return the new DataBinding layout{@link R.layout#fragment_follow_topic}.
     *
     * @param view             - View that the data binding UI is attached to. layout{@link R.layout#fragment_follow_topic}
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_follow_topic}.
     */
    @NonNull
    public static FragmentFollowTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException for any other layout's view or an untagged one.
        if (!"layout/fragment_follow_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFollowTopicBinding(bindingComponent, view);
    }
}
