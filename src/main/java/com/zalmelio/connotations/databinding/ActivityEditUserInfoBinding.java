/*
 * Gives typed access to the views of the edit-profile layout and drives its empty data-binding
 * cycle. The static id table assigns six views their slots in the array that mapBindings fills,
 * and the constructor casts each slot into a field, one of them a RoundedImageView. With no
 * variables or expressions declared, invalidateAll, hasPendingBindings and executeBindings only
 * manage the dirty flag. The static inflate and bind methods create instances, and bind checks the
 * root's tag before anything is built.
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
 * Binding for R.layout.activity_edit_user_info. The edit-profile screen.
 */
public class ActivityEditUserInfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are tracked.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Here ivBack gets slot 1 and etSignature gets slot 5, so bindings[1] and bindings[5] hold
        // those views after mapping.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvFinish, 2);
        sViewsWithIds.put(R.id.ivUserIcon, 3);
        sViewsWithIds.put(R.id.etUserName, 4);
        sViewsWithIds.put(R.id.etSignature, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText etSignature;
    @NonNull
    public final android.widget.EditText etUserName;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivUserIcon;
    /**
     * The root LinearLayout is slot 0; it stays private since the layout gives it no id.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.TextView tvFinish;

    /**
     * The value -1 marks everything dirty until the constructor's invalidateAll() sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 7, covering the root at index 0 plus the six mapped ids; a view id missing
        // from the inflated tree leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etSignature = (android.widget.EditText) bindings[5];
        this.etUserName = (android.widget.EditText) bindings[4];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivUserIcon = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout-name tag once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[6];
        this.tvFinish = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root, so the view can lead back to it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the monitor that executeBindings also holds while it
                // reads and clears the flags.
                mDirtyFlags = 1L;
        }
        // Queues executeBindings for a later frame instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result stays true until an executeBindings pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags together under the lock; the layout has no expressions,
            // so no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEditUserInfoBinding)DataBindingUtil.<ActivityEditUserInfoBinding>inflate(inflater, com.zalmelio.connotations.R.layout.activity_edit_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent before it is bound.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.activity_edit_user_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted; any other view, or one with no tag,
        // throws RuntimeException.
        if (!"layout/activity_edit_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditUserInfoBinding(bindingComponent, view);
    }
}
