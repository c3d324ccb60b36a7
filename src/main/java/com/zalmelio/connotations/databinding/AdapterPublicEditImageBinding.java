/*
 * Binds the editable image-tile layout. The constructor resolves three child views (a
 * SimpleDraweeView, a check-box image and a play icon) plus a private RelativeLayout root from the
 * inflated tree. The inflate overloads and bind all lead to that constructor, which marks the
 * binding dirty and requests a rebind. The layout declares no variables, so the dirty flag only
 * records that a first pass is owed, and executeBindings clears it without touching any view.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalmelio.connotations.R;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressWarnings("unchecked")
public class AdapterPublicEditImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: sdv takes slot 1, checkBox slot 2 and playIcon slot 3. Slot 0 is the root,
     * which gives the count of 4 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sdv, 1);
        sViewsWithIds.put(R.id.checkBox, 2);
        sViewsWithIds.put(R.id.playIcon, 3);
    }

    // views
    @NonNull
    public final ImageView checkBox;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final SimpleDraweeView sdv;
    /**
     * Starts with all bits set; 0x1 is the only bit invalidateAll assigns.
     */
    private long mDirtyFlags = -1L;

    public AdapterPublicEditImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkBox = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout marker tag once bind has verified it, before setRootTag links the root
        // view to this binding.
        this.rootLayout.setTag(null);
        this.playIcon = (ImageView) bindings[3];
        this.sdv = (SimpleDraweeView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so whatever was pending becomes exactly 0x1 before the rebind
                // is requested.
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
        // Returns true for any id without storing anything; this layout has no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all this pass does, which is enough for
        // hasPendingBindings to report false after a rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static AdapterPublicEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPublicEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterPublicEditImageBinding)DataBindingUtil.<AdapterPublicEditImageBinding>inflate(inflater, R.layout.adapter_public_edit_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterPublicEditImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent view and then goes through bind, so the same tag check applies as
     * for an externally inflated view.
     */
    @NonNull
    public static AdapterPublicEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_public_edit_image, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterPublicEditImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPublicEditImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag differs from this layout's marker, for
        // example a view inflated from a different layout resource.
        if (!"layout/adapter_public_edit_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPublicEditImageBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
