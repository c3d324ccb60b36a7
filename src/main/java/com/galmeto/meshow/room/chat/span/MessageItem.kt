/*
 * One part of a chat line; ok false keeps it out of the joined text.
 */
package com.galmeto.meshow.room.chat.span

import android.text.SpannableStringBuilder

internal data class MessageItem(val item: SpannableStringBuilder, var ok: Boolean = true)
