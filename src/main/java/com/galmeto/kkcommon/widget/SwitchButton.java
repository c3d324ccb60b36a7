package com.galmeto.kkcommon.widget;

import android.widget.CompoundButton;

public class SwitchButton {

	private boolean checked;
	private boolean enabled;
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
	private int visibility;

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
		this.onCheckedChangeListener = onCheckedChangeListener;
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}
}
