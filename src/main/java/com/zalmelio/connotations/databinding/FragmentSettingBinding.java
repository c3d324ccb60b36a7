/*
 * Wraps the settings layout so callers reach its three SwitchCompat toggles, two TextViews and
 * root LinearLayout through typed fields instead of view lookups. The static factories either
 * inflate the layout or take an existing view, and both routes end in the constructor, which maps
 * the views into an index array and casts each slot into a field. One dirty-flag word, guarded by
 * the instance lock, tracks whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it, hasPendingBindings reads it. No variables or observable fields are bound, so a rebind
 * does nothing but reset that word.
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
 * Binding for R.layout.fragment_setting. The settings page.
 */
public class FragmentSettingBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its slot in the array from mapBindings; slot 0 is kept for the root, so
        // numbering starts at 1, and the constructor must read the same numbers back, e.g.
        // R.id.btnNetwork goes to slot 3 and ends up in btnNetwork.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnNightModel, 1);
        sViewsWithIds.put(R.id.btnWifi, 2);
        sViewsWithIds.put(R.id.btnNetwork, 3);
        sViewsWithIds.put(R.id.tvCache, 4);
        sViewsWithIds.put(R.id.tvLogin, 5);
    }
    // views
    @NonNull
    public final android.support.v7.widget.SwitchCompat btnNetwork;
    @NonNull
    public final android.support.v7.widget.SwitchCompat btnNightModel;
    @NonNull
    public final android.support.v7.widget.SwitchCompat btnWifi;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCache;
    @NonNull
    public final android.widget.TextView tvLogin;

    /**
     * All bits start set, so the binding counts as pending from creation; invalidateAll turns this
     * into 1 and executeBindings into 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the root plus the five table entries and must stay one above the highest
        // slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnNetwork = (android.support.v7.widget.SwitchCompat) bindings[3];
        this.btnNightModel = (android.support.v7.widget.SwitchCompat) bindings[1];
        this.btnWifi = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // bindings[0] is the root passed in; clearing its layout tag means a second bind() on the
        // same view fails the tag check.
        this.mboundView0.setTag(null);
        this.tvCache = (android.widget.TextView) bindings[4];
        this.tvLogin = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so a new binding always has work
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports success for any id without storing anything; the class holds no variable fields.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock means an invalidateAll that lands after this
            // block leaves the word set for the next pass.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSettingBinding)DataBindingUtil.<FragmentSettingBinding>inflate(inflater, com.zalmelio.connotations.R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not turned into LayoutParams; the
        // result still passes through the tag check in bind.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.fragment_setting, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; a view from another layout, or
        // one already bound and so untagged, throws here.
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(bindingComponent, view);
    }
}
