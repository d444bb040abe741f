/*
 * Shows one item on a full-screen light page with no title bar: the String constructor fills the
 * text view and hides the GIF view, while the int constructor loads the GIF that People.gifFileMap
 * gives for the index and hides the text view. Both go through the private constructor, which
 * inflates the layout and binds the views.
 */
package com.mibetra.baichuan.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Movie;
import android.view.View;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.message.views.GifMovieView;
import com.rockerhieu.emojicon.emoji.People;

/**
 * Full-screen white page: mode 0 shows a text that can be selected and copied, mode 2 plays the
 * GIF emotion of an index. A tap on the page closes it.
 */
public class FullScreenWhiteDialog extends Dialog implements View.OnClickListener {
    private final TextView textView;
    private final GifMovieView gifView;

    private FullScreenWhiteDialog(Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        setContentView(R.layout.fullscreen_white_dialog_layout);
        textView = (TextView) findViewById(R.id.fullscreen_text);
        gifView = (GifMovieView) findViewById(R.id.fullscreen_gif);
        // Root, text and GIF all get this listener, since a clickable child keeps the tap from
        // reaching the root.
        findViewById(R.id.fullscreen_root).setOnClickListener(this);
        textView.setOnClickListener(this);
        gifView.setOnClickListener(this);
    }

    public FullScreenWhiteDialog(Context context, String text, int mode) {
        this(context);
        textView.setText(text);
        gifView.setVisibility(View.GONE);
    }

    public FullScreenWhiteDialog(Context context, int index, int mode) {
        this(context);
        String path = People.gifFileMap.get(index);
        // An index missing from the map leaves the GIF view without a movie.
        if (path != null) {
            gifView.setMovie(Movie.decodeFile(path));
        }
        textView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
