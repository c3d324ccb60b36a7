/*
 * Shows the cars owned by the user whose id arrives in the "userId" intent extra. onCreate
 * registers with MessageBus, shows a loading state through UserCarsHandler, and queues a request
 * from HttpManager on a DeferredDispatcher. onMsg handles message type 10005013: its car list
 * feeds PropsAdapter, and a failure produces a retry prompt. The handler switches between the
 * loading, list and error views, and its error text carries a clickable span that queues the
 * request again. onDestroy unregisters, releases the adapter and handler, and flushes the
 * dispatcher.
 */
package com.galmeto.meshow.room;

import com.galmeto.meshow.R;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.activity.BaseListActivity;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.shop.Car;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.DeferredDispatcher;
import com.galmeto.meshow.room.sns.HttpManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class UserCars extends BaseListActivity implements MessageBus.MessageListener{
    private final static String TAG = UserCars.class.getSimpleName();
    /**
     * Read with getIntExtra, so a missing extra gives -1.
     */
    private long userId;
    private ProgressBar progressBar;
    private TextView errorInfo;
    private PropsAdapter adapter;
    private UserCarsHandler handler;
    private ListView listView;
    private String listenerToken;
    /**
     * loadUserInfo queues requests here, including retries; onDestroy flushes it.
     */
    private DeferredDispatcher userCache = new DeferredDispatcher();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_my_props);

        ((TextView) findViewById(R.id.kk_title_text))
                .setText(R.string.kk_room_grab_park_view_cars);

        //返回按钮
        ImageView back = (ImageView) findViewById(R.id.left_bt);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });

        findViewById(R.id.right_bt).setVisibility(View.INVISIBLE);

        userId = getIntent().getIntExtra("userId", -1);
        // A missing extra shows a no-data dialog but does not stop the load, which then runs with
        // -1.
        if (userId == -1) {
            AppUtils.showMessageDialogRes(this, R.string.kk_no_data);
        }

        // The returned token is what onDestroy passes to unregister.
        listenerToken = MessageBus.getInstance().register(this);
        handler = new UserCarsHandler(this);
        initViews();

        // With no network info, the error text replaces the list and no request is made, so no
        // retry link appears either.
        if (SettingCache.getInstance().getNetworkInfo() == null) {
            listView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
            errorInfo.setVisibility(View.VISIBLE);
            errorInfo.setText(R.string.kk_error_no_network);
            return;
        }
        // Message 1 switches to the loading view before the request is queued.
        handler.sendEmptyMessage(1);
        adapter.loadUserInfo(userId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The app message is sent only when the screen pauses without finishing, such as when
        // another screen covers it.
        if (isFinishing())
            return;

        AppMessage message = new AppMessage(2000, 0L, 0, null, null, null);
        MessageBus.getInstance().dispatch(message);
    }

    private void initViews() {
        listView = this.getListView();
        adapter = new PropsAdapter(this);
        listView.setAdapter(adapter);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        errorInfo = (TextView) findViewById(R.id.error_info);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering comes first so onMsg stops reaching the views and adapter torn down below.
        MessageBus.getInstance().unregister(listenerToken);
        listenerToken = null;
        listView.setAdapter(null);
        progressBar = null;
        errorInfo = null;
        adapter.release();
        // Pending loading and error messages are removed before the handler is dropped.
        handler.removeMessages(1);
        handler.removeMessages(3);
        handler = null;
        userCache.flush();
    }

    @Override
    public void onMsg(AppMessage msg) {
        // These two return codes close the screen whatever the message type.
        if (msg.getReturnCode() == 30001005L
                || msg.getReturnCode() == 30001007L) {
            finish();
            return;
        }

        if (msg.getMessageType() == 10005013) {
            long result = msg.getReturnCode();
            // Any non-zero code shows the load-failed text with a retry link through message 3.
            if (result != 0) {
                Logger.d(TAG, "get my props failed->" + result);
                Message failMsg = handler.obtainMessage(3);
                failMsg.arg1 = R.string.kk_load_failed;
                handler.sendMessage(failMsg);
                return;
            }

            // A payload that is null or not an ArrayList is treated the same as a failed load.
            if (msg.getData() == null
                    || !(msg.getData() instanceof ArrayList)) {
                Message netError = handler.obtainMessage(3);
                netError.arg1 = R.string.kk_load_failed;
                handler.sendMessage(netError);
                return;
            }
            ArrayList<Car> props = (ArrayList<Car>) msg
                    .getData();

            // An empty list shows the no-car text in place of the list, without a retry link.
            if(props.size() == 0){
                listView.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.GONE);
                errorInfo.setVisibility(View.VISIBLE);
                errorInfo.setText(R.string.kk_room_grab_park_view_cars_no_car);
            }else {
                listView.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
                errorInfo.setVisibility(View.GONE);

                // addCars copies the elements into the adapter's own list, so clearing the
                // message's list afterwards leaves the display intact.
                adapter.addCars(props);
                props.clear();
            }
        }
    }

    class PropsAdapter extends BaseAdapter {

        /**
         * Rows are drawn from this list by position; release nulls it.
         */
        private ArrayList<Car> cars;
        private Context context;
        /**
         * Set to the list size by addCars after each append and reported by getCount.
         */
        private int count;

        private final String logTag = "PropsAdapter";

        PropsAdapter(Context context) {
            this.context = context;
            cars = new ArrayList<Car>();
        }

        void addCars(ArrayList<Car> props) {
            // Null or empty input is ignored; otherwise the cars are appended, count is updated
            // and the list is told to redraw.
            if ((props == null) || (props.size() == 0)) {
                return;
            }

            if (cars.contains(props)) {
                return;
            }
            cars.addAll(props);

            count = cars.size();
            notifyDataSetChanged();

            Logger.i(logTag, "mCount=" + count);
        }

        void release() {
            // Called from onDestroy after the list view's adapter has been removed, so getView no
            // longer runs against the nulled list.
            context = null;
            cars.clear();
            cars = null;
        }

        void loadUserInfo(long gameId) {
            // A null task from HttpManager means nothing is queued and the view stays as it was.
            ServerTask task = HttpManager.getInstance().getUserCarsTask(gameId, -1);
            if (task != null) {
                userCache.add(task);
            }
        }

        @Override
        public int getCount() {
            return count;
        }

        /**
         * getItem and getItemId return placeholders; getView reads rows straight from cars by
         * position.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Logger.i(logTag, "getView->" + position);

            ViewHolder holder;
            View item;

            // Rows are inflated once and then recycled; the ViewHolder stored in the tag avoids
            // repeating findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                item = LayoutInflater.from(context).inflate(
                        R.layout.kk_my_props_item, parent, false);
                holder.leftTime = (TextView) item
                        .findViewById(R.id.prop_lefttime);
                holder.thumb = (ImageView) item.findViewById(R.id.prop_thumb);
                holder.name = (TextView) item.findViewById(R.id.prop_name);
                holder.price = (TextView) item.findViewById(R.id.prop_price);
                item.setTag(holder);
            } else {
                item = convertView;
                holder = (ViewHolder) item.getTag();
            }

            Car prop = cars.get(position);
            Logger.i(logTag, "item.name=" + holder.name);
            Logger.i(logTag, "prop.getName()=" + prop.name);
            holder.name.setText(prop.name);

            // A startTime of zero hides the price line; any other value is shown through the
            // kk_prop_price format.
            if (prop.startTime != 0) {
                holder.price.setVisibility(View.VISIBLE);
                holder.price.setText(getString(R.string.kk_prop_price,
                        String.valueOf(prop.startTime)));
            } else {
                holder.price.setVisibility(View.GONE);
            }

            holder.leftTime.setText(formatLeftTime(prop.expireTime));

            // The thumbnail size is 87 by 64 scaled by StoragePaths.density and truncated, e.g.
            // 174 by 128 at a density of 2.0.
            GlideApp.with(context).asBitmap().load(prop.thumb)
                    .override(
                            (int) (StoragePaths.density * 87),
                            (int) (StoragePaths.density * 64))
                    .into(holder.thumb);

            return item;
        }

        private String formatLeftTime(long timestamp) {
            // -1 maps to the forever text and 0 to the none text; any other value is turned into
            // whole days.
            if (timestamp == -1) {
                return getString(R.string.kk_prop_lefttime_forever);
            }

            if (timestamp == 0) {
                return getString(R.string.kk_prop_lefttime_none);
            }

            // A day is 86,400,000 ms. 200,000,000 gives day 2, while 50,000,000, or any other
            // negative value, gives 0 or less and falls to the branch that still shows one day.
            int day = (int) (timestamp / (24 * 60 * 60 * 1000));
            Logger.i(logTag, "day=" + day);
            if (day > 0) {
                return context.getString(R.string.kk_prop_lefttime_day,
                        String.valueOf(day));
            } else {
                return context.getString(R.string.kk_prop_lefttime_day, "1");
            }

        }

        class ViewHolder {
            ImageView thumb;
            TextView leftTime;
            TextView name;
            TextView price;
        }
    }

    private static class UserCarsHandler extends Handler {
        /**
         * Weak so queued messages do not keep a finished screen alive.
         */
        private WeakReference<UserCars> activityRef;

        public UserCarsHandler(UserCars activity) {
            activityRef = new WeakReference<UserCars>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Messages are handled in dispatchMessage and dropped once the activity has been
            // collected.
            final UserCars activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                // Loading state: the list is hidden, and the progress bar and loading text are
                // shown.
                case 1:
                    //加载中
                    activity.listView.setVisibility(View.GONE);
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.errorInfo.setVisibility(View.VISIBLE);
                    activity.errorInfo.setText(R.string.kk_loading);
                    break;
                case 3:
                    activity.listView.setVisibility(View.GONE);
                    activity.progressBar.setVisibility(View.GONE);
                    activity.errorInfo.setVisibility(View.VISIBLE);
                    // arg1 carries a string resource id; the retry text is appended to it to form
                    // one message.
                    String oldText = activity.getString(R.string.kk_please_retry);
                    int idRes = msg.arg1;
                    SpannableString errorText = new SpannableString(activity.getString(idRes) + oldText);
                    int length = errorText.length();
                    Logger.i(TAG, "length=" + length);

                    // The span ends at the end of the text and starts at AppUtils.adjustForLocale
                    // applied to the full length; a tap queues the request again without switching
                    // back to the loading view.
                    errorText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Logger.i(TAG, "txt onClick");
                            if (activity.adapter != null) {
                                activity.adapter.loadUserInfo(activity.userId);
                            }
                        }
                    }, AppUtils.adjustForLocale(errorText.length()), errorText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    activity.errorInfo.setText(errorText);
                    // LinkMovementMethod is what makes the ClickableSpan respond to taps.
                    activity.errorInfo.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                default:
                    Logger.d(TAG, "undefine msg type->" + msg.what);
                    break;
            }
        }
    }
}
