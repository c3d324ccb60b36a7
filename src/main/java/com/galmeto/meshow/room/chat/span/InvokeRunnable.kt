/*
 * Wraps a Kotlin function as a Runnable so it can be posted to a Handler.
 */
package com.galmeto.meshow.room.chat.span

internal class InvokeRunnable(private val callback: () -> Unit) : Runnable {

    override fun run() {
        callback()
    }

}
