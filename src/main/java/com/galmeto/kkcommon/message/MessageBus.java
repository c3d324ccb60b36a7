/*
 * Deprecated bus that delivers each AppMessage to every registered listener on the main thread.
 * register stores a listener under a random id. dispatch intercepts three return codes and then
 * posts the message to a main-looper Handler, which calls onMsg on each listener in HashMap order,
 * so no delivery order is guaranteed. The map is read and changed only under lock. An exception
 * from one listener is caught around the whole loop, so the listeners after it miss that message.
 */
package com.galmeto.kkcommon.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.util.AppUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * 消息总线
 *
 */
@Deprecated
public class MessageBus
{
	/**
	 * Pairs an id with its listener only while register inserts them into the map.
	 */
	class Registration
	{
		String id;
		MessageListener listener;

		Registration(String id, MessageListener listener)
		{
			this.id = id;
			this.listener = listener;
		}

		public String getId()
		{
			return this.id;
		}

		public MessageListener getListener()
		{
			return this.listener;
		}
	}

	public interface MessageListener
	{
		/**
		 * 消息监听器处理消息的回调
		 * @param msg 要处理的消息
		 */
		void onMsg(AppMessage msg);
	}

	private static volatile MessageBus instance = null;
	private HashMap<String, MessageListener> listeners = null;

	private Object lock = new Object();

	/** 消息总线处理消息的Handler */
	private Handler handler;

	/** Handler发送的Message的动作为分发AppMessage */
	private final int dispatchWhat = 1;

	/**
	 * 获取消息总线
	 * @return 返回单例的消息总线
	 */
	public static MessageBus getInstance()
	{
		if(instance==null)
		{
			synchronized(MessageBus.class)
			{
				if(instance==null)
				{
					instance = new MessageBus();
				}
			}
		}

		return instance;
	}

	/**
	 * 创建消息总线，初始化消息处理接口列表，
	 */
	private MessageBus()
	{
		listeners = new HashMap<String, MessageListener>();

		/* 初始化消息处理{@link #handler} */
		handler = new Handler(Looper.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				if(msg==null || lock == null || listeners == null)
					return;

				if(msg.what == dispatchWhat)
				{
					synchronized(lock)
					{
						try
						{
							if(listeners.isEmpty() == false)
							{

								Iterator<Map.Entry<String, MessageListener>> iter = listeners.entrySet().iterator();
								Map.Entry<String, MessageListener> entry = null;
								while(iter.hasNext())
								{
									entry = iter.next();
									if(entry.getValue() != null)
									{
										entry.getValue().onMsg((AppMessage)msg.obj);
									}
								}
							}
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			}
		};
	}

	/**
	 * 向消息总线注册消息监听处理者
	 *
	 * @param listener
	 *            要注册的消息监听处理者
	 * @return 消息监听处理者的id
	 */
	public String register(MessageListener listener)
	{
		synchronized(lock)
		{
			// A listener that is already present, compared with equals, keeps its first id, so
			// registering it twice returns the same id and adds no second entry.
			if(listeners != null && listeners.containsValue(listener))
			{
				Iterator<String> itorKey = listeners.keySet().iterator();
				String key = null;
				while(itorKey.hasNext())
				{
					key = itorKey.next();

					if(listeners.get(key).equals(listener))
					{
						return key;
					}
				}
			}

			String id = generateId();
			// Draws new ids until one is not already a key, so an existing registration is never
			// overwritten.
			while(listeners.containsKey(id))
			{
				id = generateId();
			}
			Registration reg = new Registration(id, listener);

			listeners.put(reg.getId(), reg.getListener());
			return id;
		}
	}

	/**
	 * 从消息总线注销消息监听处理者
	 *
	 * @param id
	 *            注册时返回的id
	 */
	public void unregister(String id)
	{
		synchronized(lock)
		{
			// Removing an unknown id changes nothing.
			if(listeners != null && listeners.size() > 0)
			{
				listeners.remove(id);
			}
		}
	}

	/**
	 * 向消息总线发送消息
	 *
	 * @param msg
	 *            要发送的消息
	 * @return 始终返回0
	 */
	public int dispatch(AppMessage msg)
	{
		// Only this return code still reaches listeners after its toast is posted; the next two
		// return without delivering the message.
		if (msg.getReturnCode() == 20001007) {	//接口停用访问
			handler.post(new Runnable() {
					@Override
					public void run() {
						AppUtils.showToastById(ActivityStack.getContext(), R.string.kk_interface_stop_use);
					}
				});
		} else if (msg.getReturnCode() == 20001011) {	//接口访问受限
			handler.post(new Runnable() {

					@Override
					public void run() {
						AppUtils.showToastById(ActivityStack.getContext(),
								R.string.kk_interface_limited);
					}
				});
			return 0;
		} else  if (msg.getReturnCode() == 30001007) { // 需要重新登录
			AppUtils.reLoginAfterLogout();
			return 0;
		}

		synchronized(lock)
		{
			Message m = handler.obtainMessage(dispatchWhat);
			m.what = dispatchWhat;
			m.obj = msg;
			if(handler!=null)
				handler.sendMessage(m);
			return 0;
		}
	}

	/**
	 * 随机生成 消息处理者接口 的id
	 * @return 新产生的消息处理者接口的id
	 */
	private String generateId()
	{
		// Builds 32 hex digits, with hyphens after the 8th, 12th, 16th and 20th, giving a
		// 36-character 8-4-4-4-12 id. Values 0 to 9 become '0' to '9' by adding 48, and 10 to 15
		// become 'a' to 'f' by adding 87, so 11 gives 'b'.
		String id = "";
		Random r = new Random(new Date().getTime());
		char c;
		for(int i=0;i<32;i++)
		{
			c = (char)r.nextInt(16);
			if(c<10)
				c += 48;
			else
				c += 87;
			id += c;
			if(i == 7 || i == 11 || i == 15 || i == 19)
				id += '-';
		}
		return id;
	}
}
