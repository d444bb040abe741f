/*
 * A named log category whose enable flag decides whether its messages print.
 */
package com.sybefen.fxlog;

public class DebugEvent
{	
	public String function;
	public boolean enable = true;
	public DebugEvent(String fuc, boolean flag)
	{
		function = fuc;
		enable = flag;
	}
}
