/*
 * Pairs an integer ID with a name under JSON keys "id" and "name"; equals and hashCode use the ID
 * only, so two entries with the same ID and different names are equal.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Data {

	public Data(@JsonProperty("id") int dataID, @JsonProperty("name")String name) {
		super();
		this.id = dataID;
		this.name = name;
	}

	@JsonProperty("id")
	public int id;
	@JsonProperty("name")
	public String name;
	
    /**
     * For id 7 this gives 31 * 1 + 7 = 38.
     */
    @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Data other = (Data) obj;
		if (id != other.id)
			return false;
		return true;
	}
}
