package com.mibetra.baichuan.draft;

/**
 * Empty final class; nothing is declared in its body.
 */
public final class DbTable$ClientInfoEXDb {}
