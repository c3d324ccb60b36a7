package com.zalmelio.connotations.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.wiget.ViewPagerSlide;

/**
 * Binds R.layout.fragment_follow to typed view fields. No variables or observed fields exist, so
 * the only state is the pending-rebind flag.
 */
public class FragmentFollowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * View id to array slot. Slot 0 belongs to the root, so the ids take 1 to 3. Adding an id
     * means using slot 4 and raising the count passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.vp_pager, 3);
    }


    // views
    @NonNull
    public final ImageView back;
    /**
     * Private: the root is reachable only through getRoot().
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPagerSlide vpPager;

    public FragmentFollowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 4 slots = root at index 0 + three ids. The count must be at least the highest slot plus
        // one.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the layout tag once mapBindings has matched the root by it.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.vpPager = (ViewPagerSlide) bindings[3];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as executeBindings, so setting and clearing the flags cannot interleave.
        synchronized (this) {
            // Bit 0 alone marks "rebind everything". It replaces the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings clears the flags.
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
     * Holds no variables; any id returns true and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only consumes the flags. No view is updated, because no expressions are bound.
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
     * Inflates the data binding layout{@link R.layout#fragment_follow}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The new DataBinding layout{@link R.layout#fragment_follow}.
     */
    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_follow}.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_follow}.
     */
    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and no attach, so root layout params are not applied. The result is checked
        // by bind().
        return bind(inflater.inflate(R.layout.fragment_follow, null, false), bindingComponent);
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_follow} with
     * a parent view from parent. Optionally marks the parent as attached to the parent Layout.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param parent   The View to see if the layout needs to be attached to or not
     * @param attach   A Boolean value indicating whether the layout should be attached to
     * @return The new DataBinding layout{@link R.layout#fragment_follow}
     */
    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_follow} with
     * a parent view from parent. Optionally marks the parent as attached to the parent Layout.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param parent           The View to see if the layout needs to be attached to or not
     * @param attach           A Boolean value indicating whether the layout should be attached to
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_follow}.
     */
    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach, @Nullable DataBindingComponent bindingComponent) {
        // With attach true, the root is added to parent. Parent also supplies the layout params.
        return DataBindingUtil.<FragmentFollowBinding>inflate(inflater, R.layout.fragment_follow, parent, attach, bindingComponent);
    }


    /**
     * Bind an existing view and return the new DataBinding layout{@link R.layout#fragment_follow}.
     *
     * @param view - View that the data binding UI is attached to. layout{@link R.layout#fragment_follow}
     * @return The new DataBinding layout{@link R.layout#fragment_follow}.
     */
    @NonNull
    public static FragmentFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view and return the new DataBinding layout{@link R.layout#fragment_follow}.
     *
     * @param view             - View that the data binding UI is attached to. layout{@link R.layout#fragment_follow}
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_follow}.
     */
    @NonNull
    public static FragmentFollowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, fails here with a RuntimeException.
        if (!"layout/fragment_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFollowBinding(bindingComponent, view);
    }
}
