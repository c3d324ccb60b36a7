/*
 * Collects web page launch options through chained setters, then hands the URL to UrlRouter and
 * acts on its decision. The route callback either builds an ActionWebview intent from the stored
 * fields or enters a room through AppUtils. Every branch uses the context set beforehand and does
 * nothing without it, so setContext and setUrl must be called before launch.
 */
package com.galmeto.meshow

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.galmeto.kkcommon.util.AppUtils
import com.galmeto.kkcommon.util.UrlRouter

/**
 * 按照传入的url跳转，如果是房间链接则进入房间
 * */
class WebviewLauncher {
    private var context: Context? = null
    private var url: String? = null
    private var title: String? = null
    private var shareContent: String? = null
    private var showH5Title: Boolean = false
    /**
     * Sent as the isShow extra; only hide changes it from its default of true.
     */
    private var show: Boolean = true
    /**
     * Runs on the finished intent just before it starts, so it can add or overwrite any extra set
     * here.
     */
    private var builder: ((Intent) -> Unit)? = null

    fun getContext(): Context? = context

    fun setContext(from: Context): WebviewLauncher {
        context = from
        return this
    }

    fun setBuilder(builder: (Intent) -> Unit): WebviewLauncher {
        this.builder = builder
        return this
    }

    fun setUrl(url: String?): WebviewLauncher {
        this.url = url
        return this
    }

    fun setShowH5Title(showH5Title: Boolean): WebviewLauncher {
        this.showH5Title = showH5Title
        return this
    }

    fun enableH5Title(): WebviewLauncher = setShowH5Title(true)

    fun setTitle(title: String?): WebviewLauncher {
        this.title = title
        return this
    }

    fun hide(): WebviewLauncher {
        this.show = false
        return this
    }

    fun setShareContent(shareContent: String?): WebviewLauncher {
        this.shareContent = shareContent
        return this
    }

    fun start() {
        launch()
    }

    /**
     * -999 is the sentinel for a plain startActivity. Any other code needs the context to be an
     * Activity, because startActivityForResult is used.
     */
    fun launch(requestCode: Int = -999) {
        val url = url ?: return
        UrlRouter.route(url, object : UrlRouter.RouteCallback {
            override fun openUrl(url: String) {
                val context = context ?: return
                val intent = Intent(context, ActionWebview::class.java)
                // Stores the routed URL, which can differ from the one that was set, such as the
                // H5 URL for a special link, so a later launch routes that URL instead.
                this@WebviewLauncher.url = url
                this@WebviewLauncher.url?.let { intent.putExtra("ActionWebview.url", it) }
                title?.let { intent.putExtra("ActionWebview.title", it) }
                shareContent?.let { intent.putExtra("com.galmeto.meshow.ActionWebview.shareContent", it) }
                intent.putExtra("ActionWebview.isShowH5Title", showH5Title)
                intent.putExtra("ActionWebview.isShow", show)
                builder?.invoke(intent)
                if (requestCode == -999) {
                    context.startActivity(intent)
                } else {
                    (context as Activity).startActivityForResult(intent, requestCode)
                }
            }

            // Each room entry is skipped when no context has been set.
            override fun openRoom(roomId: Long) {
                context?.apply {
                    AppUtils.enterRoomNoOp(this, roomId, false, false, "", true)
                }
            }

            override fun openRoomWithSource(roomId: Long, roomSource: Int, screenType: Int) {
                context?.apply {
                    AppUtils.enterRoomFresh(this, roomId, roomId, roomSource, screenType)
                }
            }
        })
    }


}
