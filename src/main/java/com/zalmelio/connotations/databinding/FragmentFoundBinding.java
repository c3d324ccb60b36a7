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

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.wiget.ViewPagerSlide;

/**
 * Binds R.layout.fragment_found to typed view fields. With no variables or observed fields,
 * binding reduces to view lookup and a pending flag.
 */
public class FragmentFoundBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to mapBindings slots. Slot 0 is the root, so the two ids use 1 and 2. A third id
     * would take slot 3 and need a larger count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.vp_pager, 2);
    }


    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPagerSlide vpPager;

    public FragmentFoundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, matching onFieldChange's constant false.
        super(bindingComponent, root, 0);
        // 3 = root slot plus two id slots. The count must be at least the highest slot plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag that bind() checked, once mapBindings has used it.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.vpPager = (ViewPagerSlide) bindings[2];
        // Records this binding on the root view so it can be found from it.
        setRootTag(root);
        // Leaves a rebind pending so executeBindings runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as the read-and-clear in executeBindings, so a concurrent request is kept.
        synchronized (this) {
            // Bit 0 is the only flag. It overwrites the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending from construction or invalidateAll until executeBindings zeroes the flags.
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
     * No variables are held; every id is accepted and the value ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only resets the flags, which lets hasPendingBindings return false; no views are touched.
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
     * Inflates the data binding layout{@link R.layout#fragment_found}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The new DataBinding layout{@link R.layout#fragment_found}.
     */
    @NonNull
    public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_found}.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_found}.
     */
    @NonNull
    public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so root layout params are left unresolved. bind() still checks the tag.
        return bind(inflater.inflate(R.layout.fragment_found, null, false), bindingComponent);
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_found} with
     * a parent view from parent. Optionally marks the parent as attached to the parent Layout.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param parent   The View to see if the layout needs to be attached to or not
     * @param attach   A Boolean value indicating whether the layout should be attached to
     * @return The new DataBinding layout{@link R.layout#fragment_found}
     */
    @NonNull
    public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout{@link R.layout#fragment_found} with
     * a parent view from parent. Optionally marks the parent as attached to the parent Layout.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param parent           The View to see if the layout needs to be attached to or not
     * @param attach           A Boolean value indicating whether the layout should be attached to
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_found}.
     */
    @NonNull
    public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach, @Nullable DataBindingComponent bindingComponent) {
        // Attach true adds the root to parent. Parent also supplies the layout params.
        return DataBindingUtil.<FragmentFoundBinding>inflate(inflater, R.layout.fragment_found, parent, attach, bindingComponent);
    }


    /**
     * Bind an existing view and return the new DataBinding layout{@link R.layout#fragment_found}.
     *
     * @param view - View that the data binding UI is attached to. layout{@link R.layout#fragment_found}
     * @return The new DataBinding layout{@link R.layout#fragment_found}.
     */
    @NonNull
    public static FragmentFoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view and return the new DataBinding layout{@link R.layout#fragment_found}.
     *
     * @param view             - View that the data binding UI is attached to. layout{@link R.layout#fragment_found}
     * @param bindingComponent The DataBindingComponent used to instantiate the DataBinding
     * @return The new DataBinding layout{@link R.layout#fragment_found}.
     */
    @NonNull
    public static FragmentFoundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag; a missing tag prints as "null".
        if (!"layout/fragment_found_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFoundBinding(bindingComponent, view);
    }
}
