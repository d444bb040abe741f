package com.mibetra.baichuan.qixin.message.adapter;

// ResizeViewController.InputHandler is declared inside ResizeViewController.java.
