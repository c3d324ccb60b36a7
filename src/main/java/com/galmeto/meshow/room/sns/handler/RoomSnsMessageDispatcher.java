/*
 * Turns each socket message, identified by an integer tag and a JSON body, into a call on one of
 * the many abstract or overridable hooks declared below. onMessage hands every message to a single
 * switch in dispatch. There, most tags build a parser over the body, call parse(), pass the parsed
 * object or some of its fields to a hook and, for many parsers, call release() afterwards. A few
 * tags read JSON fields directly or map the body onto a bean through JsonUtils, and some forward
 * only the tag or the raw body. The boolean each branch returns flows straight out of onMessage,
 * and any exception thrown inside a branch, including one from a hook, turns that result into
 * false.
 */
package com.galmeto.meshow.room.sns.handler;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.net.socket.parser.ActivityUserParser;
import com.galmeto.kkcommon.net.socket.parser.ActivityWinnerParser;
import com.galmeto.kkcommon.net.socket.parser.AnchorMissionParser;
import com.galmeto.kkcommon.net.socket.parser.AwardBroadcastParser;
import com.galmeto.kkcommon.net.socket.parser.BetResultParser;
import com.galmeto.kkcommon.net.socket.parser.CameraStateParser;
import com.galmeto.kkcommon.net.socket.parser.CarCouponParser;
import com.galmeto.kkcommon.net.socket.parser.DiscloseParser;
import com.galmeto.kkcommon.net.socket.parser.DynamicUpdateParser;
import com.galmeto.kkcommon.net.socket.parser.EnhancedCarParser;
import com.galmeto.kkcommon.net.socket.parser.EnterImpressParser;
import com.galmeto.kkcommon.net.socket.parser.FlyWayParser;
import com.galmeto.kkcommon.net.socket.parser.ForceGetParser;
import com.galmeto.kkcommon.net.socket.parser.FreeCarParser;
import com.galmeto.kkcommon.net.socket.parser.GiftBonusParser;
import com.galmeto.kkcommon.net.socket.parser.GlobalGiftParser;
import com.galmeto.kkcommon.net.socket.parser.ImpressIdsParser;
import com.galmeto.kkcommon.net.socket.parser.ImpressMessageParser;
import com.galmeto.kkcommon.net.socket.parser.InviteReplyParser;
import com.galmeto.kkcommon.net.socket.parser.InvitedUserParser;
import com.galmeto.kkcommon.net.socket.parser.LinkMicInviteParser;
import com.galmeto.kkcommon.net.socket.parser.MarqueeParser;
import com.galmeto.kkcommon.net.socket.parser.NobleParser;
import com.galmeto.kkcommon.net.socket.parser.PraisePushParser;
import com.galmeto.kkcommon.net.socket.parser.RichLevelParser;
import com.galmeto.kkcommon.net.socket.parser.RoomDescParser;
import com.galmeto.kkcommon.net.parser.base.RoomExtraParser;
import com.galmeto.kkcommon.net.socket.parser.RoomNoticeParser;
import com.galmeto.kkcommon.net.socket.parser.RoomPropListParser;
import com.galmeto.kkcommon.net.socket.parser.RoomStateParser;
import com.galmeto.kkcommon.net.socket.parser.SysMessageParser;
import com.galmeto.kkcommon.net.socket.parser.SystemBroadcastParser;
import com.galmeto.kkcommon.net.socket.parser.UserImpressParser;
import com.galmeto.kkcommon.url.socket.json.user.UserInfoParser;
import com.galmeto.kkcommon.net.socket.parser.UserPortraitParser;
import com.galmeto.kkcommon.net.socket.parser.VoteResultParser;
import com.galmeto.kkcommon.net.socket.parser.WinnerInfoParser;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.flyway.FlyWayItem;
import com.galmeto.kkcommon.room.flyway.FlyWaySpecialItem;
import com.galmeto.kkcommon.struct.ActivityBanner;
import com.galmeto.kkcommon.struct.BroadcastInfo;
import com.galmeto.kkcommon.struct.MarqueeInfo;
import com.galmeto.kkcommon.struct.RoomMember;
import com.galmeto.kkcommon.struct.RoomNotice;
import com.galmeto.kkcommon.struct.RoomProp;
import com.galmeto.kkcommon.struct.RoomUserInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.util.JsonUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.breakingnews.content.NewsData.NewsJsonParser;
import com.galmeto.meshow.room.chat.RoomPost;
import com.galmeto.meshow.room.sns.parser.AnchorTaskParser;
import com.galmeto.meshow.room.sns.parser.CarEndParser;
import com.galmeto.meshow.room.sns.parser.CarLotteryParser;
import com.galmeto.meshow.room.sns.parser.CarNoticeParser;
import com.galmeto.meshow.room.sns.parser.CharmBroadcastParser;
import com.galmeto.meshow.room.sns.parser.GuardGiveParser;
import com.galmeto.meshow.room.sns.parser.GuardOpenParser;
import com.galmeto.meshow.room.sns.parser.GuardStatusParser;
import com.galmeto.meshow.room.sns.parser.LotteryResultParser;
import com.galmeto.meshow.room.sns.parser.LotteryUserParser;
import com.galmeto.meshow.room.sns.parser.PraiseListParser;
import com.galmeto.meshow.room.sns.parser.PraiseParser;
import com.galmeto.meshow.room.sns.parser.PublicHistoryParser;
import com.galmeto.meshow.room.sns.parser.RankSelectParser;
import com.galmeto.meshow.room.sns.parser.RedPacketOpenParser;
import com.galmeto.meshow.room.sns.parser.RoomCloseCountParser;
import com.galmeto.meshow.room.sns.parser.RoomSwitchParser;
import com.galmeto.meshow.room.sns.parser.RoomTextParser;
import com.galmeto.meshow.room.sns.parser.SmashParser;
import com.galmeto.meshow.room.sns.parser.SupportProgressParser;
import com.galmeto.meshow.room.sns.parser.SystemTipsParser;
import com.galmeto.meshow.room.sns.parser.UserActionParser;
import com.galmeto.meshow.room.struct.CharmItem;
import com.galmeto.meshow.room.struct.ClaimRankItem;
import com.galmeto.meshow.room.struct.GuardNotice;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.meshow.room.struct.RoomTimeInfo;
import com.galmeto.meshow.room.util.PropListParser;
import com.galmeto.meshow.struct.ExpressionRainBean;
import com.galmeto.meshow.struct.LiveCoverInfo;
import com.galmeto.meshow.struct.NobilityAniBean;
import com.galmeto.meshow.struct.ProgressInfo;
import com.galmeto.meshow.struct.UserNotice;
import com.galmeto.meshow.struct.UserUpdateMoneyChangeBean;
import com.galmeto.meshow.struct.UserUpdateShowPanelBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the room behaviour by implementing the hooks, and the class keeps no state of
 * its own, so the only link between hooks is the tag-to-hook mapping in dispatch. Many hooks share
 * a name and differ only in parameter types, so the overload a branch reaches is fixed at compile
 * time by the static types of the values it passes. Changing the type of a parser field can
 * therefore move a tag onto another overload without any error.
 */
