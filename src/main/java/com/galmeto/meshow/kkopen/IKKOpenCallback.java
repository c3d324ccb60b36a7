package com.galmeto.meshow.kkopen;

/**
 * Result callback of a KKOpen call, invoked once when the call ends.
 */
public interface IKKOpenCallback {
	/**
	 * @param funcId the KKOpen.FUNC_* id of the call
	 * @param ret the result code and message
	 * @param data extra data of the result, or null
	 */
	public void onResult(int funcId, KKOpenRet ret, Object data);
}
