/*
 * Runs the PK overlay of a live room: it takes PK state, score, prop, punishment and result events
 * from the room listener interfaces, keeps the current PK record, pkType, pkMode and player roles
 * in fields, and redraws score bars, name strips, countdowns and result animations, mostly through
 * runOnMainThread. A PK enters through onPkInfo, or through onGiftReceived for the three-player
 * kind, which may first show the grab-landlord bar instead. Both end in
 * addPkSeatPositionsAndStart, held in mRunAfterRoomInfo until onRoomInfo supplies the room user.
 * That method fills the roles, registers seat positions, and starts either the fight countdown
 * (pkMode 2) or the punishment countdown plus the result UI (pkMode 3). Steps that need the host
 * root at a 4:3 shape are parked in pendingCoverTask or pendingShowTask, and onPageScroll retries
 * them. onStart2, onReset and onDestroy cancel the shared timer, drop pending actions and set
 * pkType to 0 and pkMode to -1.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.ConfigInfoParser;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.impl.ResourceRequest;
import com.galmeto.kkcommon.net.socket.message.ActorDetail;
import com.galmeto.kkcommon.net.socket.message.ActorUpdate;
import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.RoomControl;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.struct.PkInfo;
import com.galmeto.kkcommon.struct.PkPosition;
import com.galmeto.kkcommon.struct.PkProp;
import com.galmeto.kkcommon.struct.PkUser;
import com.galmeto.kkcommon.struct.PropUpdate;
import com.galmeto.kkcommon.struct.Resource;
import com.galmeto.kkcommon.struct.ResourceGroup;
import com.galmeto.kkcommon.struct.RewardItem;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.Action;
import com.galmeto.kkcommon.util.AnimationEndListener;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.FrameAnimation;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceDownloadManager;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.ThreeButtonDialog;
import com.galmeto.kkcommon.widget.StrokeTextView;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.view.PkStarUpAnimation;
import com.galmeto.meshow.room.poplayout.PkRankPopup;
import com.galmeto.meshow.room.poplayout.PkRewardPopup;
import com.galmeto.meshow.room.poplayout.PkRulePopup;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RoomPkView extends BaseRoomController implements BaseActivity.ActivityCallback, RoomEventListener.PageListener, RoomEventListener.FocusListener, RoomEventListener.ChatListener, RoomEventListener.RoomMessageListener, RoomEventListener.LifecycleListener, RoomEventListener.GiftListener {
    private static final String TAG = "bg";
    protected Context context;
    protected View rootView;
    protected PopupHost popupManager;
    private long roomId;
    protected ChatPanelManager.PkActionListener pkActionListener;
    /**
     * Mirrors the visibility passed to onVisibilityChanged. The fight path reads it so the "PK
     * begins" toast appears only while this view is visible.
     */
    private boolean isFocused = false;
    /**
     * Current PK kind. 0 means no PK. 1 and 2 are two-sided fights, and 2 also places thirdUser in
     * the centre. 3 is the landlord-versus-two-farmers layout. Most branches switch on this value,
     * and every end path sets it back to 0 before hiding the panel.
     */
    protected int pkType = 0;
    /**
     * Set by onPause and cleared by onResume. While it is set, showPkPanel and
     * showGrabLandlordRoot return at once, so events that arrive in the background cannot bring
     * the panel back.
     */
    private boolean isPaused = false;
    /**
     * Static minimum bar width in dp, used by updateScoreBars. onGiftReceived raises it to 63 for
     * three-player bars, and onPkInfo, onPkOffsetReset and the lifecycle resets put it back to 50.
     * Because it is static, every instance shares it.
     */
    private static int baseBarWidth = 50;
    /**
     * 37 dp in pixels, set in the constructor. Only the pkType 3 layout in updatePkLayoutSizes
     * subtracts it from the centre icon's start margin.
     */
    private static int bottomOffset;
    private int screenWidth;
    /**
     * Starts as three quarters of the screen width. onPageScroll overwrites it with the reported
     * surface height, and positionCenterWindow scales the third user's region against it.
     */
    private int screenHeight;
    /**
     * Top margin that places the two-player intro cards. The constructor seeds it, and
     * updatePkLayoutSizes recomputes it from the current panel height, 134 dp above the panel
     * bottom.
     */
    private int userStartTopMargin;

    /**
     * Gate for showPkPanel, which does nothing unless this is positive. New PK info sets it to 0,
     * the start path increments it once for a fight or a punishment phase, and punishment end or
     * onSeatUpdate decrements it.
     */
    private AtomicInteger activePkCount = new AtomicInteger(0);

    /**
     * True only while the fight phase (pkMode 2) runs. showPkPanel reads it to choose between
     * replaying the intro and showing the centre icon in its parked pose. Kick and punishment
     * paths clear it.
     */
    private boolean isPkRunning = false;


    /**
     * These margins are all counted from the panel height, which is three quarters of the screen
     * width at first. updatePkLayoutSizes recomputes the intro and centre-icon ones when pkType 3
     * makes the panel 32 dp taller. The three-win pair feeds the landlord and farmer result
     * timelines.
     */
    private int threeUserStartTopMargin;
    private int centerIconTopMargin;
    private int centerIconTargetMargin;
    private int centerIconEndMargin;
    private int threeWinTopMargin;
    private int threeWinBaseMargin;
    /**
     * Resting bottom margin, 70 dp, of the three result SVGA views. The shrink animations lower
     * it, and resetSvgaScales restores it.
     */
    private int svgaBottomMargin;


    /**
     * Draws the cover views over each participant's video region. onDestroy releases it and sets
     * it to null, so later cover and online-state calls skip it through their null checks.
     */
    private PKCoverManager pkSeatManager;
    /**
     * Maps participant user ids to slot positions and regions, and hit-tests touches from
     * dispatchTouch. addPkPosition fills it, and clearPkPos empties it.
     */
    protected PKPosManager pkRegionManager;
    /**
     * Layer keys in the streak SVGA that parseStreakSvga replaces with digit or glyph bitmaps.
     * That method checks for exactly five keys before it builds a dynamic drawable.
     */
    private String[] streakDynamicKeys;

    /**
     * Result side from the last computePkResult call. showPunishmentText places text under the
     * side that did not win, and sendPkResultToListener chooses whom to name from it.
     */
    protected PkWinSide winSide = PkWinSide.draw;

    /**
     * Frame configuration read by loadConfig from the "config" file under the PK resource path.
     * The first value is the image count. The remaining values are one shared frame duration or
     * per-frame durations. onDestroy clears all of these so the next load reads the file again.
     */
    private int imageCount = 0;
    private String[] configImageUrls;
    private int[] configValues;
    private String[] configParts;
    private int defaultFrameDuration = 0;
    /**
     * Base size for the PK panel: full width, three quarters of the screen width high, with an 83
     * dp top margin. updatePkLayoutSizes applies it directly or grows it by 32 dp for three-player
     * PKs.
     */
    private RelativeLayout.LayoutParams baseLayoutParams;


    /**
     * Room info from onRoomInfo. Its user id is the "self" identity that isSelfUser compares PK
     * participants against. While it is null, PK start is deferred through mRunAfterRoomInfo.
     */
    protected RoomInfo roomUser;
    protected PkInfo pkInfo;
    protected long pkId;
    /**
     * Phase of the current PK. -1 is unknown or none, 1 is the grab-landlord stage, 2 is the fight
     * countdown, and 3 is the punishment/result phase. onPkInfo derives it from leftTime, and
     * onGiftReceived derives it from grabState.
     */
    protected int pkMode;
    /**
     * Two-sided roles filled by updatePkPlayers from pkInfo. For pkType 3 both stay null and the
     * landlord/farmer fields are used instead.
     */
    protected PkUser leftUser;
    protected PkUser rightUser;

    /**
     * Three-player roles, filled only when pkType is 3. farmerUser is the room user's own seat
     * when the room user is the second farmer, and farmerUser2 is the other farmer.
     */
    protected PkUser landlordUser;
    protected PkUser farmerUser;
    protected PkUser farmerUser2;


    private RelativeLayout topLayout;
    private RelativeLayout topLeftLayout;
    private TextView topLeftName;
    private TextView topLeftAttention;
    private RelativeLayout topCenterLayout;
    private TextView topCenterName;
    private TextView topCenterAttention;
    private View blankView;
    private RelativeLayout topRightLayout;
    private TextView topRightName;
    private TextView topRightAttention;

    private RelativeLayout bottomRightLayout;
    private TextView bottomRightName;
    private TextView bottomRightAttention;

    private RelativeLayout pkRootParent;
    private RelativeLayout pkRoot;
    private RelativeLayout pkRankScoreLayout;
    private ImageView leftRankDanImg;
    private ImageView rightRankDanImg;
    private RelativeLayout pkLine;
    private ImageView centerWindowImg;
    private ImageView centerPkIconBg;
    private RelativeLayout pkCountDownRoot;
    private RelativeLayout pkLeftGiftIcon;
    private ImageView pkLeftGiftImg;
    private RelativeLayout pkRightGiftIcon;
    private ImageView pkRightGiftImg;

    private RelativeLayout pkLeftLine;
    private RelativeLayout progressLine;
    private TextView pkLeftName;
    private TextView pkLeftNum;
    private RelativeLayout pkRightLine;
    private TextView pkRightName;
    private TextView pkRightNum;
    private ImageView pkRightQuestion;
    private TextView pkCenterLine;
    private TextView pkTime;
    private TextView leftPunishment;
    private TextView rightPunishment;
    private RelativeLayout pkResultRoot;
    private View pkResultAnimRoot;
    private View pkThreeResultAnimRoot;
    private RelativeLayout leftResultMask;
    private RelativeLayout leftResultWin;
    private RelativeLayout rightResultMask;
    private RelativeLayout rightResultWin;
    private ImageView pkThreeLeftResultWin;
    private ImageView pkThreeRightResultWin;
    private View leftWinImg;
    private View rightWinImg;
    private ImageView resultDrawImg;
    private SVGAImageView resultDrawSvgaImg;
    private ImageView leftResultWinBg;
    private ImageView leftResultWinImg;
    private SVGAImageView leftResultWinSvgaImg;
    private ImageView rightResultWinBg;
    private ImageView rightResultWinImg;
    private SVGAImageView rightResultWinSvgaImg;
    private PkStarUpAnimation pkStarAnimationView;
    private RelativeLayout.LayoutParams leftSvgaLayoutParams;
    private RelativeLayout.LayoutParams rightSvgaLayoutParams;
    private RelativeLayout.LayoutParams drawSvgaLayoutParams;

    protected View happyPkView;
    private View happyPkStartAnimLy;
    private View happyPkStartLeftUser;
    private View happyPkStartRightUser;
    private ImageView threePkStartLeftUser;
    private ImageView threePkStartRightUser;
    private ImageView centerIcon;
    private ImageView leftHead;
    private ImageView rightHead;

    private TextView leftName;
    private TextView leftPath;
    private TextView leftWinNum;
    private TextView rightName;
    private TextView rightPath;
    private TextView rightWinNum;

    private AnimationSet leftUserStartAnim;
    private AnimationSet rightUserStartAnim;
    private AnimationSet threeLeftStartAnim;
    private AnimationSet threeRightStartAnim;


    private AnimationDrawable winBgDrawable;
    private AnimationDrawable winImgDrawable;

    /**
     * Single timer shared by the grab-landlord, fight and punishment countdowns. Each starter
     * cancels and nulls the previous one first, so at most one countdown drives the labels at a
     * time.
     */
    protected CountDownTimer pkCountDownTimer;

    private PkRankPopup rankPopup;

    /**
     * Centre participant of a pkType 2 PK. Its region positions the centre window and receives the
     * offline background from applyThreePkHostOnline.
     */
    private PkUser thirdUser;

    /**
     * Layout params of the two score bars, captured once in bindViews. updateScoreBars edits their
     * widths in place and reapplies them.
     */
    private RelativeLayout.LayoutParams leftBarParams;
    private RelativeLayout.LayoutParams rightBarParams;

    /**
     * Gift looked up from each side's giftId when a PK starts. The gift icons ignore clicks while
     * the matching gift is null or has an id of 0 or less.
     */
    private Gift leftGift;
    private Gift rightGift;

    /**
     * Ten-second overlay created during the last seconds of the fight. Every start, end and reset
     * path releases and nulls it.
     */
    private CountdownAnimator pkCountDownAnim;

    private int totalBarWidth;
    private PkRewardPopup.Controller rewardPopup;

    /**
     * Deferred UI work. pendingCoverTask and pendingShowTask wait for isLayoutReady and are
     * retried from onPageScroll. pendingInfoTask waits for room and PK info and runs at the end of
     * addPkSeatPositionsAndStart. Each field holds only the latest action, so a newer one replaces
     * an older one that has not run.
     */
    private Action pendingCoverTask;
    private Action pendingShowTask;
    private Action pendingInfoTask;
    /**
     * mRunAfterPkInfo holds a third-user online state that arrived before the cover existed.
     * mRunAfterRoomInfo holds a PK start that arrived before onRoomInfo.
     */
    private Action mRunAfterPkInfo;
    private Action mRunAfterRoomInfo;
    private RelativeLayout grabLandlordRoot;
    private TextView grabLandlordTime, grabLandlordNum;
    private PkRulePopup ruleTipPopup;


    /**
     * Centre-icon animation built in inflateHappyPkView. The frames play first, and when a loop
     * completes centerIconScaleAnim grows and then shrinks the icon toward its parked position.
     * threeWinAnim drives the three-player result badge.
     */
    private FrameAnimation<String> centerIconFrames;
    private ValueAnimator centerIconScaleAnim;
    private ValueAnimator threeWinAnim;
    private ViewGroup.MarginLayoutParams centerIconMargins;
    private ViewGroup.MarginLayoutParams threeLeftWinMargins;
    private ViewGroup.MarginLayoutParams threeRightWinMargins;


    /**
     * Time of the last accepted onKick. Kicks within 1000 ms of it are dropped. The lifecycle
     * resets set it to 0.
     */
    private long lastClickTime = 0;
    /**
     * Time of the last pause that hid the panel. onPause hides at most once per second, and
     * onResume sets it back to 0.
     */
    private long lastPauseTime = 0;
    /**
     * Monitor for onStarGained, onStarLost and onActorDetail. It serialises their posting to the
     * main thread, but the posted work itself runs outside the lock.
     */
    private Object lock = new Object();


    /**
     * Undoes the shrink that the result SVGA callbacks apply through runResultAnimation: scale
     * back to 1 and bottom margin back to svgaBottomMargin. Results and hidePkPanel(false) call it
     * so the next result starts at full size.
     */
    private void resetSvgaScales() {
        if (leftResultWinSvgaImg != null) {
            leftResultWinSvgaImg.setScaleX(1.0f);
            leftResultWinSvgaImg.setScaleY(1.0f);
            if (leftSvgaLayoutParams != null) {
                leftSvgaLayoutParams.bottomMargin = svgaBottomMargin;
            }
            leftResultWinSvgaImg.setLayoutParams(leftSvgaLayoutParams);
        }
        if (rightResultWinSvgaImg != null) {
            rightResultWinSvgaImg.setScaleX(1.0f);
            rightResultWinSvgaImg.setScaleY(1.0f);
            if (rightSvgaLayoutParams != null) {
                rightSvgaLayoutParams.bottomMargin = svgaBottomMargin;
            }
            rightResultWinSvgaImg.setLayoutParams(rightSvgaLayoutParams);
        }
        if (resultDrawSvgaImg != null) {
            resultDrawSvgaImg.setScaleX(1.0f);
            resultDrawSvgaImg.setScaleY(1.0f);
            if (drawSvgaLayoutParams != null) {
                drawSvgaLayoutParams.bottomMargin = svgaBottomMargin;
            }
            resultDrawSvgaImg.setLayoutParams(drawSvgaLayoutParams);
        }
    }

    private ValueAnimator resultSlideAnim;
    /**
     * Runs the one shared 0–1000, 500 ms linear animator with only the given listener. Listeners
     * are replaced on each call, and a run in progress is cancelled first, so only the latest
     * result view is driven. At progress 500 the callbacks compute scale 1 − 500 × 0.4 / 1000 =
     * 0.8.
     */
    private void runResultAnimation(ValueAnimator.AnimatorUpdateListener updateListener) {
        if (resultSlideAnim == null) {
            resultSlideAnim = ValueAnimator.ofInt(0, 1000);
            resultSlideAnim.setDuration(500);
            resultSlideAnim.setInterpolator(new LinearInterpolator());

        }
        if (resultSlideAnim.isRunning()) {
            resultSlideAnim.cancel();
        }
        resultSlideAnim.removeAllUpdateListeners();
        resultSlideAnim.addUpdateListener(updateListener);
        resultSlideAnim.start();
    }

    private AsyncPlayer winSoundPlayer;
    private Uri winSoundUri;
    private String winAnimUrlText, streakAnimUrlText;
    private URL winAnimUrl, streakAnimUrl;
    private SVGAParser winParser, drawParser;
    private ArrayList<Bitmap> streakBitmaps;
    /**
     * Hides the countdown root when the ten-second CountdownAnimator finishes, so the area is free
     * for the result views.
     */
    CountdownAnimator.OnCountdownFinishListener countDownCallback = new CountdownAnimator.OnCountdownFinishListener() {

        @Override
        public void onFinished() {
            if (pkCountDownRoot != null) {
                pkCountDownRoot.setVisibility(View.GONE);
            }
        }

    };


    /**
     * Room-level callback. When it is a RoomControl, the PK start path calls setPkActive(true) and
     * hidePkPanel calls setPkActive(false).
     */
    protected RankAction roomCallback;

    /**
     * bindViews must run before applyLayoutParams, because updatePkLayoutSizes resizes
     * pkRootParent, topLayout and pkResultRoot, which bindViews finds. The handler made here
     * carries every delayed post, and start and reset paths clear it with
     * removeCallbacksAndMessages.
     */
    public RoomPkView(Context context, PopupHost popupManager, View rootView, long roomId, ChatPanelManager.PkActionListener pkActionListener, RankAction rankAction) {
        this.context = context;
        this.popupManager = popupManager;
        this.rootView = rootView;
        this.roomId = roomId;
        this.pkActionListener = pkActionListener;
        this.roomCallback = rankAction;
        handler = new Handler();
        bottomOffset = AppUtils.dpToPx(37.0f);
        bindViews(rootView);
        // screenWidth is used as the panel width, and the panel height is three quarters of it.
        // For example, 1080 gives 810, and every start margin below is counted from that height.
        screenWidth = StoragePaths.screenWidth;
        screenHeight = (StoragePaths.screenWidth * 3) / 4;
        userStartTopMargin = (StoragePaths.screenWidth * 3) / 4 - AppUtils.dpToPx(134.0f);
        threeUserStartTopMargin = StoragePaths.screenWidth * 3 / 4 - AppUtils.dpToPx(190.0f);
        centerIconTopMargin = (StoragePaths.screenWidth * 3) / 4 - AppUtils.dpToPx(184.0f);
        // Worked for a 1080 px width: the panel is 810 px high, 810 × 36 / 100 = 291 px, and the
        // icon target sits 41 dp above that. positionCenterWindow later replaces this value with
        // the third user's real region.
        centerIconTargetMargin = (StoragePaths.screenWidth * 3) / 4 * 36 / 100 - AppUtils.dpToPx(41.0f);
        centerIconEndMargin = (StoragePaths.screenWidth * 3) / 4 - AppUtils.dpToPx(164.0f);
        threeWinTopMargin = StoragePaths.screenWidth * 3 / 4 - AppUtils.dpToPx(223f);
        threeWinBaseMargin = StoragePaths.screenWidth * 3 / 4 - AppUtils.dpToPx(126f);
        svgaBottomMargin = AppUtils.dpToPx(70.0f);
        pkSeatManager = new PKCoverManager(rootView);
        // isEnabled reports the action listener's isBlocked value, and false when no listener is
        // set. A selected user id is forwarded to the listener unless it is the room user's own
        // id.
        pkRegionManager = new PKPosManager(new PKPosManager.PKPosListener() {
            @Override
            public boolean isEnabled() {
                return RoomPkView.this.pkActionListener != null ? RoomPkView.this.pkActionListener.isBlocked() : false;
            }

            @Override
            public void onUserSelected(long userId) {
                // 点击的是自己，不处理
                if (roomUser != null && roomUser.getUserId() == userId) {
                    return;
                }
                if (RoomPkView.this.pkActionListener != null) {
                    RoomPkView.this.pkActionListener.onUserSelected(userId);
                }
            }
        });
        // These five keys must match the layer names in the streak SVGA file. parseStreakSvga uses
        // index 0 for hundreds, 1 for tens or a single digit, 2 for units, and 3 and 4 for the two
        // glyph images.
        streakDynamicKeys = new String[]{"win1", "win2", "win3", "win4", "win5"};
        // bindViews already loads the config through inflateHappyPkView, so this guard keeps the
        // file from being read a second time.
        if (configParts == null || configParts.length == 0) {
            loadConfig();
        }
        // The base panel is 3:4 high relative to its width, which is the aspect ratio that
        // isLayoutReady later checks on the host root.
        baseLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (StoragePaths.screenWidth * 3) / 4);
        baseLayoutParams.topMargin = AppUtils.dpToPx(83.0f);
        applyLayoutParams(baseLayoutParams);
    }

    /**
     * Forwards raw screen coordinates to the region manager, which finds the participant under the
     * touch and reports it through onUserSelected.
     */
    public void dispatchTouch(float rawX, float rawY) {
        if (pkRegionManager != null) {
            pkRegionManager.onTouch(rawX, rawY);
        }
    }

    /**
     * Only messageType 0 matters here. It switches to the three-player type and toasts that the
     * grab-landlord stage is starting. The toast goes through runOnMainThread because the caller's
     * thread is not fixed.
     */
    @Override
    public void onGiftTier(int messageType) {
        if (messageType == 0) {
            this.pkType = 3;
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showToastSafely(context.getString(R.string.kk_pk_match_success_begin_grab_landlord));
                }
            });
        }
    }

    /**
     * Three-player PK info. The grab state is turned into a pkMode, and the time fields of the
     * shared PkInfo are rewritten so the common start path picks the right countdown. For example,
     * grabState 3 with grabTime 20 gives pkMode 3 and punishLeftTime 20, which is a 20-second
     * punishment countdown. pkMode 1 shows only the grab bar and its own countdown.
     */
    @Override
    public void onGiftReceived(final PkInfo pkInfo) {
        Logger.log(TAG, "onThreeLandLordPKInfo pkInfo = " + pkInfo);
        if (pkInfo == null) {
            return;
        }
        RoomPkView.this.pkInfo = pkInfo;
        RoomPkView.this.pkType = 3;

        if (RoomPkView.this.pkRegionManager != null) {
            RoomPkView.this.pkRegionManager.setPKType(pkType);
        }
        // Three-player bars get a wider 63 dp minimum, and onPkInfo resets it to 50.
        baseBarWidth = 63;
        RoomPkView.this.pkId = pkInfo.pkId;
        RoomPkView.this.pkMode = -1;
        // A grabState other than 1, 2 or 3 leaves pkMode at -1. The start path then treats it as
        // no PK and hides the panel.
        if (pkInfo.grabState == 2) {
            RoomPkView.this.pkMode = 2;
            pkInfo.leftTime = pkInfo.grabTime;
            pkInfo.punishLeftTime = 0;

        } else if (pkInfo.grabState == 3) {
            RoomPkView.this.pkMode = 3;
            pkInfo.leftTime = 0;
            pkInfo.punishLeftTime = pkInfo.grabTime;
        } else if (pkInfo.grabState == 1) {
            RoomPkView.this.pkMode = 1;
            pkInfo.leftTime = 0;
            pkInfo.punishLeftTime = 0;
        }
        if (pkMode == 1) {
            updateGrabLandlordInfo();
            showGrabLandlordRoot();
            startGrabLandlordCountdown();
        } else {
            hideGrabLandlordRoot();
            RoomPkView.this.activePkCount.set(0);
            // A server punishment time of 0 or less falls back to 5 seconds, so the punishment
            // countdown and onKick always get a usable duration.
            if (RoomPkView.this.pkInfo.punishTime <= 0) {
                RoomPkView.this.pkInfo.punishTime = 5L;
            }
            // Seat roles and side labels depend on isSelfUser, so the start waits until onRoomInfo
            // provides the room user. Only the latest deferred start is kept.
            if (roomUser == null) {
                RoomPkView.this.mRunAfterRoomInfo = new Action() {
                    @Override
                    public void execute() {
                        addPkSeatPositionsAndStart();
                    }
                };
            } else {
                addPkSeatPositionsAndStart();
            }
        }
    }

    /**
     * Fills the grab bar with the grab seconds, suffixed "s", and the point total formatted with a
     * unit. It does not change visibility.
     */
    private void updateGrabLandlordInfo() {
        if (pkInfo == null) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                grabLandlordTime.setText(pkInfo.grabTime + "s");
                grabLandlordNum.setText(AppUtils.formatCountWithUnit(pkInfo.grabPoints));
            }
        });
    }

    /**
     * Skipped while paused. onResume shows the bar again when pkMode is still 1.
     */
    private void showGrabLandlordRoot() {
        if (isPaused) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (grabLandlordRoot != null) {
                    grabLandlordRoot.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    protected void hideGrabLandlordRoot() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (grabLandlordRoot != null) {
                    grabLandlordRoot.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Point totals only go up. A total equal to or lower than the stored one, such as a late or
     * repeated event, leaves pkInfo and the label alone. For example, a stored 500 followed by 480
     * is ignored, and 650 updates both.
     */
    private void updateGrabPoints(final long allPoints) {
        if (pkInfo == null) {
            return;
        }
        if (allPoints > pkInfo.grabPoints) {
            pkInfo.grabPoints = allPoints;
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    grabLandlordNum.setText(AppUtils.formatCountWithUnit(allPoints));
                }
            });
        }
    }

    /**
     * Reuses the shared countdown timer for the grab stage. It ticks every second into the grab
     * label and hides the bar when it finishes. With grabTime 0 the duration is under 1000 ms, so
     * the timer is built but not started, and the label keeps its last text.
     */
    protected void startGrabLandlordCountdown() {
        if (pkInfo == null) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (pkCountDownTimer != null) {
                    pkCountDownTimer.cancel();
                    pkCountDownTimer = null;
                }
                long time = pkInfo.grabTime * 1000L;
                pkCountDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(final long millisUntilFinished) {
                        if (grabLandlordTime != null) {
                            grabLandlordTime.setText(millisUntilFinished / 1000 + "s");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (grabLandlordRoot != null) {
                            grabLandlordRoot.setVisibility(View.GONE);
                        }
                    }
                };
                if (time >= 1000) {
                    pkCountDownTimer.start();
                }
            }
        });
    }

    /**
     * Grab points are applied only when the event's pkId matches the current PK, so totals from
     * another PK cannot move this bar.
     */
    @Override
    public void onGiftSent(long pkId, long giftId, long allPoints) {
        if (pkInfo != null && pkInfo.pkId == pkId) {
            updateGrabPoints(allPoints);
        }
    }

    /**
     * Looks up every PK view from rootView, wires the click handlers and captures layout params
     * that later methods edit in place. Results are cast and used directly, so the layout must
     * contain each id. Ends by inflating the intro stub and resetting the three-player win badges.
     */
    protected void bindViews(View rootView) {
        pkRootParent = (RelativeLayout) rootView.findViewById(R.id.pk_root_parent);

        pkRoot = (RelativeLayout) rootView.findViewById(R.id.pk_root);
        pkRankScoreLayout = (RelativeLayout) rootView.findViewById(R.id.pk_rank_score_rl);
        leftRankDanImg = (ImageView) rootView.findViewById(R.id.left_pk_rank_dan_img);
        rightRankDanImg = (ImageView) rootView.findViewById(R.id.right_pk_rank_dan_img);
        pkLine = (RelativeLayout) rootView.findViewById(R.id.pk_line);
        centerWindowImg = (ImageView) rootView.findViewById(R.id.center_window_img);
        centerPkIconBg = (ImageView) rootView.findViewById(R.id.center_pk_icon_bg);

        topLayout = (RelativeLayout) rootView.findViewById(R.id.top_rl);
        topLeftLayout = (RelativeLayout) rootView.findViewById(R.id.top_left_rl);
        topLeftName = (TextView) rootView.findViewById(R.id.top_left_name);
        topLeftAttention = (TextView) rootView.findViewById(R.id.top_left_attention);
        topCenterLayout = (RelativeLayout) rootView.findViewById(R.id.top_center_rl);
        topCenterName = (TextView) rootView.findViewById(R.id.top_center_name);
        topCenterAttention = (TextView) rootView.findViewById(R.id.top_center_attention);
        blankView = rootView.findViewById(R.id.blank_view);
        topRightLayout = (RelativeLayout) rootView.findViewById(R.id.top_right_rl);
        topRightName = (TextView) rootView.findViewById(R.id.top_right_name);
        topRightAttention = (TextView) rootView.findViewById(R.id.top_right_attention);

        bottomRightLayout = (RelativeLayout) rootView.findViewById(R.id.bottom_right_rl);
        bottomRightName = (TextView) rootView.findViewById(R.id.bottom_right_name);
        bottomRightAttention = (TextView) rootView.findViewById(R.id.bottom_right_attention);

        pkCountDownRoot = (RelativeLayout) rootView.findViewById(R.id.pk_count_down_root);
        pkLeftGiftIcon = (RelativeLayout) rootView.findViewById(R.id.pk_left_gift_icon);
        pkLeftGiftImg = (ImageView) rootView.findViewById(R.id.pk_left_gift_img);
        pkRightGiftIcon = (RelativeLayout) rootView.findViewById(R.id.pk_right_gift_icon);
        pkRightGiftImg = (ImageView) rootView.findViewById(R.id.pk_right_gift_img);
        pkLeftLine = (RelativeLayout) rootView.findViewById(R.id.pk_left_line);
        progressLine = (RelativeLayout) rootView.findViewById(R.id.progress_line);
        pkLeftName = (TextView) rootView.findViewById(R.id.pk_left_name);
        pkLeftNum = (TextView) rootView.findViewById(R.id.pk_left_num);
        pkRightLine = (RelativeLayout) rootView.findViewById(R.id.pk_right_line);
        pkRightName = (TextView) rootView.findViewById(R.id.pk_right_name);
        pkRightNum = (TextView) rootView.findViewById(R.id.pk_right_num);
        pkRightQuestion = (ImageView) rootView.findViewById(R.id.pk_right_question);
        // The rule popup is created once and refreshed with both farmers on each open. It is shown
        // through popupManager and then placed against progressLine. The x offset is the screen
        // width minus half the popup height minus 10 dp, with a 5 dp second offset. Each open
        // reports an event.
        pkRightQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ruleTipPopup == null) {
                    ruleTipPopup = new PkRulePopup(context);
                }
                PkRulePopup popup = ruleTipPopup;
                popup.setUsers(farmerUser, farmerUser2);
                popupManager.show(popup);
                int popUpHeight = popup.getPopupHeight() / 2;
                int offset = StoragePaths.screenWidth - popUpHeight - AppUtils.dpToPx(10f);
                int mOffset = AppUtils.dpToPx(5f);
                popupManager.showAt(progressLine, 0, offset, mOffset);
                EventReporter.report("300", "30043");
            }
        });
        pkCenterLine = (TextView) rootView.findViewById(R.id.pk_center_line);
        pkTime = (TextView) rootView.findViewById(R.id.pk_time);
        leftPunishment = (TextView) rootView.findViewById(R.id.left_punishment);
        rightPunishment = (TextView) rootView.findViewById(R.id.right_punishment);
        pkResultRoot = (RelativeLayout) rootView.findViewById(R.id.pk_result_root);
        pkResultAnimRoot = rootView.findViewById(R.id.pk_result_anim_root);
        pkThreeResultAnimRoot = rootView.findViewById(R.id.pk_three_result_anim_root);
        leftResultMask = (RelativeLayout) rootView.findViewById(R.id.left_result_mask);
        leftResultWin = (RelativeLayout) rootView.findViewById(R.id.left_result_win);
        rightResultMask = (RelativeLayout) rootView.findViewById(R.id.right_result_mask);
        rightResultWin = (RelativeLayout) rootView.findViewById(R.id.right_result_win);
        pkThreeLeftResultWin = (ImageView) rootView.findViewById(R.id.pk_three_left_result_win);
        pkThreeRightResultWin = (ImageView) rootView.findViewById(R.id.pk_three_right_result_win);
        resultDrawImg = (ImageView) rootView.findViewById(R.id.result_a_draw);
        resultDrawSvgaImg = (SVGAImageView) rootView.findViewById(R.id.result_draw_svgaimg);
        // Keeping the last frame after the SVGA stops lets the shrink animation below work on a
        // visible still image instead of an empty view.
        resultDrawSvgaImg.setClearsAfterStop(false);
        drawSvgaLayoutParams = (RelativeLayout.LayoutParams) resultDrawSvgaImg.getLayoutParams();
        // When the draw animation ends, the countdown root is hidden and the draw image shrinks to
        // 60 % while its bottom margin drops by 40 dp. At progress 1000 the scale is 1 − 0.4 = 0.6
        // and the margin is 70 dp − 40 dp.
        resultDrawSvgaImg.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                pkCountDownRoot.setVisibility(View.GONE);
                runResultAnimation(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int progress = (int) animation.getAnimatedValue();
                        resultDrawSvgaImg.setScaleX(1 - progress * 0.4f / 1000.0f);
                        resultDrawSvgaImg.setScaleY(1 - progress * 0.4f / 1000.0f);
                        drawSvgaLayoutParams.bottomMargin = svgaBottomMargin - (int) (AppUtils.dpToPx(40.0f) * progress / 1000.0f);
                        resultDrawSvgaImg.setLayoutParams(drawSvgaLayoutParams);
                    }
                });
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });

        leftWinImg = rootView.findViewById(R.id.left_win_img);
        rightWinImg = rootView.findViewById(R.id.right_win_img);

        leftResultWinBg = (ImageView) rootView.findViewById(R.id.left_result_win_bg);
        leftResultWinImg = (ImageView) rootView.findViewById(R.id.left_result_win_img);
        leftResultWinSvgaImg = (SVGAImageView) rootView.findViewById(R.id.left_result_win_svgaimg);
        leftResultWinSvgaImg.setClearsAfterStop(false);
        rightResultWinBg = (ImageView) rootView.findViewById(R.id.right_result_win_bg);
        rightResultWinImg = (ImageView) rootView.findViewById(R.id.right_result_win_img);
        leftSvgaLayoutParams = (RelativeLayout.LayoutParams) leftResultWinSvgaImg.getLayoutParams();
        // When the left win SVGA ends, the countdown and result-anim roots are hidden and the
        // image shrinks to 60 % while sinking 50 dp, from a 70 dp to a 20 dp bottom margin. The
        // right-side callback below does the same for its own view.
        leftResultWinSvgaImg.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                pkCountDownRoot.setVisibility(View.GONE);
                pkResultAnimRoot.setVisibility(View.GONE);
                runResultAnimation(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int progress = (int) animation.getAnimatedValue();
                        leftResultWinSvgaImg.setScaleX(1 - progress * 0.4f / 1000.0f);
                        leftResultWinSvgaImg.setScaleY(1 - progress * 0.4f / 1000.0f);
                        leftSvgaLayoutParams.bottomMargin = svgaBottomMargin - (int) (AppUtils.dpToPx(50.0f) * progress / 1000.0f);
                        leftResultWinSvgaImg.setLayoutParams(leftSvgaLayoutParams);
                    }
                });
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });

        rightResultWinSvgaImg = (SVGAImageView) rootView.findViewById(R.id.right_result_win_svgaimg);
        rightResultWinSvgaImg.setClearsAfterStop(false);
        rightSvgaLayoutParams = (RelativeLayout.LayoutParams) rightResultWinSvgaImg.getLayoutParams();
        rightResultWinSvgaImg.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                pkCountDownRoot.setVisibility(View.GONE);
                pkResultAnimRoot.setVisibility(View.GONE);
                runResultAnimation(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int progress = (int) animation.getAnimatedValue();
                        rightResultWinSvgaImg.setScaleX(1 - progress * 0.4f / 1000.0f);
                        rightResultWinSvgaImg.setScaleY(1 - progress * 0.4f / 1000.0f);
                        rightSvgaLayoutParams.bottomMargin = svgaBottomMargin - (int) (AppUtils.dpToPx(50.0f) * progress / 1000.0f);
                        rightResultWinSvgaImg.setLayoutParams(rightSvgaLayoutParams);
                    }
                });
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        pkStarAnimationView = (PkStarUpAnimation) rootView.findViewById(R.id.pk_star_animation_view);


        // The top strips are shared between layouts. For pkType 3 the left strip is the landlord
        // and the right strip is farmerUser. Otherwise they are leftUser and rightUser. Each click
        // sends the matching user id to the listener when both are present.
        topLeftName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pkType == 3) {
                    if (landlordUser != null && pkActionListener != null) {
                        pkActionListener.onUserNameClick(landlordUser.userId);
                    }
                } else {
                    if (leftUser != null && pkActionListener != null) {
                        pkActionListener.onUserNameClick(leftUser.userId);
                    }
                }
            }
        });

        // The centre strip is only for thirdUser, so it does nothing outside pkType 2.
        topCenterName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (thirdUser != null && pkActionListener != null) {
                    pkActionListener.onUserNameClick(thirdUser.userId);
                }
            }
        });

        topRightName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pkType == 3) {
                    if (farmerUser != null && pkActionListener != null) {
                        pkActionListener.onUserNameClick(farmerUser.userId);
                    }
                } else {
                    if (rightUser != null && pkActionListener != null) {
                        pkActionListener.onUserNameClick(rightUser.userId);
                    }
                }
            }
        });

        topLeftAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pkType == 3) {
                    if (landlordUser != null && pkActionListener != null) {
                        pkActionListener.onUserAttentionClick(landlordUser.userId);
                    }
                } else {
                    if (leftUser != null && pkActionListener != null) {
                        pkActionListener.onUserAttentionClick(leftUser.userId);
                    }
                }
            }
        });

        topCenterAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (thirdUser != null && pkActionListener != null) {
                    pkActionListener.onUserAttentionClick(thirdUser.userId);
                }
            }
        });

        topRightAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pkType == 3) {
                    if (farmerUser != null && pkActionListener != null) {
                        pkActionListener.onUserAttentionClick(farmerUser.userId);
                    }
                } else {
                    if (rightUser != null && pkActionListener != null) {
                        pkActionListener.onUserAttentionClick(rightUser.userId);
                    }
                }
            }
        });

        // The bottom-right strip exists only in the three-player layout and always refers to
        // farmerUser2.
        bottomRightName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (farmerUser2 != null && pkActionListener != null) {
                    pkActionListener.onUserNameClick(farmerUser2.userId);
                }

            }
        });


        bottomRightAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (farmerUser2 != null && pkActionListener != null) {
                    pkActionListener.onUserAttentionClick(farmerUser2.userId);
                }
            }
        });

        // Tapping the bar opens the contribution ranking, except in three-player PKs. The popup is
        // built once per PK with the room id and the portrait base URL known at that time, then
        // fed the current sides and refreshed on each open. Open and close are both reported to
        // the listener.
        progressLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pkType == 3) {
                    return;
                }
                if (rankPopup == null) {
                    rankPopup = new PkRankPopup(context, roomId, pkActionListener);
                    if (pkInfo != null) {
                        rankPopup.setBaseUrl(pkInfo.portraitUrl);
                    }
                }
                rankPopup.setLeftUser(leftUser);
                rankPopup.setRightUser(rightUser);
                rankPopup.init();
                rankPopup.refresh();

                rankPopup.setAnimationStyle(R.style.AnimationRightFade);
                rankPopup.showAt(rootView);

                rankPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (pkActionListener != null) {
                            pkActionListener.onRankPopupClosed();
                        }
                    }
                });

                if (pkActionListener != null) {
                    pkActionListener.onRankPopupOpen();
                    EventReporter.report("300", "30031", roomId, null);
                }

            }
        });
        // Quick-gift button for the left side. It returns when the listener blocks gifting, when
        // no valid gift was resolved, or when the side has no positive user id. With the pay
        // reminder on, a confirmation dialog comes first; otherwise the gift is sent at once. The
        // right button below works the same for rightUser.
        pkLeftGiftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pkActionListener != null && pkActionListener.isSendGiftBlocked()) {
                    return;
                }
                if (leftGift == null || leftGift.getId() <= 0) {
                    return;
                }
                if (leftUser != null && leftUser.userId > 0) {
                    if (UserManager.getInstance().isPayRemind()) {
                        showPayConfirmDialog(leftGift, leftUser);
                    } else {
                        sendGift(leftGift, leftUser);
                    }
                }
            }
        });
        pkRightGiftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pkActionListener != null && pkActionListener.isSendGiftBlocked()) {
                    return;
                }
                if (rightGift == null || rightGift.getId() <= 0) {
                    return;
                }
                if (rightUser != null && rightUser.userId > 0) {
                    if (UserManager.getInstance().isPayRemind()) {
                        showPayConfirmDialog(rightGift, rightUser);
                    } else {
                        sendGift(rightGift, rightUser);
                    }
                }
            }
        });

        // Rank-tier badges forward the side's user id to the listener. The badge is only visible
        // when that side has a positive tier.
        leftRankDanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftUser != null && pkActionListener != null) {
                    pkActionListener.onUserRankDanClick(leftUser.userId);
                }
            }
        });

        rightRankDanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightUser != null && pkActionListener != null) {
                    pkActionListener.onUserRankDanClick(rightUser.userId);
                }
            }
        });

        // Captured here so updateScoreBars can change widths without reading the params again on
        // every score event.
        leftBarParams = (RelativeLayout.LayoutParams) pkLeftLine.getLayoutParams();
        rightBarParams = (RelativeLayout.LayoutParams) pkRightLine.getLayoutParams();

        grabLandlordRoot = (RelativeLayout) rootView.findViewById(R.id.grab_landlord_root_view);
        grabLandlordNum = (TextView) rootView.findViewById(R.id.grab_landlord_num);
        grabLandlordTime = (TextView) rootView.findViewById(R.id.grab_landlord_time);
        grabLandlordRoot.setVisibility(View.GONE);//默认抢地主栏不显示

        // A new view starts with no active PK, so showPkPanel stays inert until a start path
        // counts one in.
        activePkCount.set(0);

        // Inflating the intro stub here means centerIcon, the intro cards and their animation sets
        // exist before any show, hide or result path touches them.
        if (happyPkView == null) {
            inflateHappyPkView();
        }
        resetThreeWinImages();
    }


    /**
     * Returns leftUser. For pkType 3 this is null, because updatePkPlayers fills only the landlord
     * and farmer fields for that type.
     */
    public PkUser getCurrentActor() {
        return leftUser;
    }


    public PkUser getThirdUser() {
        return thirdUser;
    }

    public PkUser getLandlordUser() {
        return landlordUser;
    }

    public PkUser getFarmerUser() {
        return farmerUser;
    }

    public PkUser getFarmerUser2() {
        return farmerUser2;
    }

    /**
     * Reads the PK config text and splits it on commas. With exactly two values, the first is the
     * image count N, images "1.png" to "N.png" are listed, and the second is one shared frame
     * duration. With more values, each image gets its own duration, and images past the list reuse
     * the last value. Example "3,80,120": images 1–3 with durations 80, 120, 120. Any parse error
     * is caught and leaves whatever was already set.
     */
    private void loadConfig() {
        String configString = AppUtils.readTextFile(ResourceDownloadManager.getInstance().getPkPath() + "config");
        configString = configString.trim();
        configParts = configString.split(",");
        if (configParts != null && configParts.length > 0) {
            try {
                imageCount = Integer.valueOf(configParts[0]);
                if (imageCount > 0) {
                    configImageUrls = new String[imageCount];
                }
                // A single value allocates the image array but fills no paths. No frame animation
                // is then built, and setCenterIconImage skips the empty entries.
                if (configParts.length == 2) {
                    defaultFrameDuration = Integer.valueOf(configParts[1]);
                    for (int i = 0; i < imageCount; i++) {
                        configImageUrls[i] = ResourceDownloadManager.getInstance().getPkPath() + String.valueOf(i + 1) + ".png";
                    }
                } else if (configParts.length > 2 && imageCount > 0) {
                    configValues = new int[imageCount];
                    for (int i = 0; i < imageCount; i++) {
                        configImageUrls[i] = ResourceDownloadManager.getInstance().getPkPath() + String.valueOf(i + 1) + ".png";
                        if (i + 1 < configParts.length) {
                            configValues[i] = Integer.valueOf(configParts[i + 1]);
                        } else {
                            configValues[i] = Integer.valueOf(configParts[configParts.length - 1]);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public boolean isTypeOneMode() {
        return pkType == 1;
    }

    public boolean isTypeTwoMode() {
        return pkType == 2;
    }

    public boolean isThreePlayerMode() {
        return pkType == 3;
    }

    public int getPkType() {
        return pkType;
    }

    /**
     * True when the room user sits in the centre seat of a pkType 2 PK. Side labels then switch to
     * the red/blue wording, and the centre name strip stays hidden.
     */
    public boolean isSelfThirdUser() {
        return isSelfUser(thirdUser);
    }

    /**
     * Shows the last configured frame as a still centre icon. It is used whenever the icon is
     * placed without replaying the frame animation. It returns when the intro stub has not been
     * inflated or no image paths are configured.
     */
    private void setCenterIconImage() {
        if (centerIcon == null) {
            return;
        }
        if (configImageUrls != null && configImageUrls.length > 0) {
            String url = configImageUrls[configImageUrls.length - 1];
            if (!TextUtils.isEmpty(url)) {
                centerIcon.setImageURI(Uri.parse(url));
            }
        }
    }

    /**
     * 显示PK界面
     */
    protected void showPkPanel(final boolean afterEnjoin) {
        // Background shows are dropped here. onResume calls this again when the view returns.
        if (isPaused) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Returns when no PK is counted in. This happens, for example, when an end path
                // set the count to 0 before this post ran.
                if (activePkCount.get() <= 0) {
                    return;
                }
                // In the fight phase, afterEnjoin replays the full intro. Otherwise the centre
                // icon jumps straight to its parked pose: small over the third user's window for
                // pkType 2, low for other types. Outside the fight only pkType 2 shows the icon,
                // because its window stays on screen during punishment.
                if (isLayoutReady()) {
                    pkRoot.setVisibility(View.VISIBLE);

                    if (isPkRunning) {
                        if (afterEnjoin) {
                            showPkStartAnim(true);
                        } else {
                            if (pkType == 2) {
                                centerPkIconBg.setVisibility(View.VISIBLE);
                                setCenterIconSmall();
                            } else {
                                setCenterIconLow();
                            }

                            happyPkStartAnimLy.setVisibility(View.VISIBLE);
                            setCenterIconImage();
                            centerIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (pkType == 2) {
                            centerPkIconBg.setVisibility(View.VISIBLE);
                            setCenterIconSmall();
                            happyPkStartAnimLy.setVisibility(View.VISIBLE);
                            setCenterIconImage();
                            centerIcon.setVisibility(View.VISIBLE);
                        }
                    }

                    if (pkType == 2) {
                        positionCenterWindow();
                    } else {
                        centerWindowImg.setVisibility(View.GONE);
                    }

                    if (pkActionListener != null) {
                        pkActionListener.onPkShown();
                    }
                } else {
                    // When the host root is not yet 4:3, the same steps are stored and run by
                    // runPendingShowTask after onPageScroll. A later call replaces an earlier
                    // stored show, and hidePkPanel and the resets clear it.
                    pendingShowTask = new Action() {
                        @Override
                        public void execute() {
                            pkRoot.setVisibility(View.VISIBLE);
                            if (isPkRunning) {
                                if (afterEnjoin) {
                                    showPkStartAnim(true);
                                } else {
                                    if (pkType == 2) {
                                        centerPkIconBg.setVisibility(View.VISIBLE);
                                        setCenterIconSmall();
                                    } else {
                                        setCenterIconLow();
                                    }

                                    happyPkStartAnimLy.setVisibility(View.VISIBLE);
                                    setCenterIconImage();
                                    centerIcon.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (pkType == 2) {
                                    centerPkIconBg.setVisibility(View.VISIBLE);
                                    setCenterIconSmall();
                                    happyPkStartAnimLy.setVisibility(View.VISIBLE);
                                    setCenterIconImage();
                                    centerIcon.setVisibility(View.VISIBLE);
                                }
                            }

                            if (pkType == 2) {
                                positionCenterWindow();
                            } else {
                                centerWindowImg.setVisibility(View.GONE);
                            }

                            if (pkActionListener != null) {
                                pkActionListener.onPkShown();
                            }

                        }
                    };
                }
            }
        });
    }

    /**
     * Hides both punishment captions, which showPunishmentText places under the side that did not
     * win.
     */
    private void hideDownRoot() {
        leftPunishment.setVisibility(View.GONE);
        rightPunishment.setVisibility(View.GONE);
    }

    /**
     * Clears every result visual so the next phase starts from a blank panel: SVGA scales and
     * margins, the three-player badges, and the result, result-animation and countdown roots.
     */
    private void resetPkViews() {
        resetSvgaScales();
        resetThreeWinImages();
        pkResultRoot.setVisibility(View.GONE);
        pkResultAnimRoot.setVisibility(View.GONE);
        pkThreeResultAnimRoot.setVisibility(View.GONE);
        pkCountDownRoot.setVisibility(View.GONE);
    }

    /**
     * With everything true, as when pausing, the result SVGAs keep their shrunk state and the
     * result animator is left alone. With false they are reset and the animator is dropped. In
     * both cases a pending show is discarded, the panel and intro are hidden, the listener hears
     * onPkHidden, and a RoomControl callback gets setPkActive(false).
     */
    protected void hidePkPanel(final boolean everything) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                pendingShowTask = null;
                if (!everything) {
                    resetSvgaScales();
                    if (resultSlideAnim != null) {
                        resultSlideAnim.cancel();
                        resultSlideAnim = null;
                    }
                }
                if (pkRoot != null) {
                    pkRoot.setVisibility(View.GONE);
                }
                // Only the rule popup belongs to the PK panel, so another popup shown through
                // popupManager stays open.
                if ((popupManager.getCurrentPopup() instanceof PkRulePopup) && popupManager.isShowing()) {
                    popupManager.dismiss();
                }

                showPkStartAnim(false);

                if (pkActionListener != null) {
                    pkActionListener.onPkHidden();
                }

                if (roomCallback != null && roomCallback instanceof RoomControl) {
                    ((RoomControl) roomCallback).setPkActive(false);
                }
            }
        });
    }

    /**
     * Hides the pkType 2 centre decorations: icon, icon background, intro layer and third-user
     * window. It uses views from the inflated intro stub directly.
     */
    public void hideCenterIcons() {
        centerPkIconBg.setVisibility(View.GONE);
        centerIcon.setVisibility(View.GONE);
        happyPkStartAnimLy.setVisibility(View.GONE);
        centerWindowImg.setVisibility(View.GONE);

    }

    /**
     * Sends the type-specific end callback with the PK info while it still exists, then sets
     * pkType to 0 before posting, so code running meanwhile sees no PK. The posted part zeroes the
     * count, hides the panel, drops delayed posts, countdowns and the ranking popup, and forgets a
     * start still waiting for room info.
     */
    public void endCurrentPk() {
        if (pkActionListener != null) {
            if (pkType == 1) {
                pkType = 0;
                pkActionListener.onTypeOneEnd(pkInfo);
            } else if (pkType == 2) {
                pkType = 0;
                pkActionListener.onTypeTwoEnd(pkInfo);
                hideCenterIcons();
            } else if (pkType == 3) {
                pkType = 0;
                pkActionListener.onTypeThreeEnd(pkInfo);
            }
        }
        pkType = 0;

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                activePkCount.set(0);
                hidePkPanel(false);
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                pkInfo = null;
                if (pkCountDownAnim != null) {
                    pkCountDownAnim.release();
                    pkCountDownAnim = null;
                }
                if (pkCountDownTimer != null) {
                    pkCountDownTimer.cancel();
                    pkCountDownTimer = null;
                }
                if (rankPopup != null) {
                    dismissRankPopup();
                    rankPopup = null;
                }
                if (mRunAfterRoomInfo != null) {
                    mRunAfterRoomInfo = null;
                }

            }
        });

    }

    /**
     * Fills the intro cards from the current sides even when hiding, so a later show has current
     * data. Streak labels appear only in pkInfo mode 2, capped at 999. Path labels give the room
     * user's card the "left user" text on either side, and a centre-seat viewer gets red/blue
     * wording. Showing resets start margins, plays the two- or three-player slide set and restarts
     * the centre-icon frames. Hiding cancels all four sets and stops the frames.
     */
    public void showPkStartAnim(boolean show) {
        if (happyPkView == null) {
            inflateHappyPkView();
        }
        if (isSelfThirdUser()) {
            leftPath.setText(context.getString(R.string.kk_pk_red_side));
            rightPath.setText(context.getString(R.string.kk_pk_blue_side));
        }
        if (leftUser != null && pkInfo != null) {
            if (!TextUtils.isEmpty(leftUser.portrait)) {
                GlideApp.with(context.getApplicationContext()).asBitmap().load(pkInfo.portraitUrl + leftUser.portrait).into(leftHead);
            }
            if (!TextUtils.isEmpty(leftUser.nickname)) {
                leftName.setText(leftUser.nickname);
            }
            if (pkInfo != null && pkInfo.mode == 2 && leftUser.streakWins > 0) {
                leftWinNum.setVisibility(View.VISIBLE);
                leftWinNum.setText(context.getString(R.string.kk_pk_streak_win, String.valueOf(leftUser.streakWins > 999 ? 999 : leftUser.streakWins)));
            } else {
                leftWinNum.setVisibility(View.GONE);
            }
            if (!isSelfThirdUser()) {
                if (isSelfUser(leftUser)) {
                    leftPath.setText(context.getString(R.string.kk_happy_pk_left_user_tip));
                } else {
                    leftPath.setText(context.getString(R.string.kk_happy_pk_right_user_tip));
                }
            }
        }
        if (rightUser != null && pkInfo != null) {
            if (!TextUtils.isEmpty(rightUser.portrait)) {
                GlideApp.with(context.getApplicationContext()).asBitmap().load(pkInfo.portraitUrl + rightUser.portrait).into(rightHead);
            }
            if (!TextUtils.isEmpty(rightUser.nickname)) {
                rightName.setText(rightUser.nickname);
            }
            if (pkInfo != null && pkInfo.mode == 2 && rightUser.streakWins > 0) {
                rightWinNum.setVisibility(View.VISIBLE);
                rightWinNum.setText(context.getString(R.string.kk_pk_streak_win, String.valueOf(rightUser.streakWins > 999 ? 999 : rightUser.streakWins)));
            } else {
                rightWinNum.setVisibility(View.GONE);
            }

            if (!isSelfThirdUser()) {
                if (isSelfUser(rightUser)) {
                    rightPath.setText(context.getString(R.string.kk_happy_pk_left_user_tip));
                } else {
                    rightPath.setText(context.getString(R.string.kk_happy_pk_right_user_tip));
                }
            }
        }
        happyPkStartAnimLy.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            resetUserStartMargins();
            if (pkType == 3) {
                threePkStartLeftUser.startAnimation(threeLeftStartAnim);
                threePkStartRightUser.startAnimation(threeRightStartAnim);

            } else {
                happyPkStartLeftUser.startAnimation(leftUserStartAnim);
                happyPkStartRightUser.startAnimation(rightUserStartAnim);
            }
            resetCenterIconNormal();
            centerIcon.setVisibility(View.VISIBLE);
            if (centerIconFrames != null) {
                centerIconFrames.start();
            }
        } else {
            leftUserStartAnim.cancel();
            rightUserStartAnim.cancel();
            threeLeftStartAnim.cancel();
            threeRightStartAnim.cancel();
            if (centerIconFrames != null) {
                centerIconFrames.stop();
            }
        }
    }


    /**
     * The slide animations move the cards relative to their layout position, so the cards' top
     * margins must follow the current panel height before each run. Two-player cards use
     * userStartTopMargin and three-player cards use threeUserStartTopMargin.
     */
    private void resetUserStartMargins() {
        if (happyPkStartLeftUser != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) happyPkStartLeftUser.getLayoutParams();
            marginLayoutParams.topMargin = userStartTopMargin;
            happyPkStartLeftUser.setLayoutParams(marginLayoutParams);
        }
        if (happyPkStartRightUser != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) happyPkStartRightUser.getLayoutParams();
            marginLayoutParams.topMargin = userStartTopMargin;
            happyPkStartRightUser.setLayoutParams(marginLayoutParams);
        }

        if (threePkStartLeftUser != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) threePkStartLeftUser.getLayoutParams();
            marginLayoutParams.topMargin = threeUserStartTopMargin;
            threePkStartLeftUser.setLayoutParams(marginLayoutParams);
        }
        if (threePkStartRightUser != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) threePkStartRightUser.getLayoutParams();
            marginLayoutParams.topMargin = threeUserStartTopMargin;
            threePkStartRightUser.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Start pose of the centre-icon sequence: full scale at centerIconTopMargin. The shrink
     * animation starts from this margin, so the icon would jump if it began anywhere else.
     */
    private void resetCenterIconNormal() {
        if (centerIconMargins == null) {
            centerIconMargins = (ViewGroup.MarginLayoutParams) centerIcon.getLayoutParams();
        }
        if (centerIcon != null) {
            centerIconMargins.topMargin = centerIconTopMargin;
            centerIcon.setScaleX(1);
            centerIcon.setScaleY(1);
            centerIcon.setLayoutParams(centerIconMargins);
        }
    }

    /**
     * End pose of the pkType 2 shrink, set directly when no animation is wanted. At value 500 the
     * animator gives scale 1.1 − 0.6 = 0.5 and margin top + (target − top − 20.5 dp), which equals
     * target − 20.5 dp, matching these lines.
     */
    private void setCenterIconSmall() {
        if (centerIconMargins == null) {
            centerIconMargins = (ViewGroup.MarginLayoutParams) centerIcon.getLayoutParams();
        }
        if (centerIcon != null) {
            centerIcon.setScaleX(0.5f);
            centerIcon.setScaleY(0.5f);
            centerIconMargins.topMargin = centerIconTargetMargin - AppUtils.dpToPx(20.5f);
            centerIcon.setLayoutParams(centerIconMargins);
        }
    }

    /**
     * End pose of the shrink for other types: scale 0.5 and margin centerIconEndMargin + 20.5 dp,
     * the value the animator reaches at 500.
     */
    private void setCenterIconLow() {
        if (centerIconMargins == null) {
            centerIconMargins = (ViewGroup.MarginLayoutParams) centerIcon.getLayoutParams();
        }
        if (centerIcon != null) {
            centerIcon.setScaleX(0.5f);
            centerIcon.setScaleY(0.5f);
            centerIconMargins.topMargin = centerIconEndMargin + AppUtils.dpToPx(20.5f);
            centerIcon.setLayoutParams(centerIconMargins);
        }
    }

    /**
     * A ViewStub can inflate only once, so the early return keeps a second call from touching the
     * consumed stub. The views found here belong to the inflated layout, not to rootView's other
     * children.
     */
    protected void inflateHappyPkView() {
        if (happyPkView != null) {
            return;
        }
        ViewStub stub;
        stub = (ViewStub) rootView.findViewById(R.id.happy_pk_ly);
        happyPkView = stub.inflate();
        happyPkStartAnimLy = happyPkView.findViewById(R.id.happy_pk_start_anim_ly);
        happyPkStartLeftUser = happyPkView.findViewById(R.id.happy_pk_start_left_user);
        happyPkStartRightUser = happyPkView.findViewById(R.id.happy_pk_start_right_user);
        threePkStartLeftUser = (ImageView) happyPkView.findViewById(R.id.three_pk_start_left_user);
        threePkStartRightUser = (ImageView) happyPkView.findViewById(R.id.three_pk_start_right_user);

        centerIcon = (ImageView) happyPkView.findViewById(R.id.center_icon);
        leftHead = (ImageView) happyPkView.findViewById(R.id.left_head);
        rightHead = (ImageView) happyPkView.findViewById(R.id.right_head);

        leftName = (TextView) happyPkView.findViewById(R.id.left_name);
        leftPath = (TextView) happyPkView.findViewById(R.id.left_path);
        leftWinNum = (TextView) happyPkView.findViewById(R.id.left_win_num);
        rightName = (TextView) happyPkView.findViewById(R.id.right_name);
        rightPath = (TextView) happyPkView.findViewById(R.id.right_path);
        rightWinNum = (TextView) happyPkView.findViewById(R.id.right_win_num);

        // Two-player card timeline: a 184 dp slide in over 250 ms, a 46 dp step back starting at
        // 250 ms, and a 138 dp exit at 3000 ms. The moves add up to 184 − 46 − 138 = 0, so with
        // fill-after the card ends at its layout position.
        TranslateAnimation leftLine = new TranslateAnimation(0, AppUtils.dpToPxWithContext(context, 184f),
                0, 0);

        leftLine.setDuration(250);
        leftLine.setInterpolator(new LinearInterpolator());

        TranslateAnimation leftBlue = new TranslateAnimation(0, -AppUtils.dpToPxWithContext(context, 46f),
                0, 0);

        leftBlue.setDuration(250);
        leftBlue.setStartOffset(250);
        leftBlue.setInterpolator(new LinearInterpolator());

        TranslateAnimation leftLineStayOut = new TranslateAnimation(0, -AppUtils.dpToPxWithContext(context, 138f),
                0, 0);

        leftLineStayOut.setDuration(250);
        leftLineStayOut.setStartOffset(3000);

        leftUserStartAnim = new AnimationSet(true);
        leftUserStartAnim.addAnimation(leftLine);
        leftUserStartAnim.addAnimation(leftBlue);
        leftUserStartAnim.addAnimation(leftLineStayOut);
        leftUserStartAnim.setFillEnabled(true);
        leftUserStartAnim.setFillAfter(true);


        TranslateAnimation rightLine = new TranslateAnimation(0, -AppUtils.dpToPxWithContext(context, 184f),
                0, 0);

        rightLine.setDuration(250);
        rightLine.setInterpolator(new LinearInterpolator());

        TranslateAnimation rightBlue = new TranslateAnimation(0, AppUtils.dpToPxWithContext(context, 46f),
                0, 0);

        rightBlue.setDuration(250);
        rightBlue.setStartOffset(250);
        rightBlue.setInterpolator(new LinearInterpolator());

        TranslateAnimation rightLineStayOut = new TranslateAnimation(0, AppUtils.dpToPxWithContext(context, 138f),
                0, 0);

        rightLineStayOut.setDuration(250);
        rightLineStayOut.setStartOffset(3000);
        rightUserStartAnim = new AnimationSet(true);
        rightUserStartAnim.addAnimation(rightLine);
        rightUserStartAnim.addAnimation(rightBlue);
        rightUserStartAnim.addAnimation(rightLineStayOut);
        rightUserStartAnim.setFillEnabled(true);
        rightUserStartAnim.setFillAfter(true);

        //三人pk

        TranslateAnimation leftLine2 = new TranslateAnimation(0, AppUtils.dpToPxWithContext(context, 259f),
                0, 0);

        // Three-player cards use the same shape with longer moves: 259 dp in over 500 ms, 110 dp
        // back from 500 ms, and 149 dp out at 3000 ms. They also sum to zero.
        leftLine2.setDuration(500);
        leftLine2.setInterpolator(new LinearInterpolator());

        TranslateAnimation leftBlue2 = new TranslateAnimation(0, -AppUtils.dpToPxWithContext(context, 110f),
                0, 0);

        leftBlue2.setDuration(250);
        leftBlue2.setStartOffset(500);
        leftBlue2.setInterpolator(new LinearInterpolator());

        TranslateAnimation leftLineStayOut2 = new TranslateAnimation(0, -AppUtils.dpToPxWithContext(context, 149f),
                0, 0);

        leftLineStayOut2.setDuration(250);
        leftLineStayOut2.setStartOffset(3000);

        threeLeftStartAnim = new AnimationSet(true);
        threeLeftStartAnim.addAnimation(leftLine2);
        threeLeftStartAnim.addAnimation(leftBlue2);
        threeLeftStartAnim.addAnimation(leftLineStayOut2);
        threeLeftStartAnim.setFillEnabled(true);
        threeLeftStartAnim.setFillAfter(true);


        TranslateAnimation rightLine2 = new TranslateAnimation(0, -AppUtils.dpToPxWithContext(context, 259f),
                0, 0);

        rightLine2.setDuration(500);
        rightLine2.setInterpolator(new LinearInterpolator());

        TranslateAnimation rightBlue2 = new TranslateAnimation(0, AppUtils.dpToPxWithContext(context, 110f),
                0, 0);

        rightBlue2.setDuration(250);
        rightBlue2.setStartOffset(500);
        rightBlue2.setInterpolator(new LinearInterpolator());

        TranslateAnimation rightLineStayOut2 = new TranslateAnimation(0, AppUtils.dpToPxWithContext(context, 149f),
                0, 0);

        rightLineStayOut2.setDuration(250);
        rightLineStayOut2.setStartOffset(3000);
        threeRightStartAnim = new AnimationSet(true);
        threeRightStartAnim.addAnimation(rightLine2);
        threeRightStartAnim.addAnimation(rightBlue2);
        threeRightStartAnim.addAnimation(rightLineStayOut2);
        threeRightStartAnim.setFillEnabled(true);
        threeRightStartAnim.setFillAfter(true);

        // The frame animation needs the configured image list, so the config is loaded here if the
        // constructor has not done it yet.
        if (configParts == null || configParts.length == 0) {
            loadConfig();
        }

        // Two config values give uniform frame timing, and more values with a positive count give
        // per-frame timing. Any other config builds no frame animation, and the centre icon stays
        // a still image.
        if (configParts != null && configParts.length > 0) {
            if (configParts.length == 2) {
                centerIconFrames = new FrameAnimation<>(centerIcon, configImageUrls, defaultFrameDuration);
            } else if (configParts.length > 2 && imageCount > 0) {
                centerIconFrames = new FrameAnimation<>(centerIcon, configImageUrls, configValues);
            }
        }
        // centerIconScaleAnim runs from 0 to 500 over 500 ms, so its value is roughly the elapsed
        // milliseconds. Each time the frame loop completes, the listener is replaced for the
        // current pkType and the shrink plays.
        if (centerIconFrames != null) {
            centerIconScaleAnim = ValueAnimator.ofFloat(0, 500);
            centerIconScaleAnim.setDuration(500);
            centerIconScaleAnim.setInterpolator(new LinearInterpolator());

            centerIconFrames.setListener(new FrameAnimation.FrameListener() {
                @Override
                public void onReset() {
                }

                @Override
                public void onLoopComplete() {
                    // For pkType 2 the icon grows to 1.1 during the first 150 units, then shrinks
                    // to 0.5 while moving to 20.5 dp above the third user's window. At 325 the
                    // scale is 1.1 − 0.6 × 175 / 350 = 0.8. The icon background appears on the
                    // final frame, where the value reaches 500.
                    if (pkType == 2) {
                        centerIconScaleAnim.removeAllUpdateListeners();
                        centerIconScaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float ratio = (float) animation.getAnimatedValue();
                                if (ratio < 150) {
                                    centerIcon.setScaleX(ratio * 0.1f / 150 + 1);
                                    centerIcon.setScaleY(ratio * 0.1f / 150 + 1);
                                } else {
                                    centerIcon.setScaleX(1.1f - 0.6f * (ratio - 150) / 350);
                                    centerIcon.setScaleY(1.1f - 0.6f * (ratio - 150) / 350);
                                    centerIconMargins.topMargin = (int) (centerIconTopMargin + (centerIconTargetMargin - centerIconTopMargin - AppUtils.dpToPx(20.5f)) * (ratio - 150) / 350);
                                    centerIcon.setLayoutParams(centerIconMargins);
                                    if (ratio == 500) {
                                        centerPkIconBg.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                        centerIconScaleAnim.start();
                    } else {
                        // Other types use the same grow-and-shrink curve but slide toward
                        // centerIconEndMargin + 20.5 dp and show no icon background.
                        centerIconScaleAnim.removeAllUpdateListeners();
                        centerIconScaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float ratio = (float) animation.getAnimatedValue();
                                if (ratio < 150) {
                                    centerIcon.setScaleX(ratio * 0.1f / 150 + 1);
                                    centerIcon.setScaleY(ratio * 0.1f / 150 + 1);
                                } else {
                                    centerIcon.setScaleX(1.1f - 0.6f * (ratio - 150) / 350);
                                    centerIcon.setScaleY(1.1f - 0.6f * (ratio - 150) / 350);
                                    centerIconMargins.topMargin = (int) (centerIconTopMargin + (centerIconEndMargin - centerIconTopMargin + AppUtils.dpToPx(20.5f)) * (ratio - 150) / 350);
                                    centerIcon.setLayoutParams(centerIconMargins);
                                }
                            }
                        });
                        centerIconScaleAnim.start();
                    }
                }
            });

        }
    }

    /**
     * False when either the participant or the room info is null, so callers can pass any role
     * field without checking it first.
     */
    protected boolean isSelfUser(PkUser pkUser) {
        return pkUser != null && roomUser != null && pkUser.userId == roomUser.getUserId();
    }


    /**
     * 显示本方加分
     */
    private void onStarGained(final long star) {
        // Passes true to the star view; onStarLost passes false for the opposing side.
        synchronized (lock) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (pkStarAnimationView != null) {
                        pkStarAnimationView.showPlusText(star, true);
                    }
                }
            });
        }
    }

    /**
     * 显示对方加分
     */
    private void onStarLost(final long star) {
        synchronized (lock) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (pkStarAnimationView != null) {
                        pkStarAnimationView.showPlusText(star, false);
                    }
                }
            });
        }
    }

    /**
     * The prompt shows the gift's sort order. The first button sends and turns the pay reminder
     * off for later clicks. The second sends and keeps the reminder. The third only closes the
     * dialog.
     */
    private void showPayConfirmDialog(final Gift gift, final PkUser pfo) {
        if (gift == null || pfo == null) {
            return;
        }
        String rechargOrder = context.getResources().getString
                (R.string.kk_pk_pay_text, String.valueOf(gift.getSortOrder()));
        ThreeButtonDialog goldDialog = new ThreeButtonDialog
                .Builder(context)
                .setCanceledOnTouchOutside(Boolean.valueOf(true))
                .setCancelable(true)
                .setMessage(rechargOrder)
                .setFirstButton(R.string.kk_sure_no_remind, view -> sendGiftAfterConfirm(gift, pfo, view))
                .setSecondButton(R.string.kk_sure_remind, view -> sendGiftNoRemind(gift, pfo, view))
                .setThirdButton(R.string.kk_cancel)
                .create();
        goldDialog.show();
    }

    private void sendGiftAfterConfirm(Gift gift, PkUser pfo, View view) {
        sendGift(gift, pfo);
        UserManager.getInstance().setPayRemind(false);
    }

    private void sendGiftNoRemind(Gift gift, PkUser pfo, View view) {
        sendGift(gift, pfo);
    }

    /**
     * Sends one unit of the gift to the chosen participant through the listener. The recipient is
     * built from its id and nickname. An event is then reported that depends on whether the
     * recipient is the left or right side.
     */
    private void sendGift(Gift gift, PkUser pfo) {
        if (pkActionListener != null) {
            if (pfo != null) {
                pkActionListener.sendGift(gift, new UserInfo(pfo.userId, pfo.nickname, 0), 1);
            } else {
                return;
            }

            if (leftUser != null && leftUser.equals(pfo)) {
                EventReporter.report("300", "30029", roomId, null);
            } else if (rightUser != null && rightUser.equals(pfo)) {
                EventReporter.report("300", "30030", roomId, null);
            }
        }
    }

    /**
     * Two-sided PK info. pkMode is 2 while leftTime is positive and 3 when it is 0. A negative
     * leftTime leaves -1, which the start path treats as no PK and hides the panel. The count is
     * zeroed because the start path adds exactly one.
     */
    @Override
    public void onPkInfo(final PkInfo pkInfo) {
        Logger.log(TAG, "onPKInfo pkInfo = " + pkInfo);
        if (pkInfo == null) {
            return;
        }
        RoomPkView.this.pkInfo = pkInfo;
        RoomPkView.this.pkType = pkInfo.pkType;
        if (RoomPkView.this.pkRegionManager != null) {
            RoomPkView.this.pkRegionManager.setPKType(pkType);
        }
        baseBarWidth = 50;
        RoomPkView.this.pkId = pkInfo.pkId;
        RoomPkView.this.pkMode = -1;
        if (pkInfo.leftTime > 0) {
            RoomPkView.this.pkMode = 2;
        } else if (pkInfo.leftTime == 0) {
            RoomPkView.this.pkMode = 3;
        }
        RoomPkView.this.activePkCount.set(0);
        if (RoomPkView.this.pkInfo.punishTime <= 0) {
            RoomPkView.this.pkInfo.punishTime = 5L;
        }
        if (roomUser == null) {
            RoomPkView.this.mRunAfterRoomInfo = new Action() {
                @Override
                public void execute() {
                    addPkSeatPositionsAndStart();
                }
            };
        } else {
            addPkSeatPositionsAndStart();
        }
    }

    /**
     * Called with the video surface size. The height replaces screenHeight for
     * positionCenterWindow, and cover and show tasks that waited for the 4:3 root get another try
     * on the main thread.
     */
    @Override
    public void onPageScroll(int width, int height) {
        super.onPageScroll(width, height);
        Logger.log(TAG, "onSurfaceViewChanged width = " + width + " height = " + height);
        screenHeight = height;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (pendingCoverTask != null && isLayoutReady()) {
                    pendingCoverTask.execute();
                    pendingCoverTask = null;
                }
                runPendingShowTask();
            }
        });
    }

    /**
     * Runs and clears the stored show once the host root is 4:3. It stays stored while the root is
     * some other shape.
     */
    protected void runPendingShowTask() {
        if (pendingShowTask != null && isLayoutReady()) {
            pendingShowTask.execute();
            pendingShowTask = null;
        }
    }

    /**
     * Ready means the listener's root uses a 4:3 size within 10 px, checked as |width × 3 − height
     * × 4| ≤ 10. For example, 1080 × 810 gives 3240 − 3240 = 0 and is ready, while 1080 × 1920
     * gives 3240 − 7680 and is not. Match-parent or wrap-content sizes (negative values) fail the
     * test.
     */
    public boolean isLayoutReady() {
        if (pkActionListener == null || pkActionListener.getRoot() == null) {
            return false;
        }
        RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) pkActionListener.getRoot().getLayoutParams();
        if (rootParams == null || Math.abs(rootParams.width * 3 - rootParams.height * 4) > 10) {
            return false;
        }
        return true;
    }

    /**
     * Resizes the panel for the current type. For pkType 3 it also builds the badge animator once:
     * 0 to 1250 over 12.5 s, so one unit is 10 ms in the result timelines.
     */
    protected void initPkAnimation() {
        updatePkLayoutSizes();

        if (pkType == 3) {
            if (threeWinAnim == null) {
                threeWinAnim = ValueAnimator.ofFloat(0, 1250);
                threeWinAnim.setDuration(12500);
                threeWinAnim.setInterpolator(new LinearInterpolator());
            }
        }
    }

    /**
     * Three-player panels are 32 dp taller, and the listener is told the same offset so it can
     * move its own content. The intro and centre-icon margins are recomputed from the new height.
     * The three-player icon start sits another 37 dp higher. For 810 px at a density of 3, the
     * height becomes 906 px. The top strip and the result root keep the base size in both cases.
     */
    private void updatePkLayoutSizes() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (baseLayoutParams != null && pkRootParent != null) {
                    if (pkType == 3) {
                        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(baseLayoutParams.width, baseLayoutParams.height);
                        param.topMargin = baseLayoutParams.topMargin;
                        param.height = baseLayoutParams.height + AppUtils.dpToPx(32.0f);
                        pkRootParent.setLayoutParams(param);
                        userStartTopMargin = param.height - AppUtils.dpToPx(134.0f);
                        threeUserStartTopMargin = param.height - AppUtils.dpToPx(190.0f);
                        centerIconTopMargin = param.height - AppUtils.dpToPx(184.0f) - bottomOffset;
                        centerIconEndMargin = param.height - AppUtils.dpToPx(164.0f);
                        if (pkActionListener != null) {
                            pkActionListener.setTopOffset(AppUtils.dpToPx(32.0f));
                        }

                    } else {
                        pkRootParent.setLayoutParams(baseLayoutParams);
                        userStartTopMargin = baseLayoutParams.height - AppUtils.dpToPx(134.0f);
                        threeUserStartTopMargin = baseLayoutParams.height - AppUtils.dpToPx(190.0f);
                        centerIconTopMargin = baseLayoutParams.height - AppUtils.dpToPx(184.0f);
                        centerIconEndMargin = baseLayoutParams.height - AppUtils.dpToPx(164.0f);
                        if (pkActionListener != null) {
                            pkActionListener.setTopOffset(0);
                        }
                    }
                    resetUserStartMargins();
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(baseLayoutParams.width, baseLayoutParams.height);
                    if (topLayout != null) {
                        topLayout.setLayoutParams(param);
                    }
                    if (pkResultRoot != null) {
                        pkResultRoot.setLayoutParams(param);
                    }
                }
            }
        });
    }


    /**
     * Returns bar minimums, pkMode and panel size to two-player defaults and hides the punishment
     * captions. It does not touch the running timers or pkType.
     */
    public void onPkOffsetReset() {
        baseBarWidth = 50;
        pkMode = -1;
        updatePkLayoutSizes();
        hideDownRoot();
    }

    /**
     * Every role is cleared first, so roles from an earlier PK cannot leak into a type that does
     * not use them. For pkType 1 the first user is put on the left only when it is the room user;
     * otherwise the second user goes left. For pkType 3, farmerUser is the room user's seat when
     * the room user is the second farmer. pkInfo must be non-null.
     */
    private void updatePkPlayers() {
        leftUser = null;
        rightUser = null;
        thirdUser = null;
        landlordUser = null;
        farmerUser = null;
        farmerUser2 = null;
        if (pkType == 1 && !isSelfUser(pkInfo.firstUser)) {
            leftUser = pkInfo.secondUser;
            rightUser = pkInfo.firstUser;
        } else if (pkType == 3) {
            this.landlordUser = pkInfo.landlordUser;
            if (isSelfUser(pkInfo.secondFarmer)) {
                this.farmerUser = pkInfo.secondFarmer;
                this.farmerUser2 = pkInfo.firstFarmer;
            } else {
                this.farmerUser = pkInfo.firstFarmer;
                this.farmerUser2 = pkInfo.secondFarmer;
            }
        } else {
            if (pkType == 2) {
                thirdUser = pkInfo.thirdUser;
            }
            leftUser = pkInfo.firstUser;
            rightUser = pkInfo.secondUser;
        }
    }

    /**
     * Slots 0, 1 and 2 are left, right and centre for two-sided PKs, and landlord, first farmer
     * seat and second farmer seat for pkType 3. addPkPosition drops them while pkType is 0.
     */
    private void updatePkPositions() {
        if (pkType == 3) {
            if (landlordUser != null) {
                addPkPosition(landlordUser.userId, 0);
            }
            if (farmerUser != null) {
                addPkPosition(farmerUser.userId, 1);
            }
            if (farmerUser2 != null) {
                addPkPosition(farmerUser2.userId, 2);
            }
        } else {
            if (leftUser != null) {
                addPkPosition(leftUser.userId, 0);
            }
            if (rightUser != null) {
                addPkPosition(rightUser.userId, 1);
            }
            if (pkType == 2 && thirdUser != null) {
                addPkPosition(thirdUser.userId, 2);
            }
        }
    }

    /**
     * Every strip is hidden first, then revealed by type, so strips from the previous PK cannot
     * stay up. pkType 1 shows only the opponent on the right, placed right of blankView with a 10
     * dp gap. pkType 2 shows each seat except the room user's own, with the right strip pinned to
     * the parent's right edge. pkType 3 shows landlord and farmerUser unless they are the room
     * user, and farmerUser2 always. Nicknames are cut to 4, and follow buttons hide for followed
     * users.
     */
    private void updateNameLayouts() {
        topLayout.setVisibility(View.GONE);
        topLeftLayout.setVisibility(View.GONE);
        topRightLayout.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.GONE);
        bottomRightLayout.setVisibility(View.GONE);
        if (topLayout != null && (pkType == 1 || pkType == 2 || pkType == 3)) {
            topLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topRightLayout.getLayoutParams();
            if (pkType == 1) {
                if (rightUser != null) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, blankView.getId());
                    layoutParams.leftMargin = AppUtils.dpToPx(10.0f);
                    topRightLayout.setLayoutParams(layoutParams);
                    topRightLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(rightUser.nickname)) {
                        topRightName.setText(AppUtils.truncateText(rightUser.nickname, 4));
                    }
                    if (UserManager.getInstance().isFollowing(rightUser.userId)) {
                        topRightAttention.setVisibility(View.GONE);
                    } else {
                        topRightAttention.setVisibility(View.VISIBLE);
                    }
                }
            } else if (pkType == 2) {
                if (thirdUser != null) {
                    if (!isSelfThirdUser()) {
                        topCenterLayout.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(thirdUser.nickname)) {
                        topCenterName.setText(AppUtils.truncateText(thirdUser.nickname, 4));
                    }
                    if (UserManager.getInstance().isFollowing(thirdUser.userId)) {
                        topCenterAttention.setVisibility(View.GONE);
                    } else {
                        topCenterAttention.setVisibility(View.VISIBLE);
                    }
                }
                if (leftUser != null) {
                    if (!TextUtils.isEmpty(leftUser.nickname)) {
                        topLeftName.setText(AppUtils.truncateText(leftUser.nickname, 4));
                    }
                    if (UserManager.getInstance().isFollowing(leftUser.userId)) {
                        topLeftAttention.setVisibility(View.GONE);
                    } else {
                        topLeftAttention.setVisibility(View.VISIBLE);
                    }
                }
                if (rightUser != null) {
                    if (!TextUtils.isEmpty(rightUser.nickname)) {
                        topRightName.setText(AppUtils.truncateText(rightUser.nickname, 4));
                    }
                    if (UserManager.getInstance().isFollowing(rightUser.userId)) {
                        topRightAttention.setVisibility(View.GONE);
                    } else {
                        topRightAttention.setVisibility(View.VISIBLE);
                    }
                }
                if (!isSelfUser(leftUser)) {
                    topLeftLayout.setVisibility(View.VISIBLE);
                }
                if (!isSelfUser(rightUser)) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.leftMargin = 0;
                    topRightLayout.setLayoutParams(layoutParams);
                    topRightLayout.setVisibility(View.VISIBLE);
                }
            } else if (pkType == 3) {
                if (!isSelfUser(landlordUser)) {
                    topLeftLayout.setVisibility(View.VISIBLE);
                    if (landlordUser != null) {
                        if (!TextUtils.isEmpty(landlordUser.nickname)) {
                            topLeftName.setText(AppUtils.truncateText(landlordUser.nickname, 4));
                        }
                        if (UserManager.getInstance().isFollowing(landlordUser.userId)) {
                            topLeftAttention.setVisibility(View.GONE);
                        } else {
                            topLeftAttention.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (!isSelfUser(farmerUser)) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, blankView.getId());
                    layoutParams.leftMargin = AppUtils.dpToPx(10.0f);
                    topRightLayout.setLayoutParams(layoutParams);
                    topRightLayout.setVisibility(View.VISIBLE);
                    if (farmerUser != null) {
                        if (!TextUtils.isEmpty(farmerUser.nickname)) {
                            topRightName.setText(AppUtils.truncateText(farmerUser.nickname, 4));
                        }
                        if (UserManager.getInstance().isFollowing(farmerUser.userId)) {
                            topRightAttention.setVisibility(View.GONE);
                        } else {
                            topRightAttention.setVisibility(View.VISIBLE);
                        }
                    }
                }
                bottomRightLayout.setVisibility(View.VISIBLE);
                if (farmerUser2 != null) {
                    if (!TextUtils.isEmpty(farmerUser2.nickname)) {
                        bottomRightName.setText(AppUtils.truncateText(farmerUser2.nickname, 4));
                    }
                    if (UserManager.getInstance().isFollowing(farmerUser2.userId)) {
                        bottomRightAttention.setVisibility(View.GONE);
                    } else {
                        bottomRightAttention.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void addPkSeatPositionsAndStart() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // pkInfo can be cleared by an end or reset between the post and this run, so the
                // stale start is dropped.
                if (RoomPkView.this.pkInfo == null) {
                    return;
                }
                initPkAnimation();
                if (pkTime != null) {
                    pkTime.setText("");
                }
                updatePkPlayers();
                updatePkPositions();
                // Covers appear 10 seconds into the PK. With totalTime 300 and leftTime 295, 5 s
                // have passed, so offset is 5 and the covers come 5 s later. Once 10 s or more
                // have passed, they show now. The pending online-state update runs with them.
                int offset = 10 - (int) (pkInfo.totalTime - pkInfo.leftTime);
                if (offset > 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showCover();
                            checkThreePKHostOnlineState();
                        }
                    }, offset * 1000);
                } else {
                    showCover();
                    checkThreePKHostOnlineState();

                }
                // Fight phase: mark it running, count it in and show the panel with the intro.
                // Result leftovers, the old ten-second overlay and the old timer are cleared
                // before the leftTime countdown starts.
                if (pkMode == 2) {
                    isPkRunning = true;
                    activePkCount.incrementAndGet();
                    showPkPanel(true);
                    resetPkViews();
                    hideDownRoot();
                    if (pkCountDownAnim != null) {
                        pkCountDownAnim.release();
                        pkCountDownAnim = null;
                    }
                    if (pkCountDownTimer != null) {
                        pkCountDownTimer.cancel();
                        pkCountDownTimer = null;
                    }
                    long time = pkInfo.leftTime * 1000L;
                    pkCountDownTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(final long millisUntilFinished) {
                            long seconds = millisUntilFinished / 1000;
                            pkTime.setText(AppUtils.formatDurationClock(seconds));
                            // The overlay is built once: the countdown root's visibility guards
                            // against rebuilding it on each tick, and it is skipped while rootView
                            // is not on screen. It starts from the whole seconds left, so 9500 ms
                            // gives 9.
                            if (seconds <= 10 && pkCountDownRoot.getVisibility() != View.VISIBLE && rootView.isShown()) {
                                try {
                                    pkCountDownAnim = new CountdownAnimator(context, rootView.findViewById(R.id.pk_count_down_layout),
                                            (ImageView) rootView.findViewById(R.id.pk_start_live_anim_view), countDownCallback, 10);
                                    pkCountDownRoot.setVisibility(View.VISIBLE);
                                    pkCountDownAnim.setCount((int) millisUntilFinished / 1000);
                                    pkCountDownAnim.start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }


                        @Override
                        public void onFinish() {

                        }
                    };
                    // Under one second left, the timer is built but not started, and the clock
                    // keeps the empty text set above.
                    if (time >= 1000) {
                        pkCountDownTimer.start();
                    }

                    // The start toast appears only when no time has passed yet and the view is
                    // visible, so rejoining a PK midway stays silent.
                    if (pkInfo.leftTime == pkInfo.totalTime && isFocused) {
                        AppUtils.showLongToast(context, context.getString(R.string.kk_pk_begin));
                    }
                    if (pkActionListener != null) {
                        pkActionListener.onPkStart(pkInfo);
                    }
                } else {
                    // Any phase other than fight or punishment, such as -1, counts as no PK: the
                    // panel is hidden and the start stops here.
                    if (pkMode != 3) {
                        activePkCount.set(0);
                        hidePkPanel(false);
                        isPkRunning = false;
                        return;
                    }
                    // Punishment phase. The countdown uses the remaining punishment time when the
                    // server gives one and the full punishTime otherwise. With punishLeftTime 0
                    // and the default punishTime 5, that is 5000 ms. The result UI is drawn after
                    // the timer is set.
                    isPkRunning = false;
                    activePkCount.incrementAndGet();
                    showPkPanel(false);
                    resetPkViews();
                    // onTick writes only for types 1–3, so a PK with pkType 0 shows the end text
                    // instead of a punishment clock.
                    if (pkType == 0) {
                        RoomPkView.this.pkTime.setText(context.getString(R.string.kk_pk_end));
                    }
                    if (pkCountDownTimer != null) {
                        pkCountDownTimer.cancel();
                        pkCountDownTimer = null;
                    }
                    long time;
                    if (pkInfo.punishLeftTime > 0) {
                        time = pkInfo.punishLeftTime * 1000L;
                    } else {
                        time = pkInfo.punishTime * 1000L;
                    }
                    pkCountDownTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (pkType == 1 || pkType == 2 || pkType == 3) {
                                pkTime.setText(context.getString(R.string.kk_happy_pk_punishment) + AppUtils.formatDurationClock(millisUntilFinished / 1000));
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Ends the PK through the type's end callback, takes it out of the
                            // count and hides the panel. For pkType 0 the timer only clears the
                            // result views and captions.
                            if (pkType == 1 || pkType == 2 || pkType == 3) {
                                if (pkActionListener != null) {
                                    if (pkType == 1) {
                                        pkType = 0;
                                        pkActionListener.onTypeOneEnd(pkInfo);
                                    } else if (pkType == 2) {
                                        pkType = 0;
                                        pkActionListener.onTypeTwoEnd(pkInfo);
                                        hideCenterIcons();
                                    } else if (pkType == 3) {
                                        pkType = 0;
                                        pkActionListener.onTypeThreeEnd(pkInfo);
                                    }
                                }
                                pkType = 0;
                                activePkCount.decrementAndGet();
                                hidePkPanel(false);
                            } else {
                                resetPkViews();
                                hideDownRoot();
                            }
                        }
                    };
                    if (time >= 1000) {
                        pkCountDownTimer.start();
                        // The listener learns the punishment length only when the countdown really
                        // started and the type is 1–3.
                        if (pkType == 1 || pkType == 2 || pkType == 3) {
                            if (pkActionListener != null) {
                                pkActionListener.onPunishCountdown(time);
                            }
                        }
                    }
                    showPkResultUi();
                }

                // The type-specific start callback runs for both phases, so listeners also hear
                // about PKs that are joined during punishment.
                if (pkActionListener != null) {
                    if (pkType == 1) {
                        pkActionListener.onTypeOneStart(pkInfo);
                    } else if (pkType == 2) {
                        pkActionListener.onTypeTwoStart(pkInfo);
                    } else if (pkType == 3) {
                        pkActionListener.onTypeThreeStart(pkInfo);
                    }
                }

                if (roomCallback instanceof RoomControl && (pkType == 1 || pkType == 2 || pkType == 3)) {
                    ((RoomControl) roomCallback).setPkActive(true);
                }
                updateNameLayouts();
                // Three-player layouts drop the right name's parent-right rule to make room for
                // the rule question icon. Two-sided layouts restore it when the icon is hidden.
                RelativeLayout.LayoutParams rightNameLP = (RelativeLayout.LayoutParams) pkRightName.getLayoutParams();

                if (pkType == 3) {
                    leftRankDanImg.setVisibility(View.GONE);
                    if (pkActionListener != null) {
                        pkActionListener.setLeftIconState(View.GONE);
                    }
                    rightRankDanImg.setVisibility(View.GONE);
                    pkLeftName.setText(context.getString(R.string.kk_pk_landlord_side));
                    pkRightName.setText(context.getString(R.string.kk_pk_farmer_side));
                    pkLeftGiftIcon.setVisibility(View.GONE);
                    pkRightGiftIcon.setVisibility(View.GONE);
                    pkRightQuestion.setVisibility(View.VISIBLE);
                    rightNameLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    pkRightName.setLayoutParams(rightNameLP);
                } else {
                    if (leftUser != null && rightUser != null) {
                        if (leftUser.rankDan > 0) {
                            leftRankDanImg.setVisibility(View.VISIBLE);
                            leftRankDanImg.setImageResource(AppUtils.getRankIconRes(leftUser.rankDan, 1));
                            if (pkActionListener != null) {
                                pkActionListener.setLeftIconState(View.VISIBLE);
                            }
                        } else {
                            leftRankDanImg.setVisibility(View.GONE);
                            if (pkActionListener != null) {
                                pkActionListener.setLeftIconState(View.GONE);
                            }
                        }
                        if (rightUser.rankDan > 0) {
                            rightRankDanImg.setVisibility(View.VISIBLE);
                            rightRankDanImg.setImageResource(AppUtils.getRankIconRes(rightUser.rankDan, 1));
                        } else {
                            rightRankDanImg.setVisibility(View.GONE);
                        }
                        // Bar captions follow the room user. A centre-seat viewer sees red/blue. A
                        // left- or right-side viewer gets the "left user" caption on its own bar.
                        // With no self seat the captions keep their previous text.
                        if (isSelfThirdUser()) {
                            pkLeftName.setText(context.getString(R.string.kk_pk_red_side));
                            pkRightName.setText(context.getString(R.string.kk_pk_blue_side));
                        } else if (isSelfUser(leftUser)) {
                            pkLeftName.setText(context.getString(R.string.kk_happy_pk_left_user_tip));
                            pkRightName.setText(context.getString(R.string.kk_happy_pk_right_user_tip));
                        } else if (isSelfUser(rightUser)) {
                            pkLeftName.setText(context.getString(R.string.kk_happy_pk_right_user_tip));
                            pkRightName.setText(context.getString(R.string.kk_happy_pk_left_user_tip));
                        }

                        pkRightQuestion.setVisibility(View.GONE);
                        rightNameLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        pkRightName.setLayoutParams(rightNameLP);

                        // Gift buttons appear only when both sides have a gift id, so the bar
                        // layout stays symmetric. updateScoreBars narrows the bars by the same
                        // rule.
                        if (leftUser.giftId != 0 && rightUser.giftId != 0) {
                            pkLeftGiftIcon.setVisibility(View.VISIBLE);
                            pkRightGiftIcon.setVisibility(View.VISIBLE);
                        } else {
                            pkLeftGiftIcon.setVisibility(View.GONE);
                            pkRightGiftIcon.setVisibility(View.GONE);
                        }
                        if (leftUser.giftId > 0) {
                            leftGift = GiftManager.getInstance().findGift(leftUser.giftId);
                            if (leftGift != null && leftGift.getId() > 0) {

                                GlideApp.with(context.getApplicationContext()).asBitmap()
                                        .load(GiftManager.getInstance().getGiftThumbUrl(leftGift.getId()))
                                        .into(pkLeftGiftImg);
                            }
                        }
                        if (rightUser.giftId > 0) {
                            rightGift = GiftManager.getInstance().findGift(rightUser.giftId);
                            if (rightGift != null && rightGift.getId() > 0) {
                                GlideApp.with(context.getApplicationContext()).asBitmap()
                                        .load(GiftManager.getInstance().getGiftThumbUrl(rightGift.getId()))
                                        .into(pkRightGiftImg);
                            }
                        }
                    }
                }
                // Draws the bars from the scores in the fresh PkInfo.
                updateScoreBars();

            }
        });
        // A punishment or system message that arrived before room and PK info was stored in
        // pendingInfoTask. It runs here once and is then cleared.
        if (pendingInfoTask != null) {
            pendingInfoTask.execute();
            pendingInfoTask = null;
        }
    }

    /**
     * Places the pkType 2 third-user window from its region ratios. Width is screenWidth ×
     * widthRatio and top is screenHeight × heightRatio. With ratios 0.5 and 0.36 on a 1080 × 810
     * panel, that gives a 540 px wide window at 291 px. The icon target moves to 41 dp above it,
     * so the shrink animation lands there.
     */
    public void positionCenterWindow() {
        if (pkRegionManager != null && thirdUser != null) {
            PkPosition pkPosition = pkRegionManager.getPKPos(thirdUser.userId);
            // A missing size, or a height equal to screenWidth (a width-sized value), falls
            // back to the default 4:3 panel.
            if (screenWidth <= 0 || screenHeight <= 0 || screenHeight == StoragePaths.screenWidth) {
                screenWidth = StoragePaths.screenWidth;
                screenHeight = StoragePaths.screenWidth * 3 / 4;
            }
            if (pkPosition != null) {
                float leftWidth = screenWidth * pkPosition.widthRatio;
                int topMargin = (int) (screenHeight * pkPosition.heightRatio);
                centerIconTargetMargin = topMargin - AppUtils.dpToPx(41.0f);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centerWindowImg.getLayoutParams();
                layoutParams.width = (int) leftWidth;
                layoutParams.topMargin = topMargin;
                centerWindowImg.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) centerPkIconBg.getLayoutParams();
                params.topMargin = topMargin;
                centerPkIconBg.setLayoutParams(params);
                centerWindowImg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads both side totals and turns them into bar widths. Scores below zero fall into the
     * equal-halves case.
     */
    private void updateScoreBars() {
        long leftStar;
        long rightStar;

        if (pkType == 3) {
            // 三人PK：地主 vs 两个农民（农民积分相加）
            if (landlordUser == null || farmerUser == null || farmerUser2 == null) {
                return;
            }
            // An open rule popup gets the farmers again so it shows their current scores.
            if (ruleTipPopup != null && popupManager.getCurrentPopup() instanceof PkRulePopup && popupManager.isShowing()) {
                ruleTipPopup.setUsers(farmerUser, farmerUser2);
            }
            leftStar = landlordUser.score;
            rightStar = farmerUser.score + farmerUser2.score;
        } else {
            if (leftUser == null || rightUser == null) {
                return;
            }
            leftStar = leftUser.score;
            rightStar = rightUser.score;
        }

        pkLeftNum.setText(AppUtils.formatWithSeparators(leftStar));
        pkRightNum.setText(AppUtils.formatWithSeparators(rightStar));
        // The bar space is the screen width minus 87 dp, and minus another 78 dp when both gift
        // buttons are shown.
        if (pkType == 3) {
            totalBarWidth = StoragePaths.screenWidth - AppUtils.dpToPxWithContext(context, 87.0f);
        } else if (leftUser.giftId != 0 && rightUser.giftId != 0) {
            totalBarWidth = StoragePaths.screenWidth - AppUtils.dpToPxWithContext(context, 78.0f) - AppUtils.dpToPxWithContext(context, 87.0f);
        } else {
            totalBarWidth = StoragePaths.screenWidth - AppUtils.dpToPxWithContext(context, 87.0f);
        }

        // 更新分数条宽度
        if (leftStar > 0 && rightStar > 0) {
            // Bars split space in proportion to the scores, but each keeps a minimum of
            // baseBarWidth plus 7 dp per extra digit. Example: 900 against 100 in 900 px gives
            // ratio 9, so 810 and 90 px. The right minimum is 50 + 2 × 7 = 64 dp, or 192 px at a
            // density of 3, so the right bar becomes 192 and the left 708. The right minimum is
            // checked only when the left one needed no change.
            float ratio = leftStar * 1f / (rightStar * 1f);
            leftBarParams.width = (int) (totalBarWidth * ratio / (ratio + 1f));
            rightBarParams.width = totalBarWidth - leftBarParams.width;
            int leftMin = AppUtils.dpToPxWithContext(context, baseBarWidth + (int) Math.log10(leftStar) * 7);
            int rightMin = AppUtils.dpToPxWithContext(context, baseBarWidth + (int) Math.log10(rightStar) * 7);
            if (leftBarParams.width < leftMin) {
                leftBarParams.width = leftMin;
                rightBarParams.width = totalBarWidth - leftBarParams.width;
            } else if (rightBarParams.width < rightMin) {
                rightBarParams.width = rightMin;
                leftBarParams.width = totalBarWidth - rightBarParams.width;
            }
        } else if (leftStar == 0 && rightStar > 0) {
            // A zero side shrinks to the plain baseBarWidth minimum, and the other side takes the
            // rest.
            leftBarParams.width = AppUtils.dpToPxWithContext(context, baseBarWidth);
            rightBarParams.width = totalBarWidth - leftBarParams.width;
        } else if (leftStar > 0 && rightStar == 0) {
            rightBarParams.width = AppUtils.dpToPxWithContext(context, baseBarWidth);
            leftBarParams.width = totalBarWidth - rightBarParams.width;
        } else {
            leftBarParams.width = totalBarWidth / 2;
            rightBarParams.width = totalBarWidth / 2;
        }
        pkLeftLine.setLayoutParams(leftBarParams);
        pkRightLine.setLayoutParams(rightBarParams);
    }

    /**
     * Puts both three-player win badges back to scale 1 at threeWinTopMargin. Their margin params
     * are captured the first time so the result timelines can edit them in place.
     */
    private void resetThreeWinImages() {
        if (pkThreeLeftResultWin != null) {
            pkThreeLeftResultWin.setScaleX(1);
            pkThreeLeftResultWin.setScaleY(1);
            if (threeLeftWinMargins == null) {
                threeLeftWinMargins = (ViewGroup.MarginLayoutParams) pkThreeLeftResultWin.getLayoutParams();
            }
            threeLeftWinMargins.topMargin = threeWinTopMargin;
            pkThreeLeftResultWin.setLayoutParams(threeLeftWinMargins);
        }

        if (pkThreeRightResultWin != null) {
            pkThreeRightResultWin.setScaleX(1);
            pkThreeRightResultWin.setScaleY(1);
            if (threeRightWinMargins == null) {
                threeRightWinMargins = (ViewGroup.MarginLayoutParams) pkThreeRightResultWin.getLayoutParams();
            }
            threeRightWinMargins.topMargin = threeWinTopMargin;
            pkThreeRightResultWin.setLayoutParams(threeRightWinMargins);
        }
    }

    /**
     * Landlord badge timeline, with 1 unit = 10 ms. From 0 to 48 it pops to 1.1, settles at 0.9
     * and returns to 1.0. Nothing changes between 48 and 200. From 200 to 216 it shrinks to 0.8
     * while moving from threeWinTopMargin to threeWinBaseMargin + 10 dp. It bounces 20 dp up by
     * 232, settles 10 dp down onto the base margin by 248, and hides at the 12.5 s end. At 8 units
     * the scale is 8 × 1.1 / 16 = 0.55.
     */
    private void playLandlordWinAnim() {
        pkResultAnimRoot.setVisibility(View.GONE);
        pkThreeResultAnimRoot.setVisibility(View.VISIBLE);
        pkThreeLeftResultWin.setVisibility(View.VISIBLE);
        pkThreeRightResultWin.setVisibility(View.INVISIBLE);
        if (threeWinAnim != null) {
            threeWinAnim.removeAllUpdateListeners();
            threeWinAnim.cancel();
            threeWinAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float ratio = (float) animation.getAnimatedValue();
                    if (ratio <= 16) {
                        pkThreeLeftResultWin.setScaleX(ratio * 1.1f / 16);
                        pkThreeLeftResultWin.setScaleY(ratio * 1.1f / 16);
                    } else if (ratio <= 32) {
                        pkThreeLeftResultWin.setScaleX(1.1f - (ratio - 16) * 0.2f / 16);
                        pkThreeLeftResultWin.setScaleY(1.1f - (ratio - 16) * 0.2f / 16);
                    } else if (ratio <= 48) {
                        pkThreeLeftResultWin.setScaleX((ratio - 32) * 0.1f / 16 + 0.9f);
                        pkThreeLeftResultWin.setScaleY((ratio - 32) * 0.1f / 16 + 0.9f);
                    } else if (ratio >= 200 && ratio <= 216) {
                        pkThreeLeftResultWin.setScaleX(1 - (ratio - 200) * 0.2f / 16);
                        pkThreeLeftResultWin.setScaleY(1 - (ratio - 200) * 0.2f / 16);
                        if (threeLeftWinMargins != null) {
                            threeLeftWinMargins.topMargin = (int) (threeWinBaseMargin + AppUtils.dpToPx(10.0f) + (threeWinTopMargin - (threeWinBaseMargin + AppUtils.dpToPx(10.0f))) * (216 - ratio) / 16);
                            pkThreeLeftResultWin.setLayoutParams(threeLeftWinMargins);
                        }
                    } else if (ratio > 216 && ratio <= 232) {
                        if (threeLeftWinMargins != null) {
                            threeLeftWinMargins.topMargin = (int) (threeWinBaseMargin + AppUtils.dpToPx(10.0f) - AppUtils.dpToPx(20.0f) * (ratio - 216) / 16);
                            pkThreeLeftResultWin.setLayoutParams(threeLeftWinMargins);
                        }

                    } else if (ratio > 232 && ratio <= 248) {
                        if (threeLeftWinMargins != null) {
                            threeLeftWinMargins.topMargin = (int) (threeWinBaseMargin - AppUtils.dpToPx(10.0f) + AppUtils.dpToPx(10.0f) * (ratio - 232) / 16);
                            pkThreeLeftResultWin.setLayoutParams(threeLeftWinMargins);
                        }

                    } else if (ratio == 1250) {
                        pkThreeLeftResultWin.setVisibility(View.INVISIBLE);
                    }
                }
            });
            threeWinAnim.start();
        }
    }

    /**
     * Farmer victory: the same timeline as the landlord's, run on the right badge with the left
     * badge invisible.
     */
    private void playFarmerWinAnim() {
        pkResultAnimRoot.setVisibility(View.GONE);
        pkThreeResultAnimRoot.setVisibility(View.VISIBLE);
        pkThreeLeftResultWin.setVisibility(View.INVISIBLE);
        pkThreeRightResultWin.setVisibility(View.VISIBLE);
        if (threeWinAnim != null) {
            threeWinAnim.removeAllUpdateListeners();
            threeWinAnim.cancel();
            threeWinAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float ratio = (float) animation.getAnimatedValue();
                    if (ratio <= 16) {
                        pkThreeRightResultWin.setScaleX(ratio * 1.1f / 16);
                        pkThreeRightResultWin.setScaleY(ratio * 1.1f / 16);
                    } else if (ratio <= 32) {
                        pkThreeRightResultWin.setScaleX(1.1f - (ratio - 16) * 0.2f / 16);
                        pkThreeRightResultWin.setScaleY(1.1f - (ratio - 16) * 0.2f / 16);
                    } else if (ratio <= 48) {
                        pkThreeRightResultWin.setScaleX((ratio - 32) * 0.1f / 16 + 0.9f);
                        pkThreeRightResultWin.setScaleY((ratio - 32) * 0.1f / 16 + 0.9f);
                    } else if (ratio >= 200 && ratio <= 216) {
                        pkThreeRightResultWin.setScaleX(1 - (ratio - 200) * 0.2f / 16);
                        pkThreeRightResultWin.setScaleY(1 - (ratio - 200) * 0.2f / 16);
                        if (threeRightWinMargins != null) {
                            threeRightWinMargins.topMargin = (int) (threeWinBaseMargin + AppUtils.dpToPx(10.0f) + (threeWinTopMargin - (threeWinBaseMargin + AppUtils.dpToPx(10.0f))) * (216 - ratio) / 16);
                            pkThreeRightResultWin.setLayoutParams(threeRightWinMargins);
                        }
                    } else if (ratio > 216 && ratio <= 232) {
                        if (threeRightWinMargins != null) {
                            threeRightWinMargins.topMargin = (int) (threeWinBaseMargin + AppUtils.dpToPx(10.0f) - AppUtils.dpToPx(20.0f) * (ratio - 216) / 16);
                            pkThreeRightResultWin.setLayoutParams(threeRightWinMargins);
                        }

                    } else if (ratio > 232 && ratio <= 248) {
                        if (threeRightWinMargins != null) {
                            threeRightWinMargins.topMargin = (int) (threeWinBaseMargin - AppUtils.dpToPx(10.0f) + AppUtils.dpToPx(10.0f) * (ratio - 232) / 16);
                            pkThreeRightResultWin.setLayoutParams(threeRightWinMargins);
                        }

                    } else if (ratio == 1250) {
                        pkThreeRightResultWin.setVisibility(View.INVISIBLE);
                    }
                }
            });
            threeWinAnim.start();
        }
    }

    /**
     * Left side won. Its mask turns clear and the right mask dims. In pkInfo mode 2 the streak
     * SVGA plays with the count that showPkResultUi may just have raised, and the win sound plays
     * only for the room user during the fight. Otherwise frame drawables play: the win image now,
     * the background after 1 s, and at 2 s the static win mark replaces the animation layer.
     */
    private void showLeftWinResult() {
        pkResultAnimRoot.setVisibility(View.VISIBLE);
        pkThreeResultAnimRoot.setVisibility(View.GONE);
        leftResultWin.setVisibility(View.VISIBLE);
        rightResultWin.setVisibility(View.GONE);
        leftResultMask.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        rightResultMask.setBackgroundColor(context.getResources().getColor(R.color.kk_7f000000));
        resultDrawImg.setVisibility(View.GONE);

        if (pkInfo.mode == 2) {
            playStreakSvga(leftResultWinSvgaImg, leftUser.streakWins);
            if (roomUser != null && leftUser.userId == roomUser.getUserId() && pkMode == 2) {
                playWinSound();
            }
        } else {
            handler.postDelayed(() -> startLeftWinBg(), 1000);
            winImgDrawable = (AnimationDrawable) leftResultWinImg.getDrawable();
            if (winImgDrawable != null) {
                winImgDrawable.start();
            }
            handler.postDelayed(() -> showLeftWinImg(), 2000);
        }
    }

    /**
     * Started 1 s after the win image so the background joins the animation later.
     */
    private void startLeftWinBg() {
        winBgDrawable = (AnimationDrawable) leftResultWinBg.getDrawable();
        if (winBgDrawable != null) {
            winBgDrawable.start();
        }
    }

    /**
     * Last step of the frame-based win: the countdown and animation layers go away, and the static
     * win mark stays until the next result reset.
     */
    private void showLeftWinImg() {
        pkCountDownRoot.setVisibility(View.GONE);
        pkResultAnimRoot.setVisibility(View.GONE);
        leftWinImg.setVisibility(View.VISIBLE);
    }

    private void startRightWinBg() {
        winBgDrawable = (AnimationDrawable) rightResultWinBg.getDrawable();
        if (winBgDrawable != null) {
            winBgDrawable.start();
        }
    }

    /**
     * Right side won: the mirror of showLeftWinResult, with the masks and views swapped.
     */
    private void showRightWinResult() {
        pkResultAnimRoot.setVisibility(View.VISIBLE);
        pkThreeResultAnimRoot.setVisibility(View.GONE);
        leftResultWin.setVisibility(View.GONE);
        rightResultWin.setVisibility(View.VISIBLE);
        leftResultMask.setBackgroundColor(context.getResources().getColor(R.color.kk_7f000000));
        rightResultMask.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        resultDrawImg.setVisibility(View.GONE);
        if (pkInfo.mode == 2) {
            playStreakSvga(rightResultWinSvgaImg, rightUser.streakWins);
            if (roomUser != null && rightUser.userId == roomUser.getUserId() && pkMode == 2) {
                playWinSound();
            }
        } else {
            handler.postDelayed(() -> startRightWinBg(), 1000);
            winImgDrawable = (AnimationDrawable) rightResultWinImg.getDrawable();
            if (winImgDrawable != null) {
                winImgDrawable.start();
            }
            handler.postDelayed(() -> showRightWinImg(), 2000);
        }
    }

    private void showRightWinImg() {
        pkCountDownRoot.setVisibility(View.GONE);
        pkResultAnimRoot.setVisibility(View.GONE);
        rightWinImg.setVisibility(View.VISIBLE);

    }

    /**
     * Draw: both masks dim. Mode 2 plays the draw SVGA, whose finish callback shrinks it.
     * Otherwise a static draw image appears, and the countdown root is hidden 5 s later.
     */
    private void showDrawResult() {
        pkThreeResultAnimRoot.setVisibility(View.GONE);
        leftResultWin.setVisibility(View.GONE);
        rightResultWin.setVisibility(View.GONE);
        leftResultMask.setBackgroundColor(context.getResources().getColor(R.color.kk_7f000000));
        rightResultMask.setBackgroundColor(context.getResources().getColor(R.color.kk_7f000000));
        if (pkInfo.mode == 2) {
            playDrawSvga(resultDrawSvgaImg);
        } else {
            resultDrawImg.setVisibility(View.VISIBLE);
            handler.postDelayed(() -> hideCountDownRoot(), 5000);
        }
    }

    private void hideCountDownRoot() {
        pkCountDownRoot.setVisibility(View.GONE);
    }


    /**
     * Three-player ties go to the landlord. For example, landlord 300 against farmers 150 + 150 is
     * a landlord win. Two-sided PKs compare strictly, and equal scores draw. If any needed role is
     * null, the result stays a draw.
     */
    public void computePkResult() {
        winSide = PkWinSide.draw;
        if (pkType == 3) {
            if (landlordUser != null && farmerUser != null && farmerUser2 != null) {
                if (landlordUser.score >= farmerUser.score + farmerUser2.score) {
                    winSide = PkWinSide.leftWin; // 地主赢（左侧）
                } else {
                    winSide = PkWinSide.rightWin; // 农民赢（右侧）
                }
            }
        } else {
            if (leftUser != null && rightUser != null) {
                if (leftUser.score > rightUser.score) {
                    winSide = PkWinSide.leftWin;
                } else if (leftUser.score < rightUser.score) {
                    winSide = PkWinSide.rightWin;
                } else {
                    winSide = PkWinSide.draw;
                }
            }
        }
    }

    /**
     * Clears the previous result visuals, computes the side and plays its animation. pkType 2
     * keeps its centre icon on screen. Other types hide and reset it.
     */
    protected void showPkResultUi() {
        pkResultRoot.setVisibility(View.VISIBLE);
        if (pkType != 2) {
            centerPkIconBg.setVisibility(View.GONE);
            centerIcon.setVisibility(View.GONE);
            resetCenterIconNormal();
        }

        leftWinImg.setVisibility(View.GONE);
        rightWinImg.setVisibility(View.GONE);

        resultDrawImg.setVisibility(View.GONE);
        leftResultWinSvgaImg.setVisibility(View.INVISIBLE);
        rightResultWinSvgaImg.setVisibility(View.INVISIBLE);
        resultDrawSvgaImg.setVisibility(View.INVISIBLE);
        computePkResult();
        // A three-player draw only arises when a role is null, and it falls into the farmer
        // animation.
        if (pkType == 3) {
            // 三人pk结果
            if (winSide == PkWinSide.leftWin) {
                // 地主赢
                playLandlordWinAnim();
            } else {
                // 农民赢
                playFarmerWinAnim();
            }
        } else {
            if (leftUser != null && rightUser != null) {
                if (winSide == PkWinSide.leftWin) {
                    // The streak count is raised locally only when pkMode is still 2, as on a kick
                    // during the fight. The punishment-phase entry from the start path has pkMode
                    // 3 and leaves it unchanged.
                    if (pkMode == 2) {
                        leftUser.streakWins++;
                    }
                    showLeftWinResult();
                } else if (winSide == PkWinSide.rightWin) {
                    if (pkMode == 2) {
                        rightUser.streakWins++;
                    }
                    showRightWinResult();
                } else {
                    showDrawResult();
                }
            }
        }

    }

    /**
     * Resolves the shared win/draw SVGA URL in this order: the parsed URL if cached, then the
     * stored text, and only when both are absent a fetch of the resource config followed by
     * playback. Text that is not a valid URL is only logged, and nothing plays.
     */
    private void playDrawSvga(SVGAImageView view) {
        if (view == null) {
            return;
        }
        if (winAnimUrl == null) {
            if (TextUtils.isEmpty(winAnimUrlText)) {
                loadSvgaUrls(new UrlCallback() {
                    @Override
                    public void urlCallBack() {
                        playDrawSvgaNow(view);
                    }
                });
            } else {
                try {
                    winAnimUrl = new URL(winAnimUrlText);
                    parseDrawSvga(view);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        } else {
            parseDrawSvga(view);
        }
    }

    private void playDrawSvgaNow(SVGAImageView view) {

        parseDrawSvga(view);
    }


    /**
     * Decodes the 12 overlay bitmaps once. Indexes 0–9 hold the images that parseStreakSvga uses
     * for digits 0–9, and 10 and 11 hold the two glyph images. Only positions not yet filled are
     * added, so a short list is topped up without duplicates. URL resolution then follows the same
     * order as playDrawSvga.
     */
    private void playStreakSvga(SVGAImageView view, final int count) {
        if (view == null) {
            return;
        }
        if (streakBitmaps == null) {
            streakBitmaps = new ArrayList<>();
        }
        if (streakBitmaps.size() < 12) {
            for (int i = 0; i < 12; i++) {
                if (streakBitmaps.size() < i + 1) {
                    if (i < 10) {
                        streakBitmaps.add(BitmapFactory.decodeResource(context.getResources(), ResourceUtil.getResId("kk_pk_streak_win_" + i)));
                    } else if (i == 10) {
                        streakBitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.kk_pk_streak_win_lian));
                    } else {
                        streakBitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.kk_pk_streak_win_shen));
                    }
                }
            }
        }
        if (streakAnimUrl == null) {
            if (TextUtils.isEmpty(streakAnimUrlText)) {
                loadSvgaUrls(new UrlCallback() {
                    @Override
                    public void urlCallBack() {
                        playStreakSvgaNow(view, count);
                    }
                });
            } else {
                try {
                    streakAnimUrl = new URL(streakAnimUrlText);
                    parseStreakSvga(view, count);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        } else {
            parseStreakSvga(view, count);
        }

    }


    private void playStreakSvgaNow(SVGAImageView view, int count) {

        parseStreakSvga(view, count);
    }

    /**
     * Asks for the resource group named "pkanimation" in the background. The reply is handled by
     * onSvgaUrlsLoaded, which runs the callback.
     */
    private void loadSvgaUrls(final UrlCallback urlCallback) {
        TaskManager.getInstance().submitTask(new ResourceRequest("pkanimation", httpResponse -> onSvgaUrlsLoaded(urlCallback, httpResponse)));
    }

    /**
     * Takes the first resource of a successful reply: its thumbnail is the streak URL and its icon
     * URL is the win/draw URL. The callback runs only when both parse, and both are cached, so the
     * other animation kind skips the fetch. Any other reply leaves the fields unset and nothing
     * plays.
     */
    private void onSvgaUrlsLoaded(UrlCallback callback, BaseResponse baseResponse) throws Exception {
        if (baseResponse instanceof ConfigInfoParser) {
            if (baseResponse.isSuccess()) {
                ResourceGroup group = ((ConfigInfoParser) baseResponse).config;
                if (group != null) {
                    List<Resource> resources = group.resources;
                    if (resources != null && resources.size() > 0) {
                        Resource resource = resources.get(0);
                        if (resource != null) {
                            streakAnimUrlText = resource.thumbnail;
                            winAnimUrlText = resource.iconUrl;
                            try {
                                streakAnimUrl = new URL(streakAnimUrlText);
                                winAnimUrl = new URL(winAnimUrlText);
                                if (callback != null) {
                                    callback.urlCallBack();
                                }
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses and plays the win/draw SVGA. A view that is still animating is left alone, so a
     * repeated result event cannot restart the animation midway. Parse errors are ignored.
     */
    private void parseDrawSvga(SVGAImageView view) {
        if (winParser == null) {
            winParser = new SVGAParser(context);
        }
        winParser.parse(winAnimUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                if (svgaVideoEntity == null) {
                    return;
                }
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                if (view != null && !view.isAnimating()) {
                    view.setVisibility(View.VISIBLE);
                    view.setImageDrawable(drawable);
                    view.startAnimation();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Parses the streak SVGA and swaps its layers for digit and glyph bitmaps. Nothing plays
     * unless all 12 bitmaps and all 5 keys are present.
     */
    private void parseStreakSvga(SVGAImageView view, final int count) {
        if (drawParser == null) {
            drawParser = new SVGAParser(context);
        }
        drawParser.parse(streakAnimUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                if (svgaVideoEntity == null) {
                    return;
                }
                SVGADynamicEntity dynamicEntity = null;
                // Slot layout: above 999 it shows 999 followed by both glyphs. From 1 to 9, the
                // digit goes in slot 1 and the glyphs in 2 and 3. From 10 to 999, units go in slot
                // 2, tens in 1 and hundreds in 0, with the glyphs in 3 and 4. For 105: 5, then 10
                // % 10 = 0, then 1. A count of 0 or less shows a single 0.
                if (streakBitmaps != null && streakBitmaps.size() == 12 && streakDynamicKeys != null && streakDynamicKeys.length == 5) {
                    dynamicEntity = new SVGADynamicEntity();
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);

                    // 连胜数字按位替换图层，10 为“连”，11 为“胜”
                    if (count > 999) {
                        dynamicEntity.setDynamicImage(streakBitmaps.get(9), streakDynamicKeys[0]);
                        dynamicEntity.setDynamicImage(streakBitmaps.get(9), streakDynamicKeys[1]);
                        dynamicEntity.setDynamicImage(streakBitmaps.get(9), streakDynamicKeys[2]);
                        dynamicEntity.setDynamicImage(streakBitmaps.get(10), streakDynamicKeys[3]);
                        dynamicEntity.setDynamicImage(streakBitmaps.get(11), streakDynamicKeys[4]);
                    } else if (count > 0) {


                        if (count < 10) {
                            dynamicEntity.setDynamicImage(streakBitmaps.get(count % 10), streakDynamicKeys[1]);
                            dynamicEntity.setDynamicImage(streakBitmaps.get(10), streakDynamicKeys[2]);
                            dynamicEntity.setDynamicImage(streakBitmaps.get(11), streakDynamicKeys[3]);
                        } else {
                            dynamicEntity.setDynamicImage(streakBitmaps.get(count % 10), streakDynamicKeys[2]);
                            if (count / 10 > 0) {
                                dynamicEntity.setDynamicImage(streakBitmaps.get(count / 10 % 10), streakDynamicKeys[1]);
                                if (count / 100 > 0) {
                                    dynamicEntity.setDynamicImage(streakBitmaps.get(count / 100), streakDynamicKeys[0]);
                                }
                            }
                            dynamicEntity.setDynamicImage(streakBitmaps.get(10), streakDynamicKeys[3]);
                            dynamicEntity.setDynamicImage(streakBitmaps.get(11), streakDynamicKeys[4]);
                        }
                    } else {
                        dynamicEntity.setDynamicImage(streakBitmaps.get(0), streakDynamicKeys[1]);
                        dynamicEntity.setDynamicImage(streakBitmaps.get(10), streakDynamicKeys[2]);
                        dynamicEntity.setDynamicImage(streakBitmaps.get(11), streakDynamicKeys[3]);
                    }
                    if (view != null && !view.isAnimating()) {
                        view.setVisibility(View.VISIBLE);
                        view.setImageDrawable(drawable);
                        view.startAnimation();
                    }

                }
            }

            @Override
            public void onError() {
            }
        });
    }


    /**
     * The player is created once and reused. The sound file is "winvoice.mp3" under that resource
     * path, played once without looping on the music stream.
     */
    private void playWinSound() {
        if (winSoundPlayer == null) {
            winSoundPlayer = new AsyncPlayer(null);
        }
        if (winSoundUri == null) {
            winSoundUri = Uri.parse(ResourceDownloadManager.getInstance().getCarPath() + "winvoice.mp3");
        }
        winSoundPlayer.play(context, winSoundUri, false, AudioManager.STREAM_MUSIC);

    }


    /**
     * Records a prop for a participant of this PK only: other pkIds and null props are ignored. On
     * the main thread the prop is appended to the matching side's list. An equal prop already in
     * the list is removed first, so it moves to the end instead of appearing twice. An open
     * ranking popup is refreshed with both sides.
     */
    @Override
    public void onActorDetail(ActorDetail actorDetail) {
        synchronized (lock) {
            if (actorDetail != null) {
                final long pkId = actorDetail.pkId;
                final long userId = actorDetail.userId;
                final PkProp pkProp = actorDetail.prop;
                if (pkProp == null) {
                    return;
                }
                if (this.pkId != pkId) {
                    return;
                }
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (leftUser != null && leftUser.userId == userId) {
                            if (leftUser.props == null) {
                                leftUser.props = new ArrayList<PkProp>();
                            }

                            if (leftUser.props.size() == 0) {
                                leftUser.props.add(pkProp);
                            } else if (leftUser.props.contains(pkProp)) {
                                leftUser.props.remove(pkProp);
                                leftUser.props.add(pkProp);
                            } else {
                                leftUser.props.add(pkProp);
                            }
                        }
                        if (rightUser != null && rightUser.userId == userId) {
                            if (rightUser.props == null) {
                                rightUser.props = new ArrayList<PkProp>();
                            }
                            if (rightUser.props.size() == 0) {
                                rightUser.props.add(pkProp);
                            } else if (rightUser.props.contains(pkProp)) {
                                rightUser.props.remove(pkProp);
                                rightUser.props.add(pkProp);
                            } else {
                                rightUser.props.add(pkProp);
                            }
                        }

                        if (rankPopup != null && rankPopup.isShowing()) {
                            rankPopup.setLeftUser(leftUser);
                            rankPopup.setRightUser(rightUser);
                            rankPopup.refresh();
                        }
                    }
                });
            }
        }
    }


    /**
     * Starts the punishment phase at once when the kick matches this PK and punishTime is set. The
     * fight is marked over, the listener hears onPkCancelled, the result views are cleared, and
     * the full punishTime counts down before the result UI is drawn. Its end handling matches the
     * punishment timer in the start path.
     */
    @Override
    public void onKick(final long pkId) {
        // 一秒内只处理一次
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        // The throttle time is recorded before the pkId check, so a kick for another PK also
        // blocks kicks for one second.
        lastClickTime = System.currentTimeMillis();
        if (this.pkId == pkId && pkInfo != null && pkInfo.punishTime > 0) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    isPkRunning = false;
                    if (pkActionListener != null) {
                        pkActionListener.onPkCancelled();
                    }

                    resetPkViews();

                    if (pkCountDownTimer != null) {
                        pkCountDownTimer.cancel();
                        pkCountDownTimer = null;
                    }
                    long time = pkInfo.punishTime * 1000L;
                    pkCountDownTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (pkType == 1 || pkType == 2 || pkType == 3) {
                                pkTime.setText(context.getString(R.string.kk_happy_pk_punishment) + " " + AppUtils.formatDurationClock(millisUntilFinished / 1000));
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (pkType == 1 || pkType == 2 || pkType == 3) {
                                if (pkActionListener != null) {
                                    if (pkType == 1) {
                                        pkType = 0;
                                        pkActionListener.onTypeOneEnd(pkInfo);
                                    } else if (pkType == 2) {
                                        pkType = 0;
                                        pkActionListener.onTypeTwoEnd(pkInfo);
                                        hideCenterIcons();
                                    } else if (pkType == 3) {
                                        pkType = 0;
                                        pkActionListener.onTypeThreeEnd(pkInfo);
                                    }
                                }
                                pkType = 0;
                                activePkCount.decrementAndGet();
                                hidePkPanel(false);
                            } else {
                                resetPkViews();
                                hideDownRoot();
                            }
                        }
                    };
                    if (time >= 1000) {
                        pkCountDownTimer.start();
                        if ((pkType == 1 || pkType == 2 || pkType == 3) && pkActionListener != null) {
                            pkActionListener.onPunishCountdown(time);
                        }
                    }
                    if (pkType == 0) {
                        pkTime.setText(context.getString(R.string.kk_pk_end));
                    }
                    showPkResultUi();
                }
            });
        }
    }

    @Override
    public void onActorUpdate(ActorUpdate actorUpdate) {
        if (actorUpdate == null) {
            return;
        }
        // 更新用户积分
        if (pkType == 3) {
            // Three-player scores: a rise for the landlord counts as a gain, and a rise for either
            // farmer as a loss for the landlord's side.
            if (landlordUser != null && farmerUser != null && farmerUser2 != null) {
                // Scores only go up. A stale or repeated update with an equal or lower score
                // changes nothing. For example, stored 120 and an update of 150 float +30 and
                // store 150.
                if (actorUpdate.userId == landlordUser.userId && actorUpdate.score > landlordUser.score) {
                    onStarGained(actorUpdate.score - landlordUser.score);
                    landlordUser.score = actorUpdate.score;
                }
                if (actorUpdate.userId == farmerUser.userId && actorUpdate.score > farmerUser.score) {
                    onStarLost(actorUpdate.score - farmerUser.score);
                    farmerUser.score = actorUpdate.score;
                }
                if (actorUpdate.userId == farmerUser2.userId && actorUpdate.score > farmerUser2.score) {
                    onStarLost(actorUpdate.score - farmerUser2.score);
                    farmerUser2.score = actorUpdate.score;
                }
            }
        } else {
            // Two-sided scores: left rises use onStarGained and right rises use onStarLost, so the
            // star animation keeps a fixed sense of sides.
            if (leftUser != null && rightUser != null) {
                if (actorUpdate.userId == leftUser.userId && actorUpdate.score > leftUser.score) {
                    onStarGained(actorUpdate.score - leftUser.score);
                    leftUser.score = actorUpdate.score;
                }
                if (actorUpdate.userId == rightUser.userId && actorUpdate.score > rightUser.score) {
                    onStarLost(actorUpdate.score - rightUser.score);
                    rightUser.score = actorUpdate.score;
                }
            }
        }


        // The bars are redrawn on the main thread after every update, even one that changed
        // nothing.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                updateScoreBars();
            }
        });
    }

    /**
     * Ends the PK with this pkId. A positive userId is checked against the room user for pkType 1,
     * or against the landlord for pkType 3, to choose the reward notice sent to the listener. In
     * every type the PK is then counted out, the panel hidden and the timer stopped.
     */
    @Override
    public void onSeatUpdate(final long pkId, final long userId) {
        if (this.pkId == pkId) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (pkActionListener != null) {
                        if (pkType == 1) {
                            pkType = 0;
                            pkActionListener.onTypeOneEnd(pkInfo);
                            if (userId > 0) {
                                if (roomUser != null) {
                                    if (pkActionListener != null) {
                                        if (userId == roomUser.getUserId()) {
                                            pkActionListener.notifyPkReward(true, 1, false);
                                        } else {
                                            pkActionListener.notifyPkReward(false, 1, false);
                                        }
                                    }
                                }
                            }
                        } else if (pkType == 2) {
                            pkType = 0;
                            pkActionListener.onTypeTwoEnd(pkInfo);
                            hideCenterIcons();
                        } else if (pkType == 3) {
                            pkType = 0;
                            pkActionListener.onTypeThreeEnd(pkInfo);
                            if (userId > 0) {
                                if (pkActionListener != null) {
                                    if (landlordUser != null && userId == landlordUser.userId) {
                                        // 地主赢（userId 是地主）
                                        pkActionListener.notifyPkReward(true, 3, true);
                                    } else {
                                        pkActionListener.notifyPkReward(false, 3, false);
                                    }
                                }
                            }
                        }
                    }
                    pkType = 0;
                    activePkCount.decrementAndGet();
                    hidePkPanel(false);
                    if (pkCountDownTimer != null) {
                        pkCountDownTimer.cancel();
                        pkCountDownTimer = null;
                    }
                }
            });
        }

    }

    /**
     * 更新段位及分数变化
     */
    @Override
    public void onPropUpdate(final PropUpdate propUpdate) {
        // Only the two-sided types carry tier updates. Each side is matched against both entries
        // of the update, so the order in the message does not matter.
        if (propUpdate == null) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (pkType == 1 || pkType == 2) {
                    //更新左侧主播
                    if (leftUser != null) {
                        // A matched side takes the new tier and floats its score change. The tier
                        // badge is then shown when the tier is positive and hidden otherwise.
                        if (leftUser.userId == propUpdate.firstUserId) {
                            leftUser.rankDan = propUpdate.firstDan;
                            showScoreFloat(true, propUpdate.firstScore);
                        }
                        if (leftUser.userId == propUpdate.secondUserId) {
                            leftUser.rankDan = propUpdate.secondDan;
                            showScoreFloat(true, propUpdate.secondScore);
                        }

                        if (leftUser.rankDan > 0) {
                            leftRankDanImg.setVisibility(View.VISIBLE);
                            leftRankDanImg.setImageResource(AppUtils.getRankIconRes(leftUser.rankDan, 1));
                            if (pkActionListener != null) {
                                pkActionListener.setLeftIconState(View.VISIBLE);
                            }
                        } else {
                            leftRankDanImg.setVisibility(View.GONE);
                            if (pkActionListener != null) {
                                pkActionListener.setLeftIconState(View.GONE);
                            }
                        }
                    }
                    //更新右侧主播
                    if (rightUser != null) {
                        if (rightUser.userId == propUpdate.firstUserId) {
                            rightUser.rankDan = propUpdate.firstDan;
                            showScoreFloat(false, propUpdate.firstScore);
                        }
                        if (rightUser.userId == propUpdate.secondUserId) {
                            rightUser.rankDan = propUpdate.secondDan;
                            showScoreFloat(false, propUpdate.secondScore);
                        }

                        if (rightUser.rankDan > 0) {
                            rightRankDanImg.setVisibility(View.VISIBLE);
                            rightRankDanImg.setImageResource(AppUtils.getRankIconRes(rightUser.rankDan, 1));
                        } else {
                            rightRankDanImg.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    private void checkThreePKHostOnlineState() {
        // Runs an online-state update that arrived before the covers, now that showCover has
        // placed them, and then clears it.
        Logger.log(TAG, "checkThreePKHostOnlineState mRunAfterPkInfo = " + mRunAfterPkInfo);
        if (mRunAfterPkInfo != null) {
            mRunAfterPkInfo.execute();
            mRunAfterPkInfo = null;
        }
    }

    //state：1-在线；2-离线
    @Override
    public void onScoreUpdate(final long pkId, final int state) {
        // A state takes effect immediately only when the third user's cover already exists.
        // Otherwise it waits in mRunAfterPkInfo, where a later state replaces an earlier one.
        // Invalid pkIds and states other than 1 or 2 are dropped.
        Logger.log(TAG, "onThreePKHostOnlineState pkId = " + pkId + " state = " + state + " pkInfo = " + pkInfo);
        if (pkId <= 0 || (state != 1 && state != 2)) {
            return;
        }

        if (pkInfo != null && pkInfo.thirdUser != null && pkSeatManager != null && pkSeatManager.hasCoverView(pkInfo.thirdUser.userId)) {
            applyThreePkHostOnline(pkId, state);
        } else {
            mRunAfterPkInfo = new Action() {
                @Override
                public void execute() {
                    applyThreePkHostOnline(pkId, state);
                }
            };
        }


    }

    /**
     * Only pkType 2 has a third seat to mark. State 2 turns the third user's offline background
     * on, and state 1 turns it off.
     */
    private void applyThreePkHostOnline(final long pkId, final int state) {
        Logger.log(TAG, "updateThreePKHostOnlineState pkId = " + pkId + " state = " + state);
        if (!isTypeTwoMode()) {
            return;
        }

        if (pkId <= 0 || pkInfo == null || pkInfo.pkId != pkId || pkInfo.thirdUser == null || (state != 1 && state != 2)) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (pkSeatManager != null) {
                    if (state == 2) {
                        pkSeatManager.setOfflineBgVisible(pkInfo.thirdUser.userId, true);
                    } else if (state == 1) {
                        pkSeatManager.setOfflineBgVisible(pkInfo.thirdUser.userId, false);
                    }
                }
            }
        });
    }

    /**
     * Builds a throwaway outlined label in the score area. Positive and zero scores sit at the
     * bottom, with "+" on positive values, and drift up. Negative scores sit at the top and drift
     * down. The view is removed when the animation ends.
     */
    private void showScoreFloat(boolean left, final int score) {
        if (pkRankScoreLayout != null) {
            //添加加分特效
            int color = ContextCompat.getColor(context, score >= 0 ? R.color.kk_ff578d : R.color.kk_71ffdf);
            final StrokeTextView scoreFloatLayout = new
                    StrokeTextView(context, color,
                    ContextCompat.getColor(context, R.color.kk_ffffff));
            scoreFloatLayout.setTextSize(20);
            scoreFloatLayout.setMaxLines(1);
            scoreFloatLayout.setGravity(Gravity.CENTER);
            final RelativeLayout.LayoutParams layoutParams = new
                    RelativeLayout.LayoutParams(AppUtils.dpToPx(30.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = AppUtils.dpToPx(25.0f);
            if (left) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.leftMargin = AppUtils.dpToPx(5.0f);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.rightMargin = AppUtils.dpToPx(5.0f);
            }

            if (score >= 0) {
                if (score == 0) {
                    scoreFloatLayout.setText(String.valueOf(score));
                } else {
                    scoreFloatLayout.setText("+" + String.valueOf(score));
                }
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            } else {
                scoreFloatLayout.setText(String.valueOf(score));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }

            scoreFloatLayout.setLayoutParams(layoutParams);

            pkRankScoreLayout.addView(scoreFloatLayout);

            // Values 0 → 1 → 2 over one second. Below 0.5 the label grows to 1.5×, and up to 1 it
            // returns to 1×. From 1 to 2 it moves 30 dp, and past 1.5 it fades as (2 − v) × 2, so
            // 1.75 gives alpha 0.5.
            final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1, 2);
            valueAnimator.setDuration(1000);
            valueAnimator.start();
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float bounds = (float) animation.getAnimatedValue();
                    if (bounds < 1) {
                        if (bounds < 0.5f) {
                            scoreFloatLayout.setScaleX(bounds + 1);
                            scoreFloatLayout.setScaleY(bounds + 1);
                        } else {
                            scoreFloatLayout.setScaleX(2 - bounds);
                            scoreFloatLayout.setScaleY(2 - bounds);
                        }

                    } else {
                        if (score >= 0) {
                            scoreFloatLayout.setTranslationY(-(bounds - 1) * AppUtils.dpToPx(30.0f));
                        } else {
                            scoreFloatLayout.setTranslationY((bounds - 1) * AppUtils.dpToPx(30.0f));
                        }

                        if (bounds - 1 > 0.5) {
                            scoreFloatLayout.setAlpha((2 - bounds) * 2);
                        }
                    }
                }
            });
            valueAnimator.addListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    pkRankScoreLayout.removeView(scoreFloatLayout);
                }
            });
        }
    }


    public void dismissRankPopup() {
        if (rankPopup != null && rankPopup.isShowing()) {
            rankPopup.dismiss();
        }
    }

    public void dismissRewardPopup() {
        if (rewardPopup != null && rewardPopup.isShowing()) {
            rewardPopup.dismiss();
        }
    }

    /**
     * Full teardown. pkType is set to 0 before the timer's onFinish is called directly, so a
     * punishment timer takes its reset branch and sends no end callbacks. The config fields are
     * cleared so a later loadConfig reads the file again. The seat manager is released and set to
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        lastClickTime = 0;
        isPkRunning = false;
        isPaused = false;
        winSide = PkWinSide.draw;
        pkMode = -1;

        if (pkCountDownAnim != null) {
            pkCountDownAnim.release();
            pkCountDownAnim = null;
        }
        if (pkStarAnimationView != null) {
            pkStarAnimationView.release();
        }

        if (popupManager.isShowing()) {
            popupManager.dismiss();
        }
        if (rewardPopup != null) {
            rewardPopup.dismiss();
            rewardPopup = null;
        }

        if (pkSeatManager != null) {
            pkSeatManager.release();
            pkSeatManager = null;
        }

        pkType = 0;
        baseBarWidth = 50;
        activePkCount.set(0);
        pkInfo = null;
        if (pkCountDownTimer != null) {
            pkCountDownTimer.onFinish();
            pkCountDownTimer.cancel();
            pkCountDownTimer = null;
        }
        if (rankPopup != null) {
            dismissRankPopup();
            rankPopup = null;
        }
        if (mRunAfterRoomInfo != null) {
            mRunAfterRoomInfo = null;
        }
        pendingShowTask = null;
        pendingInfoTask = null;
        if (centerIconFrames != null) {
            centerIconFrames.release();
        }
        if (centerIconScaleAnim != null) {
            centerIconScaleAnim.cancel();
        }

        imageCount = 0;
        configParts = null;
        defaultFrameDuration = 0;
        configValues = null;
        configImageUrls = null;
    }

    /**
     * Stores the room user that isSelfUser depends on, resets the star view and closes the reward
     * popup. A PK start that was waiting for this info then runs once.
     */
    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        this.roomUser = roomInfo;
        if (pkStarAnimationView != null) {
            pkStarAnimationView.reset();
        }
        if (rewardPopup != null) {
            rewardPopup.dismiss();
        }
        if (mRunAfterRoomInfo != null) {
            mRunAfterRoomInfo.execute();
            mRunAfterRoomInfo = null;
        }
    }

    /**
     * Reset before another room is entered. All PK state, timers, delayed posts, popups, seat
     * positions and pending actions are cleared, and the panel returns to the two-player size.
     */
    @Override
    public void onStart2() {
        Logger.log(TAG, "beforeNewRoom");
        lastClickTime = 0;
        isPkRunning = false;
        isPaused = false;
        pkType = 0;
        pkMode = -1;
        winSide = PkWinSide.draw;
        baseBarWidth = 50;
        updatePkLayoutSizes();
        activePkCount.set(0);
        clearPkPos();
        hideDownRoot();
        hidePkPanel(false);
        pkInfo = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (pkCountDownAnim != null) {
            pkCountDownAnim.release();
            pkCountDownAnim = null;
        }
        if (pkCountDownTimer != null) {
            pkCountDownTimer.cancel();
            pkCountDownTimer = null;
        }
        if (rankPopup != null) {
            dismissRankPopup();
            rankPopup = null;
        }
        if (mRunAfterRoomInfo != null) {
            mRunAfterRoomInfo = null;
        }
        pendingShowTask = null;
        pendingInfoTask = null;
        if (centerIconFrames != null) {
            centerIconFrames.release();
        }
        if (centerIconScaleAnim != null) {
            centerIconScaleAnim.cancel();
        }
    }

    /**
     * Only pauses an open ranking popup. The PK panel itself is unchanged.
     */
    @Override
    public void onDetach() {
        if (rankPopup != null && rankPopup.isShowing()) {
            rankPopup.pause();
        }
    }

    /**
     * Reset on leaving the room. It clears the same state as onStart2 and also closes any
     * popupManager popup, but it leaves the panel size and punishment captions as they are.
     */
    @Override
    public void onReset() {

        Logger.log(TAG, "onExitRoom");
        lastClickTime = 0;
        isPkRunning = false;
        isPaused = false;
        pkType = 0;
        pkMode = -1;
        winSide = PkWinSide.draw;
        baseBarWidth = 50;
        activePkCount.set(0);
        clearPkPos();
        hidePkPanel(false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        pkInfo = null;

        if (pkCountDownAnim != null) {
            pkCountDownAnim.release();
            pkCountDownAnim = null;
        }
        if (pkCountDownTimer != null) {
            pkCountDownTimer.cancel();
            pkCountDownTimer = null;
        }
        if (popupManager.isShowing()) {
            popupManager.dismiss();
        }
        if (rankPopup != null) {
            dismissRankPopup();
            rankPopup = null;
        }
        if (mRunAfterRoomInfo != null) {
            mRunAfterRoomInfo = null;
        }
        pendingShowTask = null;
        pendingInfoTask = null;
        if (centerIconFrames != null) {
            centerIconFrames.release();
        }
        if (centerIconScaleAnim != null) {
            centerIconScaleAnim.cancel();
        }
    }

    /**
     * Keeps visibility so the fight start can decide whether to toast.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        isFocused = isVisible;
    }

    /**
     * Called when the follow state of a user changes. The else-if chain updates only the first
     * role that matches userId. Left and landlord share the top-left button, right and farmerUser
     * the top-right one, and farmerUser2 has the bottom-right one.
     */
    @Override
    public void onFocusChange(boolean isFocused, long userId) {
        if (rankPopup != null && rankPopup.isShowing()) {
            rankPopup.onFocusChange(isFocused, userId);
        }

        // isFocused 为 true 时隐藏对应的关注按钮
        if (leftUser != null && leftUser.userId == userId && topLeftAttention != null) {
            if (isFocused) {
                topLeftAttention.setVisibility(View.GONE);
            } else {
                topLeftAttention.setVisibility(View.VISIBLE);
            }
        } else if (thirdUser != null && thirdUser.userId == userId && topCenterAttention != null) {
            if (isFocused) {
                topCenterAttention.setVisibility(View.GONE);
            } else {
                topCenterAttention.setVisibility(View.VISIBLE);
            }
        } else if (rightUser != null && rightUser.userId == userId && topRightAttention != null) {
            if (isFocused) {
                topRightAttention.setVisibility(View.GONE);
            } else {
                topRightAttention.setVisibility(View.VISIBLE);
            }
        } else if (landlordUser != null && landlordUser.userId == userId && topLeftAttention != null) {
            if (isFocused) {
                topLeftAttention.setVisibility(View.GONE);
            } else {
                topLeftAttention.setVisibility(View.VISIBLE);
            }
        } else if (farmerUser != null && farmerUser.userId == userId && topRightAttention != null) {
            if (isFocused) {
                topRightAttention.setVisibility(View.GONE);
            } else {
                topRightAttention.setVisibility(View.VISIBLE);
            }
        } else if (farmerUser2 != null && farmerUser2.userId == userId && bottomRightAttention != null) {
            if (isFocused) {
                bottomRightAttention.setVisibility(View.GONE);
            } else {
                bottomRightAttention.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Repeated pauses are ignored. hidePkPanel(true) keeps the result SVGAs as they are so the
     * resumed panel looks the same. Because onResume sets lastPauseTime to 0, the first pause
     * after a resume always hides the panel.
     */
    @Override
    public void onPause(int reason) {
        super.onPause(reason);
        if (isPaused) {
            return;
        }
        isPaused = true;
        if (System.currentTimeMillis() - lastPauseTime > 1000) {
            lastPauseTime = System.currentTimeMillis();
            hidePkPanel(true);
        }
        hideGrabLandlordRoot();
    }

    /**
     * Acts only after a real pause. It shows the panel without the intro and brings the grab bar
     * back during the grab stage.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isPaused) {
            return;
        }
        isPaused = false;
        lastPauseTime = 0;
        showPkPanel(false);
        if (pkMode == 1) {
            showGrabLandlordRoot();
        }
    }

    /**
     * The reward popup is built once with the shared handler. A new reward list that arrives while
     * it is open is dropped, not queued.
     */
    @Override
    public void onMessageList(final ArrayList<RewardItem> items) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (rewardPopup == null) {
                    rewardPopup = new PkRewardPopup.Controller(context, roomCallback, handler);
                    rewardPopup.init();
                }
                if (rewardPopup.isShowing()) {
                    return;
                }
                rewardPopup.setRewards(items).show();
            }
        });
    }


    /**
     * The punishment text shows now when room and PK info exist. Otherwise it waits in
     * pendingInfoTask for the next start, and only the latest waiting message is kept.
     */
    @Override
    public void onMessage(long actorId, final String message, final String pkId) {
        if (roomUser != null && pkInfo != null) {
            showPunishmentText(message);
        } else {
            pendingInfoTask = new Action() {
                @Override
                public void execute() {
                    showPunishmentText(message);
                }
            };
        }
    }

    /**
     * The result is computed first so winSide is current. The text is then sent to the listener
     * and shown under the side that did not win, or deferred like onMessage.
     */
    @Override
    public void onSystemMessage(final long userId, final String message, final String pkId) {
        computePkResult();
        if (roomUser != null && pkInfo != null) {
            sendPkResultToListener(userId, message, pkId);
            showPunishmentText(message);
        } else {
            pendingInfoTask = new Action() {
                @Override
                public void execute() {
                    sendPkResultToListener(userId, message, pkId);
                    showPunishmentText(message);
                }
            };
        }
    }

    /**
     * Text goes under the side that did not win: a left win puts it on the right, and a right win
     * or a draw puts it on the left. Null text is ignored.
     */
    private void showPunishmentText(final String text) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (text == null) {
                    return;
                }
                if (winSide == PkWinSide.leftWin) {
                    rightPunishment.setText(text);
                    rightPunishment.setVisibility(View.VISIBLE);
                } else {
                    leftPunishment.setText(text);
                    leftPunishment.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Three-player results name the losers: both farmers joined by a comma after a landlord win,
     * or the landlord after a farmer win. A required nickname that is empty sends nothing.
     * Two-sided results pass the message through unchanged.
     */
    private void sendPkResultToListener(long userId, String message, String pkId) {
        if (pkActionListener == null) {
            return;
        }

        if (pkType == 3) {
            if (winSide == PkWinSide.leftWin) {
                // 地主赢，惩罚两个农民
                if (farmerUser != null && farmerUser2 != null && !TextUtils.isEmpty(farmerUser.nickname) && !TextUtils.isEmpty(farmerUser2.nickname)) {
                    pkActionListener.sendPkResultText(farmerUser.nickname + "," + farmerUser2.nickname, pkId);
                }
            } else {
                // 农民赢，惩罚地主
                if (landlordUser != null && !TextUtils.isEmpty(landlordUser.nickname)) {
                    pkActionListener.sendPkResultText(landlordUser.nickname, pkId);
                }
            }
        } else {
            pkActionListener.sendPkResultText(message, pkId);
        }
    }

    /**
     * Builds the cover task from the current roles: left/right/top for two-sided PKs and
     * left/rightTop/rightBottom for pkType 3. It runs now when the root is 4:3 and otherwise waits
     * for onPageScroll. A newer call replaces a cover that has not run.
     */
    private void showCover() {
        Logger.log(TAG, "showCover ");
        pendingCoverTask = new Action() {
            @Override
            public void execute() {
                if (pkType == 3) {
                    // 三人pk
                    if (landlordUser != null) {
                        addPkSeatPosition(landlordUser.userId, PKCoverManager.CoverRegionType.left);
                    }
                    if (farmerUser != null) {
                        addPkSeatPosition(farmerUser.userId, PKCoverManager.CoverRegionType.rightTop);
                    }
                    if (farmerUser2 != null) {
                        addPkSeatPosition(farmerUser2.userId, PKCoverManager.CoverRegionType.rightBottom);
                    }
                } else {

                    if (leftUser != null) {
                        addPkSeatPosition(leftUser.userId, PKCoverManager.CoverRegionType.left);
                    }
                    if (rightUser != null) {
                        addPkSeatPosition(rightUser.userId, PKCoverManager.CoverRegionType.right);
                    }
                    if (pkType == 2 && thirdUser != null) {
                        addPkSeatPosition(thirdUser.userId, PKCoverManager.CoverRegionType.top);
                    }
                }
            }
        };
        if (isLayoutReady()) {
            pendingCoverTask.execute();
            pendingCoverTask = null;
        }
    }

    /**
     * 添加PK座位（覆盖视图）
     *
     * @param userId 用户ID
     * @param type   区域类型
     */
    public void addPkSeatPosition(long userId, PKCoverManager.CoverRegionType type) {
        // Does nothing without a PK type, with a negative id, or after the managers were released.
        // The cover's region comes from the region manager's entry for that user, so addPkPosition
        // must run first.
        if (pkType != 0 && userId >= 0 && pkSeatManager != null && pkRegionManager != null) {
            pkSeatManager.showPKCover(Long.valueOf(userId), pkRegionManager.getRegionFromUid(userId), type);
        }
    }

    /**
     * 添加PK坐标
     *
     * @param userId 用户ID
     * @param pos    位置
     */
    public void addPkPosition(long userId, int pos) {
        Logger.log(TAG, "addPKPos userId = " + userId + " pos = " + pos + " pkType = " + pkType + " mRoomPKRegionManager = " + pkRegionManager);
        // Positions are ignored while no PK type is set, so stale events cannot register seats.
        if (pkRegionManager == null || pkType == 0) {
            return;
        }
        pkRegionManager.addPKPos(userId, pos);
    }

    /**
     * Covers are cleared on the main thread and positions immediately. Deferred online-state and
     * cover tasks are dropped too, since they refer to the old participants.
     */
    public void clearPkPos() {
        Logger.log(TAG, "clearPKPos");
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (pkSeatManager != null) {
                    pkSeatManager.clear();
                }
            }
        });
        if (pkRegionManager != null) {
            pkRegionManager.clearPKPos();
        }
        mRunAfterPkInfo = null;
        pendingCoverTask = null;
    }

    /**
     * Resizes the panel for the current type and passes the given params to the cover manager so
     * the covers line up with the video.
     */
    public void applyLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        updatePkLayoutSizes();
        if (pkSeatManager != null) {
            pkSeatManager.updateLayoutParams(layoutParams);
        }
    }

    /**
     * This and the empty overrides that follow satisfy the listener interfaces. None of these
     * events changes the PK panel.
     */
    @Override
    public void onHide2() {
    }

    @Override
    public void onSeatUpdateDetail(long actorId, long pkId, String medal, String guard) {

    }

    @Override
    public void onMessage(long actorId, String name) {

    }

    @Override
    public void onMute(long actorId) {

    }

    @Override
    public void onUnmute(long actorId) {

    }

    @Override
    public void onGiftCount(long newAssets) {

    }

    @Override
    public void onBanTimed(long time, int duration) {

    }

    @Override
    public void onKickTimed(long time, int duration) {

    }

    @Override
    public void onLevelUpdate(long actorId, int level) {

    }

    @Override
    public void onConfigChanged(int configId) {

    }

    @Override
    public void onUserRemoved(long userId) {

    }

    @Override
    public void onGiftSlot(long num, int slotId) {

    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onEnter() {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onShow() {
    }

    @Override
    public void onGiftClear() {
    }

    /**
     * Run by onSvgaUrlsLoaded once both animation URLs are parsed, to play the animation that
     * asked for them.
     */
    private interface UrlCallback {
        void urlCallBack();
    }

    /**
     * Result side from computePkResult. For pkType 3, leftWin means the landlord won and rightWin
     * means the farmers won.
     */
    protected enum PkWinSide {
        leftWin,
        rightWin,
        draw
    }
}
