/*
 * Holds the same address, coordinate, uploader and time fields as LocationEntity, under the same
 * JSON keys b to k. It has no feed id under key a, does not implement KeyedObject or Serializable,
 * and has no no-argument constructor. It therefore carries no work item number, and the annotated
 * constructor is the only way to create it.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

//定位实体对象
public class LocationObject
{
    
    /**
     * Each parameter is bound by the same key as its field. Because there is no other constructor,
     * every instance is created here, and every caller must supply all ten values.
     */
    @JsonCreator
    public LocationObject(
            @JsonProperty("b")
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
        // The values are stored unchanged; strings may be null and no field is checked.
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
}
