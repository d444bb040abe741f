package com.mibetra.baichuan.draft;

/**
 * Empty class; Draft keeps state codes as plain int values.
 */
public class Draft$DraftState {}
