package com.ralnevio.fuantongcheng.callback;

/**
 * Where a request helper hands the server's answer, on the main thread.
 */
public interface NetResponseCallback {

	void onNetResponse(String state, int requestCode, String msg, Object data);
}
