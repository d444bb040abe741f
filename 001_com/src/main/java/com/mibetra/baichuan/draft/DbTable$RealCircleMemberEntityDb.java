package com.mibetra.baichuan.draft;

/**
 * Final class with an empty body and no members.
 */
public final class DbTable$RealCircleMemberEntityDb {}
