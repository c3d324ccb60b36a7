/*
 * Assembles one chat line as a SpannableStringBuilder from ordered parts: clickable names, colored
 * text, and identity, level and gift icons drawn as EmoBitmapSpan over placeholder words. Each add
 * method appends a MessageItem to the list in call order and returns the builder for chaining.
 * Rich-level and gift icons load later and fill their item afterwards, and gift items stay hidden
 * until marked ok. getText joins the ready items on demand, while buildText does the same when a
 * late icon arrives and passes the result to the callback.
 */
package com.galmeto.meshow.room.chat.span

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.support.annotation.ColorInt
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.galmeto.kkcommon.GlideApp
import com.galmeto.kkcommon.ActivityStack
import com.galmeto.kkcommon.StoragePaths
import com.galmeto.kkcommon.room.chat.EmoBitmapSpan
import com.galmeto.kkcommon.room.flyway.LinkSpan
import com.galmeto.kkcommon.room.gift.GiftManager
import com.galmeto.kkcommon.util.AppUtils
import com.galmeto.kkcommon.util.ResourceUtil
import com.galmeto.meshow.R
import com.galmeto.meshow.room.util.RoomExitHelper

class ChatSpanBuilder {

    /**
     * Parts in the order they were added; getText and buildText walk it front to back and skip
     * items whose ok is false.
     */
    private val items: MutableList<MessageItem>? = ArrayList()

    /**
     * Shared by every gift icon load of this builder, so a recycled bitmap causes at most one
     * reload in total, not one per icon.
     */
    private var retried = false

    /**
     * Invoked only from buildText, so it fires when a late icon arrives, never from getText.
     */
    private var callback: ((SpannableStringBuilder) -> Unit)? = null

    /**
     * Set this before adding late-loading icons; a load that finishes while it is null rebuilds
     * the text without telling anyone.
     */
    fun withCallback(callback: ((SpannableStringBuilder) -> Unit)?): ChatSpanBuilder {
        this.callback = callback
        return this
    }

