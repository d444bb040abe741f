/*
 * Describes one location attempt for logging. Device, client version, network and SIM details are
 * captured at construction; the caller fills in the map type, timings, success flags and
 * coordinates. Jackson writes each field under a short key such as "ea" or "lo". The static
 * helpers append entries to a list owned by the caller. equals and hashCode depend on MapType
 * alone, and so does the duplicate check in addLogIfChanged.
 */
package com.mibetra.baichuan.qixin.message.location;

import android.os.Build;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.utils.NetUtils;
import com.mibetra.baichuan.utils.PackageInfo;
import com.mibetra.baichuan.utils.SIMCardInfo;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * 定位日志实体类
 */
public class LocLog {

	/**企信号 **/
	@JsonProperty(value = "ea")
	public String EnterpriseAccount = "";
	
	/** 员工号 **/
	@JsonProperty(value = "eid")
	public int EmployeeID;
	
	/** 企信终端类型303 **/
	@JsonProperty(value = "tt")
	public int TerminalType = 303;
	
	/** 客户端版本号 **/
	@JsonProperty(value = "v")
	public String Version = "";
	
	/** 客户端内部版本号 **/
	@JsonProperty(value = "iv")
	public int InnerVersion;
	
	/**经纬度来源类型 **/
	@JsonProperty(value = "mt")
	public String MapType = "";
	
	/** 定位开始时间 **/
	@JsonProperty(value = "lbt")
	public long LocationBeginTime;
	
	/** 定位结束时间 **/
	@JsonProperty(value = "let")
	public long LocationEndTime;
	
	/** 定位是否成功 **/
	@JsonProperty(value = "ls")
	public String LocationSuccess = "";
	
	/** 经度坐标 **/
	@JsonProperty(value = "lo")
	public double Longitude;
	
	/** 纬度坐标 **/
	@JsonProperty(value = "la")
	public double Latitude;
	
	/** 地址获取开始时间 **/
	@JsonProperty(value = "abt")
	public long AddressBeginTime;
	
	/** 地址获取结束时间 **/
	@JsonProperty(value = "aet")
	public long AddressEndTime;
	
	/** 地址获取是否成功 **/
	@JsonProperty(value = "as")
	public String AddressSuccess = "";
	
	/** 电话、运营商名称 **/
	@JsonProperty(value = "p")
	public String Provider = "";
	
	/** 网络环境 **/
	@JsonProperty(value = "n")
	public String Network = "";
	
	/** 数据源 自定义位置的获取方式 **/
	@JsonProperty(value = "s")
	public String Source ="";
	
	/** 手机型号 **/
	@JsonProperty(value = "dm")
	public String DeviceModel = "";
	
	/**操作系统版本  **/
	@JsonProperty(value = "tv")
	public String TerminalVersion = "";
	
	/** 批次号  **/
	@JsonProperty(value = "bn")
	public String BatchNumber = "";


	/**
	 * Captures device state when the object is created, so a log keeps the network type of that
	 * moment. TerminalType is set to 303 again here, matching its initializer.
	 */
	public LocLog(String batchHNumber) {

		this.BatchNumber = batchHNumber;
		DeviceModel = Build.MODEL;
		TerminalType = 303;
		Network = NetUtils.getNetworkType();
		Version = PackageInfo.versionName;
		InnerVersion = PackageInfo.versionCode;
		TerminalVersion = Build.VERSION.RELEASE;
		// Reading the SIM details may throw; the error is printed and Provider stays "", so
		// construction still succeeds. On success Provider reads "phone,operator".
		try {
			SIMCardInfo simCardInfo = new SIMCardInfo(App.getInstance());
			Provider = simCardInfo.getPhoneNumber() + "," + simCardInfo.getOperatorName();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * A null list is ignored, and an empty list always takes the entry. If the last entry's
	 * LocationSuccess is "y" in any case, the new entry is added only when its MapType differs;
	 * after any other status it is always added. Example: last entry has MapType "gd" and "Y"; a
	 * new "gd" is skipped, a new "bd" is added.
	 */
	public static void addLogIfChanged(ArrayList<LocLog> list, LocLog other) {
		if (list == null)
			return;
		int size = list.size();
		boolean addLog = false;
		if (size == 0)
			addLog = true;
		else {
			LocLog theLastOne = list.get(size - 1);
			if (theLastOne.LocationSuccess.equalsIgnoreCase("y")) {
				addLog = !theLastOne.equals(other);
			} else
				addLog = true;
		}
		if (addLog) {
			list.add(other);
		}
	}

	/**
	 * Appends without any check; a null list is a no-op. addLogEntry below behaves the same way.
	 */
	public static void addLog(ArrayList<LocLog> list, LocLog other) {
		if (list == null)
			return;
		list.add(other);
	}

	public static void addLogEntry(ArrayList<LocLog> list, LocLog other) {
		if (list == null)
			return;
		list.add(other);
	}

	/**
	 * Hashes MapType only, to match equals: 31 for a null MapType, otherwise 31 plus its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((MapType == null) ? 0 : MapType.hashCode());
		return result;
	}

	/**
	 * Two logs are equal when their MapType strings are equal or both null, whatever their
	 * coordinates, times or success flags.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		LocLog other = (LocLog) obj;
		if (MapType == null) {
			if (other.MapType != null)
				return false;
		} else if (!MapType.equals(other.MapType))
			return false;
		return true;
	}

	/**
	 * Lists every field in declaration order.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("LocLog [EnterpriseAccount=");
		builder.append(EnterpriseAccount);
		builder.append(", EmployeeID=");
		builder.append(EmployeeID);
		builder.append(", TerminalType=");
		builder.append(TerminalType);
		builder.append(", Version=");
		builder.append(Version);
		builder.append(", InnerVersion=");
		builder.append(InnerVersion);
		builder.append(", MapType=");
		builder.append(MapType);
		builder.append(", LocationBeginTime=");
		builder.append(LocationBeginTime);
		builder.append(", LocationEndTime=");
		builder.append(LocationEndTime);
		builder.append(", LocationSuccess=");
		builder.append(LocationSuccess);
		builder.append(", Longitude=");
		builder.append(Longitude);
		builder.append(", Latitude=");
		builder.append(Latitude);
		builder.append(", AddressBeginTime=");
		builder.append(AddressBeginTime);
		builder.append(", AddressEndTime=");
		builder.append(AddressEndTime);
		builder.append(", AddressSuccess=");
		builder.append(AddressSuccess);
		builder.append(", Provider=");
		builder.append(Provider);
		builder.append(", Network=");
		builder.append(Network);
		builder.append(", Source=");
		builder.append(Source);
		builder.append(", DeviceModel=");
		builder.append(DeviceModel);
		builder.append(", TerminalVersion=");
		builder.append(TerminalVersion);
		builder.append(", BatchNumber=");
		builder.append(BatchNumber);
		builder.append("]");
		return builder.toString();
	}

}
