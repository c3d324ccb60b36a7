/*
 * Gives activity_share_card thirteen typed view fields plus its root. A static table maps each
 * view id to a slot, and the constructor has the base class collect the views into a fourteen-slot
 * array before casting each slot. One slot holds a SubsamplingScaleImageView, so the layout must
 * declare that library view at that id. Instances come from the inflate overloads or from bind,
 * which first checks the root's layout tag. There are no variables, so the flag word guarded by
 * the instance lock only tracks whether a rebind pass is still pending.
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
 * Binding for R.layout.activity_share_card. The share card.
 */
public class ActivityShareCardBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow listing order from 1 to 13, ivBack first and doShare last; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.cardWrapper, 2);
        sViewsWithIds.put(R.id.ivDoubleQuote, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.imgContainer, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.videoPlayButton, 7);
        sViewsWithIds.put(R.id.userIcon, 8);
        sViewsWithIds.put(R.id.tvUserName, 9);
        sViewsWithIds.put(R.id.appIcon, 10);
        sViewsWithIds.put(R.id.appQrcode, 11);
        sViewsWithIds.put(R.id.tvFenxiangSource, 12);
        sViewsWithIds.put(R.id.doShare, 13);
    }
    // views
    @NonNull
    public final android.widget.ImageView appIcon;
    @NonNull
    public final android.widget.ImageView appQrcode;
    @NonNull
    public final android.widget.LinearLayout cardWrapper;
    @NonNull
    public final android.widget.TextView doShare;
    /**
     * Cast from slot 6, so a plain ImageView at R.id.image in the layout would throw
     * ClassCastException in the constructor.
     */
    @NonNull
    public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView image;
    @NonNull
    public final android.widget.FrameLayout imgContainer;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivDoubleQuote;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvFenxiangSource;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.ImageView userIcon;
    @NonNull
    public final android.widget.ImageView videoPlayButton;

    /**
     * Starts at all bits set, so hasPendingBindings is true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityShareCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen is the root plus thirteen ids; for example appQrcode has value 11, so it comes
        // from bindings[11].
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appIcon = (android.widget.ImageView) bindings[10];
        this.appQrcode = (android.widget.ImageView) bindings[11];
        this.cardWrapper = (android.widget.LinearLayout) bindings[2];
        this.doShare = (android.widget.TextView) bindings[13];
        this.image = (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[6];
        this.imgContainer = (android.widget.FrameLayout) bindings[5];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivDoubleQuote = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's layout tag is cleared, so getTag() returns null and a repeat
        // bind on this view fails.
        this.mboundView0.setTag(null);
        this.tvFenxiangSource = (android.widget.TextView) bindings[12];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvUserName = (android.widget.TextView) bindings[9];
        this.userIcon = (android.widget.ImageView) bindings[8];
        this.videoPlayButton = (android.widget.ImageView) bindings[7];
        setRootTag(root);
        // Requests the first pass; the flags stay nonzero until it clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 is enough, since only a nonzero value is tested.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Also true for the initial all-bits value, before any invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Claims every variable id as set although nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never ask for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Both steps happen inside one lock so an invalidateAll from another thread is not
            // dropped between read and reset.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityShareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles the inflation, honouring root and attachToRoot.
        return (ActivityShareCardBinding)DataBindingUtil.<ActivityShareCardBinding>inflate(inflater, com.zalmelio.connotations.R.layout.activity_share_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShareCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are not applied as LayoutParams; the
        // tag check in bind follows.
        return bind(inflater.inflate(com.zalmelio.connotations.R.layout.activity_share_card, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShareCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one already bound and untagged, throws here with its tag
        // in the message.
        if (!"layout/activity_share_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareCardBinding(bindingComponent, view);
    }
}
