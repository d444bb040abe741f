/*
 * Describes a push target as a page id and a data id, and parses push strings of the forms
 * page:<digits>_<digits> and session:<digits>. addEvent keeps one pending Event in static state,
 * and fireEvent(Context) clears it.
 */
package com.mibetra.baichuan.push;

import android.content.Context;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 定义推送的数据格式
 */
public class Event implements Serializable {

  private static final long serialVersionUID = 6649166215292984738L;

  /**
   * 页面id
   */
  public int pageId;
  /**
   * 数据id
   */
  public int dataID;

  public Event(int pageId, int dataID) {
    this.pageId = pageId;
    this.dataID = dataID;
  }

  public Event() {
  }

  public static final String event_key = "event_key";

  public static final String pattern = "page:([\\d]*)_*([\\d]*)";

  /**
   * Returns null for null input, for a string that does not match in full, or for an empty digit
   * group. For example, page:12_34 gives Event(12, 34), but with page:1234 group 1 takes every
   * digit, group 2 is left empty, and the failed parse yields null.
   */
  public static Event parseString(String str) {
    if (str != null) {
      Pattern p = Pattern.compile(pattern);
      Matcher matcher = p.matcher(str);
      if (matcher.matches()) {
        try {
          String a1 = matcher.group(1);
          String a2 = matcher.group(2);
          int id1 = Integer.parseInt(a1);
          int id2 = Integer.parseInt(a2);
          return new Event(id1, id2);
        } catch (Exception e) {
        }
      }
    }
    return null;
  }

  public static final String session_pattern = "session:([\\d]*)";

  /**
   * Returns -1 for null input, a mismatch, session: with no digits, or a number too large for int;
   * session:7 gives 7.
   */
  public static int parseSession(String str) {
    if (str != null) {
      Pattern p = Pattern.compile(session_pattern);
      Matcher matcher = p.matcher(str);
      if (matcher.matches()) {
        try {
          String a1 = matcher.group(1);
          return Integer.parseInt(a1);
        } catch (Exception e) {
        }
      }
    }
    return -1;
  }

  private static Event EVENT = null;

  public static void addEvent(Event e) {
    EVENT = e;
  }

  public static void fireEvent() {
  }

  public static void fireEvent(Context context) {
    if (EVENT != null)
      switch (EVENT.pageId) {
      }
    EVENT = null;
  }

}
