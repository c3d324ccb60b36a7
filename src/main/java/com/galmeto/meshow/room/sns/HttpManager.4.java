package com.galmeto.meshow.room.sns;

import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.url.request.event.ParamEvent;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CheckinParser;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.sns.http.parser.GuestLoginParser;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.util.EventReporter2;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.httpparser.FamilyListParser;
import com.galmeto.meshow.room.sns.httpparser.FamilyMemberParser;
import com.galmeto.meshow.room.sns.httpparser.GameListParser;
import com.galmeto.meshow.room.sns.httpparser.GameVersionParser;
import com.galmeto.meshow.room.sns.httpparser.IdTicketParser;
import com.galmeto.meshow.room.sns.httpparser.LuckIdParser;
import com.galmeto.meshow.room.sns.httpparser.MysTypeParser;
import com.galmeto.meshow.room.sns.httpparser.PosterParser;
import com.galmeto.meshow.room.sns.httpparser.PropParser;
import com.galmeto.meshow.room.sns.httpparser.RoomGameListParser;
import com.galmeto.meshow.room.sns.httpparser.TradeOrderParser;
import com.galmeto.meshow.room.struct.RoomListOption;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

// Request handlers that fetch remote data for a server task, parse it and dispatch the result,
// plus the stream holder they use.
public class HttpManager implements ResponseCallback {
	private static HttpManager httpManager = null;
	/**
	 * Boxed Boolean, so it can also be null as a third value besides true and false.
	 */
	private Boolean loginStatus = null;
	final private int reConnectTimes;

	final Object justForLock;

	/**
	 * Pairs a response stream with the connection it came from, so a handler can disconnect and
	 * close both. Either field may be null.
	 */
	private class StreamConnection{
		InputStream stream;
		HttpURLConnection connection;

		public StreamConnection(InputStream stream, HttpURLConnection connection){
			this.stream = stream;
			this.connection = connection;
		}

		public InputStream getStream() {
			return stream;
		}

		public HttpURLConnection getConnection() {
			return connection;
		}	
	}

