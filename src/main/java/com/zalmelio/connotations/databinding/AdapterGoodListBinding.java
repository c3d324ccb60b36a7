/*
 * Binds a UserBean's user name into tvUserName of the adapter_good_list layout. The icon, content,
 * date, description, video image and play icon are exposed as fields that holders fill directly.
 * setItem, or setVariable with id 1, stores the bean, marks a dirty bit and schedules
 * executeBindings. That pass snapshots and clears mDirtyFlags under the instance lock, then reads
 * the name and sets it on the one bound text view. invalidateAll sets a separate bit that the same
 * pass also honours, so a full refresh and an item change take the same path.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;

public class AdapterGoodListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is not listed because tvUserName takes it from a tag in the layout. The six ids
        // fill slots 2 to 7, giving the constructor's array size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.tvDateTime, 4);
        sViewsWithIds.put(R.id.tvDesc, 5);
        sViewsWithIds.put(R.id.ivVideoImage, 6);
        sViewsWithIds.put(R.id.ivPlayIcon, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout itemView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivPlayIcon;
    @NonNull
    public final ImageView ivVideoImage;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDateTime;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvUserName;
    // variables
    @Nullable
    private UserBean mItem;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AdapterGoodListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemView = (ConstraintLayout) bindings[0];
        this.itemView.setTag(null);
        this.ivIcon = (ImageView) bindings[2];
        this.ivPlayIcon = (ImageView) bindings[7];
        this.ivVideoImage = (ImageView) bindings[6];
        this.tvContent = (TextView) bindings[3];
        this.tvDateTime = (TextView) bindings[4];
        this.tvDesc = (TextView) bindings[5];
        // This is the only view whose tag is cleared besides the root, because it is the only one
        // located by tag rather than by id.
        this.tvUserName = (TextView) bindings[1];
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation replaces any pending item bit with 0x2 alone. That is still
                // inside the 0x3 mask, so the name is re-read.
                mDirtyFlags = 0x2L;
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
        // Any id other than 1 returns false without touching the stored bean. A value that is not
        // a UserBean fails the cast.
        if (1 == variableId) {
            setItem((UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable UserBean Item) {
        // The bean is assigned before its flag is raised, so the scheduled pass cannot see the
        // flag without the new bean.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners get id 1 before the rebind is queued. Calling this repeatedly before a frame
        // just ORs the same bit again, so one pass handles all the calls.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public UserBean getItem() {
        return mItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUserName = null;
        // The field is copied once so the null check and the getter act on the same reference.
        UserBean item = mItem;

        // Take flags 0x2 from invalidateAll: 0x2 & 0x3 is nonzero, so the name is read, or left
        // null if no bean is set, and then applied below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.userName
                    itemUserName = item.getUserName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name, from a missing bean or a bean without a name, leaves tvUserName empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, itemUserName);
        }
    }

    @NonNull
    public static AdapterGoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent's layout parameters apply here. The overload without a parent passes null to
        // the inflater and then goes through bind, where the tag check runs.
        return DataBindingUtil.<AdapterGoodListBinding>inflate(inflater, R.layout.adapter_good_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterGoodListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_good_list, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterGoodListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGoodListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/adapter_good_list_0", otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/adapter_good_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterGoodListBinding(bindingComponent, view);
    }
}
