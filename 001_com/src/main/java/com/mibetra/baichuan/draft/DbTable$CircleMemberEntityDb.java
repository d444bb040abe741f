package com.mibetra.baichuan.draft;

/**
 * Declares no fields, constructors or methods of its own.
 */
public final class DbTable$CircleMemberEntityDb {}
