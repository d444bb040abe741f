/*
 * Lists search history strings and colors every occurrence of the current keyword red. Rows are
 * recycled through a ViewHolder stored as the row tag. Each bind runs highlightText with the
 * keyword last passed to setKeyword.
 */
package com.mibetra.baichuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mibetra.baichuan.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;

    /**
     * Empty by default, so rows show plain text until setKeyword is called.
     */
    private String keyword = "";

    public SearchHistoryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<String>();
    }

    /**
     * The list is used as given; passing null makes getCount return 0.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

	@Override
	public Object getItem(int position) {		
		return getItemText(position);
	}

    public String getItemText(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row gets a ViewHolder in its tag, and a recycled row reuses it and skips
        // findViewById.
        if (view == null) {
            view = LayoutInflater.from(context).
                    inflate(R.layout.cell_search_history_item,null,false);
            holder = new ViewHolder();
            view.setTag(holder);

            holder.textView = (TextView)view.findViewById(R.id.history_item);
            
        } else {
            holder = (ViewHolder)view.getTag();
        }
       highlightText(holder.textView,keyword, items.get(position).toString() );
        return view;
    }

    /**
     * Scans left to right with indexOf and resumes after each match, so matches never overlap and
     * must match case exactly. For example, keyword ab in abcab colors 0 to 2 and 3 to 5, while
     * keyword aa in aaa colors only 0 to 2.
     */
    public void highlightText(TextView tv, String searchedText, String orginalText) {
        if(searchedText.length() == 0)
        {tv.setText(orginalText);return;}


        int start = 0;
        String textLC = orginalText;
        SpannableStringBuilder builder = new SpannableStringBuilder(orginalText);
        while(textLC.indexOf(searchedText, start) != -1) {
            int index = textLC.indexOf(searchedText, start);
            int end = index + searchedText.length();
            // Each match gets its own span object, and this CharacterStyle only changes the text
            // color.
            builder.setSpan(new CharacterStyle() {
                @Override
                public void updateDrawState(TextPaint tp) {
                    tp.setColor(Color.RED);
                }
            } , index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            // Moving start past the match is what ends the loop; an empty keyword would never
            // advance it, which is why the method returns early above.
            start = index + searchedText.length();
        }
        tv.setText(builder);
    }
    public void setKeyword(String value) {
    	keyword = value;
    }
}
