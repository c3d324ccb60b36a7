/*
 * Gives the activity_publish_edit layout typed fields for its ten id-bearing views plus the root.
 * A static table assigns each id a slot, and the constructor has the base class gather the views
 * into an eleven-slot array before casting each one into place. Callers obtain an instance through
 * the inflate overloads, which either let DataBindingUtil inflate and bind or inflate directly and
 * pass the root to bind for a tag check. No variables are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a lock-guarded flag word.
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
 * Binding for R.layout.activity_publish_edit. The publish screen.
 */
public class ActivityPublishEditBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered from 1 in the order listed, back first and ivVideoIcon last at 10;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tvPublic, 2);
        sViewsWithIds.put(R.id.etPublish, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.video_container, 5);
        sViewsWithIds.put(R.id.ivVideoImage, 6);
        sViewsWithIds.put(R.id.ivDelete, 7);
        sViewsWithIds.put(R.id.tvTopic, 8);
        sViewsWithIds.put(R.id.ivImageIcon, 9);
        sViewsWithIds.put(R.id.ivVideoIcon, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.EditText etPublish;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivImageIcon;
    @NonNull
    public final android.widget.ImageView ivVideoIcon;
    @NonNull
    public final android.widget.ImageView ivVideoImage;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.TextView tvPublic;
    @NonNull
    public final android.widget.TextView tvTopic;
    @NonNull
    public final android.widget.FrameLayout videoContainer;

    /**
     * Every bit is set at start, so a pending rebind is reported even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityPublishEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven is one root slot plus the ten mapped ids; for example etPublish has value 3 in
        // the table, so it is read from bindings[3] below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        this.etPublish = (android.widget.EditText) bindings[3];
        this.ivDelete = (android.widget.ImageView) bindings[7];
        this.ivImageIcon = (android.widget.ImageView) bindings[9];
        this.ivVideoIcon = (android.widget.ImageView) bindings[10];
        this.ivVideoImage = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the root is mapped its layout tag is cleared, which makes a later direct bind on
        // this same view throw.
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvPublic = (android.widget.TextView) bindings[2];
        this.tvTopic = (android.widget.TextView) bindings[8];
        this.videoContainer = (android.widget.FrameLayout) bindings[5];
        setRootTag(root);
        // Schedules the first rebind pass; until it runs hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero word is all hasPendingBindings tests, so 1 is enough to mark work.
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
        // Accepts any variable id and reports success without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped to 0 while holding the lock, pairing with the locked write in
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityPublishEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil so that root and attachToRoot are honoured when inflating.
        return (ActivityPublishEditBinding)DataBindingUtil.<ActivityPublishEditBinding>inflate(inflater, com.zalmelio.connotations.R.layout.activity_publish_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the XML root's layout_ attributes do not become
        // LayoutParams.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.activity_publish_edit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one whose tag was already cleared, fails here with a
        // RuntimeException naming its tag.
        if (!"layout/activity_publish_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishEditBinding(bindingComponent, view);
    }
}
