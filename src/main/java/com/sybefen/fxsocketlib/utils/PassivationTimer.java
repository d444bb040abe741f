/*
 * Runs an action right away and then again at growing intervals, with each run adding five minutes
 * to the delay, so repeats come 5, 10 and 15 minutes apart. setRun must supply the action before
 * start. start resets the counters, runs the action and schedules the next check, and reset
 * cancels the timer.
 */
package com.sybefen.fxsocketlib.utils;

import java.util.Timer;
import java.util.TimerTask;

public class PassivationTimer
{
	Timer timer = new Timer("PassivationTimer", true);
	Runnable actionRunnable;
	long rangeTime =0;
	long lastActionTime;
	int count;

	public void setRun(Runnable r){
		actionRunnable=r;
	}

	public synchronized void reset()
	{
		count =0;
		rangeTime =0;
		lastActionTime=0;
		if(timer!=null)
			timer.cancel();
	}

	public synchronized void start()
	{
		reset();
		actionRunnable.run();
		oncedone();

		if(timer!=null)
			timer.cancel();
		timer = new Timer();
		timer.schedule(new InspectorTimerTask(), rangeTime);
	}

	public synchronized void oncedone()
	{
		lastActionTime= System.currentTimeMillis();
		count++;
		rangeTime+=(1000 * 300*1);
	}

	class InspectorTimerTask extends TimerTask {
		@Override
		public void run() 
		{
			synchronized (PassivationTimer.this) {
				// After reset, count is 0, so a task that fires then returns without acting.
				if(count ==0)
					return;
				actionRunnable.run();
				oncedone();
				if(timer!=null)
					timer.cancel();
				timer=new Timer();
				timer.schedule(new InspectorTimerTask(), rangeTime);
			}
		}
	}
}
