package com.mibetra.baichuan.network.beans;

/**
 * The version record that CheckUpgradeResult carries under M1. Nothing reads its fields, and the
 * mapper skips unknown properties, so it holds none.
 */
public class VersionInfo {
}
