/*
 * Wraps the verify-code layout and exposes its two EditTexts, close ImageView and three TextViews
 * as typed fields, with the root LinearLayout private. The factories either inflate the layout or
 * take an existing tagged view and pass it to the constructor, which maps seven slots from the id
 * table and casts each into its field. A dirty-flag word under the instance lock tracks pending
 * rebinds; no variables are bound, so executeBindings only resets it.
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
 * Binding for R.layout.verify_code_dialog. The phone-binding dialog.
 */
public class VerifyCodeDialogBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow this order, with 0 for the root; e.g. R.id.tvCountTime goes to slot
        // 5 and is read back into tvCountTime.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.etVerify, 3);
        sViewsWithIds.put(R.id.tvVerifyCode, 4);
        sViewsWithIds.put(R.id.tvCountTime, 5);
        sViewsWithIds.put(R.id.tvConfirm, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etVerify;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvCountTime;
    @NonNull
    public final android.widget.TextView tvVerifyCode;

    /**
     * All bits set initially; the constructor's invalidateAll reduces it to 1.
     */
    private long mDirtyFlags = -1L;

    public VerifyCodeDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six ids, one above the highest slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fields are filled by slot number, not table order, so each index must match its entry
        // above.
        this.etPhone = (android.widget.EditText) bindings[2];
        this.etVerify = (android.widget.EditText) bindings[3];
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a repeat bind() on this view throw.
        this.mboundView0.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[6];
        this.tvCountTime = (android.widget.TextView) bindings[5];
        this.tvVerifyCode = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Leaves the binding pending and asks for executeBindings to run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock that executeBindings and hasPendingBindings also take.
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
        // Reports any id as set; no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under one lock, so an invalidation arriving afterwards remains
            // pending.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static VerifyCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VerifyCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (VerifyCodeDialogBinding)DataBindingUtil.<VerifyCodeDialogBinding>inflate(inflater, com.zalmelio.connotations.R.layout.verify_code_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VerifyCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VerifyCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent leaves the root without parent LayoutParams; the view still passes through
        // bind's tag check.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.verify_code_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static VerifyCodeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VerifyCodeDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag, which a view already bound no
        // longer has.
        if (!"layout/verify_code_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VerifyCodeDialogBinding(bindingComponent, view);
    }
}
