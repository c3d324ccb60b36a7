/*
 * Wraps the activity_welcome layout by finding its two images, two text views and one relative
 * layout once and keeping them in final fields. Every inflate or bind path ends in the
 * constructor, which fills the fields from a slot array that mapBindings builds. The layout binds
 * no variables, so the dirty flags only show whether a scheduled rebind has run yet.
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

public class ActivityWelcomeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id its slot, from 1 to 5. Slot 0 is the root, which mapBindings finds by its tag,
     * so the array needs 6 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash, 1);
        sViewsWithIds.put(R.id.adsRl, 2);
        sViewsWithIds.put(R.id.welcome_image_view, 3);
        sViewsWithIds.put(R.id.txtappname, 4);
        sViewsWithIds.put(R.id.version, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout adsRl;
    /**
     * The root ConstraintLayout sits in slot 0 and is kept private.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView splash;
    @NonNull
    public final android.widget.TextView txtappname;
    @NonNull
    public final android.widget.TextView version;
    @NonNull
    public final android.widget.ImageView welcomeImageView;

    /**
     * Starts as all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityWelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 must be one more than the largest slot, 5, or the version text view would
        // fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adsRl = (android.widget.RelativeLayout) bindings[2];
        // Each cast must match the view class used in the layout. A mismatch fails here with a
        // ClassCastException while the binding is being built.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the layout tag from the root after mapping, so bind's tag check will not accept
        // this root again.
        this.mboundView0.setTag(null);
        this.splash = (android.widget.ImageView) bindings[1];
        this.txtappname = (android.widget.TextView) bindings[4];
        this.version = (android.widget.TextView) bindings[5];
        this.welcomeImageView = (android.widget.ImageView) bindings[3];
        // Stores the binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with hasPendingBindings and executeBindings, so a flag write and a
        // clear never interleave.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags under the same lock.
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
     * Returns false because 0 observable local fields were passed to super, so nothing is watched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags is the only work done, because no variables need to be pushed into the
        // views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding. With a parent and
        // attachToRoot false, the root's layout params are resolved against that parent without
        // adding it.
        return (ActivityWelcomeBinding)DataBindingUtil.<ActivityWelcomeBinding>inflate(inflater, com.zalmelio.connotations.R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then hands the view to bind for the tag check.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.activity_welcome, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_welcome carries this tag. Any other tag, or null,
        // throws a RuntimeException that names the tag found.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, view);
    }
}
