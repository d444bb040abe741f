package com.mibetra.baichuan.fw.audio;

/**
 * Base for players. Holds the data source string that subclasses hand to MediaPlayer.
 */
public abstract class Player {
	protected String source = null;
	public Player(String source){
		this.source = source;
	}
}
