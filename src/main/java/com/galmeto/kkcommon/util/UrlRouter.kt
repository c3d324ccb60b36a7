/*
 * Decides where a URL leads. HTTP links on two stream hosts enter a room, and URLs containing the
 * configured special URL open a third-party H5 page. All other URLs open directly. The room and
 * account cases finish asynchronously: a TaskManager request answers RoomCallback or
 * AccountCallback, which then calls the RouteCallback.
 */
package com.galmeto.kkcommon.util

import android.net.Uri
import com.galmeto.meshow.R
import com.galmeto.kkcommon.UserManager
import com.galmeto.kkcommon.cfg.ConfigManager
import com.galmeto.kkcommon.parser.ApiResponse
import com.galmeto.kkcommon.parser.BaseResponse
import com.galmeto.kkcommon.parser.UserLiveParser
import com.galmeto.kkcommon.request.ResponseCallback
import com.galmeto.kkcommon.request.TaskManager
import com.galmeto.kkcommon.net.request.task.GetRoomLiveTypeReq
import com.galmeto.kkcommon.net.task.request.EncryptAccountRequest
import com.galmeto.kkcommon.struct.EncryptAccount

object UrlRouter {

    interface RouteCallback {
        fun openUrl(url: String)
        fun openRoom(roomId: Long)
        fun openRoomWithSource(roomId: Long, roomSource: Int, screenType: Int)
    }

    /**
     * Matches by prefix only, and the bare host prefixes already cover the /m/?roomid= forms, so
     * any http URL on either host counts as a room URL.
     */
    private fun isRoomUrl(url: String?): Boolean {
        if (url == null) return false
        return url.startsWith("http://www.stream-one.example/m/?roomid=") ||
               url.startsWith("http://www.stream-two.example/m/?roomid=") ||
               url.startsWith("http://www.stream-one.example/") ||
               url.startsWith("http://www.stream-two.example/")
    }

    fun route(url: String?, callback: RouteCallback?) {
        if (url.isNullOrBlank()) return

        if (isRoomUrl(url)) {
            val uri = Uri.parse(url)
            try {
                // Missing or blank values take defaults. For example, ...?roomid=123&roomSource=5
                // yields 123, 5 and screenType 1. With no roomid the ID is 0, so the URL opens as
                // a page instead.
                val roomId = uri.getQueryParameter("roomid")?.takeIf { it.isNotBlank() }?.toLong() ?: 0L
                val roomSource = uri.getQueryParameter("roomSource")?.takeIf { it.isNotBlank() }?.toInt() ?: 1
                val screenType = uri.getQueryParameter("screenType")?.takeIf { it.isNotBlank() }?.toInt() ?: 1
                if (roomId > 0) {
                    // Which room entry to use depends on the live type, so the choice waits for
                    // RoomCallback, which keeps the parsed values.
                    TaskManager.getInstance().submitTask(
                        GetRoomLiveTypeReq(roomId, RoomCallback(callback, roomId, roomSource, screenType))
                    )
                } else {
                    callback?.openUrl(url)
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        } else {
            val specialUrl = ConfigManager.getInstance().getConfig().specialUrl
            // The original URL is saved on UserManager, but the callback receives an H5 URL from
            // AppUtils.buildH5Url instead of this URL.
            if (url.contains(specialUrl)) {
                AppUtils.showToastSafely(AppUtils.getAppContext().getString(R.string.kk_go_to_third_party_page))
                UserManager.getInstance().setThirdPartyUrl(url)
                // Visitors get the H5 URL at once, with no user ID or token, while logged-in users
                // wait for encrypted account data.
                if (!UserManager.getInstance().isVisitor()) {
                    val userId = UserManager.getInstance().getUserId()
                    val token = UserManager.getInstance().getToken()
                    TaskManager.getInstance().submitTask(
                        EncryptAccountRequest(userId, token, 2, AccountCallback(callback))
                    )
                } else {
                    callback?.openUrl(AppUtils.buildH5Url("", ""))
                }
                // Keeps the special URL from also being opened directly below.
                return
            }
            callback?.openUrl(url)
        }
    }

    private class RoomCallback(
        private val callback: RouteCallback?,
        private val roomId: Long,
        private val roomSource: Int,
        private val screenType: Int
    ) : ResponseCallback<BaseResponse> {
        override fun onResponse(response: BaseResponse?) {
            // Expects a UserLiveParser. A positive liveType opens the room with source and screen
            // type; otherwise the plain room entry is used.
            handleRoomInfo(response as UserLiveParser)
        }
        private fun handleRoomInfo(parser: UserLiveParser) {
            if (parser.liveType > 0) {
                callback?.openRoomWithSource(roomId, roomSource, screenType)
            } else {
                callback?.openRoom(roomId)
            }
        }
    }

    private class AccountCallback(
        private val callback: RouteCallback?
    ) : ResponseCallback<BaseResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun onResponse(response: BaseResponse?) {
            handleAccount(response as ApiResponse<EncryptAccount>)
        }
        private fun handleAccount(response: ApiResponse<EncryptAccount>) {
            // An unsuccessful response or null data ends routing with no callback.
            if (response.isSuccess()) {
                val account = response.getData()
                if (account != null) {
                    callback?.openUrl(AppUtils.buildH5Url(account.userId, account.token))
                }
            }
        }
    }
}
