/*
 * Binds the topic row layout and writes a TopicBean into it. setItem stores the item, sets dirty
 * bit 0x1, notifies property id 1 and requests a rebind, and executeBindings later copies the
 * item's topic description and name into two text views. invalidateAll uses bit 0x2 for a full
 * refresh, and either bit causes both texts to be rewritten. The constructor maps five views,
 * clears the tags on the root and the two written text views, and schedules the first pass; the
 * inflate and bind overloads all end in it.
 */
package com.zalmelio.connotations.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("unchecked")
public class AdapterTopicBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only iv_icon at slot 3 and tvFollow at slot 4; slots 1 and 2, the two text views
     * written in executeBindings, are filled by mapBindings without an entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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
    private TopicBean mItem;
    private long mDirtyFlags = -1L;

    public AdapterTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, tvTopicName 1, tvContentCount 2, ivIcon 3, tvFollow 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemView = (ConstraintLayout) bindings[0];
        this.itemView.setTag(null);
        this.ivIcon = (RoundedImageView) bindings[3];
        this.tvContentCount = (TextView) bindings[2];
        // The tags of both written text views are cleared once they are mapped, as the root's is.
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
                // 0x2 is the full-refresh bit; assigning it replaces any pending item bit, but the
                // 0x3 mask in executeBindings still rewrites both texts.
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
        // Id 1 is the item variable and matches the property id setItem notifies; any other id
        // returns false with no change.
        if (1 == variableId) {
            setItem((TopicBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TopicBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ed in so that a pending 0x2 from invalidateAll survives alongside the item bit.
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 1 to listeners, then schedules the rebind that applies the new
        // item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public TopicBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step; a setItem arriving after this sets
            // the bit again and requests its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TopicBean Item = mItem;
        java.lang.String contentCountItem = null;
        java.lang.String contentCountItemTopicName = null;

        // Mask 0x3 covers both the item bit and the refresh bit. After setItem alone the flags are
        // 0x1, 0x1 & 0x3 is nonzero, so the strings are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both strings stay null, and null is what the two text views
                // receive below.
                if (Item != null) {
                    // read Item.topicDesc
                    contentCountItem = Item.getTopicDesc();
                    // read Item.topicName
                    contentCountItemTopicName = Item.getTopicName();
                }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            // contentCountItem holds the topic description and goes into tvContentCount; the topic
            // name goes into tvTopicName.
            TextViewBindingAdapter.setText(this.tvContentCount, contentCountItem);
            TextViewBindingAdapter.setText(this.tvTopicName, contentCountItemTopicName);
        }
    }


    @NonNull
    public static AdapterTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterTopicBinding)DataBindingUtil.<AdapterTopicBinding>inflate(inflater, R.layout.adapter_topic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_topic, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged with this layout's marker is rejected with a RuntimeException before
        // any field is mapped.
        if (!"layout/adapter_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterTopicBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
