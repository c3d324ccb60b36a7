/*
 * Binds the news-item row layout by mapping the inflated view tree to fifteen typed view fields
 * plus a private root, using a table from view id to slot index. The static inflate and bind
 * factories are the entry points, and every path ends in the constructor, which then marks
 * everything dirty and schedules a rebind. Pending work is kept in one long guarded by the
 * instance lock, and executeBindings reads and clears it. A NewsItemBean can be set and read back,
 * but no view is written from it here.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("unchecked")
public class AdapterNewsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array mapBindings returns. For example
     * R.id.tvTitle maps to 2, so the constructor reads bindings[2] as tvTitle; slot 0 is kept for
     * the root, which is why the numbers start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.tvReview, 5);
        sViewsWithIds.put(R.id.adapter_video_list_container_layout, 6);
        sViewsWithIds.put(R.id.adapterVideoListImage, 7);
        sViewsWithIds.put(R.id.ivPlay, 8);
        sViewsWithIds.put(R.id.adapter_video_list_container, 9);
        sViewsWithIds.put(R.id.l_pictures, 10);
        sViewsWithIds.put(R.id.tvPlayCount, 11);
        sViewsWithIds.put(R.id.tvTopic, 12);
        sViewsWithIds.put(R.id.tvDianzan, 13);
        sViewsWithIds.put(R.id.tvPinglun, 14);
        sViewsWithIds.put(R.id.tvFenxiang, 15);
    }

    // views
    @NonNull
    public final FrameLayout adapterVideoListContainer;
    @NonNull
    public final FrameLayout adapterVideoListContainerLayout;
    @NonNull
    public final ImageView adapterVideoListImage;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final RoundedImageView ivHead;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final MessagePicturesLayout lPictures;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDianzan;
    @NonNull
    public final TextView tvFenxiang;
    @NonNull
    public final TextView tvPinglun;
    @NonNull
    public final TextView tvPlayCount;
    @NonNull
    public final TextView tvReview;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTopic;
    // variables
    @Nullable
    private NewsItemBean mItem;
    /**
     * Bit set of pending work. Starting at -1 sets every bit, the constructor narrows it to 0x2
     * through invalidateAll, and zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public AdapterNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the slot count: the root at 0 plus ids 1 to 15 from sViewsWithIds. Each cast below
        // must match the view type in the layout, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.adapterVideoListContainer = (FrameLayout) bindings[9];
        this.adapterVideoListContainerLayout = (FrameLayout) bindings[6];
        this.adapterVideoListImage = (ImageView) bindings[7];
        this.ivDelete = (ImageView) bindings[3];
        this.ivHead = (RoundedImageView) bindings[1];
        this.ivPlay = (ImageView) bindings[8];
        this.lPictures = (MessagePicturesLayout) bindings[10];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, which bind has already checked; setRootTag then ties the
        // root view to this binding so DataBindingUtil can look the binding up from the view.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvDianzan = (TextView) bindings[13];
        this.tvFenxiang = (TextView) bindings[15];
        this.tvPinglun = (TextView) bindings[14];
        this.tvPlayCount = (TextView) bindings[11];
        this.tvReview = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[2];
        this.tvTopic = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 rather than OR-ing it in, so any earlier pending bits are replaced, then
        // requestRebind schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so the value set in invalidateAll
        // is seen; any nonzero value counts as pending.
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
        // Only id 1 is accepted and is handed to setItem with an unchecked cast, so an argument
        // that is not a NewsItemBean throws ClassCastException; any other id leaves state alone
        // and returns false.
        if (1 == variableId) {
            setItem((NewsItemBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference for getItem; it sets no dirty bit and requests no rebind.
     */
    public void setItem(@Nullable NewsItemBean Item) {
        this.mItem = Item;
    }

    @Nullable
    public NewsItemBean getItem() {
        return mItem;
    }

    /**
     * No observable fields are tracked, so a field change never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags for zero under the lock, so hasPendingBindings returns false afterwards;
        // no view is written here because no expression is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    /**
     * Parent-aware form: inflation goes through DataBindingUtil with the default component, and
     * attachToRoot decides whether the row is added to root.
     */
    @NonNull
    public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterNewsBinding)DataBindingUtil.<AdapterNewsBinding>inflate(inflater, R.layout.adapter_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and sends the view through bind, so the root-tag check applies.
     */
    @NonNull
    public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_news, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, such as a view inflated from
        // another layout, with a RuntimeException that quotes the tag it found.
        if (!"layout/adapter_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNewsBinding(bindingComponent, view);
    }
}
