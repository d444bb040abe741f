/*
 * BaseVO subclass that declares no members of its own.
 */
package com.mibetra.baichuan.draft;

public class NoticeReplyVO extends BaseVO {

}
