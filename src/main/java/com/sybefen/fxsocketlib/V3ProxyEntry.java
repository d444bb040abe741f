/*
 * Carries one proxy session's ticket id, ticket value, expiry, AES key, device id and address
 * list, mapped by fastjson to keys "xA" to "xE" and "xX". The annotated constructor fills every
 * field when parsing, and the no-argument one leaves all of them null.
 */
package com.sybefen.fxsocketlib;

import com.alibaba.fastjson.annotation.JSONCreator;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

public class V3ProxyEntry {
	
	@JSONField(name="xA")
	public String ticketId;
	@JSONField(name="xB")
	public String ticketValue;
	@JSONField(name="xC")
	public Date ticketExpires;
	@JSONField(name="xD")
	public String aesKey;
	
	@JSONCreator
	public V3ProxyEntry(@JSONField(name="xA") String ticketId,@JSONField(name="xB") String ticketValue,
			@JSONField(name="xC") Date ticketExpires,@JSONField(name="xD") String aesKey,@JSONField(name="xE") String deviceId,
			@JSONField(name="xX") List<String> addrList){
		super();
		this.ticketId = ticketId;
		this.ticketValue = ticketValue;
		this.ticketExpires = ticketExpires;
		this.aesKey = aesKey;
		this.deviceId = deviceId;
		// The list is stored as given, not copied.
		this.addressList = addrList;
	}
	
	public V3ProxyEntry() {
		super();
	}
	
	@JSONField(name="xE")
	public String deviceId;
	@JSONField(name="xX")
	public List<String> addressList;
	

}
