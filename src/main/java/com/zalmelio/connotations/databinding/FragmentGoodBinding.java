/*
 * Binds the fragment_good layout: a LinearLayout in slot 0 and eight mapped views, namely a
 * Toolbar, a ConstraintLayout referenceContainer holding a FrameLayout, two ImageViews and the
 * TextView tvOrigin, then a SmartRefreshLayout and a RecyclerView. The static bind and inflate
 * methods lead to the constructor, which casts every slot of the mapBindings array into a public
 * final field and queues a first pass. The class declares no variables, so that pass only clears
 * mDirtyFlags, the one piece of state it shares with invalidateAll and hasPendingBindings under
 * the object's lock.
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
 * Binding for R.layout.fragment_good. Who liked a post.
 */
public class FragmentGoodBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 8 in this order: toolbar first, the reference views 2 to 6,
        // swipeToLoadLayout 7 and recycler 8; the constructor reads these exact indexes.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.referenceContainer, 2);
        // Three related ids take consecutive slots 3, 4 and 5 and are read as a FrameLayout and
        // two ImageViews.
        sViewsWithIds.put(R.id.referenceContainerImage, 3);
        sViewsWithIds.put(R.id.referenceImage, 4);
        sViewsWithIds.put(R.id.referencePlayIcon, 5);
        sViewsWithIds.put(R.id.tvOrigin, 6);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.support.constraint.ConstraintLayout referenceContainer;
    @NonNull
    public final android.widget.FrameLayout referenceContainerImage;
    @NonNull
    public final android.widget.ImageView referenceImage;
    @NonNull
    public final android.widget.ImageView referencePlayIcon;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout swipeToLoadLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvOrigin;

    /**
     * Every bit set at start, so hasPendingBindings is true even before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentGoodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 9: eight mapped ids plus slot 0, so indexes 0 to 8 are read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the slot-0 view; bind() compares that tag, so this view is no
        // longer accepted by it.
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[8];
        this.referenceContainer = (android.support.constraint.ConstraintLayout) bindings[2];
        this.referenceContainerImage = (android.widget.FrameLayout) bindings[3];
        this.referenceImage = (android.widget.ImageView) bindings[4];
        this.referencePlayIcon = (android.widget.ImageView) bindings[5];
        this.swipeToLoadLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7];
        // The Toolbar comes from the v7 support library; a framework Toolbar in the layout at this
        // id would make the cast throw a ClassCastException.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvOrigin = (android.widget.TextView) bindings[6];
        // Registers the binding on the root view so DataBindingUtil.getBinding can find it from
        // there.
        setRootTag(root);
        // Queues the first pass, which only resets the flags because there are no bound
        // expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks the binding dirty; requestRebind schedules executeBindings rather
                // than running it now.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until a pass has set the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId, and the value is dropped because no variable field
        // exists.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is tracked and none can request a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear inside the lock so an invalidateAll on another thread is not lost
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout parameters and the view is not added
        // to it.
        return (FragmentGoodBinding)DataBindingUtil.<FragmentGoodBinding>inflate(inflater, com.zalmelio.connotations.R.layout.fragment_good, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the root are not applied, then bind()
        // checks the tag.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.fragment_good, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/fragment_good_0 is accepted; otherwise a RuntimeException
        // shows the tag found.
        if (!"layout/fragment_good_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodBinding(bindingComponent, view);
    }
}
