package com.mibetra.baichuan.draft;

/**
 * Empty final class with no fields or methods.
 */
public final class DbTable$AEmpSimpleEntityDb {}
