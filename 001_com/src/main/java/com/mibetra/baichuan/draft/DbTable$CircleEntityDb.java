package com.mibetra.baichuan.draft;

/**
 * Final class declaring nothing; it has no fields or methods.
 */
public final class DbTable$CircleEntityDb {}
