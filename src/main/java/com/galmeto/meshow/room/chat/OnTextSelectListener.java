/*
 * Callback that receives a selected text and an integer flag.
 */
package com.galmeto.meshow.room.chat;

public interface OnTextSelectListener {
    void onSelect(String text, int flag);
}
