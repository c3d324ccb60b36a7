/*
 * Wraps the inflated Me-tab layout and exposes the fourteen child views that carry IDs as typed
 * fields, from layout containers and a rounded image to a set of TextViews. The inflate and bind
 * overloads all end in the constructor. It has the base class walk the view tree into a
 * fifteen-slot array, then copies each slot into its field. Shared state is one dirty-flag word,
 * read and written under the instance lock. invalidateAll raises it and executeBindings lowers it,
 * and no views are set in between because the binding has no variables or observed fields.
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
 * Binding for R.layout.fragment_mine. The Me tab.
 */
public class FragmentMineBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view IDs and values are array slots 1 to 14. Slot 0 is the root, which makes
        // the 15 passed to mapBindings. Snake-case IDs land in camel-case fields:
        // R.id.tv_fans_count goes to slot 6, which the constructor casts into tvFansCount.
        sViewsWithIds.put(R.id.containerLogin, 1);
        sViewsWithIds.put(R.id.ivUserIcon, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvAppName, 4);
        sViewsWithIds.put(R.id.constraintFans, 5);
        sViewsWithIds.put(R.id.tv_fans_count, 6);
        sViewsWithIds.put(R.id.constraintFollow, 7);
        sViewsWithIds.put(R.id.tv_follow_count, 8);
        sViewsWithIds.put(R.id.tv_good_count, 9);
        sViewsWithIds.put(R.id.tiezi, 10);
        sViewsWithIds.put(R.id.comment, 11);
        sViewsWithIds.put(R.id.collect, 12);
        sViewsWithIds.put(R.id.history, 13);
        sViewsWithIds.put(R.id.setting, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView collect;
    @NonNull
    public final android.widget.TextView comment;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintFans;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintFollow;
    @NonNull
    public final android.support.constraint.ConstraintLayout containerLogin;
    @NonNull
    public final android.widget.TextView history;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivUserIcon;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.TextView setting;
    @NonNull
    public final android.widget.TextView tiezi;
    @NonNull
    public final android.widget.TextView tvAppName;
    @NonNull
    public final android.widget.TextView tvFansCount;
    @NonNull
    public final android.widget.TextView tvFollowCount;
    @NonNull
    public final android.widget.TextView tvGoodCount;
    @NonNull
    public final android.widget.TextView tvUserName;

    /**
     * -1L has all bits set, so a new binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 tells the base class there are no observed fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so each index must match the slot its
        // ID got in the static map. A mismatch between different view types throws
        // ClassCastException. Two TextView slots swapped would not throw but would hand callers
        // the wrong view.
        this.collect = (android.widget.TextView) bindings[12];
        this.comment = (android.widget.TextView) bindings[11];
        this.constraintFans = (android.support.constraint.ConstraintLayout) bindings[5];
        this.constraintFollow = (android.support.constraint.ConstraintLayout) bindings[7];
        this.containerLogin = (android.support.constraint.ConstraintLayout) bindings[1];
        this.history = (android.widget.TextView) bindings[13];
        this.ivUserIcon = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Removing the layout tag from the root means a second bind on the same view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.setting = (android.widget.TextView) bindings[14];
        this.tiezi = (android.widget.TextView) bindings[10];
        this.tvAppName = (android.widget.TextView) bindings[4];
        this.tvFansCount = (android.widget.TextView) bindings[6];
        this.tvFollowCount = (android.widget.TextView) bindings[8];
        this.tvGoodCount = (android.widget.TextView) bindings[9];
        this.tvUserName = (android.widget.TextView) bindings[3];
        // Records this binding on the root so a later lookup on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit and schedules a rebind. requestRebind decides when
                // executeBindings actually runs.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id and value, and stores neither.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMineBinding)DataBindingUtil.<FragmentMineBinding>inflate(inflater, com.zalmelio.connotations.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent applies the root's layout_
        // attributes. The result then goes through bind's tag check.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout, or one already bound,
        // throws RuntimeException.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
