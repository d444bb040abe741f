/*
 * Binds an array of Emojicon items into grid cells inflated from custom_face_item, reusing
 * recycled cells through a ViewHolder kept as each cell's tag. Each cell holds a face image and a
 * "go back" image, and only one of them is visible at a time. The face comes from the emoji
 * resource lookup for emoji-type items and from the item's own icon resource otherwise. New cells
 * take their height from mItemHeight in the base adapter.
 */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.rockerhieu.emojicon.emoji.Emojicon;

class CusdomFaceAdapter extends FaceAdapterBase<Emojicon> {
    float density;
    long lastClickTime = 0;

    EmojiconGridFragment.OnEmojiconClickedListener listener;
    public CusdomFaceAdapter(Context context,  Emojicon[] data) {
        super(context, R.layout.custom_face_item, data);
        // The cast throws ClassCastException when the context passed in does not implement
        // OnEmojiconClickedListener.
        listener = (EmojiconGridFragment.OnEmojiconClickedListener) context;
        density = context.getResources().getDisplayMetrics().density;

    }
    boolean enabled = true;
    Handler handler = new Handler();

    static class ViewHolder {
        final CusdomFaceAdapter adapter;
        ImageView gifView;
        ImageView backView;

        ViewHolder(CusdomFaceAdapter adapter) {
            this.adapter = adapter;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;

        if (convertView == null) {
            v = View.inflate(getContext(), R.layout.custom_face_item, null);
            // The height is applied only when a cell is inflated. A recycled cell keeps whatever
            // height it had when it was created, even if setItemHeight has since changed.
            v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
            CusdomFaceAdapter.ViewHolder holder = new CusdomFaceAdapter.ViewHolder(this);
            holder.gifView = (ImageView) v.findViewById(R.id.imageView_gif);
            holder.backView = (ImageView) v.findViewById(R.id.imageView_goback);

            v.setTag(holder);
        } else {
            v = convertView;
        }
        Emojicon emojicon = getItem(position);
        CusdomFaceAdapter.ViewHolder holder = (CusdomFaceAdapter.ViewHolder) v.getTag();
        // The item is fetched and tagged for every position, including the last one, whose face
        // image is hidden.
        holder.gifView.setTag(emojicon);
        // The last cell shows the "go back" button instead of a face
        if(position == getCount() - 1){
            holder.gifView.setVisibility(View.GONE);
            holder.backView.setVisibility(View.VISIBLE);
        } else {
            if (emojicon.getType() == Emojicon.IconType.emoji) {
                // codePointBefore(length) takes the last code point of the emoji string, so an
                // emoji stored as a surrogate pair yields its full supplementary code point rather
                // than a lone low surrogate.
                holder.gifView.setImageResource(EmojiconHandler.getEmojiResource(getContext(), emojicon.getEmoji().codePointBefore(emojicon.getEmoji().length())));
            } else {
                holder.gifView.setImageResource(emojicon.getIcon());
            }
            holder.gifView.setVisibility(View.VISIBLE);
            holder.backView.setVisibility(View.GONE);
        }
        return v;
    }
}
