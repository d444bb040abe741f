package com.sybefen.fxlog;

/**
 * 纯日志记录
 *
 */
public class LogRec {
	/**
	 * Package-private fields, visible only within com.sybefen.fxlog.
	 */
	int id;
	long time;
	int userid;
	int nettype;
	String msg;
	int msgtype;
}
