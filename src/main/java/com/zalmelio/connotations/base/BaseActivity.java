/*
 * Base for the app's activities that wires dependency injection, builds a shared screen shell
 * around each subclass's content and switches between that content and status messages. onCreate
 * injects the fields, then caches the inflater, the content frame and the resources that every
 * initView overload needs, so subclasses call initView after super.onCreate. initView inflates the
 * shared base layout, adds the subclass body to the content frame and lays the base layout over
 * it. The status methods then swap the body for the message text and route its clicks to
 * onStatusClick. onDestroy releases the presenter, the dialog, the event bus registration and the
 * view tree in turn.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.databinding.ActivityBaseBinding;
import com.zalmelio.connotations.utils.SharePreferenceUtils;
import com.zalmelio.connotations.utils.SystemBrightManager;
import com.gyf.barlibrary.ImmersionBar;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.umeng.analytics.MobclickAgent;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 所有activity的基类
 */

public abstract class BaseActivity<B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>> extends MvpActivity<V, P>
        implements BaseView, HasFragmentInjector, HasSupportFragmentInjector {
    /**
     * 无数据页面
     */
    public static final int EMPTY_VIEW = 0;
    /**
     * 网络异常
     */
    public static final int LOAD_FAIL_VIEW = 1;
    /**
     * 无网络
     */
    public static final int NET_ERROR_VIEW = 2;
    /**
     * 上下文
     */
    @Inject
    Context context;
    /**
     * 加载显示提示
     */
    @Inject
    LoadingDialog dialog;
    /**
     * 加载view
     */
    protected View bodyView;
    /**
     * 显示数据binding
     */
    protected B viewBlinding;
    private ImmersionBar mImmersionBar;

    @Inject
    EventBus eventBus;
    @Inject
    ActivityManager activityManager;
    public static long time;

    @Inject
    DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector;
    @Inject
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;

    /**
     * Injection runs before super.onCreate so the injected fields, including the fragment
     * injectors, are set before the framework restores any fragments; the activity is then
     * registered with activityManager, and onDestroy removes it again.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(BaseActivity.this);
        super.onCreate(savedInstanceState);
        // Registration is opt-in through isUseEvent, and onDestroy checks the same method to
        // unregister, so its result must not change during the activity's life.
        if (isUseEvent()) {
            eventBus.register(this);
        }
        inflater = getLayoutInflater();
        // Views are added straight to the window's content frame rather than through
        // setContentView, which lets the body and the base layout be stacked as siblings.
        frameLayout = (FrameLayout) findViewById(android.R.id.content);
        resources = getResources();
        activityManager.addActivity(BaseActivity.this);
    }

    /**
     * These two accessors hand fragments from either fragment library the injectors filled in by
     * injection, so those fragments can be injected from this activity.
     */
    @Override
    public AndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }

    /**
     * xml
     * 填充body的view
     */
    protected FrameLayout frameLayout;
    /**
     * 布局填充
     */
    protected LayoutInflater inflater;
    /**
     * 资源类
     */
    protected Resources resources;

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 开始初始化view 主要在继承的type特别是无须title的activity
     *
     * @param layoutResID 填充布局layoutid
     */
    protected void initView(@LayoutRes int layoutResID) {

        initView(inflater.inflate(layoutResID, null));

    }

    /**
     * 开始初始化view(不显示标题)
     *
     * @param resId 内容view
     */
    private void initView(View resId) {

        // Title-less variant: the base layout is still inflated for its status text, but its title
        // bar is hidden.
        View v = inflater.inflate(R.layout.activity_base, null);
        baseBinding = DataBindingUtil.bind(v);

        baseBinding.titleLayout.setVisibility(View.GONE);

        bodyView = resId;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The optional top offset is read here, so setBodyMargin(true) only takes effect if it is
        // called before this initView overload.
        if (isSetUp){
            layoutParams.setMargins(0, (int) resources.getDimension(R.dimen.wdp_20_0), 0, 0);//4个参数按顺序分别是左上右下
        }
        // The body is added before the base layout, so the base layout sits above it in the frame
        // and its title bar and status text draw over the body.
        frameLayout.addView(bodyView, layoutParams);
        viewBlinding = DataBindingUtil.bind(bodyView);
        frameLayout.addView(v);
    }

    private boolean isSetUp=false;

    /**
     * Only the title-less initView(int) path reads this flag; the titled path always uses the
     * title height as the top margin.
     */
    public void setBodyMargin(boolean b){
        isSetUp=b;
    }

    /**
     * 开始初始化view(添加左右按钮标题 及底部背景色)
     *
     * @param id           标题
     * @param resId        标题右边图片
     * @param layoutResID
     */
    protected void initView(@StringRes int id, @LayoutRes int layoutResID, int... resId) {

        // Each overload that takes a title first inflates the layout id or resolves the string id,
        // then ends in the private initView(String, View, int...).
        initView(getString(id), inflater.inflate(layoutResID, null), resId);
    }

    /**
     * 开始初始化view(添加左右按钮标题 及底部背景色)
     *
     * @param id    标题
     * @param idimg 标题右边图片
     * @param view
     */
    protected void initView(@StringRes int id, View view, int... idimg) {
        initView(getString(id), view, idimg);
    }

    /**
     * 开始初始化view(添加左右按钮标题 及底部背景色)
     *
     * @param title        标题
     * @param resId        标题右边图片
     * @param layoutResID
     */
    protected void initView(String title, @LayoutRes int layoutResID, int... resId) {

        initView(title, inflater.inflate(layoutResID, null), resId);
    }

    /**
     * 开始初始化view(添加左右按钮标题 及底部背景色)
     *
     * @param title 标题
     * @param view
     * @param resId 标题右边图片
     */
    private void initView(String title, View view, int... resId) {

        View v = inflater.inflate(R.layout.activity_base, null);
        baseBinding = DataBindingUtil.bind(v);
        bodyView = view;
        // The back arrow calls leftClick, which finishes the activity unless a subclass overrides
        // it.
        baseBinding.titleBackImage.setOnClickListener(v1 -> leftClick());

        baseBinding.titleText.setText(TextUtils.isEmpty(title) ? "" : title);
        // OR-ing in the underline flag keeps the paint's existing flags and underlines the status
        // text that the show*Pager methods fill in.
        baseBinding.noDataText.getPaint().setFlags(baseBinding.noDataText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        resetTitleRightMenu(resId);
        // A null view gives a title-only screen; viewBlinding is then not bound and bodyView stays
        // null.
        if (view != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // A top margin equal to the title height keeps the body below the title bar, which is
            // laid over the frame afterwards.
            layoutParams.setMargins(0, (int) resources.getDimension(R.dimen.title_high), 0, 0);//4个参数按顺序分别是左上右下
            frameLayout.addView(view, layoutParams);
            viewBlinding = DataBindingUtil.bind(view);
        }
        frameLayout.addView(v);
    }

    /**
     * 添加右边标题的修改
     *
     * @param resId 标题右边
     */
    protected void resetTitleRightMenu(int... resId) {

        // Each id is classified by whether it falls inside the fixed numeric range the code treats
        // as images. h stays true only if no id is in range, and xh only if every id is. Example:
        // {inRangeId, otherId} clears both flags and takes the mixed branch, while an empty or
        // null array keeps h true and goes to the string overload with zero items.
        int length = 0;
        if (resId != null) {
            length = resId.length;
        }
        boolean h = true;
        boolean xh = true;
        for (int i = 0; i < length; i++) {

            // 此范围内的id按图片处理，其余按字符串处理
            if (resId[i] >= 2131492864 && resId[i] <= 2131558399) {
                h = false;
            } else {
                xh = false;
            }

        }
        if (h) {

            // All ids are strings: they are resolved to text and passed to the String[] overload,
            // which builds the text items.
            String[] stringId = new String[length];
            for (int i = 0; i < length; i++) {
                stringId[i] = getString(resId[i]);
            }
            this.resetTitleRightMenu(stringId);
            return;

        } else if (xh) {
            // All ids are images: existing items are cleared and one padded ImageView per id is
            // added in array order.
            if (baseBinding.titleRightLayout != null) {

                baseBinding.titleRightLayout.removeAllViews();
            }
            baseBinding.titleRightLayout.setVisibility(View.VISIBLE);
            final int mLeft = (int) resources.getDimension(R.dimen.wdp_10_0);
            final int mRight = (int) resources.getDimension(R.dimen.wdp_10_0);
            for (int i = 0; i < length; i++) {
                ImageView iv = new ImageView(this);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                iv.setPadding(mLeft, 0, mRight, 0);
                iv.setImageResource(resId[i]);
                baseBinding.titleRightLayout.addView(iv, p);
                // The tag holds the item's index, so rightClick receives the position in the
                // original array whatever the item type.
                iv.setTag(i);
                iv.setOnClickListener(v -> rightClick((Integer) v.getTag()));

            }

        } else {

            // Mixed ids: each position gets an image or a text item by the same range test,
            // keeping the array order.
            if (baseBinding.titleRightLayout != null) {

                baseBinding.titleRightLayout.removeAllViews();

            }
            baseBinding.titleRightLayout.setVisibility(View.VISIBLE);
            final int mLeft = (int) resources.getDimension(R.dimen.wdp_10_0);
            final int mRight = (int) resources.getDimension(R.dimen.wdp_10_0);
            for (int i = 0; i < length; i++) {
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                if ((resId[i] >= 2131492864 && resId[i] <= 2131558399)) {
                    ImageView iv = new ImageView(this);
                    iv.setPadding(mLeft, 0, mRight, 0);
                    iv.setImageResource(resId[i]);
                    iv.setTag(i);
                    iv.setOnClickListener(v -> rightClick((Integer) v.getTag()));
                    baseBinding.titleRightLayout.addView(iv, p);
                } else {
                    TextView tv = new TextView(this);
                    tv.setGravity(Gravity.CENTER);

                    tv.setPadding(mLeft, 0, mRight, 0);
                    // The size resource is already converted to pixels, so it is applied with the
                    // pixel unit to avoid a second conversion.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sp_15_0));
                    // Passing an int to setText resolves it as a string resource id.
                    tv.setText(resId[i]);
                    tv.setTextColor(resources.getColor(R.color.color_1c1c1c));
                    tv.setTag(i);
                    tv.setOnClickListener(v -> rightClick((Integer) v.getTag()));
                    baseBinding.titleRightLayout.addView(tv, p);
                }
            }
        }
    }

    /**
     * 添加右边标题的修改
     *
     * @param title 标题右边
     */
    protected void resetTitleRightMenu(String[] title) {

        // Null counts as zero items. Existing items are always removed, but with zero items the
        // visibility is not touched, so a container shown by an earlier menu stays visible and
        // empty.
        int length = 0;
        if (title != null) {
            length = title.length;
        }

        if (baseBinding.titleRightLayout != null) {
            baseBinding.titleRightLayout.removeAllViews();
        }
        if (length > 0) {
            baseBinding.titleRightLayout.setVisibility(View.VISIBLE);
            final int mLeft = (int) resources.getDimension(R.dimen.wdp_10_0);
            final int mRight = (int) resources.getDimension(R.dimen.wdp_10_0);
            for (int i = 0; i < length; i++) {
                TextView tv = new TextView(this);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sp_15_0));
                tv.setText(title[i]);
                tv.setTextColor(resources.getColor(R.color.color_1c1c1c));
                tv.setPadding(mLeft, 0, mRight, 0);
                baseBinding.titleRightLayout.addView(tv, p);

                tv.setTag(i);
                tv.setOnClickListener(v -> rightClick((Integer) v.getTag()));
            }
        }
    }

    /**
     * 设置标题背景色
     *
     * @param id
     */
    protected void setTitleBackgroundColor(@ColorRes int id) {

        // Needs initView to have run, since baseBinding is only assigned there; the same holds for
        // the other title and status methods.
        baseBinding.centerTitle.setBackgroundColor(resources.getColor(id));
    }

    /**
     * 设置标题是否显示
     */
    protected void setTitleVisiable(boolean is) {

        // Showing the title offsets the body by hdp_48_0 rather than the title_high used in
        // initView; hiding it drops the offset so the body fills the frame. bodyView must be
        // non-null.
        if (is) {

            baseBinding.titleLayout.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, (int) resources.getDimension(R.dimen.hdp_48_0), 0, 0);//4个参数按顺序分别是左上右下
            bodyView.setLayoutParams(layoutParams);

        } else {

            baseBinding.titleLayout.setVisibility(View.GONE);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);//4个参数按顺序分别是左上右下
            bodyView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 标题右边菜单点击事件
     *
     * @param posion 点击菜单位置
     */
    protected void rightClick(int posion) {

    }

    /**
     * 标题左边返回按钮点击事件
     */
    protected void leftClick() {

        // Default back behaviour closes the screen; subclasses override this to intercept it.
        finish();
    }

    /**
     * 子类实现该方法，处理加载失败和无数据时的点击事件
     *
     * @param status 当前界面状态
     */
    protected abstract void onStatusClick(int status);

    /**
     * 基本的binding
     */
    protected ActivityBaseBinding baseBinding;

    /**
     * 在基类中释放该 Activity 持有的资源
     */
    @Override
    protected void onDestroy() {

        // Teardown order: the presenter is destroyed, the loading dialog is dismissed and dropped,
        // drawables are stripped from the view tree, the event bus is unregistered if isUseEvent,
        // and the activity is removed from activityManager.
        super.onDestroy();
        presenter.destroy();
        // After this, showLoadingDialog must not be called.
        if (dialog.isShowing()) {
            // Dismissing a showing dialog before dropping the reference keeps it from staying
            // attached to the destroyed window.
            dialog.dismiss();
        }
        // Because the field is nulled here, hideLoadingDialog checks for null.
        dialog = null;
        clearDrawables(frameLayout);
        if (isUseEvent()) {
            eventBus.unregister(this);
        }
        activityManager.removeActivity(BaseActivity.this);
    }

    /**
     * 子类实现，是否注册eventbus
     */
    protected boolean isUseEvent() {

        return false;
    }


    /**
     * Walks the view tree depth first. Backgrounds lose their drawable callback, which otherwise
     * references the view, and image views drop their image. Each ViewGroup is emptied after its
     * children are cleared, except an AdapterView, whose removeAllViews throws.
     */
    protected final void clearDrawables(View v) {

        if (v.getBackground() != null) {
            v.getBackground().setCallback(null);
        }
        if (v instanceof ImageView) {
            ((ImageView) v).setImageBitmap(null);
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                clearDrawables(vg.getChildAt(i));
            }
            if (!(v instanceof AdapterView)) {
                vg.removeAllViews();
            }
        }
        activityManager.removeActivity(BaseActivity.this);
    }

    /**
     * 展示对话框
     */
    @Override
    public void showLoadingDialog() {
        dialog.show();

    }

    /**
     * 隐藏对话框
     */
    @Override
    public void hideLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 展开空白页面
     */
    @Override
    public void showEmptyPager() {

        // The status pages hide the body and reuse noDataText for the message; the click listener
        // passes the status constant so onStatusClick can tell the cases apart.
        bodyView.setVisibility(View.GONE);
        baseBinding.noDataText.setVisibility(View.VISIBLE);
        baseBinding.noDataText.setText("暂无数据!");
        baseBinding.noDataText.setOnClickListener(v -> onStatusClick(EMPTY_VIEW));

    }

    /**
     * 展示错误信息页面
     */
    @Override
    public void showErrorPager(String error) {

        // No click listener is set here, so a listener left by an earlier status page stays
        // attached.
        bodyView.setVisibility(View.GONE);
        baseBinding.noDataText.setVisibility(View.VISIBLE);
        baseBinding.noDataText.setText(error);
    }

    /**
     * 展示请求失败页面
     */
    @Override
    public void showRequestFailPager() {

        bodyView.setVisibility(View.GONE);
        baseBinding.noDataText.setVisibility(View.VISIBLE);
        baseBinding.noDataText.setText("网络繁忙,点击重试!");
        baseBinding.noDataText.setOnClickListener(v -> onStatusClick(LOAD_FAIL_VIEW));


    }

    /**
     * 展示无网络页面
     */
    @Override
    public void showNetErrorPager() {

        bodyView.setVisibility(View.GONE);
        baseBinding.noDataText.setVisibility(View.VISIBLE);
        baseBinding.noDataText.setText("暂无网络,点击重试!");
        baseBinding.noDataText.setOnClickListener(v -> onStatusClick(NET_ERROR_VIEW));
    }

    /**
     * 隐藏状态页面，展示列表数据
     */
    @Override
    public void hidePager() {

        // Reverses any status page; showBodyView and hideBodyView change only the body and leave
        // the status text as it is.
        bodyView.setVisibility(View.VISIBLE);
        baseBinding.noDataText.setVisibility(View.GONE);
    }

    /**
     * 展示列表数据
     */
    @Override
    public void showBodyView() {

        bodyView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏列表数据
     */
    @Override
    public void hideBodyView() {

        bodyView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics agent measures session time from the paired onResume and onPause calls,
        // which is why onPause mirrors this one.
        MobclickAgent.onResume(this);    //统计时长
        // When the stored night-mode flag is set, the stored brightness value (default 0) is
        // applied; otherwise the system brightness is reapplied, so each resumed activity follows
        // the current setting.
        if ((boolean) SharePreferenceUtils.get("night_model", false)) {
            SystemBrightManager.changeAppBrightness(this, (Integer) SharePreferenceUtils.get("night_model_value", 0));
        } else {
            SystemBrightManager.changeAppBrightness(this, SystemBrightManager.getSystemBrightness(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计时长
        MobclickAgent.onPause(this);
    }
}
