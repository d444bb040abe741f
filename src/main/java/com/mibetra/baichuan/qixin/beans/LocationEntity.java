/*
 * Records where and when an employee attached a location to a work item: address parts from
 * country down to street number, longitude and latitude, the uploader and the time. Jackson builds
 * it from the one-letter JSON keys a to k, or the no-argument constructor creates it empty. getKey
 * exposes feedID, so records are keyed by work item, as FeedAttachEntity is keyed by dataID.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

//定位实体对象
public class LocationEntity implements KeyedObject, Serializable
{
    /**
     * Fixed version id that keeps Java serialization of stored instances compatible with this
     * class.
     */
    private static final long serialVersionUID = 1083508371115862090L;
    
    /**
     * Jackson binds each parameter by the same key its field carries, and every value is stored as
     * given, with no conversion.
     */
    @JsonCreator
    public LocationEntity(
            @JsonProperty("a")
            int feedID
            , @JsonProperty("b")
            String country
            , @JsonProperty("c")
            String province
            , @JsonProperty("d")
            String city
            , @JsonProperty("e")
            String district
            , @JsonProperty("f")
            String street
            , @JsonProperty("g")
            String streetNumber
            , @JsonProperty("h")
            double longitude
            , @JsonProperty("i")
            double latitude
            , @JsonProperty("j")
            int employeeID
            , @JsonProperty("k")
            Date createTime)
    {
        this.feedID = feedID;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
        this.longitude = longitude;
        this.latitude = latitude;
        this.employeeID = employeeID;
        this.createTime = createTime;
    }
    
	/**
	 * Leaves the strings and createTime null, employeeID and feedID 0, and both coordinates 0.0.
	 * The public fields can be assigned afterwards.
	 */
	public LocationEntity() {
	}

	/**
     * 工作编号
     */
    @JsonProperty("a")
    public int feedID;
    /**
     * 国家
     */
    @JsonProperty("b")
    public String country;
    /**
     * 省份
     */
    @JsonProperty("c")
    public String province;
    /**
     * 城市
     */
    @JsonProperty("d")
    public String city;
    /**
     * 区/县
     */
    @JsonProperty("e")
    public String district;
    /**
     * 街道
     */
    @JsonProperty("f")
    public String street;
    /**
     * 地址
     */
    @JsonProperty("g")
    public String streetNumber;
    /**
     * 经度
     */
    @JsonProperty("h")
    public double longitude;
    /**
     * 纬度
     */
    @JsonProperty("i")
    public double latitude;
    /**
     * 上传者
     */
    @JsonProperty("j")
    public int employeeID;
    /**
     * 上传时间
     */
    @JsonProperty("k")
    public Date createTime;

	/**
	 * Uses the work item number as the key, so two locations on one work item return the same key.
	 */
	public int getKey() {
		return feedID;
	}
}
