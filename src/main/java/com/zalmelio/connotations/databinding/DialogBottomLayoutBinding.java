/*
 * Binds the bottom-dialog layout. The constructor resolves three LinearLayout entries with ids
 * video, pic and word, a close ImageView, and the ConstraintLayout root exposed as layout. Nothing
 * is bound by expression, so the dirty-flag cycle is just invalidateAll setting 0x1 and requesting
 * a rebind, then executeBindings clearing it. Callers create instances through the inflate
 * overloads or bind, which checks the layout's tag before constructing.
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
import android.widget.LinearLayout;

import com.zalmelio.connotations.R;

@SuppressWarnings("unchecked")
public class DialogBottomLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * video, pic, word and close take slots 1 to 4; slot 0 is the root, so mapBindings gets a
     * count of 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video, 1);
        sViewsWithIds.put(R.id.pic, 2);
        sViewsWithIds.put(R.id.word, 3);
        sViewsWithIds.put(R.id.close, 4);
    }

    // views
    @NonNull
    public final ImageView close;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final LinearLayout pic;
    @NonNull
    public final LinearLayout video;
    @NonNull
    public final LinearLayout word;
    private long mDirtyFlags = -1L;

    public DialogBottomLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // bindings[4] is close, matching its id in the table; a type mismatch with the layout
        // shows up here as ClassCastException.
        this.close = (ImageView) bindings[4];
        this.layout = (ConstraintLayout) bindings[0];
        // The root's layout marker tag is cleared after bind's check, and setRootTag then attaches
        // this binding to the root.
        this.layout.setTag(null);
        this.pic = (LinearLayout) bindings[2];
        this.video = (LinearLayout) bindings[1];
        this.word = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; it becomes zero only once executeBindings has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything; the dialog layout has no variables.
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
        // Takes and clears the flags atomically with respect to invalidateAll, which writes under
        // the same lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static DialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogBottomLayoutBinding)DataBindingUtil.<DialogBottomLayoutBinding>inflate(inflater, R.layout.dialog_bottom_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the view gets no parent layout params, then validates it
     * through bind.
     */
    @NonNull
    public static DialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_bottom_layout, null, false), bindingComponent);
    }
    @NonNull
    public static DialogBottomLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBottomLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view lacking the dialog_bottom_layout marker tag is refused with a RuntimeException
        // naming the tag found.
        if (!"layout/dialog_bottom_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBottomLayoutBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
