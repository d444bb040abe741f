package com.sybefen.fxlog;

/**
 * An on-screen log view; FCLog hands it each line on the UI thread of FCLog.g_ctx.
 */
public interface LogViewDelegate {
	void updateLogInfo(String log, int level);
}
