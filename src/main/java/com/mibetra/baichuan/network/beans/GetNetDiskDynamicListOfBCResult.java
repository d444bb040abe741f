/*
 * Holds net-disk activity entries under M1 and, under M2, the ids of entries still unread. The two
 * lists stay separate, so an entry's unread state is found by matching its DynamicID against the
 * id list.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 类描述：云盘动态返回列表
 */
public class GetNetDiskDynamicListOfBCResult {

	/*
	 * 云盘动态列表
	 */
	@JsonProperty("M1")
	public final List<DynamicInfo> Dynamics;

	/*
	 * 未读动态Id列表
	 */
	@JsonProperty("M2")
	public final List<String> UnReadDynamicIDs;

	@JsonCreator
	public GetNetDiskDynamicListOfBCResult(
			@JsonProperty("M1") List<DynamicInfo> dynamics,
			@JsonProperty("M2") List<String> unReadDynamicIDs) {
		
		Dynamics = dynamics;
		UnReadDynamicIDs = unReadDynamicIDs;
	}
}
