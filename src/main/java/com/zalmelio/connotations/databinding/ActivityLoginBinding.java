/*
 * Maps the login layout's views into typed fields and runs its data-binding cycle, which has no
 * work to do. The static table gives eight ids the slots 1 to 8 in the array that mapBindings
 * fills, slot 0 being the root, and the constructor casts each slot into its field. Because the
 * layout has no variables or expressions, invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear one dirty flag. Instances come from the static inflate and bind
 * methods, and bind refuses a root whose tag does not name this layout.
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
 * Binding for R.layout.activity_login. The login screen.
 */
public class ActivityLoginBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags are present, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order follows this table and not the field order; for example, tvLogin is slot
        // 4 and ivLoginWeChat is slot 8.
        sViewsWithIds.put(R.id.appName, 1);
        sViewsWithIds.put(R.id.etUserName, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.tvLogin, 4);
        sViewsWithIds.put(R.id.tvRegister, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.ivLoginQQ, 7);
        sViewsWithIds.put(R.id.ivLoginWeChat, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView appName;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etUserName;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivLoginQQ;
    @NonNull
    public final android.widget.ImageView ivLoginWeChat;
    /**
     * The root FrameLayout is slot 0 and stays private.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvRegister;

    /**
     * The value -1 keeps every bit dirty until the constructor narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 9: the root plus the eight table ids. A listed id absent from the tree
        // leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appName = (android.widget.TextView) bindings[1];
        this.etPassword = (android.widget.EditText) bindings[3];
        this.etUserName = (android.widget.EditText) bindings[2];
        this.ivBack = (android.widget.ImageView) bindings[6];
        this.ivLoginQQ = (android.widget.ImageView) bindings[7];
        this.ivLoginWeChat = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout-name tag once the views are captured.
        this.mboundView0.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[4];
        this.tvRegister = (android.widget.TextView) bindings[5];
        // Registers this binding on the root for later lookup through DataBindingUtil.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Taken under the monitor that executeBindings also locks, so flag writes and
                // clears do not interleave.
                mDirtyFlags = 1L;
        }
        // Posts the rebind for a coming frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction or invalidation until a pass resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the flags in one step; with no expressions nothing further is
            // applied to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.zalmelio.connotations.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, then binds the root.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the tag that names this layout's root throws RuntimeException, which
        // covers roots inflated from other layouts.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
