/*
 * Keeps one OkHttp WebSocket per URL and posts each incoming text other than "ok" to the default
 * EventBus as a String event. Once a socket opens, a looper thread beats every REPEAT_TIME: it
 * sends a fixed text while the socket field is set and calls init again while the field is null,
 * so a dropped connection is retried on each beat. close stops the beat and the socket, and init
 * with a different URL calls it first.
 */
package com.zalmelio.connotations.help;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.cjt2325.cameralibrary.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.EventBus;

public class WSManager {
  private String mUrl;
  private WebSocket mWebSocket;
  private HandlerThread thread;
  private Handler mHandler;
  private Timer timer;
  private long REPEAT_TIME = 20 * 1000;
  private Runnable run;
  private static final byte[] HEART_BYTE = {0x01, 0,0x01,0};
  /**
   * The four bytes become a String once, through the platform default charset.
   */
  private static final String HEART_TEXT = new String(HEART_BYTE);

  private static WSManager mInstance;

  private WSManager(){}
  public static WSManager getInstance(){
    if (mInstance == null) {
      synchronized (WSManager.class){
        if(mInstance == null){
          mInstance = new WSManager();
        }
      }
    }
    return mInstance;
  }
  /**
   * Throws on a null url. The socket field is set only in onOpen, so until a handshake succeeds it
   * stays null and another call starts another connection.
   */
  public void init(String url){
    if (!url.equals(mUrl)) {
      // another user's address: the last user's socket closes
      close();
    }
    mUrl = url;
    if (mWebSocket == null) {
      new OkHttpClient.Builder()
          .connectTimeout(10000, TimeUnit.MILLISECONDS)
          .readTimeout(10000, TimeUnit.MILLISECONDS)
          .retryOnConnectionFailure(true)
          .build()
          .newWebSocket(new Request.Builder().url(url).build(),
              new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                  mWebSocket = webSocket;
                  startHandler();
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                  LogUtil.e("WSManager onMessage",text);
                  if (!"ok".equalsIgnoreCase(text)) {
                    EventBus.getDefault()
                        .post(text);
                  }
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                  super.onClosed(webSocket, code, reason);
                  // a socket closed by close() has already stopped its heartbeat
                  if (webSocket == mWebSocket) {
                    stopHandler();
                    mWebSocket = null;
                  }
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                  super.onFailure(webSocket, t, response);
                  // the heartbeat stays and reconnects while the socket field is null
                  if (webSocket == mWebSocket) {
                    mWebSocket = null;
                  }
                }
              });
    }
  }


  /**
   * Closes the socket, e.g. when the user logs out; the next init opens a new one.
   */
  public void close() {
    stopHandler();
    if (mWebSocket != null) {
      // 1000 is the WebSocket normal-closure code.
      mWebSocket.close(1000, null);
      mWebSocket = null;
    }
  }

  private void startHandler() {
    if (thread == null) {
      thread = new HandlerThread("Android");
    }
    if (!thread.isAlive()) {
      thread.start();
    }
    // A reopen from the beat finds mHandler still set and keeps the running loop, so only one loop
    // exists at a time.
    if (mHandler == null) {
      mHandler = new Handler(thread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
        }
      };
      // The loop posts through this local copy, so it never reads mHandler after stopHandler
      // clears it.
      final Handler handler = mHandler;
      run = new Runnable() {
        @Override
        public void run() {
          if (mWebSocket != null) {
            mWebSocket.send(HEART_TEXT);
          }else{
            stopTimer();
            init(mUrl);
          }
          // Rescheduled whether it sent or reconnected, so attempts repeat every 20 seconds until
          // onOpen stores a socket.
          handler.postDelayed(this, REPEAT_TIME);
        }
      };
      mHandler.postDelayed(run, REPEAT_TIME);
    }

  }

  private void stopHandler() {
    if (thread != null) {
      // Quitting the looper drops its pending beat; a later startHandler makes a fresh thread.
      thread.quit();
      thread = null;
    }
    if (mHandler != null) {
      mHandler.removeCallbacks(run);
      mHandler = null;
    }
  }

  private void startTimer() {
    if (timer == null) {
      timer = new Timer();
    }
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
      }
    }, REPEAT_TIME);
  }

  private void stopTimer() {
    if (timer != null) {
      // A cancelled Timer takes no new tasks, hence the field reset.
      timer.cancel();
      timer = null;
    }
  }
}
