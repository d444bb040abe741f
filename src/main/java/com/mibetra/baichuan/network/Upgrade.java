/*
 * Upgrade offer fields, filled from an Upgrade element's attributes and text.
 */
package com.mibetra.baichuan.network;

public class Upgrade {
	public String version;
    public String name;
    public String message;
    public String link;
    public String content;
}
