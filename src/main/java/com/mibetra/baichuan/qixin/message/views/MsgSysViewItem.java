/*
 * Renders system notices in the chat. Type "S" messages carry a SysPrompt describing a group
 * invite, exit, removal or rename, which buildPromptText turns into a sentence; type "ST" messages
 * show their content as it is. Names come from getSenderContact lookups, and member ids are
 * compared with the viewer's id after a "B." prefix is dropped. Invites also get a warning when
 * temporary contacts are among the invitees. buildSysText produces the same text from a JSON
 * prompt string without a view instance.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.ContactSynchronizer;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.fw.contact.beans.ContactsEmployeeInfo;
import com.mibetra.baichuan.qixin.beans.EmpShortEntity;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SysPrompt;

import java.util.ArrayList;
import java.util.List;

public class MsgSysViewItem extends MsgViewBase {

    // 对话描述信息 textview
    TextView contentText;

    public MsgSysViewItem(Context context, LayoutInflater inflater, int oritention) {
        super(context, oritention);
        // One layout serves both sides; the orientation is only passed to the base class.
        View temp = inflater.inflate(R.layout.message_sys, null);
        initViewHolder(temp);
        viewHolder.anchorView = temp.findViewById(R.id.msg_link_text);
        contentText = (TextView) temp.findViewById(R.id.session_recent_desc_text);

        rootView = temp;
        rootView.setTag(this);
    }

    @Override
    public String[] getMenuItems() {
        // The menu is empty, and onMenuAction ignores any id.
        return new String[0];
    }

    @Override
    public void onMenuAction(int id, SessionMsgAdapter.IAdapterAction listener) {}

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public MsgCommonViewHolder getViewHolder() {
        return this.viewHolder;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setMessage(SessionMessage message) {
        super.setMessage(message);
        String text = "";
        // Any other message type leaves the text empty.
        if (message.getMessageType().equals("S")) {
            text += buildPromptText(message.getSysPrompt(), extraText );
        } else if (message.getMessageType().equals("ST")) {
            text += message.getContent();
        }
        contentText.setText(text);
    }

    @Override
    public void onMenuClick(int progress) {
        return;
    }

     public static String buildSysText(String promptText, String loginUser) {
         // The JSON is parsed into a SysPrompt with fastjson. A prompt that comes back null gives
         // an empty string, because buildPromptText returns "" for null.
         SysPrompt prompt = JSON.parseObject(promptText, SysPrompt.class);
        return buildPromptText(prompt, loginUser);
    }

    /**
     * Starts a lookup of prompt members that are missing locally, then builds the sentence from
     * the prompt type. A null prompt or a type other than Invite, Exit, Kick or Name gives an
     * empty string.
     */
    static String buildPromptText(SysPrompt prompt, String existUser) {
        if (prompt != null) {
            ContactsHelper.loadMissingPromptMembers(App.getInstance(), prompt, new ITaskListener() {
                @Override
                public void onTaskStart(Object param) {

                    List<BaichuanContact> contacts = new ArrayList<>();
                    // The task parameter is cast to ContactsEmployeeInfo and saved as a Temporary
                    // contact, after which app message 1 is sent.
                    BaichuanContact entityContact = new BaichuanContact((ContactsEmployeeInfo) param, BaichuanContact.ContactType.Temporary);
                    contacts.add(entityContact);
                    ContactSynchronizer.saveContacts(App.getInstance(), contacts, false);
                    ((App)App.getInstance()).sendAppMessage(1);
                }

                @Override
                public void onTaskComplete(Object param) {

                }

                @Override
                public void onTaskProgress(Object currentEmpID, int curr, int total) {

                }
            });


            // Example: the viewer is U, and A holds "B.7" and "B.9", which resolve to Li and Wang.
            // The result is "你邀请Li、Wang加入群对话", followed by any temporary-contact notice.
            if (prompt.getT().equals("Invite")) {
                String displayText = "";
                String name = "";
                boolean isSelf = false;
                EmpShortEntity contact;
                // Stripping "B." from both sides lets "B.42" and "42" count as the same user.
                if (prompt.getU().replace("B.", "").equals(existUser.replace("B.", ""))) {
                    displayText += "你";
                } else {
                    displayText += getSenderContact(prompt.getU()).name;
                }
                displayText += "邀请";
                // A member whose contact lookup returns null is left out of the sentence.
                for (String string : prompt.getA()) {
                    if (string.replace("B.", "").equals(existUser.replace("B.", ""))) {
                        displayText += "你、";
                        isSelf = true;
                    } else {
                        contact = getSenderContact(string);
                        if (contact != null) {
                            name = contact.name;
                            displayText += name + "、";
                            isSelf = true;
                        }
                    }
                }
                // isSelf becomes true as soon as any name or "你" has been appended, so the
                // trailing "、" is cut only when there is one.
                if (isSelf) {
                    displayText = displayText.substring(0, displayText.length() - 1);
                }
                displayText += "加入群对话";

                displayText = appendTempContactNotice(prompt.getA(), displayText, existUser);
                return displayText;
            } else if (prompt.getT().equals("Exit")) {
                // Only the sender is named; the member list is not read.
                EmpShortEntity contact = getSenderContact(prompt.getU());
                return contact.name + "退出群对话";
            } else if (prompt.getT().equals("Kick")) {
                String displayText = "";
                String name = "";
                boolean isSelf = false;
                EmpShortEntity contact;
                if (prompt.getU().replace("B.", "").equals(existUser.replace("B.", ""))) {
                    displayText += "你将";
                } else {
                    displayText += getSenderContact(prompt.getU()).name + "将";
                }
                // Members are handled as in the invite case. The sentence ends in "移出群对话" and gets
                // no temporary-contact notice.
                for (String string : prompt.getA()) {
                    if (string.replace("B.", "").equals(existUser.replace("B.", ""))) {
                        displayText += "你、";
                        isSelf = true;
                    } else {
                        contact = getSenderContact(string);
                        if (contact != null) {
                            name = contact.name;
                            displayText += name + "、";
                            isSelf = true;
                        }
                    }
                }
                if (isSelf) {
                    displayText = displayText.substring(0, displayText.length() - 1);
                }
                displayText += "移出群对话";
                return displayText;
            } else if (prompt.getT().equals("Name")) {
                String displayText = "";
                EmpShortEntity contact;
                String name = "";
                if (prompt.getU().replace("B.", "").equals(existUser.replace("B.", ""))) {
                    displayText += "你";
                } else {
                    contact = getSenderContact(prompt.getU());
                    name = contact.name;
                    displayText += name;
                }
                // The new name comes from getV and is wrapped in double quotes.
                displayText += "将群对话的名称修改为\"" + prompt.getV() + "\"";
                return displayText;
            }
        }
        return "";
    }

    /**
     * Looks up each member by its prefixed id. Any Temporary contact turns the notice on, and
     * names of temporary members are collected until the viewer is found among them.
     */
    private static String appendTempContactNotice(String[] members, String displayText, String loginUserID) {
        String tmpEmp = "";
        boolean containTmpEmp = false;
        boolean tmpEmpIsSelf = false;
        if (members != null && members.length > 0) {
            BaichuanContact eobj;
            for (String id : members) {
                eobj = ContactsHelper.getContactByPrefixedId(App.getInstance(), id);
                if (eobj != null && eobj.getContactType() == BaichuanContact.ContactType.Temporary) {
                    containTmpEmp = true;
                    // The member id is compared as it is with the login id minus an "E." prefix. A
                    // match stops the loop, so temporary names after it are not collected.
                    if (id.equals(loginUserID.replace("E.", ""))) {
                        tmpEmpIsSelf = true;
                        break;
                    }
                    tmpEmp += eobj.getName() + "、";
                }
            }
        }
        // Example: with temporary member Zhao and regular member Qian, and the viewer not matched,
        // the notice names Zhao. If the viewer matched, the notice addresses the viewer as 您
        // instead of listing names.
        if (containTmpEmp) {
            if (tmpEmp.length() > 0) {
                tmpEmp = tmpEmp.substring(0, tmpEmp.length() - 1);
            }
            if (tmpEmpIsSelf) {
                displayText += "，您不是直接业务接口人，聊天中请注意保护涉及公司机密及隐私的信息";
            } else {
                displayText += "，" + tmpEmp + "不是直接业务接口人，聊天中请注意保护涉及公司机密及隐私的信息";
            }
        }
        return displayText;
    }

}
