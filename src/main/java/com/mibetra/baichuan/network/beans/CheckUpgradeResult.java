/*
 * Wraps the VersionInfo that an upgrade check returns under key M1; the field is null when M1 is
 * null.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckUpgradeResult {

    @JsonProperty("M1")
    public VersionInfo upgradeVersionInfo;


    @JsonCreator
    public CheckUpgradeResult(@JsonProperty("M1") VersionInfo upgradeVersionInfo) {
        this.upgradeVersionInfo = upgradeVersionInfo;
    }

}
