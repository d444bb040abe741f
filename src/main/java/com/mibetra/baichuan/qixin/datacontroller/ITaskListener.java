/*
 * Callbacks for a task's start, its progress against totalSize, and its completion, with the task
 * passed as a plain Object.
 */
package com.mibetra.baichuan.qixin.datacontroller;

public interface ITaskListener {
	public void onTaskStart(Object task);

	public void onTaskProgress(Object task, int progress, int totalSize);
	
	public void onTaskComplete(Object task);
}