	/**
	 * Fetches the activity list and dispatches the parsed games. The task state is checked before
	 * the request and again after it, so a task that stops running during the blocking fetch
	 * dispatches nothing. Either part of the StreamConnection may be null, so each is checked
	 * before cleanup.
	 */
	public void getGameListEx(ServerTask task) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getActivityListUrl();
		Logger.i("HttpManager", "getGameListEx url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			GameListParser gameListParser = new GameListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), gameListParser );
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, null, null, gameListParser.games));
			// Disconnects first, then closes the stream. An IOException on close is only printed.
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			Logger.d("HttpManager", "getGameListEx stream null");
		}
	}

	
	public void getRoomGameList(ServerTask task) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		// The task's start time is passed into the URL builder.
		String url = SnsApiUrls.getRoomInfoUrl(task.getStartTime());
		Logger.i("HttpManager", "getRoomGameList url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			RoomGameListParser roomGameListParser = new RoomGameListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), roomGameListParser );
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, null, null, roomGameListParser.gameList));
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			Logger.d("HttpManager", "getRoomGameList stream null");
		}
	}

	
	public void getRoomGameVersion(ServerTask task) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getRoomStatusUrl();
		Logger.i("HttpManager", "getRoomGameVersion url=" + url);
		// The version string travels in the first string slot, and the object slot is null.
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			GameVersionParser gameVersionParser = new GameVersionParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), gameVersionParser );
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, gameVersionParser.version, null, null));
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			Logger.d("HttpManager", "getRoomGameVersion stream null");
		}
	}
	
	
	private void getQuestLogin(ServerTask task) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getChannelUrl();
		Logger.i("HttpManager", "get QuestLogin url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			GuestLoginParser loginParser = new GuestLoginParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), loginParser );
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, null, null,  null));
			// The login event is reported only when the parse result code is zero.
			if( result == 0 ){
				EventReporter2.report( SettingCache.getInstance().getUserId(),true );
			}
			// Release comes after dispatch and reporting, so nothing here reads the parser once it
			// is released.
			loginParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			Logger.d("HttpManager", "getGuestLogin stream null");
		}
	}

	/** 获取统一支付返回的交易签名 */
	private void getUnionPayOrder(ServerTask task) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		// The description must hold a decimal integer, such as "3", or parseInt throws
		// NumberFormatException before any request is made.
		int nPlatform = Integer.parseInt(task.getDescription());
		// The task data must be a String or null; any other type throws ClassCastException here.
		String unionPayCode = (String)task.getData();
		String url = SnsApiUrls.getOtherChargeUrl(task.getCode(),task.getStartTime() , nPlatform,unionPayCode);
		Logger.i("HttpManager", "getUnionPayOrder url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			TradeOrderParser tradeOrderParser = new TradeOrderParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), tradeOrderParser);
			// The third argument carries the parser's maxAmount, and the two string slots carry
			// the trade number and order id.
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, tradeOrderParser.maxAmount,
							tradeOrderParser.tradeNumber,
							tradeOrderParser.orderId, null));
			// Release runs after dispatch so the values read from the parser above are already in
			// the message.
			tradeOrderParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	
	private void getFollowRecommendedListEx(ServerTask task ) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getRecommendUrl(task.getSubCode());
		Logger.i("HttpManager", "getFollowRecommendedListEx url===" + url);
		// The task description is passed to executeGetTagged along with the operation.
		StreamConnection streamConnection = executeGetTagged(url, task.getOperation(), task.getDescription());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			RoomListParser roomListParser = new RoomListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), roomListParser );
			// Rooms are copied into a new list before clear() so the dispatched list does not
			// depend on the parser's state after clearing.
			ArrayList list = new ArrayList<>();
			list.addAll(roomListParser.getRooms());
			roomListParser.clear();
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, null, null,  list));
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	private void getKKHotRoomListEx(ServerTask task ) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		int catId = task.getCode();
		// The start time is narrowed from long to int, so only the low 32 bits are kept. A start
		// time of 40 gives index 40, but 4294967336 also gives 40.
		int startIndex = (int)task.getStartTime();
		String url = SnsApiUrls.getRoomsByTypeUrl(catId,task.getSubCode(),startIndex,RoomListOption.CdnState.CDN_HAVE);
		Logger.i("HttpManager", "getKKHotRoomListEx url===" + url);
		// The task description is passed to executeGetTagged along with the operation.
		StreamConnection streamConnection = executeGetTagged(url, task.getOperation(), task.getDescription());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			RoomListParser roomListParser = new RoomListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), roomListParser );
			// Rooms are copied into a new list before clear() so the dispatched list does not
			// depend on the parser's state after clearing.
			ArrayList list = new ArrayList<>();
			list.addAll(roomListParser.getRooms());
			roomListParser.clear();
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, null, null, list));
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void getTaskList(ServerTask task ) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getUserLevelUrl();
		Logger.i("HttpManager", "get task list url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			CheckinParser checkinParser = new CheckinParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), checkinParser );
			// The cached task state is updated before dispatch, so receivers of the message
			// already see the new state in SettingCache.
			SettingCache.getInstance().setTaskState(checkinParser.checkinInfo.state);
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, task.getCode(), null, null, checkinParser.checkinInfo));
			// Reset runs after dispatch because the message carries checkinInfo from this parser.
			checkinParser.reset();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void getTaskMoney(ServerTask task) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getTaskUrl(task.getCode());
		Logger.i("HttpManager", "get task money url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			CheckinParser checkinParser = new CheckinParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), checkinParser );
			// The cached task state is updated before dispatch, so receivers already see it.
			SettingCache.getInstance().setTaskState(checkinParser.checkinInfo.state);
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, task.getCode(), task.getSubCode() + "", checkinParser.money + "", checkinParser.checkinInfo));
			checkinParser.reset();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void getTaskComplete(ServerTask task ) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getTaskRewardUrl(task.getCode());
		Logger.i("HttpManager", "get task complete url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			CheckinParser checkinParser = new CheckinParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), checkinParser );
			// The cached task state is updated before dispatch, so receivers already see it.
			SettingCache.getInstance().setTaskState(checkinParser.checkinInfo.state);
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, task.getCode(), null, null, checkinParser.checkinInfo));
			checkinParser.reset();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void getTaskCompleteAll(ServerTask task ) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getLiveStatusUrl();
		Logger.i("HttpManager", "get task complete url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			CheckinParser checkinParser = new CheckinParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), checkinParser );
			// The cached task state is updated before dispatch, so receivers already see it.
			SettingCache.getInstance().setTaskState(checkinParser.checkinInfo.state);
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, null, null, checkinParser.checkinInfo));
			checkinParser.reset();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void getRecommendedList(ServerTask task ) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getRoomListUrl();
		Logger.i("HttpManager", "get tuijian list url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			RoomListParser roomListParser = new RoomListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), roomListParser );
			List rooms = new ArrayList<>();
			rooms.addAll(roomListParser.getRooms());
			// The page total is read before clear(), while the parser still holds the parsed
			// response.
			int total = roomListParser.getPageTotal();
			roomListParser.clear();
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, total, task.getDescription(), null, rooms));
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	private void getMyProps(ServerTask task) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getUserRelationUrl(task.getStartTime());
		Logger.i("HttpManager", "get my props url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			PropParser propParser = new PropParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), propParser );
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, -1, null, null,  new ArrayList( propParser.props )));
			propParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** 我的海报*/
	private void getMyPosters(ServerTask task) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getPhotoListUrl();
		Logger.i("HttpManager", "get my posters url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			PosterParser posterParser = new PosterParser();
			// Result and total are final so the anonymous ParamEvent below can capture them.
			final long result = JsonParser.parseStream(streamConnection.getStream(), posterParser );
			final int total = posterParser.getTotal();

			// The result code and total are sent as a parameter event through the dispatcher
			ParamEvent paramEvent =  new ParamEvent() {
				@Override
				public BaseResponse getResponse() {
					return getParams();
				}

				@Override
				public CommonResult getParams(){
					// A new CommonResult is built on every call, so getResponse and getParams each
					// return their own copy holding "rc" and "total".
					CommonResult params = new CommonResult();
					params.put("rc",result);
					params.put("total",total);
					return params;
				}

				@Override
				public int getType(){
					return -65456;
				}
			};

			// The event goes through ResponseDispatcher instead of MessageBus, unlike the other
			// handlers.
			ResponseDispatcher.getInstance().dispatchParams(paramEvent);
			// Release runs after dispatch, since result and total were already copied into locals.
			posterParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}



	private void viewLuckId(ServerTask task) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getUserRoomUrl(task.getStartTime());
		Logger.i("HttpManager", "viewLuckId url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			LuckIdParser luckIdParser = new LuckIdParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), luckIdParser );
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, -1, null, null,  new ArrayList( luckIdParser.luckIdList )));
			luckIdParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void viewIdTicket(ServerTask task) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getUserFollowUrl(task.getStartTime());
		Logger.i("HttpManager", "viewIdTicket url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			IdTicketParser idTicketParser = new IdTicketParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), idTicketParser );
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, idTicketParser.luckyTicketCount, null, null,  new ArrayList( idTicketParser.propList )));
			idTicketParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void getUserInfoForNode(ServerTask task) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getUserTaskUrl();
		Logger.i("HttpManager", "getUserInfoForNode url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			MysTypeParser mysTypeParser = new MysTypeParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), mysTypeParser );
			// Only the result code is dispatched; the parsed data is not placed in the message.
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, -1, null, null,  null));
			mysTypeParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
    private void getFamilyList(ServerTask task) {
        if( task.getState() != ServerTask.RUNNING ){
            return;
        }
        // The task's code and subCode are passed to the page URL builder.
        String url = SnsApiUrls.getPageUrl(task.getCode(), task.getSubCode());
        Logger.i("HttpManager", "getFamilyList url=" + url);
        StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
        if( task.getState() == ServerTask.RUNNING && streamConnection != null){
        	FamilyListParser familyListParser = new FamilyListParser();
            long result = JsonParser.parseStream(streamConnection.getStream(), familyListParser );
            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, familyListParser.familyTotal, null, null,  new ArrayList( familyListParser.familyList )));
            familyListParser.reset();
            if( streamConnection.getConnection() != null ){
                streamConnection.getConnection().disconnect();
            }
            try {
                if(streamConnection.getStream() != null){
                    streamConnection.getStream().close();
                }
            } catch (IOException e) {
            	e.printStackTrace();
            }
        }
	}
	
	private void getUserFamily(ServerTask task) {
		if( task.getState() != ServerTask.RUNNING ){
			return;
		}
		String url = SnsApiUrls.getUserFamilyUrl();
		Logger.i("HttpManager", "getUserFamily url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.RUNNING && streamConnection != null){
			FamilyMemberParser familyMemberParser = new FamilyMemberParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), familyMemberParser );
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, familyMemberParser.memberState, familyMemberParser.familyName, 
							familyMemberParser.memberGrade+"", familyMemberParser.familyId));
			familyMemberParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