public abstract class RoomSnsMessageDispatcher implements SocketConnection {

	private static final String TAG = "";

	/**
	 * Adds nothing to dispatch, so the caller of onMessage gets exactly the value chosen by the
	 * matching branch there.
	 */
	@Override
	public boolean onMessage(int msgTag, JSONObject jo) {
		return dispatch(msgTag, jo);
	}

	/**
	 * The value returned is set per tag as written in each case, not by whether the tag was
	 * recognized. Many fully handled tags, such as most from 10010400 through 10010802, return
	 * false, the same as the default branch for unknown tags. Tags such as 10010263 return true
	 * without calling anything. Keep each return as it is when editing, because it reaches the
	 * caller unchanged.
	 */
	private boolean dispatch(int msgTag, JSONObject jo) {
		// Logs every incoming tag before the switch, unknown ones included.
		Logger.debug(TAG, "msgTag = " + msgTag);
		// One try covers the whole switch. A JSONException, a parser failure, a failed cast or an
		// exception thrown by a subclass hook all land in the catch at the end and make the result
		// false. Any release() that would have followed the failing call is skipped.
		try {
			switch (msgTag) {
			// tag-only messages
			case 5:
			case 8:
			case 9:
			case 10:
			case 11:
				// Tags 5 and 8 to 11 carry nothing that is read here, so the hook only learns
				// which of them arrived.
				onRoomSignal(msgTag);
				return true;
			// messages handed over unparsed
			case 12:
			case 13:
			case 16:
			case 18:
			case 19:
			case 20:
			case 22:
			case 10010251:
			case 10010252:
			case 10010253:
			case 10010254:
			case 10010257:
			case 10010258:
			case 10010259:
			case 10010260:
			case 10010262:
			case 10010293:
			case 10010294:
				// These tags skip parsing, and the subclass gets the JSONObject itself, so reading
				// fields and handling their failures is left to it.
				onRawMessage(msgTag, jo);
				return true;
			case 29:
				onBlacklistUpdate();
				return true;
			case 10010202:
				RoomTextParser roomText = new RoomTextParser(jo);
				roomText.parse();
				onRoomValue(roomText.getValue());
				return true;
			case 10010206:
				// Tags 10010206 and 10010212 build the same RoomSwitchParser but go to different
				// hooks: onRoomNotice here and onRoomNoticeUpdate below.
				RoomSwitchParser switchOn = new RoomSwitchParser(jo);
				switchOn.parse();
				onRoomNotice(switchOn);
				return true;
			case 10010212:
				RoomSwitchParser switchOff = new RoomSwitchParser(jo);
				switchOff.parse();
				onRoomNoticeUpdate(switchOff);
				return true;
			case 10010216:
			case 10010217:
			case 10010218:
				// Three tags share one parser and one hook. onSystemTips is a no-op unless
				// overridden, so by default these tags are consumed with no effect and still
				// return true.
				SystemTipsParser sysTips = new SystemTipsParser(jo);
				sysTips.parse();
				onSystemTips(sysTips);
				return true;
			case 10010219:
				if (jo.has("")) {
					try {
						jo.getString("");
					} catch (JSONException e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
				onPropUsedUp();
				return true;
			case 10010223:
			case 10010224:
				// Both tags use one parser. 10010223 calls onUserEvent with the parsed state,
				// while 10010224 calls onRoomEvent with the same target, user and word but no
				// state.
				UserActionParser p = new UserActionParser(jo);
				p.parse();
				if (msgTag == 10010223)
					onUserEvent(p.getTarget(), p.getUser(), p.getWord(), p.getState());
				else
					onRoomEvent(p.getTarget(), p.getUser(), p.getWord());
				return true;
			case 10010229: {
				// Each field stays null when its key is absent. If reading one throws, fields
				// already read keep their values, the rest stay null, and onRoomUpdate still runs.
				// For example, a body holding only noticeContent gives onRoomUpdate(content,
				// null).
				String content = null;
				String href = null;
				try {
					if (jo.has("noticeContent"))
						content = jo.getString("noticeContent");
					if (jo.has("noticeHref"))
						href = jo.getString("noticeHref");
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
				onRoomUpdate(content, href);
				return true;
			}
			case 10010233:
				SmashParser smash = new SmashParser(jo);
				smash.parse();
				onSmash(smash);
				return true;
			case 10010234:
			case 10010235:
				// Both tags share this line: 10010234 passes online as true and 10010235 as false.
				// A missing userId arrives as 0 from optLong.
				onUserStateChanged(msgTag == 10010234, jo.optLong("userId"));
				return true;
			case 10010239:
				CharmBroadcastParser charmMsg = new CharmBroadcastParser(jo);
				charmMsg.parse();
				onCharmBroadcast(charmMsg.getCharmItems());
				return true;
			case 10010240:
				CarLotteryParser carLottery = new CarLotteryParser(jo);
				carLottery.parse();
				onCarLottery(carLottery);
				return true;
			case 10010248: {
				// nickname ends up null when the field is missing or cannot be read, and that null
				// still reaches onRoomSignal(String).
				String nickname;
				if (jo.has("")) {
					try {
						nickname = jo.getString("");
					} catch (JSONException e) {
						ThrowableExtension.printStackTrace(e);
						nickname = null;
					}
				} else {
					nickname = null;
				}
				onRoomSignal(nickname);
				return true;
			}
			case 10010263:
				return true;
			// RankUrls.HISTORY must be a compile-time constant to serve as a case label, and it
			// must differ from every other tag in this switch or the class will not compile.
			case RankUrls.HISTORY:
				Logger.debug(TAG, "llll ON_ROOM_PUBLIC_HISTORY_MSG jo: " + jo.toString());
				// Unlike most parsers here, this one also takes the context from ActivityStack.
				PublicHistoryParser hisMsg = new PublicHistoryParser(ActivityStack.getContext(), jo);
				hisMsg.parse();
				onRoomNotify(hisMsg.getMessages());
				return true;
			case 10010273:
				GuardGiveParser gMsg = new GuardGiveParser(jo);
				gMsg.parse();
				// release() runs right after the hook returns, so a hook that keeps the parser's
				// list is holding it past that call; if the hook throws, release() is skipped.
				onGuardNotices(gMsg.getNotices());
				gMsg.release();
				return true;
			case 10010274:
				Logger.info(TAG, "RedPacket newGiftRed jo= "+jo);
				try {
					// ActivityBanner is assigned to a RedPacketInfo variable, so it must be a
					// RedPacketInfo subtype. Each field below is set only when its key is present;
					// otherwise it keeps the value ActivityBanner starts with.
					RedPacketInfo slefRedInfo = new ActivityBanner();
					if(jo.has("redPaperId")) {
						slefRedInfo.redPaperId = jo.getString("redPaperId");
					}
					if(jo.has("")) {
						slefRedInfo.senderUserId = jo.getLong("");
					}
					if(jo.has("sNickname")) {
						slefRedInfo.senderNickname = jo.getString("sNickname");
					}
					if(jo.has("sPortrait") && jo.getString("sPortrait") != null) {
						// The portrait string gets "!60" appended, so a portrait "p.jpg" is stored
						// as "p.jpg!60".
						slefRedInfo.senderPortrait = "" + jo.getString("sPortrait") +"!60";
					}
					if(jo.has("sRichLevel")) {
						slefRedInfo.senderRichLevel = jo.getInt("sRichLevel");
					}
					if(jo.has("sPropList")) {
						// sPropList arrives as a string holding a JSON array, which is parsed a
						// second time here. An empty string logs an error and leaves
						// senderPropList unset, while text that is not a valid array throws
						// JSONException.
						String str = jo.getString("sPropList");
						if(!TextUtils.isEmpty(str)){
							slefRedInfo.senderPropList = PropListParser.parse(new JSONArray(str));
						}else {
							Logger.error(TAG, "no propList value");
						}
					}
					if(jo.has("giveTime")) {
						slefRedInfo.giveTime = jo.getLong("giveTime");
					}
					if(jo.has("moneyCount")) {
						slefRedInfo.moneyCount = jo.getLong("moneyCount");
					}
					if(jo.has("redCount")) {
						slefRedInfo.redCount = jo.getInt("redCount");
					}
					// Reached only when every read above succeeded. A JSONException from any of
					// them skips onNewGiftRedPacket, yet the case still returns true because the
					// local catch absorbs it.
					onNewGiftRedPacket(slefRedInfo);
				} catch (JSONException e) {
					ThrowableExtension.printStackTrace(e);
				}
				return true;
			case 10010275:
				LotteryUserParser lotteryUser = new LotteryUserParser(jo);
				lotteryUser.parse();
				onRoomNotify(lotteryUser.getUsers());
				lotteryUser.release();
				return true;
			case 10010276:
				GuardOpenParser gOpenMsg = new GuardOpenParser(jo);
				gOpenMsg.parse();
				onRoomValue(gOpenMsg.getInfo());
				gOpenMsg.release();
				return true;
			case 10010277:
				GuardStatusParser gsMsg = new GuardStatusParser(jo);
				gsMsg.parse();
				onRoomUpdate(gsMsg.getUserId(), gsMsg.getStatus());
				gsMsg.release();
				return true;
			case 10010308:
				onManagerList();
				return true;
			case 10010314:
				RedPacketOpenParser rpOpenMsg = new RedPacketOpenParser(jo);
				rpOpenMsg.parse();
				onRoomData(rpOpenMsg.getInfo());
				rpOpenMsg.release();
				return true;
			case 10010317:
				RoomCloseCountParser rcMsg = new RoomCloseCountParser(jo);
				rcMsg.parse();
				onRoomEvent(rcMsg.getType(), rcMsg.getTimes(), rcMsg.getReason());
				return true;
			case 10010321:
				CarNoticeParser carMsg = new CarNoticeParser(jo);
				carMsg.parse();
				onCarNotice(carMsg);
				return true;
			case 10010322:
				CarEndParser carendMsg = new CarEndParser(jo);
				carendMsg.parse();
				carendMsg.release();
				return true;
			case 10010323:
				// Without a url key the tag is consumed with no callback. A url that cannot be
				// read is logged and also produces no callback.
				if (jo.has("url")) {
					try {
						onRoomNotify(jo.getString("url"));
					} catch (JSONException e2) {
						ThrowableExtension.printStackTrace(e2);
					}
				}
				return true;
			case 10010324:
				SystemBroadcastParser broadMsg = new SystemBroadcastParser(jo);
				broadMsg.parse();
				onRoomEvent(broadMsg.getTitle(), broadMsg.getContent(), broadMsg.getLink());
				return true;
			case 10010366:
				PraiseParser praise = new PraiseParser(jo);
				praise.parse();
				onPraise(praise);
				return true;
			case 10010367:
				PraiseListParser praiseList = new PraiseListParser(jo);
				praiseList.parse();
				onRoomData(praiseList.getPraises());
				praiseList.release();
				return true;
			case 10010368:
				RankSelectParser rankSelect = new RankSelectParser(jo);
				rankSelect.parse();
				onRoomUpdate(rankSelect.getRankItem(), rankSelect.getRankType());
				return true;
			case 10010374:
				MarqueeParser maMsg = new MarqueeParser(jo);
				maMsg.parse();
				onMarquee(maMsg);
				return true;
			case 10010399:
				RoomDescParser descMsg = new RoomDescParser(jo);
				descMsg.parse();
				onRoomData(descMsg.description);
				descMsg.release();
				return true;
			case 10010400:
				GiftBonusParser bonusMsg = new GiftBonusParser(jo);
				bonusMsg.parse();
				onGiftBonus(bonusMsg);
				bonusMsg.release();
				// From here down through 10010802, almost every branch returns false even after
				// its hook has run.
				return false;
			case 10010401:
				RichLevelParser ryzMsg = new RichLevelParser(jo);
				ryzMsg.parse();
				onRoomSignal(ryzMsg.richLevel);
				ryzMsg.release();
				return false;
			case 10010405:
				ImpressMessageParser impressMsg = new ImpressMessageParser(jo);
				impressMsg.parse();
				onImpressMessage(impressMsg);
				impressMsg.release();
				return false;
			case 10010406:
				ImpressIdsParser impressIdsMsg = new ImpressIdsParser(jo);
				impressIdsMsg.parse();
				onUserValueUpdate(impressIdsMsg.userId, impressIdsMsg.impressIds);
				impressIdsMsg.release();
				return false;
			case 10010411:
				UserPortraitParser userMsg = new UserPortraitParser(jo);
				userMsg.parse();
				onUserEvent(userMsg.roomId, userMsg.userId, userMsg.nickname, userMsg.portrait);
				userMsg.release();
				return false;
			case 10010412:
				AnchorMissionParser afteMsg = new AnchorMissionParser(jo);
				afteMsg.parse();
				onRoomValue(afteMsg.userId);
				afteMsg.release();
				return false;
			case 10010413:
				AnchorMissionParser ammsg = new AnchorMissionParser(jo);
				ammsg.parse();
				onRoomUpdate(ammsg.userId, ammsg.taskId);
				ammsg.release();
				return false;
			case 10010414:
				AnchorMissionParser sammsg = new AnchorMissionParser(jo);
				sammsg.parse();
				onUserValueUpdate(sammsg.userId, sammsg.taskId);
				sammsg.release();
				return false;
			case 10010415:
				CarCouponParser openCouponMsg = new CarCouponParser(jo);
				openCouponMsg.parse();
				onUserCount(openCouponMsg.userId, openCouponMsg.count);
				openCouponMsg.release();
				return false;
			case 10010416:
				RoomNoticeParser nMsg = new RoomNoticeParser(jo);
				nMsg.parse();
				onMemberUpdate(nMsg.notices);
				nMsg.release();
				return false;
			case 10010417:
				SysMessageParser sysMsg = new SysMessageParser(jo);
				sysMsg.parse();
				onMemberResult(sysMsg.members);
				sysMsg.release();
				return false;
			case 10010423:
				EnterImpressParser impModel = new EnterImpressParser(jo);
				impModel.parse();
				onRoomEvent(impModel.userId, impModel.name, impModel.imageUrl);
				impModel.release();
				return false;
			case 10010424:
				CameraStateParser cameraMsg = new CameraStateParser(jo);
				cameraMsg.parse();
				onUserState(cameraMsg.userId, cameraMsg.state);
				cameraMsg.release();
				return false;
			case 10010425:
				// The null check covers a missing body. A roomMode that getInt cannot convert
				// throws into the outer catch, though the result is false either way.
				if (jo != null && jo.has("roomMode"))
					onRoomStatus(jo.getInt("roomMode"));
				return false;
			case 10010427:
				onLinkStop();
				return false;
			case 10010428:
				LinkMicInviteParser linkMsg = new LinkMicInviteParser(jo);
				linkMsg.parse();
				onMemberUpdate(linkMsg.value);
				linkMsg.release();
				return false;
			case 10010429:
				InviteReplyParser reMsg = new InviteReplyParser(jo);
				reMsg.parse();
				onMemberResult(reMsg.result);
				reMsg.release();
				return false;
			case 10010431:
				WinnerInfoParser winnerInfo = new WinnerInfoParser(jo);
				winnerInfo.parse();
				onUserEvent(winnerInfo.id, winnerInfo.name, winnerInfo.amount, winnerInfo.count);
				winnerInfo.release();
				return false;
			case 10010432:
				PraisePushParser praiseMsg = new PraisePushParser(jo);
				praiseMsg.parse();
				onRoomUpdate(praiseMsg.userId, praiseMsg.count);
				praiseMsg.release();
				return false;
			case 10010433:
				RoomPropListParser propMsg = new RoomPropListParser(jo);
				propMsg.parse();
				onInviteResult(propMsg.props);
				propMsg.release();
				return false;
			case 10010434:
				VoteResultParser winnerMsg = new VoteResultParser(jo);
				winnerMsg.parse();
				onRoomEvent(winnerMsg.userId, winnerMsg.name, winnerMsg.content);
				winnerMsg.release();
				return false;
			case 10010435:
				ActivityUserParser acMsg = new ActivityUserParser(jo);
				acMsg.parse();
				onUserInfo(acMsg.userId, acMsg.title, acMsg.content);
				acMsg.release();
				return false;
			case 10010436:
				InvitedUserParser invMsg = new InvitedUserParser(jo);
				invMsg.parse();
				onRoomUpdate(invMsg.userId, invMsg.name);
				invMsg.release();
				return false;
			case 10010437:
				// A body without giftId reaches onRoomData(int) with -1.
				onRoomData(jo.optInt("giftId", -1));
				return false;
			case 10010505:
				ForceGetParser fMsg = new ForceGetParser(jo);
				fMsg.parse();
				onMemberUpdate(fMsg.value);
				return false;
			case 10010506:
				onActivityStart();
				return false;
			case 10010507:
				onActivityFinish();
				return false;
			case 10010509:
				NobleParser nobleMsg = new NobleParser(jo);
				nobleMsg.parse();
				onRoomData(nobleMsg.getNobleInfo());
				return false;
			case 10010510:
				DynamicUpdateParser dynamicMsg = new DynamicUpdateParser(jo);
				dynamicMsg.parse();
				onRoomEvent(dynamicMsg.roomStatus, dynamicMsg.onlineNum, dynamicMsg.favor);
				return false;
			case 10010511:
				// Passes 0 when jo is null or lacks the field; otherwise it passes the field's int
				// value.
				onMemberResult(jo != null && jo.has("") ? jo.optInt("") : 0);
				return false;
			case 10010519:
				UserInfoParser userInfoMsg = new UserInfoParser(jo);
				userInfoMsg.parse();
				onRoomData(userInfoMsg.info);
				userInfoMsg.release();
				return false;
			case 10010520:
				AnchorTaskParser taskMsg = new AnchorTaskParser(jo);
				taskMsg.parse();
				onRoomUpdate(taskMsg.userId, taskMsg.progress);
				taskMsg.release();
				return false;
			case 10010521:
				RoomStateParser bbMsg = new RoomStateParser(jo);
				bbMsg.parse();
				onRoomStateMessage(bbMsg, bbMsg.msgType);
				bbMsg.release();
				return false;
			case 10010522:
				// A body without code gives 0.
				onUserNotice(jo.has("code") ? jo.optInt("code") : 0);
				return false;
			case 10010530:
				UserPortraitParser venusMsg = new UserPortraitParser(jo);
				venusMsg.parse();
				// Same parser as 10010411, but routed to onUserDetail with the portrait suffixed
				// by "!60", as in the red packet branch. Tag 10010534 does the same for
				// onUserInvite.
				onUserDetail(venusMsg.roomId, venusMsg.userId, venusMsg.nickname, "" +
				venusMsg.portrait + "!60");
				venusMsg.release();
				return false;
			case 10010531:
				ActivityWinnerParser vgMsg = new ActivityWinnerParser(jo);
				vgMsg.parse();
				onUserCount(vgMsg.userId, vgMsg.count);
				vgMsg.release();
				return false;
			case 10010532:
				onInviteResult(jo.optLong("inviteId"));
				return false;
			case 10010534:
				UserPortraitParser inviteMsg = new UserPortraitParser(jo);
				inviteMsg.parse();
				onUserInvite(inviteMsg.userId, inviteMsg.nickname, "" + inviteMsg.portrait + "!60");
				inviteMsg.release();
				return false;
			case 10010536:
				ActivityWinnerParser type1Msg = new ActivityWinnerParser(jo);
				type1Msg.parse();
				onUserState(type1Msg.userId, type1Msg.count);
				type1Msg.release();
				return false;
			case 10010538:
				// Both values come from opt getters, so missing keys give 0 rather than throwing.
				onUserState(jo.optLong(""), jo.optInt("state"));
				return false;
			case 10010541:
				CarCouponParser mayorMsg = new CarCouponParser(jo);
				mayorMsg.parse();
				onUserRank(mayorMsg.userId, mayorMsg.count);
				mayorMsg.release();
				return false;
			case 10010542:
				onAwardUser();
				return false;
			case 10010543:
				onInviteResult(jo.optInt("code"));
				return false;
			case 10010544:
				UserImpressParser gNoticeMsg = new UserImpressParser(jo);
				gNoticeMsg.parse();
				onRoomNotify(gNoticeMsg.impressions);
				gNoticeMsg.release();
				return false;
			case 10010545:
				ImpressMessageParser ggRankMsg = new ImpressMessageParser(jo);
				ggRankMsg.parse();
				onRoomEvent(ggRankMsg.userId, ggRankMsg.name, ggRankMsg.content);
				ggRankMsg.release();
				return false;
			case 10010546:
				onUserNotice(jo.optLong("userId"));
				return false;
			case 10010547:
				GlobalGiftParser ggMsg = new GlobalGiftParser(jo);
				ggMsg.parse();
				onUserNotice(ggMsg.userId);
				ggMsg.release();
				return false;
			case 10010802:
				// No parse() call is made here; the hook receives the NewsJsonParser exactly as
				// constructed over the body.
				onBreakingNews(new NewsJsonParser(jo));
				return false;
			case 10010807:
				onSmsEnabled();
				return true;
			case 10010812:
				BetResultParser betResultMsg = new BetResultParser(jo);
				betResultMsg.parse();
				onBetResult(betResultMsg);
				return true;
			case 10010814:
				// Tags 10010814 to 10010817 all use SupportProgressParser with a type of 1 or 2,
				// and the same type is passed to the hook. 10010814 and 10010815 pass a single
				// item from getItem, while 10010816 and 10010817 pass a list from getItems.
				SupportProgressParser jPsMsg = new SupportProgressParser(jo, 1);
				jPsMsg.parse();
				onRoomUpdate(jPsMsg.getItem(), 1);
				return true;
			case 10010815:
				SupportProgressParser jGsMsg = new SupportProgressParser(jo, 2);
				jGsMsg.parse();
				onRoomUpdate(jGsMsg.getItem(), 2);
				return true;
			case 10010816:
				SupportProgressParser clsMsg = new SupportProgressParser(jo, 1);
				clsMsg.parse();
				onRoomUpdate(clsMsg.getItems(), 1);
				return true;
			case 10010817:
				SupportProgressParser clsGiftMsg = new SupportProgressParser(jo, 2);
				clsGiftMsg.parse();
				onRoomUpdate(clsGiftMsg.getItems(), 2);
				return true;
			case 10010820:
				EnhancedCarParser ancarMsg = new EnhancedCarParser(jo);
				ancarMsg.parse();
				onEnhancedCar(ancarMsg);
				return true;
			case 10010821:
				FreeCarParser fcarMsg = new FreeCarParser(jo);
				fcarMsg.parse();
				// Only code 50002012 calls onFreeCarCode and returns true. Any other code returns
				// false with no hook called.
				if(fcarMsg.code == 50002012) {
					onFreeCarCode();
					return true;
				}
				return false;
			case 10010822:
				DiscloseParser decMsg = new DiscloseParser(jo);
				decMsg.parse();
				onDisclose(decMsg);
				return false;
			case 10010826:
				// Built straight from the body with opt getters. An absent width, height or roomId
				// becomes 0, and an absent url becomes an empty string.
				LiveCoverInfo compositeKey = new LiveCoverInfo();
				compositeKey.width = jo.optInt("width");
				compositeKey.height = jo.optInt("height");
				compositeKey.url = jo.optString("url");
				compositeKey.roomId = jo.optLong("roomId");

				onLiveCover(compositeKey);
				return true;
			case 10010828:
				AwardBroadcastParser awardMsg = new AwardBroadcastParser(jo);
				awardMsg.parse();
				onRoomNotify(awardMsg.awardInfo);
				return false;
			case 10010829:
				// The body is serialized with toString and mapped onto the bean by JsonUtils. Tags
				// 10010871, 10010873 and 10010874 do the same for their own beans.
				onExpressionRain(JsonUtils.fromJson(jo.toString(), ExpressionRainBean.class));
				return true;
			case 10010871:
				onNobilityAnimation(JsonUtils.fromJson(jo.toString(), NobilityAniBean.class));
				return false;
			case 10010873:
				onUserShowPanel(JsonUtils.fromJson(jo.toString(), UserUpdateShowPanelBean.class));
				return false;
			case 10010874:
				onUserMoneyChange(JsonUtils.fromJson(jo.toString(), UserUpdateMoneyChangeBean.class));
				return false;
			case 10010875:
				return false;
			case 20020120:
				onSubsidyUsedUp();
				return true;
			case 50010102:
				FlyWayParser flyM = new FlyWayParser(ActivityStack.getContext(), jo);
				flyM.parse();
				ArrayList<FlyWayItem> flyms = flyM.getFlyWayItems();
				// Items with specialType above 0 are cast to FlyWaySpecialItem and sent to
				// onSpecialFlyWay first. An item with a positive specialType that is not that
				// subtype throws ClassCastException, which the outer catch turns into false, and
				// no later hook runs; a null list from getFlyWayItems ends the same way.
				for (int i = 0; i < flyms.size(); i++) {
					FlyWayItem f = flyms.get(i);
					if (f.specialType > 0)
						onSpecialFlyWay((FlyWaySpecialItem)f);
				}
				// The full list, special items included, goes to onRoomSignal only after the
				// special ones were delivered, so a subclass sees each special item twice.
				onRoomSignal(flyms);

				// Chat messages from the same payload are delivered one by one after the items,
				// each with fromFlyWay set to true. A null or empty message list skips this step.
				if (flyM.getMessages() != null && flyM.getMessages().size() > 0) {
					for (int i = 0; i < flyM.getMessages().size(); i++) {
						onFlyMessage(flyM.getMessages().get(i), true);
					}
				}
				return true;
			case 50010201:
				LotteryResultParser lottery = new LotteryResultParser(jo);
				lottery.parse();
				onRoomStatus(lottery.getResult());
				return true;
			case 50010202:
				onUserValueUpdate(msgTag, -1);
				return true;
			default:
				return false;
			}
		} catch (Exception e) {
			Logger.error("", "810==== " + e.getStackTrace().toString());
			ThrowableExtension.printStackTrace(e);
			// Any exception ends here as false, which the caller cannot tell apart from an unknown
			// tag or from a handled tag whose branch returns false.
			return false;
		}
	}

	/**
	 * Called for tags 10010234 and 10010235; online is true only for the first.
	 */
	public abstract void onUserStateChanged(boolean online, long userId);

	public abstract void onRoomEvent(int roomStatus, int onlineNum, int favor);

	public abstract void onRoomEvent(int first, int second, String text);

	public abstract void onRoomUpdate(int user, ArrayList<RoomPost> posts);

	public abstract void onRoomUpdate(long userId, int value);

	public abstract void onRoomEvent(long first, long second, long third);

	public abstract void onUserEvent(long roomId, long userId, String nickname, String portrait);

	public abstract void onRoomUpdate(long userId, String text);

	public abstract void onUserEvent(long userId, String name, long amount, long count);

	public abstract void onRoomEvent(long userId, String name, String content);

	/**
	 * Receives the parsed 10010812 result. The empty body lets subclasses override it only when
	 * they need it.
	 */
	public void onBetResult(BetResultParser betResult) {

	}

	public abstract void onDisclose(DiscloseParser disclose);

	/**
	 * final and empty, so extra room info delivered through SocketConnection is dropped, and
	 * subclasses cannot intercept it here.
	 */
	@Override
	public final void onExtraInfo(RoomExtraParser extraInfo) {

	}

	public abstract void onRoomStateMessage(RoomStateParser roomState, int msgType);

	public abstract void onEnhancedCar(EnhancedCarParser ancar);

	public abstract void onMarquee(MarqueeParser marquee);

	public abstract void onImpressMessage(ImpressMessageParser impress);

	public abstract void onGiftBonus(GiftBonusParser bonus);

	/**
	 * The only call in this class comes from the 50010102 fly-way branch and always passes
	 * fromFlyWay as true.
	 */
	public abstract void onFlyMessage(SocketMessage message, boolean fromFlyWay);

	/**
	 * Receives only items whose specialType is above 0, already cast.
	 */
	public abstract void onSpecialFlyWay(FlyWaySpecialItem item);

	public abstract void onRoomUpdate(RoomUserInfo first, RoomUserInfo second);

	public abstract void onRoomData(RoomNotice notice);

	public abstract void onRoomData(MarqueeInfo info);

	public abstract void onRoomEvent(UserProfile target, UserProfile user, String word);

	public abstract void onUserEvent(UserProfile target, UserProfile user, String word, int state);

	public abstract void onRoomData(BroadcastInfo info);

	/**
	 * Receives a parser on which this class has made no parse() call.
	 */
	public abstract void onBreakingNews(NewsJsonParser parser);

	public abstract void onPraise(PraiseParser praise);

	public abstract void onCarNotice(CarNoticeParser carNotice);

	public abstract void onRoomNotice(RoomSwitchParser topMsg);

	public abstract void onSmash(SmashParser smash);

	public abstract void onCarLottery(CarLotteryParser carLottery);

	/**
	 * Target of tags 10010216 to 10010218; the empty body makes those tags no-ops by default.
	 */
	@Deprecated
	public void onSystemTips(SystemTipsParser tipMessage){

	}

	public abstract void onRoomData(RoomTimeInfo timeInfo);

	/**
	 * Receives giftId from tag 10010437, or -1 when the body lacks it.
	 */
	public abstract void onRoomData(int giftId);

	public abstract void onRoomData(UserInfo info);

	/**
	 * Receives the red packet built field by field from tag 10010274, with absent keys left at the
	 * object's starting values.
	 */
	public abstract void onNewGiftRedPacket(RedPacketInfo redPacket);

	public abstract void onRoomUpdate(RankItem item, int record);

	public abstract void onExpressionRain(ExpressionRainBean expressionRainBean);

	protected abstract void onNobilityAnimation(NobilityAniBean aniBean);

	protected abstract void onUserMoneyChange(UserUpdateMoneyChangeBean updateMoneyChangeBean);

	protected abstract void onUserShowPanel(UserUpdateShowPanelBean updateShowPanelBean);

	public abstract void onRoomData(UserNotice notice);

	/**
	 * Receives a LiveCoverInfo filled from tag 10010826, with 0 or empty-string defaults for
	 * absent keys.
	 */
	public abstract void onLiveCover(LiveCoverInfo liveCover);

	public abstract void onRoomUpdate(ProgressInfo progress, int type);

	/**
	 * Called for tag 10010229; either argument may be null.
	 */
	public abstract void onRoomUpdate(String content, String href);

	public abstract void onRoomEvent(String first, String second, long value);

	public abstract void onRoomEvent(String first, String second, String third);

	public abstract void onRoomUpdate(ArrayList<RankItem> items, int record);

	public abstract void onRoomUpdate(ArrayList<RedPacketInfo> infos, String kind);

	/**
	 * Gets the body as received for tags 12, 13, 16, 18 to 20, 22 and the 100102xx group listed
	 * with them.
	 */
	public abstract void onRawMessage(int msgTag, JSONObject jo);

	public abstract void onRoomNotify(long value);

	public abstract void onUserValueUpdate(long userId, int value);

	public abstract void onUserValueUpdate(long first, long second);

	public abstract void onUserDetail(long roomId, long userId, String nickname, String portraitUrl);

	public abstract void onUserInfo(long userId, String title, String content);

	public abstract void onRoomNotify(RoomNotice notice);

	public abstract void onRoomNoticeUpdate(RoomSwitchParser topMsg);

	public abstract void onRoomNotify(RedPacketInfo redPacket);

	/**
	 * Tag 10010323 calls this with the url field, but only when the key is present and readable.
	 */
	public abstract void onRoomNotify(String content);

	public void onRoomNotify(ArrayList<ChatMessage> messages){

	}

	/**
	 * Receives the bare tag for 5 and 8 to 11.
	 */
	public abstract void onRoomSignal(int msgTag);

	public abstract void onRoomSignal(long value);

	public abstract void onUserCount(long userId, int count);

	public abstract void onUserCount(long first, long second);

	public abstract void onUserInvite(long userId, String nickname, String portraitUrl);

	/**
	 * Called for tag 10010248 with a nickname that may be null. It does nothing unless overridden.
	 */
	public void onRoomSignal(String nickname) {

	}

	/**
	 * Receives the complete fly-way list after the special items were passed to onSpecialFlyWay.
	 */
	public abstract void onRoomSignal(ArrayList<FlyWayItem> items);

	public abstract void onRoomValue(int value);

	public abstract void onUserState(int first, int second);

	public abstract void onRoomValue(long value);

	public abstract void onUserState(long userId, int state);

	public abstract void onUserState(long first, long second);

	public abstract void onRoomValue(ArrayList<RedPacketInfo> infos);

	public abstract void onMemberUpdate(int value);

	public abstract void onMemberUpdate(long value);

	public abstract void onUserRank(long userId, int count);

	public abstract void onMemberUpdate(ArrayList<RoomMember> members);

	/**
	 * Tag 10010511 calls this with 0 when the body is null or lacks the field.
	 */
	public abstract void onMemberResult(int code);

	public abstract void onMemberResult(long value);

	public abstract void onMemberResult(ArrayList<RoomMember> members);

	/**
	 * Tag 10010543 passes the code read with optInt, so it gets 0 when the key is missing.
	 */
	public abstract void onInviteResult(int code);

	/**
	 * Tag 10010532 passes inviteId read with optLong, so it gets 0 when the key is missing.
	 */
	public abstract void onInviteResult(long inviteId);

	public abstract void onInviteResult(ArrayList<RoomProp> props);

	/**
	 * Tag 10010522 passes its code, or 0 when the key is missing.
	 */
	public abstract void onUserNotice(int code);

	/**
	 * Tag 10010546 passes userId read with optLong, or 0 when the key is missing.
	 */
	public abstract void onUserNotice(long userId);

	public abstract void onUserNotice(ArrayList<RoomUserInfo> users);

	/**
	 * Tag 10010425 calls this with roomMode only when the body has that key.
	 */
	public abstract void onRoomStatus(int value);

	@Deprecated
	public void onRoomStatus(ArrayList<ClaimRankItem> claimRank) {

	}

	/**
	 * Tag 10010308 calls this with no payload and returns true.
	 */
	public abstract void onManagerList();

	/**
	 * Target of tag 10010239. It is a no-op by default, so the parsed charm items are dropped
	 * unless a subclass overrides it.
	 */
	@Deprecated
	public void onCharmBroadcast(ArrayList<CharmItem> richInfo){

	}

	/**
	 * Tag 29 calls this with no payload.
	 */
	public abstract void onBlacklistUpdate();

	/**
	 * Target of tag 10010273, whose parser is released right after this returns.
	 */
	@Deprecated
	public void onGuardNotices(ArrayList<GuardNotice> notices){

	}

	/**
	 * Tag 10010807 calls this and returns true.
	 */
	public abstract void onSmsEnabled();

	/**
	 * Tag 10010427 calls this and returns false.
	 */
	public abstract void onLinkStop();

	/**
	 * Tags 10010506 and 10010507 call this hook and onActivityFinish respectively, both returning
	 * false.
	 */
	public abstract void onActivityStart();

	public abstract void onActivityFinish();

	/**
	 * Tag 10010542 calls this with no payload.
	 */
	public abstract void onAwardUser();

	/**
	 * Called only when tag 10010821 carries code 50002012.
	 */
	public abstract void onFreeCarCode();

	/**
	 * Default no-op for tag 10010219, which still returns true.
	 */
	@Deprecated
	public void onPropUsedUp() {

	}

	/**
	 * Default no-op for tag 20020120, which still returns true.
	 */
	@Deprecated
	public void onSubsidyUsedUp() {

	}

}
