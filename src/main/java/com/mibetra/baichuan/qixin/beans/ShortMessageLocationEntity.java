/*
 * Location record tied to a short message. The message id comes from JSON key a, and the place
 * data from keys b to k is handed to the LocationObject constructor.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class ShortMessageLocationEntity extends LocationObject {
	@JsonProperty("a")
	public int shortMessageID;

	@JsonCreator
	public ShortMessageLocationEntity(
			@JsonProperty("a") int shortMessageID,
			@JsonProperty("b") String name,
			@JsonProperty("c") String address,
			@JsonProperty("d") String city,
			@JsonProperty("e") String province,
			@JsonProperty("f") String district,
			@JsonProperty("g") String street,
			@JsonProperty("h") double latitude,
			@JsonProperty("i") double longitude,
			@JsonProperty("j") int accuracy,
			@JsonProperty("k") Date locationTime) {
		// The super call has to come first, so shortMessageID is set after the base fields. The
		// arguments must follow the order the base constructor declares.
		super(name, address, city, province, district, street, latitude,
				longitude, accuracy, locationTime);
		this.shortMessageID = shortMessageID;
	}
}
