/*
 * Shows a NoReadMessageBean in the adapter_message layout. The message title goes into tvTitle and
 * the message content into tvContent, and the other seven views are exposed only as fields.
 * Setting the bean through setItem, or through setVariable with id 1, raises a dirty bit and
 * schedules executeBindings. That pass takes and clears mDirtyFlags under the instance lock, reads
 * both strings from one snapshot of the bean and writes them to the two text views. invalidateAll
 * uses a second bit that the same mask covers, so a full refresh re-reads both fields the same
 * way.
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
import com.zalmelio.connotations.android.message.bean.NoReadMessageBean;

public class AdapterMessageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tvTitle and tvContent are absent because they hold slots 1 and 2 through tags in the
        // layout. The ids here fill slots 3 to 8, hence the array size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.ivNoReadCount, 4);
        sViewsWithIds.put(R.id.tvDateTime, 5);
        sViewsWithIds.put(R.id.tvDesc, 6);
        sViewsWithIds.put(R.id.ivVideoImage, 7);
        sViewsWithIds.put(R.id.ivPlayIcon, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout itemView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView ivNoReadCount;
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
    public final TextView tvTitle;
    // variables
    @Nullable
    private NoReadMessageBean mItem;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AdapterMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.itemView = (ConstraintLayout) bindings[0];
        this.itemView.setTag(null);
        this.ivIcon = (ImageView) bindings[3];
        // Although this field is named like an image, it is cast to TextView, so the view with
        // that id in the layout must be a TextView.
        this.ivNoReadCount = (TextView) bindings[4];
        this.ivPlayIcon = (ImageView) bindings[8];
        this.ivVideoImage = (ImageView) bindings[7];
        this.tvContent = (TextView) bindings[2];
        // The tags used to locate tvContent and tvTitle are cleared after mapping. Ids alone are
        // enough for the other views.
        this.tvContent.setTag(null);
        this.tvDateTime = (TextView) bindings[5];
        this.tvDesc = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with 0x2. Any item bit already pending is not needed,
                // because the 0x3 mask re-reads everything either way.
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
        // Only id 1 is handled. The value is cast to NoReadMessageBean, and other ids return false
        // with the bean left unchanged.
        if (1 == variableId) {
            setItem((NoReadMessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable NoReadMessageBean Item) {
        // The stored reference is updated before the flag under the lock, so the next pass reads
        // the new message.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told about id 1, the same id setVariable accepts, and then a
        // rebind is queued. Several calls before the frame collapse into one pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public NoReadMessageBean getItem() {
        return mItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMessageTitle = null;
        java.lang.String itemMessageContent = null;
        // A single read of the field keeps the title and content consistent with each other if
        // setItem runs concurrently.
        NoReadMessageBean item = mItem;

        // For example, flags 0x1 after setItem give 0x1 & 0x3 = 0x1, so both getters run when the
        // bean is not null. With a null bean, both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.messageTitle
                    itemMessageTitle = item.getMessageTitle();
                    // read item.messageContent
                    itemMessageContent = item.getMessageContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together, so the title and content always come from the same
            // pass. Null values leave the views empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemMessageContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemMessageTitle);
        }
    }

    @NonNull
    public static AdapterMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This path applies the parent's layout parameters. The overloads without a parent inflate
        // with a null parent and then rely on bind's tag check.
        return DataBindingUtil.<AdapterMessageBinding>inflate(inflater, R.layout.adapter_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_message, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag "layout/adapter_message_0" is rejected with a RuntimeException
        // that includes the tag it actually had.
        if (!"layout/adapter_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMessageBinding(bindingComponent, view);
    }
}
