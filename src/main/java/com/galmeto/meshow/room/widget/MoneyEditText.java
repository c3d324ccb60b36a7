/*
 * Money input made of a number-only EditText with a unit label beside it, styled from XML
 * attributes. applyAttributes reads the attributes once, inflates getLayoutResource and attaches a
 * TextWatcher. Each user edit runs onInputChanged, which trims the text to two decimals, turns a
 * lone point into "0.", toggles the unit label and reports the value to the listener as changed or
 * emptied. getMoneyText returns the text without a trailing point.
 */
package com.galmeto.meshow.room.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.meshow.R;

public class MoneyEditText extends RelativeLayout {
    private final Context context;
    private int hintColor;
    private int textColor;
    private TextView unitView;
    private EditText moneyInput;
    /**
     * Type 1 shows tv_unit only while there is text; type 2 always shows tv_unit_2 and drops the
     * input's padding.
     */
    private int unitType = 1;
    private MoneyEditListener listener;
    /**
     * Set before a programmatic setText so the afterTextChanged that follows skips onInputChanged
     * once.
     */
    private boolean suppressChange;

    public interface MoneyEditListener {
        void onMoneyChanged(View view);

        void onMoneyEmptied(View view);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyAttributes(attrs);
    }

    /**
     * Sets the MoneyEditListener on this view.
     */
    public void setMoneyEditListener(MoneyEditListener l) {
        listener = l;
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MoneyEditText);
        hintColor = array.getColor(R.styleable.MoneyEditText_text_hint_color, Color.BLACK);
        String hintText = array.getString(R.styleable.MoneyEditText_hint);
        // Defaults are 16 sp text, maxLength 0 meaning no length filter, and unit type 1.
        int textSize = array.getInt(R.styleable.MoneyEditText_mtext_size, 16);
        textColor = array.getColor(R.styleable.MoneyEditText_text_color, Color.BLACK);
        String text = array.getString(R.styleable.MoneyEditText_text);
        int maxLength = array.getInt(R.styleable.MoneyEditText_maxLength, 0);
        unitType = array.getInt(R.styleable.MoneyEditText_unit_type, 1);
        array.recycle();
        // Attached to this view; the layout must contain et_money and the unit view for the chosen
        // type.
        View view = LayoutInflater.from(context).inflate(getLayoutResource(), this, true);
        moneyInput = (EditText)view.findViewById(R.id.et_money);
        if (unitType == 2) {
            unitView = (TextView) view.findViewById(R.id.tv_unit_2);
            unitView.setVisibility(VISIBLE);
            moneyInput.setPadding(0, 0, 0, 0);
        } else {
            unitView = (TextView) view.findViewById(R.id.tv_unit);
        }
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        moneyInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (maxLength > 0) {
            InputFilter[] inputFilter = {new InputFilter.LengthFilter(maxLength)};
            moneyInput.setFilters(inputFilter);
        }
        moneyInput.setFocusable(true);
        moneyInput.setFocusableInTouchMode(true);
        moneyInput.setHintTextColor(hintColor);
        if (!TextUtils.isEmpty(hintText)) {
            moneyInput.setHint(hintText);
        }
        moneyInput.setTextColor(textColor);
        moneyInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Set before the watcher is attached, so the initial text does not reach the listener.
        if (!TextUtils.isEmpty(text)) {
            moneyInput.setText(text);
        }
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence str, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence str, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable str) {
                if (!suppressChange) {
                    onInputChanged();
                }
                // Always cleared, so the suppression covers exactly the one change that follows
                // it.
                suppressChange = false;
            }
        });
    }

    public int getLayoutResource(){
        return R.layout.kk_meshow_money_edit_text_layout;
    }

    /**
     * An empty text hides the type 1 unit label and reports onMoneyEmptied before returning.
     */
    private void onInputChanged() {
        if(moneyInput == null) {
            return;
        }
        String str = moneyInput.getText().toString();
        if (TextUtils.isEmpty(str)){
            if (unitType == 1) {
                unitView.setVisibility(GONE);
            }
            if (listener != null) {
                listener.onMoneyEmptied(MoneyEditText.this);
            }
            return;
        }
        if(str.contains(".")){
            int index = str.indexOf(".");
            int length = str.length() - 1;
            // length is the last index, so this counts the digits after the point. With "12.3456",
            // 6 − 2 = 4, so the text is cut after two decimals, giving "12.34".
            if(length - index > 2) {
                //如果"."后面的字符串长度>=2 ,不能再输入;
                str = str.substring(0, index + 3);
                // Keeps the trimming setText below from running this method again.
                suppressChange = true;
                moneyInput.setText(str);
                moneyInput.setSelection(str.length());
            }
        }
        // Only text that is exactly a point, ignoring surrounding spaces, becomes "0." with the
        // cursor after it. No suppression is set here, so that setText runs this method again for
        // "0." before this call goes on.
        if(str.toString().trim().substring(0).equals(".")){
            str = "0" + str;
            moneyInput.setText(str);
            moneyInput.setSelection(2);
        }
        if (unitType == 1) {
            unitView.setVisibility(str.length() > 0 ? VISIBLE : GONE);
        }
        if (listener != null) {
            int strlen = str.length();
            if (strlen > 0) {
                if (unitType == 1) {
                    unitView.setVisibility(VISIBLE);
                }
                listener.onMoneyChanged(MoneyEditText.this);
            } else {
                if (unitType == 1) {
                    unitView.setVisibility(GONE);
                }
                listener.onMoneyEmptied(MoneyEditText.this);
            }
        }
    }

    /**
     * Returns an empty string when the input is missing, and strips one trailing point, so "12."
     * gives "12" and "." gives an empty string.
     */
    public String getMoneyText() {
        if(moneyInput == null){
            return "";
        }
        // 自动获取的小数点去掉
        String result = moneyInput.getText().toString();
        if(result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }
}