    /**
     * One ClickNameSpan covers the whole name and reports userId on click; a null color falls back
     * to DEFAULT_COLOR.
     */
    @Synchronized
    fun addClickableName(userId: Long, name: CharSequence, @ColorInt color: Int?, onClick: ((userId: Long) -> Unit)?): ChatSpanBuilder {
        val nameSpan = ClickNameSpan(onClick, userId).also { span ->
            span.setColor(color ?: DEFAULT_COLOR)
        }

        val spannable = SpannableStringBuilder().apply {
            append(name)
            setSpan(nameSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        items?.add(MessageItem(spannable))
        return this
    }

    @Synchronized
    fun addText(text: CharSequence) = addColoredText(text, null)

    @Synchronized
    fun addColoredText(text: CharSequence, @ColorInt color: Int?): ChatSpanBuilder {
        val spannable = SpannableStringBuilder().apply {
            append(text)
            setSpan(
                ForegroundColorSpan(color ?: Color.WHITE),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        items?.add(MessageItem(spannable))
        return this
    }

    @Synchronized
    fun addSpannable(spannable: SpannableStringBuilder): ChatSpanBuilder {
        items?.add(MessageItem(spannable))
        return this
    }

    @Synchronized
    fun addIdentityIcon(identify: Int, userId: Int): ChatSpanBuilder {
        // Maps the identify code to an icon resource; for code 2 the userId picks one of the admin
        // icon variants, and any unmatched code yields 0.
        val drawable = when (identify) {
            3 -> R.drawable.kk_room_owner_icon
            2 -> when (userId) {
                100001 -> R.drawable.kk_room_admin2_icon
                100004 -> R.drawable.kk_room_admin3_icon
                else -> R.drawable.kk_room_admin1_icon
            }
            8 -> R.drawable.kk_room_training_icon
            5 -> R.drawable.kk_room_agency_icon
            4 -> R.drawable.kk_room_offical_icon
            10 -> R.drawable.kk_room_guard_icon
            9 -> R.drawable.kk_room_operating_icon
            7 -> R.drawable.kk_room_inspector_icon
            else -> 0
        }

        // A resource id of 0 adds no item.
        if (drawable > 0) {
            val markIcon = MessageItem(SpannableStringBuilder())
            markIcon.item.append("ident ")
            val markDrawable = ResourceUtil.getDrawable(drawable) as BitmapDrawable
            markDrawable.gravity = Gravity.CENTER
            // 14x14 dp converted with StoragePaths.density, e.g. density 3 gives 42x42 px.
            markDrawable.setBounds(
                0, 0,
                (ICON_WIDTH_DP * StoragePaths.density).toInt(),
                (ICON_HEIGHT_DP * StoragePaths.density).toInt()
            )
            // The span ends at length - 1, so it covers "ident" and leaves the trailing space as a
            // gap after the icon.
            markIcon.item.setSpan(
                EmoBitmapSpan(markDrawable),
                0,
                markIcon.item.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            items?.add(markIcon)
        }

        return this
    }

    @Synchronized
    fun addNobilityLevel(level: Int): ChatSpanBuilder {
        // Levels below 1 add nothing.
        if (level < 1) {
            return this
        }
        val spannable = SpannableStringBuilder()
        // The resource is looked up by a name built from the level, so level 3 asks for
        // kk_nobility_icon_lv3.
        val levelDrawable = ResourceUtil.getDrawableByName("kk_nobility_icon_lv${level}") as BitmapDrawable
        levelDrawable.gravity = Gravity.CENTER
        levelDrawable.setBounds(
            0, 0,
            (42 * StoragePaths.density).toInt(),
            (14 * StoragePaths.density).toInt()
        )
        // The span covers "reCharge" and leaves the trailing space outside it.
        spannable.append("reCharge ").setSpan(
            EmoBitmapSpan(
                levelDrawable
            ), 0, "reCharge".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        items?.add(MessageItem(spannable))

        return this
    }

    @Synchronized
    fun addRichLevel(level: Int) = addRichIcon(level, 0)

    @Synchronized
    fun addRichIcon(level: Int, timestamp: Long): ChatSpanBuilder {
        if (level <= 0) {
            return this
        }

        // The empty item joins items before loading starts, so it keeps its position among the
        // parts; it is ok from the start and contributes nothing until filled.
        val richLevel = MessageItem(SpannableStringBuilder())
        items?.add(richLevel)
        // The loader returns a bitmap or null; on null a bundled drawable chosen by level is used
        // instead.
        ResourceUtil.loadRichLevelIcon(level, timestamp) { bitmap ->
            if (bitmap == null) {
                val levelDrawableId = ResourceUtil.getRichLevelResId(level)
                val width = RoomExitHelper.getLevelWidth(level)
                val levelDrawable = ResourceUtil.getDrawable(levelDrawableId) as BitmapDrawable
                levelDrawable.gravity = Gravity.CENTER
                levelDrawable.setBounds(0, 0, width, (14 * StoragePaths.density).toInt())
                richLevel.item.append("richLv ").also {
                    // Span 0 to 6 covers "richLv" without the trailing space.
                    it.setSpan(
                        EmoBitmapSpan(
                            levelDrawable
                        ), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                // Height is 14 dp and the width keeps the bitmap's aspect ratio: a 60x20 bitmap
                // with iconHeight 42 gets 60 * 42 / 20 = 126, with integer division dropping any
                // remainder.
                val iconHeight = AppUtils.dpToPx(14f)

                val levelDrawable = BitmapDrawable(
                    ActivityStack.getContext().resources,
                    bitmap
                )
                levelDrawable.gravity = Gravity.CENTER or Gravity.FILL
                levelDrawable.setBounds(0, 0, bitmap.width * iconHeight / bitmap.height, iconHeight)

                richLevel.item.append("rich").also {
                    it.setSpan(EmoBitmapSpan(levelDrawable), 0, "rich".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Only this branch rebuilds the text and reports it through the callback.
                buildText()
            }
        }
        return this
    }

    @Synchronized
    fun addActorLevel(actorLevel: Int): ChatSpanBuilder {
        if (actorLevel > 0) {
            val levelDrawableId = ResourceUtil.getActorLevelResId(actorLevel)
            // Width comes from RoomExitHelper per level; height is fixed at 14 dp.
            val width = RoomExitHelper.getActorPixelSizeForLevel(actorLevel)
            val levelDrawable = ResourceUtil.getDrawable(levelDrawableId) as BitmapDrawable
            levelDrawable.gravity = Gravity.CENTER
            levelDrawable.setBounds(0, 0, width, (14 * StoragePaths.density).toInt())
            val actorLevel = MessageItem(SpannableStringBuilder())
            actorLevel.item.append("actorLv ").also {
                // Span 0 to 7 covers "actorLv" without the trailing space.
                it.setSpan(
                    EmoBitmapSpan(
                        levelDrawable
                    ), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            items?.add(actorLevel)
        }
        return this
    }

    fun setRetried(retried: Boolean) {
        this.retried = retried
    }

    fun isRetried() = retried

    @Synchronized
    private fun buildText(): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        items?.forEach {
            if (it.ok) {
                result.append(it.item)
            }
        }

        callback?.invoke(result)

        return result
    }

    @Synchronized
    fun addMysIcon(): ChatSpanBuilder {
        // Created with ok = true, so getText and buildText include it right away.
        val mysIcon = MessageItem(SpannableStringBuilder(), true)
        // Span 0 to 5 covers "isMys" and keeps the space as a gap.
        mysIcon.item.append("isMys ")
        val idDrawable = ResourceUtil.getDrawable(R.drawable.kk_room_stealth_v_icon) as BitmapDrawable
        idDrawable.gravity = Gravity.CENTER
        idDrawable.setBounds(
            0, 0,
            (ICON_WIDTH_DP * StoragePaths.density).toInt(),
            (ICON_HEIGHT_DP * StoragePaths.density).toInt()
        )
        mysIcon.item.setSpan(EmoBitmapSpan(idDrawable), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        items?.add(mysIcon)
        return this
    }

    @Synchronized
    fun addGiftIcon(giftId: Int): ChatSpanBuilder {
        // Created with ok false, so getText and buildText skip it until the icon has been
        // appended.
        val iconSpan = MessageItem(SpannableStringBuilder(), false)
        // The load starts before the item joins items; if the icon arrives synchronously, the item
        // is already filled when it is added.
        addItem(iconSpan, giftId, false)
        items?.add(iconSpan)
        return this
    }

    @Synchronized
    fun getText() = SpannableStringBuilder().also { builder ->
        items?.forEach {
            if (it.ok) {
                builder.append(it.item)
            }
        }
    }

    /**
     * Loads the gift icon as a bitmap through Glide on the main thread, appends it to messageItem
     * as a "gift" placeholder under an EmoBitmapSpan, then marks the item ok.
     */
    private fun addItem(messageItem: MessageItem, giftId: Int, skipMemory: Boolean) {
        // 1 while addItem is still running, 2 after it returned; an icon loaded later rebuilds the text
        var phase = 1
        val loadIcon: () -> Unit = {
            GlideApp.with(ActivityStack.getContext())
                    .asBitmap()
                    .load(GiftManager.getInstance().getGiftIconUrl(giftId))
                    .skipMemoryCache(skipMemory)
                    .into(object : SimpleTarget<Bitmap>() {

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Height is 17 dp and the width keeps the aspect ratio, e.g. a 100x50
                            // bitmap at a height of 34 px gets 100 * 34 / 50 = 68 px.
                            val height = AppUtils.dpToPx(17f)
                            val width = resource.width * height / resource.height
                            // A recycled bitmap is not drawn; the first one per builder triggers
                            // one reload that skips Glide's memory cache, and any later one leaves
                            // the item unfilled and hidden.
                            if (resource.isRecycled) {
                                if (!isRetried()) {
                                    setRetried(true)
                                    addItem(messageItem, giftId, true)
                                }
                                return
                            }
                            val iconBitmap = Bitmap.createScaledBitmap(resource, width, height, true)
                            val iconDrawable = BitmapDrawable(ActivityStack.getContext().resources, iconBitmap)
                            iconDrawable.gravity = Gravity.CENTER
                            iconDrawable.setBounds(0, 0, width, height)
                            messageItem.item.append("gift").also {
                                it.setSpan(
                                    EmoBitmapSpan(
                                        iconDrawable
                                    ), 0, "gift".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            messageItem.ok = true
                            // Phase 1 means the result arrived during the into call itself; the
                            // caller's later getText picks the item up, and rebuilding here would
                            // fire the callback before the item is even in items.
                            if (phase == 2) {
                                buildText()
                            }
                        }
                    })
        }
        // Off the main thread, the load start is posted to the main looper through InvokeRunnable
        // instead of running inline.
        if (!AppUtils.isMainThread()) {
            Handler(Looper.getMainLooper()).post(InvokeRunnable(loadIcon))
        } else {
            loadIcon()
        }
        // Set once the load has been started or posted; only results delivered after this point
        // call buildText.
        phase = 2
    }

    /**
     * Link span on a name that reports its userId to the callback after LinkSpan's own click
     * handling; with a null callback, only that handling runs.
     */
    class ClickNameSpan(private val callback: ((userId: Long) -> Unit)?, private val userId: Long) : LinkSpan() {

        override fun onClick(widget: View) {
            super.onClick(widget)
            callback?.invoke(userId)
        }

    }

    companion object {

        private const val ICON_WIDTH_DP = 14
        private const val ICON_HEIGHT_DP = 14

        /**
         * Used for names added with a null color.
         */
        private val DEFAULT_COLOR = Color.parseColor("#D3870B")

    }

}
