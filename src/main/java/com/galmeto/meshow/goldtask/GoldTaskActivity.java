/*
 * Runs the gold task screen by wiring two presenters together. GoldTaskPresenter loads tasks and
 * gold data and passes them through TaskDataListener to GoldTaskBodyPresenter. The body presenter
 * reports gold changes back through onGoldChanged. Lifecycle events go to both presenters in
 * pairs: onShow with onResume, onHide with onPause, and onDismiss with release. A separate game
 * button is shown only once game parameters arrive asynchronously from the data module, and a
 * click starts the game only when those parameters exist.
 */
package com.galmeto.meshow.goldtask;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.g.ModuleRegistry;
import com.galmeto.kkcommon.struct.IdPage;
import com.galmeto.kkcommon.struct.PriorityItem;
import com.galmeto.meshow.R;

import java.util.HashMap;
import java.util.List;

/**
 * 赚钞任务
 */
public class GoldTaskActivity extends BaseActivity {
    private GoldTaskBodyPresenter bodyPresenter;
    private GoldTaskPresenter rewardPresenter;
    /**
     * Game parameters from loadGameParams. They stay null until the callback delivers them and
     * decide both the button's visibility and the startGame argument.
     */
    HashMap<String, String> params;
    private View playGameButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_meshow_gold_task_activity);
        ImageView leftImg = findViewById(R.id.left_bt);
        leftImg.setOnClickListener(this::onBackClick);

        // The body presenter is created before the listener below is attached, so forwarded data
        // has a target.
        bodyPresenter = new GoldTaskBodyPresenter(this, findViewById(R.id.body), false);
        bodyPresenter.setGoldChangeListener(this::onGoldChanged); // 设置一个回调

        rewardPresenter = new GoldTaskPresenter(this);
        // Each listener method forwards to the body presenter after checking that it is not null.
        rewardPresenter.setDataListener(new GoldTaskPresenter.TaskDataListener() {
            @Override
            public void onTasksUpdated(List<PriorityItem> items, IdPage nolimited, IdPage limited) {
                if (bodyPresenter != null) {
                    bodyPresenter.updateTabs(items, nolimited, limited);
                }
            }

            @Override
            public void onGoldUpdated(long gold, List<PriorityItem> items, IdPage nolimited, IdPage limited, long dailyMaxMoney) {
                if (bodyPresenter != null) {
                    bodyPresenter.onGoldUpdated(gold, items, nolimited, limited, dailyMaxMoney);
                }
            }

            @Override
            public void onGoldNumChanged(long money) {
                if (bodyPresenter != null) {
                    bodyPresenter.setGoldNum(money);
                }
            }

            @Override
            public void onLotteryRedChanged(int count) {
                if (bodyPresenter != null) {
                    bodyPresenter.setLotteryRedVisible(count);
                }
            }
        });
        // Tasks and default data are requested only after the listener is attached.
        rewardPresenter.requestTasks();
        rewardPresenter.loadDefaultData();
        // Looked up before loadGameParams runs, because that callback ends in updatePlayButton,
        // which uses this view.
        playGameButton = findViewById(R.id.to_play_game);
        // If requesting the parameters throws, the error is only printed. params stays null, so
        // clicks on the button do nothing.
        try {
            ModuleRegistry.getInstance().getDataModule().loadGameParams(this::onTaskConfigLoaded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        playGameButton.setOnClickListener(this::onPlayGameClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onGoldChanged(long gold) {
        if (rewardPresenter != null) rewardPresenter.updateGold(gold);
    }

    /**
     * The raw map is stored as delivered, and a null map hides the button.
     */
    private void onTaskConfigLoaded(HashMap taskConfig) {
        params = taskConfig;
        // 回调可能不在主线程
        runOnUiThread(this::updatePlayButton);
    }

    private void updatePlayButton() {
        playGameButton.setVisibility(params == null? View.GONE: View.VISIBLE);
    }

    private void onPlayGameClick(View view) {
        if (params != null) {
            ModuleRegistry.getInstance().getDataModule().startGame(this, params);
        }
    }

    @Override
    protected void onResume() {
        // Resume and pause are forwarded to both presenters so that their work follows the
        // screen's visibility.
        super.onResume();
        if (bodyPresenter != null) {
            bodyPresenter.onShow();
        }
        if (rewardPresenter != null) {
            rewardPresenter.onResume();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (bodyPresenter != null) {
            bodyPresenter.onHide();
        }
        if (rewardPresenter != null) {
            rewardPresenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends both presenters when the activity is destroyed, using onDismiss for the body and
        // release for the reward presenter.
        super.onDestroy();
        if (bodyPresenter != null) {
            bodyPresenter.onDismiss();
        }
        if (rewardPresenter != null) {
            rewardPresenter.release();
        }
    }
}
