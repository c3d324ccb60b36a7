/*
 * Gives typed access to the five views of the adapter_follow_me layout: the root ConstraintLayout,
 * the rounded icon, and three text views. It binds no data to them. Instances come from the static
 * inflate and bind methods. The constructor finds the views once through mapBindings, using
 * sViewsWithIds, and holders then set the icon and texts themselves through the public fields.
 * mDirtyFlags is read and written under the instance lock by invalidateAll, hasPendingBindings and
 * executeBindings. With no variables declared, a binding pass only resets it.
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

public class AdapterFollowMeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 follow the order of the puts, and slot 0 is kept for the root. That is why
        // mapBindings is asked for 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_topic_name, 2);
        sViewsWithIds.put(R.id.tvCreateTime, 3);
        sViewsWithIds.put(R.id.tvFollow, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout itemView;
    @NonNull
    public final RoundedImageView ivIcon;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvTopicName;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AdapterFollowMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below depend on these slots. For example, bindings[3] must be the view with id
        // tvCreateTime, so reordering the table without changing the casts would throw
        // ClassCastException or wire the wrong TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemView = (ConstraintLayout) bindings[0];
        // The root's plain tag is no longer needed once mapping has read it. setRootTag below
        // stores this binding on the root instead.
        this.itemView.setTag(null);
        this.ivIcon = (RoundedImageView) bindings[1];
        this.tvCreateTime = (TextView) bindings[3];
        this.tvFollow = (TextView) bindings[4];
        this.tvTopicName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any call replaces whatever flags were set with flag 0 alone, and requestRebind
                // then schedules executeBindings.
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
        // Every id returns true even though nothing is kept, because this layout has no variables
        // to fill.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so hasPendingBindings returns
            // false once a pass has started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterFollowMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This goes through DataBindingUtil, so the parent's layout parameters apply to the
        // inflated root. The overloads without a parent inflate with null and so drop the root's
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterFollowMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterFollowMeBinding>inflate(inflater, R.layout.adapter_follow_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterFollowMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterFollowMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_follow_me, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterFollowMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterFollowMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/adapter_follow_me_0" is accepted. Other views throw, and the
        // message includes the tag they carried.
        if (!"layout/adapter_follow_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterFollowMeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
