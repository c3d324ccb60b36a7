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
 * Binds R.layout.fragment_follow_me to typed view fields. It has no variables and observes
 * nothing, so rebinding only clears a flag.
 */
public class FragmentFollowMeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns each view id a slot in the mapBindings array. Slot 0 is the root, so the ids use 1
     * to 3. A new id takes slot 4, and the count in the constructor must grow with it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.emptyContainer, 1);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }


    // views
    @Nullable
    public final android.view.View emptyContainer;
    /**
     * Kept private; callers reach the root through getRoot().
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Nullable: callers must null-check it. The cast yields null when no view with this id is
     * found.
     */
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;

    public FragmentFollowMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0);
        // 4 = one root slot + three id slots. Too small a count would overflow the array while
        // views are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyContainer = (android.view.View) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag that bind() required, now that mapBindings has used it.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[3];
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[2];
        // Links this binding to the root so it can be retrieved from the view.
        setRootTag(root);
        // Schedules an initial executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the lock that executeBindings reads and clears under, so no request is
        // dropped between those two steps.
        synchronized (this) {
            // Only bit 0 matters. This overwrites the all-ones start value during construction.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports a pending pass until executeBindings resets the flags to 0.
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
     * No variables are declared, so every id is accepted and the value dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Clears the flags; nothing else happens, because no view expressions exist.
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
     * Inflates the data binding layout{@link R.layout#fragment_follow_me}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The new DataBinding layout{@link R.layout#fragment_follow_me}.
     */
    @NonNull
    public static FragmentFollowMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_follow_me}.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_follow_me}.
     */
    @NonNull
    public static FragmentFollowMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so root layout params are not resolved. The tag check in bind()
        // still applies.
        return bind(inflater.inflate(R.layout.fragment_follow_me, null, false), bindingComponent);
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_follow_me} with
     * a parent view from parent. Optionally marks the parent as attached to the parent Layout.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param parent   The View to see if the layout needs to be attached to or not
     * @param attach   A Boolean value indicating whether the layout should be attached to
     * @return The new DataBinding layout{@link R.layout#fragment_follow_me}
     */
    @NonNull
    public static FragmentFollowMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_follow_me} with
     * a parent view from parent. Optionally marks the parent as attached to the parent Layout.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param parent           The View to see if the layout needs to be attached to or not
     * @param attach           A Boolean value indicating whether the layout should be attached to
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_follow_me}.
     */
    @NonNull
    public static FragmentFollowMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach, @Nullable DataBindingComponent bindingComponent) {
        // Attach true adds the root to parent. Parent also supplies the layout params.
        return DataBindingUtil.<FragmentFollowMeBinding>inflate(inflater, R.layout.fragment_follow_me, parent, attach, bindingComponent);
    }


    /**
     * Bind an existing view and return the new DataBinding layout{@link R.layout#fragment_follow_me}.
     *
     * @param view - View that the data binding UI is attached to. layout{@link R.layout#fragment_follow_me}
     * @return The new DataBinding layout{@link R.layout#fragment_follow_me}.
     */
    @NonNull
    public static FragmentFollowMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view and return the new DataBinding layout{@link R.layout#fragment_follow_me}.
     *
     * @param view             - View that the data binding UI is attached to. layout{@link R.layout#fragment_follow_me}
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_follow_me}.
     */
    @NonNull
    public static FragmentFollowMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for views not built from this layout; a missing tag prints as "null".
        if (!"layout/fragment_follow_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFollowMeBinding(bindingComponent, view);
    }
}
