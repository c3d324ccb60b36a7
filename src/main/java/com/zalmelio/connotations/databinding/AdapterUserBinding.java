/*
 * Binds the user row layout. The constructor resolves the avatar RoundedImageView, the
 * tv_user_name, tv_really_name and tv_fans_count texts and a follow text view, plus the
 * ConstraintLayout root exposed as itemView. No variables are declared, so setVariable stores
 * nothing and executeBindings only clears the dirty flag set by invalidateAll. The static inflate
 * and bind methods are the ways in, and all of them reach the constructor.
 */
package com.zalmelio.connotations.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("unchecked")
public class AdapterUserBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Table from view id to slot: the five ids take slots 1 through 5 in the listed order, and
     * slot 0 is the root, so mapBindings is told there are 6 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_really_name, 3);
        sViewsWithIds.put(R.id.tv_fans_count, 4);
        sViewsWithIds.put(R.id.tvFollow, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout itemView;
    @NonNull
    public final RoundedImageView ivIcon;
    @NonNull
    public final TextView tvFansCount;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvReallyName;
    @NonNull
    public final TextView tvUserName;
    /**
     * Stays -1 until the constructor's invalidateAll narrows it to 0x1; any nonzero value means a
     * rebind is owed.
     */
    private long mDirtyFlags = -1L;

    public AdapterUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemView = (ConstraintLayout) bindings[0];
        // itemView is the root; its layout tag is cleared after bind's check, leaving setRootTag
        // to attach this binding to it.
        this.itemView.setTag(null);
        this.ivIcon = (RoundedImageView) bindings[1];
        this.tvFansCount = (TextView) bindings[4];
        this.tvFollow = (TextView) bindings[5];
        this.tvReallyName = (TextView) bindings[3];
        this.tvUserName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier bits are replaced by 0x1.
                mDirtyFlags = 0x1L;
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
        // Reports every id as handled while keeping no state.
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
        // Resets the flags inside the lock; nothing is read from the copy afterwards, because no
        // view has a bound expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static AdapterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Used when a parent is at hand: LayoutInflater takes layout params from root, and
     * attachToRoot controls whether the row is added to it.
     */
    @NonNull
    public static AdapterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterUserBinding)DataBindingUtil.<AdapterUserBinding>inflate(inflater, R.layout.adapter_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_user, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the found tag when the view was not inflated from the
        // adapter_user layout marker.
        if (!"layout/adapter_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterUserBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
