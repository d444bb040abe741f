/*
 * Chat input field that inserts text at the cursor and reports a typed '@' to an IEditAction
 * listener, so the caller can pick a person to mention. With enableAtPeople the '@' is detected in
 * onTextChanged; without it, onKeyUp catches the '@' key instead.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.rockerhieu.emojicon.EmojiconEditText;

public class MsgEditText extends EmojiconEditText{
    IEditAction editAction;
    boolean atEnabled;
    public interface IEditAction{
        public void atPeopleSelect();
    }
    public MsgEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }
    public MsgEditText(Context context) {
		super(context);
	}
    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }
    private void initAttrs(AttributeSet attrs)
    {
    }
    public void setEditAction(IEditAction editAction)
    {
        this.editAction = editAction;
    }
    public void enableAtPeople()
    {
        atEnabled = true;   
    }
    public void insertText(String text)
    {
        int index = getSelectionStart();
        String str = getText().toString();
        String lefttext;
        if (index != str.length())
        {
            lefttext =  str.substring(0, index) + text + str.subSequence(index, str.length());
        }
        else
        {
            lefttext = str + text;
        }
        setText(lefttext);
        setSelection(index + text.length());   
    }

    
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore,
            int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (atEnabled)
        {
            // Fires only when the change added exactly one character and that character is '@', so
            // longer pasted text or deletions never trigger it.
            if (text != null && text.length() > 0 && lengthAfter == 1 && start <=(text.length()-1))
            {
                char c = text.charAt(start);
                if (c == '@')
                {
                    if (editAction != null)
                        editAction.atPeopleSelect();
                }
                
            }
        }

    }
    

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int cd = event.getUnicodeChar();
        // With atEnabled set the listener is left to onTextChanged so it fires once; either way
        // the '@' key-up returns true without reaching super.
        if (cd == '@')
        {
        	if (editAction != null && !atEnabled)
        		editAction.atPeopleSelect();
        }else
        {
        	return super.onKeyUp(keyCode, event);
        }
        return true;
    }

}
