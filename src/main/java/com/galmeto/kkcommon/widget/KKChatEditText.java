package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The room's chat input. Mentions are typed as "@name "; the text that is sent has each mention
 * that is still there written as "[@_userId] ", the form chat messages use for a mention.
 */
public class KKChatEditText extends EditText {

	private final Map<String, Long> mentions = new LinkedHashMap<>();

	public KKChatEditText(Context context) {
		super(context);
	}

	public KKChatEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KKChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void addAtUser(String nickname, long userId) {
		String mention = "@" + nickname + " ";
		mentions.put(mention, userId);
		getText().insert(getSelectionStart() < 0 ? length() : getSelectionStart(), mention);
	}

	public String getResultString() {
		String text = getText().toString();
		for (Map.Entry<String, Long> mention : mentions.entrySet()) {
			text = text.replace(mention.getKey(), "[@_" + mention.getValue() + "] ");
		}
		return text;
	}
}
