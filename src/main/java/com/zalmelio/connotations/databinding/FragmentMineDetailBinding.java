/*
 * Binds the profile-detail layout: it inflates or accepts the view tree, checks the root's layout
 * tag, and exposes the 20 id-bearing views and the root as typed fields filled from one array. The
 * static table gives each view id a slot in that array, and the constructor casts each slot into
 * its field. The layout declares no variables or observables, so the dirty-flag methods only track
 * whether a rebind pass is still pending. Calls go inflate or bind, then the constructor, then
 * invalidateAll, then a scheduled executeBindings that clears the flags.
 */
package com.zalmelio.connotations.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMineDetailBinding extends ViewDataBinding {
    /**
     * Null because no included layouts have their own bindings here, so mapBindings walks only
     * this tree.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry gives a view id its slot in the array mapBindings fills. Slot 0 is kept for
        // the tagged root, so these 20 ids take slots 1 to 20. For example, R.id.viewPager maps to
        // 20, so bindings[20] becomes viewPager.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 2);
        sViewsWithIds.put(R.id.fragment_comment_root, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.collapsing, 7);
        sViewsWithIds.put(R.id.ivUserIcon, 8);
        sViewsWithIds.put(R.id.constraintGood, 9);
        sViewsWithIds.put(R.id.tv_good_count, 10);
        sViewsWithIds.put(R.id.constraintFans, 11);
        sViewsWithIds.put(R.id.tv_fans_count, 12);
        sViewsWithIds.put(R.id.constraintFollow, 13);
        sViewsWithIds.put(R.id.tv_follow_count, 14);
        sViewsWithIds.put(R.id.tvGuanzhu, 15);
        sViewsWithIds.put(R.id.ivSex, 16);
        sViewsWithIds.put(R.id.tvReallyName, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.tab_layout, 19);
        sViewsWithIds.put(R.id.viewPager, 20);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsing;
    @NonNull
    public final ConstraintLayout constraintFans;
    @NonNull
    public final ConstraintLayout constraintFollow;
    @NonNull
    public final ConstraintLayout constraintGood;
    @NonNull
    public final CoordinatorLayout fragmentCommentRoot;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final RoundedImageView ivUserIcon;
    @NonNull
    public final View line;
    /**
     * The root RelativeLayout, found by its binding tag rather than by an id, so it stays private
     * and has no entry in the table.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvFansCount;
    @NonNull
    public final TextView tvFollowCount;
    @NonNull
    public final TextView tvGoodCount;
    @NonNull
    public final TextView tvGuanzhu;
    @NonNull
    public final TextView tvReallyName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    static public FragmentMineDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    static public FragmentMineDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    static public FragmentMineDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved. The tag check in bind then confirms the view really came from this layout.
        return bind(inflater.inflate(R.layout.fragment_mine_detail, null, false), bindingComponent);
    }

    static public FragmentMineDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's binding tag, such as a root from
        // another layout or one already bound (its tag is cleared below). The message shows the
        // tag that was found.
        if (!"layout/fragment_mine_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineDetailBinding(bindingComponent, view);
    }

    static public FragmentMineDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    static public FragmentMineDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and builds
        // the matching binding through its layout mapper.
        return DataBindingUtil.<FragmentMineDetailBinding>inflate(inflater, com.zalmelio.connotations.R.layout.fragment_mine_detail, root, attachToRoot, bindingComponent);
    }

    public FragmentMineDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 21 slots: the root in slot 0 plus the 20 ids from sViewsWithIds. A mismatch between this
        // count and the table's largest slot would index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[6];
        this.collapsing = (CollapsingToolbarLayout) bindings[7];
        this.constraintFans = (ConstraintLayout) bindings[11];
        this.constraintFollow = (ConstraintLayout) bindings[13];
        this.constraintGood = (ConstraintLayout) bindings[9];
        this.fragmentCommentRoot = (CoordinatorLayout) bindings[3];
        this.ivBack = (ImageView) bindings[4];
        this.ivSex = (ImageView) bindings[16];
        this.ivUserIcon = (RoundedImageView) bindings[8];
        this.line = (View) bindings[18];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag so a later bind on this root fails the tag check, then setRootTag
        // stores this binding on the root so DataBindingUtil can look it up.
        this.mboundView0.setTag(null);
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[2];
        this.tabLayout = (TabLayout) bindings[19];
        this.toolbar = (Toolbar) bindings[1];
        this.tvFansCount = (TextView) bindings[12];
        this.tvFollowCount = (TextView) bindings[14];
        this.tvGoodCount = (TextView) bindings[10];
        this.tvGuanzhu = (TextView) bindings[15];
        this.tvReallyName = (TextView) bindings[17];
        this.tvTitle = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[20];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks so this write cannot interleave with the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so the id and value are ignored and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, so a pass clears exactly what was pending.
        // Nothing is written to views afterwards, because no expressions exist.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
