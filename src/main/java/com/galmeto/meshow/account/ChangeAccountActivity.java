/*
 * Shows the saved accounts in a list and lets the user switch to one by tapping it, drop one by
 * long-pressing it, or add one from the trailing row. A tap stores the target in pendingAccount
 * and starts a login through HttpManager. The outcome comes back through onResponse, because
 * onCreate registers the activity with ResponseDispatcher and onDestroy unregisters it.
 * pendingAccount and loggedInAccount are shared between the click handlers, onResume and
 * onResponse, and together they decide which account is promoted on success or used to choose a
 * login screen on failure. AccountAdapter gets every row's view type from the record's loginType
 * and appends one sentinel record to the list.
 */
package com.galmeto.meshow.account;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.struct.AbnormalLoginParam;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.account.cache.AccountManager;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.util.ArrayList;

public class ChangeAccountActivity extends BaseActivity implements ResponseCallback {
    /**
     * Record whose userId matches the current user id, found by reloadAccounts; it is also the
     * account logged back in from onResume.
     */
    private AccountDbHelper.AccountRecord loggedInAccount;
    private IRecyclerView recyclerView;
    private AccountAdapter adapter;
    private String callbackKey;
    private KKLoadingDialog progressDialog;
    /**
     * Account chosen by the latest tap; it is non-null only while a switch is waiting for its
     * result.
     */
    private AccountDbHelper.AccountRecord pendingAccount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_room_change_account_activity);
        // The returned key is what onDestroy passes to removeCallback, so it must be kept for the
        // whole life of the activity.
        callbackKey = ResponseDispatcher.getInstance().addCallback(this);
        title(R.string.kk_change_account);
        recyclerView = (IRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AccountAdapter(this);
        recyclerView.setIAdapter(adapter);
        adapter.setListener(new AccountAdapter.OnAccountActionListener() {
            @Override
            public void onAccountClick(int position) {
                AccountDbHelper.AccountRecord account = adapter.getAccount(position);
                // Tapping the account that is already current does nothing, so no login or dialog
                // is started for it.
                if (SettingCache.getInstance().getCurrentUserId() == account.userId) {
                    return;
                }
                showProgressDialog();
                pendingAccount = account;
                switchAccount(pendingAccount);
            }

            @Override
            public void onAccountLongClick(int position) {
                final AccountDbHelper.AccountRecord account = adapter.getAccount(position);
                // The current account cannot be removed from the list; the long press is ignored
                // for it.
                if (SettingCache.getInstance().getCurrentUserId() == account.userId) {
                    return;
                }
                new MessageDialog.Builder(ChangeAccountActivity.this)
                        .setMessage(R.string.kk_remove_from_list_sure)
                        .setWarningButton(R.string.kk_remove, dialog -> removeAccount(account, dialog))
                        .create()
                        .show();
            }

            private void removeAccount(AccountDbHelper.AccountRecord account, MessageDialog dialog) {
                // Removes by userId, then rebuilds the list so the rows and the trailing sentinel
                // row match the new count.
                AccountManager.getInstance().removeAccount(account.userId);
                reloadAccounts();
            }

            @Override
            public void onAddClick() {
                AppUtils.startUserLogin(ChangeAccountActivity.this);
            }
        });
        reloadAccounts();
    }

    /**
     * Any earlier dialog is dismissed first so only one is on screen. Back can cancel it, but a
     * touch outside cannot.
     */
    public void showProgressDialog() {
        dismissProgressDialog();
        progressDialog = new KKLoadingDialog(this);
        progressDialog.setMessage(getString(R.string.kk_account_changing));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Picks the login call from loginType. Every negative type goes to loginWithLongId with the
     * record's up field. Types 1, 2 and 23 call login with the uuid, and type 20 calls
     * loginWithToken with uuid and unionid. Any other non-negative type sends no request, so no
     * response arrives and the progress dialog stays up until it is cancelled.
     */
    private void switchAccount(AccountDbHelper.AccountRecord account) {
        if (account.loginType < 0) {
            HttpManager.getInstance().loginWithLongId(account.up,account.loginType);
        }else {
            switch (account.loginType) {
                case 2:
                case 1:
                    HttpManager.getInstance().login(account.loginType, account.uuid, null);
                    break;
                case 23:
                    HttpManager.getInstance().login(account.loginType, account.uuid, null);
                    break;
                case 20:
                    HttpManager.getInstance().loginWithToken(account.loginType, account.uuid,account.unionid, null);
                    break;
            }
        }
    }

    /**
     * Picks the first record matching the current user id. If none matches, loggedInAccount keeps
     * its earlier value. The same list object is then handed to the adapter, which appends its
     * sentinel row to it.
     */
    private void reloadAccounts() {
        ArrayList<AccountDbHelper.AccountRecord> accounts = AccountManager.getInstance().getAccounts();
        for (int i = 0; i<accounts.size(); i++) {
            AccountDbHelper.AccountRecord account = accounts.get(i);
            if (account.userId == SettingCache.getInstance().getCurrentUserId()) {
                loggedInAccount = account;
                break;
            }
        }
        adapter.setAccounts(accounts);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A switch that is still pending when the activity resumes has had no success response.
        // The target is dropped and the account from before the tap is logged in again.
        if (pendingAccount != null) {
            pendingAccount = null;
            switchAccount(loggedInAccount);
        }
    }

    @Override
    public void onResponse(BaseResponse response) throws Exception {
        // The login's events come on its worker thread; the list and dialogs are the UI thread's.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            // Sends the same response back into this method on the UI thread. The Runnable cannot
            // throw checked exceptions, so they are printed there instead of being propagated.
            runOnUiThread(() -> {
                try {
                    onResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            return;
        }
        {
            if (response instanceof CommonResult) {
                // Request code -65501 is the branch that ends with the success toast. The pending
                // account becomes the logged-in one, the list is rebuilt and the activity closes.
                if (response.getRequestCode() == -65501) {
                    dismissProgressDialog();
                    loggedInAccount = pendingAccount;
                    pendingAccount = null;
                    reloadAccounts();
                    finish();
                    AppUtils.showToastRes(R.string.kk_room_change_account_success);
                } else if (response.getRequestCode() == -65420) {
                    // Request code -65420: the dialog is dismissed in every case. Further handling
                    // happens only while this activity is on top, so a background instance does
                    // not open screens.
                    dismissProgressDialog();
                    if(!ActivityStack.getInstance().isTopActivity(this)){
                        return;
                    }
                    CommonResult commonResult = (CommonResult) response;
                    // When the result's flag is set, its value is read as an AbnormalLoginParam
                    // and the safe-login flow is opened instead of a regular login screen.
                    if (Boolean.valueOf(commonResult.isFlag())) {
                        RoomExitHelper.openSafeLogin(this, (AbnormalLoginParam)commonResult.getValue());
                        return;
                    }
                    // The login that failed is the pending one if a tap started it; otherwise it
                    // was the re-login of the previous account from onResume.
                    AccountDbHelper.AccountRecord failedAccount = pendingAccount != null ? pendingAccount : loggedInAccount;
                    Logger.debug("jdoe","last login fail type = "+failedAccount.loginType);
                    reloadAccounts();
                    // Opens the login screen for the failed account's type and passes lastRoomId.
                    // Types -2, -3 and -4 share one screen, and any type not listed opens nothing.
                    switch (failedAccount.loginType) {
                        case 2:
                            AppUtils.startSinaLogin(this, StoragePaths.lastRoomId);
                            break;
                        case 20:
                            AppUtils.startWeChatLogin(this, StoragePaths.lastRoomId);
                            break;
                        case -5:
                            AppUtils.startPhoneLogin(this, StoragePaths.lastRoomId);
                            break;
                        case -2:
                        case -3:
                        case -4:
                            AppUtils.startKkLogin(this, StoragePaths.lastRoomId);
                            break;
                        case 1:
                            AppUtils.startQqLogin(this, StoragePaths.lastRoomId);
                            break;
                        case 23:
                            AppUtils.startAliLogin(this, StoragePaths.lastRoomId);
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ResponseDispatcher.getInstance().removeCallback(callbackKey);
    }

    /**
     * Holds the views of one account row, looked up once when the holder is created.
     */
    static class AccountViewHolder extends RecyclerView.ViewHolder {
        View root;
        private CircleImageView avatar;
        private TextView nameText;
        private TextView userIdText;
        ImageView stateIcon;

        AccountViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
            nameText = (TextView) itemView.findViewById(R.id.name);
            userIdText = (TextView) itemView.findViewById(R.id.user_id);
            stateIcon = (ImageView) itemView.findViewById(R.id.state);
        }
    }

    /**
     * Holder for the "add" row; onBindViewHolder attaches the add-click handler to root.
     */
    static class AddAccountViewHolder extends RecyclerView.ViewHolder {
        View root;

        public AddAccountViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
        }
    }

    /**
     * Turns the account list into rows. A record's loginType doubles as its view type, and the two
     * sentinel values -7758258 and -7758259 pick the add layout and the end layout. Clicks are
     * passed to the listener by position.
     */
    public static class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final String TAG = "ChangeAccountActivity$b";

        public interface OnAccountActionListener {
            void onAccountClick(int position);

            void onAccountLongClick(int position);

            void onAddClick();
        }

        private ArrayList<AccountDbHelper.AccountRecord> accounts;
        private Context context;
        private OnAccountActionListener listener;

        public void setListener(OnAccountActionListener listener) {
            this.listener = listener;
        }

        public AccountAdapter(Context context) {
            this.context = context;
            accounts = new ArrayList<>();
        }

        @Override
        public int getItemViewType(int position) {
            // Distinct login types give distinct view types. Only the two sentinel values choose a
            // different layout in onCreateViewHolder.
            return accounts.get(position).loginType;
        }


        /**
         * Positions include the sentinel row, but the activity only asks for positions coming from
         * account-row clicks.
         */
        public AccountDbHelper.AccountRecord getAccount(int position) {
            return accounts.get(position);
        }

        /**
         * Worked example: 3 saved accounts give 4 rows, the last being the add row; 10 accounts
         * give 11 rows ending in the end marker; 11 or more get no trailing row. The sentinel is
         * added to the caller's list itself.
         */
        public void setAccounts(ArrayList<AccountDbHelper.AccountRecord> accounts) {
            this.accounts = accounts;
            // trailing row: "add" entry below 10 accounts, end marker at exactly 10
            if (this.accounts.size() < 10) {
                AccountDbHelper.AccountRecord accountType = new AccountDbHelper.AccountRecord();
                accountType.loginType = -7758258;
                this.accounts.add(accountType);
            } else if (this.accounts.size() == 10) {
                AccountDbHelper.AccountRecord accountType = new AccountDbHelper.AccountRecord();
                accountType.loginType = -7758259;
                this.accounts.add(accountType);
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == -7758258) {
                View view = LayoutInflater.from(context).inflate(R.layout.kk_room_change_account_add, parent, false);
                return new AddAccountViewHolder(view);
            } else if (viewType == -7758259) {
                View view = LayoutInflater.from(context).inflate(R.layout.kk_room_change_account_last, parent, false);
                // The end-marker row has nothing to bind, so a bare anonymous holder is enough.
                return new RecyclerView.ViewHolder(view) {
                };
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.kk_room_change_account_item, parent, false);
                return new AccountViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof AccountViewHolder) {
                AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
                // The icon is hidden before the check below because holders are reused between
                // rows.
                accountViewHolder.stateIcon.setVisibility(View.GONE);
                AccountDbHelper.AccountRecord account = accounts.get(position);
                GlideApp.with(ActivityStack.getContext()).asBitmap().load(account.avatar)
                        .placeholder(account.sex == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women).into(accountViewHolder.avatar);
                accountViewHolder.nameText.setText(account.userName);
                accountViewHolder.userIdText.setText("ID " + account.userId);
                // Only the row for UserManager's current user id shows the state icon.
                accountViewHolder.stateIcon.setVisibility(UserManager.getInstance().getUserId() == account.userId ? View.VISIBLE : View.GONE);
                // The lambdas capture the position at bind time, and that position is used later
                // to look up the record in getAccount.
                accountViewHolder.root.setOnClickListener(unused -> onItemClick(position, unused));
                accountViewHolder.root.setOnLongClickListener(unused -> onItemLongClick(position,unused));
            } else if (holder instanceof AddAccountViewHolder) {
                AddAccountViewHolder addAccountViewHolder = (AddAccountViewHolder) holder;
                addAccountViewHolder.root.setOnClickListener(this::onAddClick);
            }
        }

        private void onItemClick(int position, View view) {
            if (listener != null) {
                listener.onAccountClick(position);
            }
        }

        /**
         * Returns false without a listener so the long press is not consumed.
         */
        private boolean onItemLongClick(int position,View view) {
            if (listener != null) {
                listener.onAccountLongClick(position);
                return true;
            }
            return false;
        }

        private void onAddClick(View view) {
            if (listener != null) {
                listener.onAddClick();
            }
        }

        @Override
        public int getItemCount() {
            // Counts the sentinel row as well; it returns 0 if the list is null.
            return accounts == null ? 0 : accounts.size();
        }
    }
}
