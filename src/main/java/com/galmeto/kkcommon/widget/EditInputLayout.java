/*
 * Puts a single-line EditText, which takes the spare width, next to a clear icon. A TextWatcher
 * shows the icon while the text is non-empty and hides it when it is empty. Clicking the icon
 * empties the text, which fires the watcher and hides the icon again. The other public methods
 * pass straight through to the inner EditText.
 */
package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A text field with a clear button that shows while there is text.
 */
public class EditInputLayout extends LinearLayout {

	private EditText editText;
	private ImageView clearButton;

	public EditInputLayout(Context context) {
		super(context);
		init();
	}

	public EditInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		editText = new EditText(getContext());
		editText.setSingleLine(true);
		// Width 0 with weight 1 makes the field fill whatever width the button leaves.
		addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		clearButton = new ImageView(getContext());
		clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		// Starts hidden to match the initially empty field.
		clearButton.setVisibility(GONE);
		clearButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text fires afterTextChanged, which hides this button.
				editText.setText("");
			}
		});
		addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every change, including setText calls from code, so the button always
				// follows the current text.
				if (s.length() > 0) {
					showClearButton();
				} else {
					hideClearButton();
				}
			}
		});
	}

	public EditText getEditext() {
		return editText;
	}

	public String getText() {
		return editText.getText().toString();
	}

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	/**
	 * setFilters replaces any filters already set on the field, not only an earlier length limit.
	 */
	public void setMaxLength(int maxLength) {
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
	}

	/**
	 * The next text change overrides this, since the watcher sets visibility from the text length.
	 */
	public void showClearButton() {
		clearButton.setVisibility(VISIBLE);
	}

	public void hideClearButton() {
		clearButton.setVisibility(GONE);
	}
}
