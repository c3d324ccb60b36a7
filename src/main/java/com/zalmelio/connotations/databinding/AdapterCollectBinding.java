/*
 * Wraps the adapter_collect layout by finding all 19 of its id-bearing views once and keeping them
 * in final fields. Callers either inflate the layout through a static factory or bind a view
 * already inflated from it, and both paths reach the constructor. The constructor fills each field
 * from the slot array that mapBindings builds, then stores the binding on the root view. No
 * variables or observable fields are bound, so the dirty-flag methods only record whether a
 * scheduled rebind has run.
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

public class AdapterCollectBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 1 to 19 in the order given here. Slot 0 is the tagged root, so mapBindings
     * needs an array of 20.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.referenceContainer, 11);
        sViewsWithIds.put(R.id.tvOrigin, 12);
        sViewsWithIds.put(R.id.referenceContainerImage, 13);
        sViewsWithIds.put(R.id.referenceImage, 14);
        sViewsWithIds.put(R.id.referencePlayIcon, 15);
        sViewsWithIds.put(R.id.tvTopic, 16);
        sViewsWithIds.put(R.id.tvDianzan, 17);
        sViewsWithIds.put(R.id.tvPinglun, 18);
        sViewsWithIds.put(R.id.tvFenxiang, 19);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout adapterVideoListContainer;
    @NonNull
    public final android.widget.FrameLayout adapterVideoListContainerLayout;
    @NonNull
    public final android.widget.ImageView adapterVideoListImage;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout lPictures;
    /**
     * The root ConstraintLayout is reached through slot 0 and is not exposed.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.constraint.ConstraintLayout referenceContainer;
    @NonNull
    public final android.support.constraint.ConstraintLayout referenceContainerImage;
    @NonNull
    public final android.widget.ImageView referenceImage;
    @NonNull
    public final android.widget.ImageView referencePlayIcon;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDianzan;
    @NonNull
    public final android.widget.TextView tvFenxiang;
    @NonNull
    public final android.widget.TextView tvOrigin;
    @NonNull
    public final android.widget.TextView tvPinglun;
    @NonNull
    public final android.widget.TextView tvReview;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTopic;

    /**
     * Starts as all ones, so a new binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public AdapterCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 20 must be one more than the largest slot, 19, which holds tvFenxiang. A
        // smaller count would leave that slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // The fields are assigned in name order, not slot order. Each slot number comes from
        // sViewsWithIds, so adding a view means adding a table entry, raising the count and
        // reading the new slot here.
        this.adapterVideoListContainer = (android.widget.FrameLayout) bindings[9];
        this.adapterVideoListContainerLayout = (android.widget.FrameLayout) bindings[6];
        this.adapterVideoListImage = (android.widget.ImageView) bindings[7];
        this.ivDelete = (android.widget.ImageView) bindings[3];
        // This cast requires the layout to use RoundedImageView for ivHead. Any other class throws
        // a ClassCastException when the binding is built.
        this.ivHead = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.ivPlay = (android.widget.ImageView) bindings[8];
        // This cast also requires the exact MessagePicturesLayout class in the layout.
        this.lPictures = (com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout) bindings[10];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping, so bind would reject this root if it were
        // passed again.
        this.mboundView0.setTag(null);
        this.referenceContainer = (android.support.constraint.ConstraintLayout) bindings[11];
        this.referenceContainerImage = (android.support.constraint.ConstraintLayout) bindings[13];
        this.referenceImage = (android.widget.ImageView) bindings[14];
        this.referencePlayIcon = (android.widget.ImageView) bindings[15];
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvDianzan = (android.widget.TextView) bindings[17];
        this.tvFenxiang = (android.widget.TextView) bindings[19];
        this.tvOrigin = (android.widget.TextView) bindings[12];
        this.tvPinglun = (android.widget.TextView) bindings[18];
        this.tvReview = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTopic = (android.widget.TextView) bindings[16];
        // Stores the binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the lock that hasPendingBindings and executeBindings also take around the flags.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Schedules executeBindings through the base class, and that run resets the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because super was given 0 observable local fields, so no field change can
     * arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. With nothing to bind, this reset is the
        // whole rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AdapterCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. Passing a parent with
        // attachToRoot false lets the root's layout params come from that parent without adding
        // the root to it.
        return (AdapterCollectBinding)DataBindingUtil.<AdapterCollectBinding>inflate(inflater, com.zalmelio.connotations.R.layout.adapter_collect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, then runs
        // the result through bind.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.adapter_collect, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCollectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this string, for example a view from another layout or one whose
        // tag is null, makes bind throw. The message includes the tag that was found.
        if (!"layout/adapter_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCollectBinding(bindingComponent, view);
    }
}
