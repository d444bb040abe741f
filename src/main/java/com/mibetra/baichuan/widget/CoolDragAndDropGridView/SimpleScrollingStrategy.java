package com.mibetra.baichuan.widget.CoolDragAndDropGridView;

import android.widget.ScrollView;

/**
 * Names the ScrollView that scrolls a CoolDragAndDropGridView.
 */
public class SimpleScrollingStrategy {
    private final ScrollView scrollView;

    public SimpleScrollingStrategy(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

}
