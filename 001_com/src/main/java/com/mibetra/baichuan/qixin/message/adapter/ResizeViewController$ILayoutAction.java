package com.mibetra.baichuan.qixin.message.adapter;

// ResizeViewController.ILayoutAction is declared inside ResizeViewController.java.
