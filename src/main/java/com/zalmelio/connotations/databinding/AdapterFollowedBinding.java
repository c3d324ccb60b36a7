/*
 * Binds a FollowBean to the adapter_followed layout. Its follow name goes into tvTopicName and its
 * follow description into tvContentCount, while the icon and tvFollow are only exposed as fields.
 * A holder calls setItem, or setVariable with id 1. This records the item, sets a dirty bit and
 * schedules executeBindings, which reads both strings from the item and pushes them into the two
 * text views. mDirtyFlags is shared between these methods under the instance lock. One bit marks
 * an item change and the other a full invalidation.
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
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class AdapterFollowedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two views without data have ids here. tvTopicName and tvContentCount take slots
        // 1 and 2 from tags in the layout itself, which is why the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tvFollow, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout itemView;
    @NonNull
    public final RoundedImageView ivIcon;
    @NonNull
    public final TextView tvContentCount;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvTopicName;
    // variables
    @Nullable
    private FollowBean mItem;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AdapterFollowedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemView = (ConstraintLayout) bindings[0];
        this.itemView.setTag(null);
        this.ivIcon = (RoundedImageView) bindings[3];
        this.tvContentCount = (TextView) bindings[2];
        // The numbered tag that placed this view in slot 2 is removed once mapping is done. The
        // same is done for tvTopicName at slot 1.
        this.tvContentCount.setTag(null);
        this.tvFollow = (TextView) bindings[4];
        this.tvTopicName = (TextView) bindings[1];
        this.tvTopicName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This uses bit 0x2 rather than the item bit, but executeBindings tests the mask
                // 0x3, so either bit alone refreshes both text views.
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
        // Id 1 is the only id this layout takes. It is cast to FollowBean and passed to setItem,
        // and any other id returns false, leaving the item unchanged.
        if (1 == variableId) {
            setItem((FollowBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable FollowBean Item) {
        // The item is stored before the flag is set, so a pass that sees bit 0x1 also sees the new
        // item. Setting the same item again still triggers a full refresh.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with id 1, the same id that setVariable routes here, and then the
        // pass is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public FollowBean getItem() {
        return mItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFollowName = null;
        // The item is read once into a local, so both strings come from the same object even if
        // setItem runs during the pass.
        FollowBean item = mItem;
        java.lang.String itemFollowDesc = null;

        // For example, after setItem alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // getters run. With flags 0x0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.followName
                    itemFollowName = item.getFollowName();
                    // read item.followDesc
                    itemFollowDesc = item.getFollowDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are set in one step. When item is null, they receive null and appear
            // empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentCount, itemFollowDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopicName, itemFollowName);
        }
    }

    @NonNull
    public static AdapterFollowedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterFollowedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterFollowedBinding>inflate(inflater, R.layout.adapter_followed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterFollowedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterFollowedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_followed, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterFollowedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterFollowedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/adapter_followed_0" is accepted. Any other view throws with
        // its actual tag in the message.
        if (!"layout/adapter_followed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterFollowedBinding(bindingComponent, view);
    }
}
