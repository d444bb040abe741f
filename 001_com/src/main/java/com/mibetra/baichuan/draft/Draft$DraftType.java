package com.mibetra.baichuan.draft;

/**
 * Empty class; Draft holds type codes as plain ints.
 */
public class Draft$DraftType {}
