/*
 * Identifies a download by a key string and a numeric kind, and also carries a state, a context
 * and tag and extra objects. The state starts at STAND_BY, and only code in this package can
 * change it or ask whether it is CANCELED.
 */
package com.galmeto.kkcommon.download;

import android.content.Context;

public class DownloadKey {
	private String key;
	private int kind;
	private Object tag, extra;
	private Context context;
	private DownloadKeyManager.DownloadState state;
	
	public DownloadKey(String key, int kind) {
		this.key = key;
		this.kind = kind;
		this.state = DownloadKeyManager.DownloadState.STAND_BY;
	}
	
	public int getKind(){
		return kind;
	}
	
	public void setExtra(Object extra){
		this.extra = extra;
	}
	
	void setState(DownloadKeyManager.DownloadState state){
		this.state = state;
	}
	
	boolean isCanceled(){
		return this.state == DownloadKeyManager.DownloadState.CANCELED;
	}
	
	public String getKey(){
		return this.key;
	}
	
	public void setContext(Context context){
		this.context = context;
	}
	
	public Context getContext(){
		return this.context;
	}
	
	public Object getTag(){
		return this.tag;
	}
	
	@Override
	public boolean equals(Object o) {
		// Two keys are equal only when the key text and the kind both match. A null key is never
		// equal to anything, not even to itself.
		if (o instanceof DownloadKey && this.key != null
				&& this.key.equals(((DownloadKey)o).getKey()) 
				&& this.kind == ((DownloadKey)o).getKind()) {
			return true;
		}
		return false;
	}
}
