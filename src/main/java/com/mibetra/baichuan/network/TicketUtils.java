/*
 * Keeps the ticket list in one SharedPreferences entry as a JSON string and merges updates into it
 * by ticket N. saveTickets reads the stored list, drops entries whose N matches an incoming
 * ticket, appends the incoming ones and writes the result back. getTickets reads and parses the
 * entry, yielding an empty list when nothing usable is stored. clearTickets blanks the entry so
 * that the next save starts from nothing.
 */
package com.mibetra.baichuan.network;

import android.annotation.SuppressLint;

import com.mibetra.baichuan.App;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TicketUtils {

    @SuppressWarnings("unchecked")
    public static void saveTickets(List<FSTicket> tickets) {
        // Never null, because getTickets falls back to an empty list. Example: stored [A1, B1]
        // plus incoming [B2, C] gives [A1, B2, C].
        List<FSTicket> localTickets = getTickets();
        if (localTickets != null && localTickets.size() > 0) {
            /** 维护全局都使用的一个票据集合 **/
            for (int m = 0; m < tickets.size(); m++) {
                for (int n = 0; n < localTickets.size(); n++) {
                    if (tickets.get(m).N.equals(localTickets.get(n).N)) {
                        localTickets.remove(n);
                        n--;
                    }
                }
            }
        }
        localTickets.addAll(tickets);
        String localTicketsString = "";
        try {
            // If serialising fails, the empty string is written, and it later reads back as an
            // empty list.
            localTicketsString = JsonHelper.toJson(localTickets);
        } catch (Exception e) {
        }
        saveTicketString(localTicketsString);
    }

    public static List<FSTicket> getTickets() {
        List<FSTicket> localTickets = new ArrayList<FSTicket>();
        String localTicketString = readTicketString();
        if (localTicketString != null) {
            localTickets = parseTickets(localTicketString);
        }
        return localTickets;
    }

    @SuppressLint("CommitPrefEdits")
    private static void saveTicketString(String data) {
        // commit writes synchronously, so a read that follows sees the new value.
        App.getInstance().getSharedPreferences("ticket", App.MODE_PRIVATE).edit().putString("ticket", data).commit();
    }

    private static String readTicketString() {
        return App.getInstance().getSharedPreferences("ticket", App.MODE_PRIVATE).getString("ticket", null);
    }
    
    public static void clearTickets() {
        // Writes an empty string instead of removing the key; JSONArray rejects it, so
        // parseTickets returns an empty list.
        App.getInstance().getSharedPreferences("ticket", App.MODE_PRIVATE).edit().putString("ticket", "").commit();
    }

    /** 解析本地保存的票据JSON，失败时返回已解析的部分 **/
    private static List<FSTicket> parseTickets(String value) {
        List<FSTicket> tickets = new ArrayList<FSTicket>();
        try {
            JSONArray root = new JSONArray(value);
            if (root != null && root.length() > 0) {
                for (int i = 0; i < root.length(); i++) {
                    JSONObject child = (JSONObject) root.get(i);
                    FSTicket mTicket = new FSTicket();
                    // getString throws when N, V or EV is missing, which ends the loop with only
                    // the tickets parsed so far.
                    mTicket.N = child.getString("N");
                    mTicket.V = child.getString("V");
                    mTicket.EV = child.getString("EV");
                    tickets.add(mTicket);
                }
            }

        } catch (Exception e) {
            
        }

        return tickets;
    }
}
