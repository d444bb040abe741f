/*
 * Reads drafts, ranges, attachments and replies through the DB_Provider3 singleton and assembles
 * them into view objects. getBaseVOs sorts all drafts newest first and keeps those that findReply
 * can match to a stored reply. Each kept object then pulls its own ranges, and attachments are
 * gathered onto it by draftID. Drafts with no matching reply do not appear in the result.
 */
package com.mibetra.baichuan.draft;

import com.mibetra.baichuan.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class IDraftDaoImpl implements IDraftDao {

	public List<Range> getRanges() {
		return DB_Provider3.getInstance(App.getInstance()).queryAllRanges();
	}

	public List<Attach> getAttaches() {
		return DB_Provider3.getInstance(App.getInstance()).queryAllAttaches();
	}

	public List<ReplyVO> getReplies() {
		return DB_Provider3.getInstance(App.getInstance()).queryAllReplies();
	}

	@Override
	public List<Draft> getDrafts() {
		return DB_Provider3.getInstance(App.getInstance()).queryAllDrafts();
	}

	/**
	 * Drafts not sent yet: every stored draft whose state is not 2 (sent).
	 */
	@Override
	public List<Draft> getPendingDrafts() {
		List<Draft> pending = new ArrayList<Draft>();
		for (Draft draft : getDrafts()) {
			if (draft.state != 2)
				pending.add(draft);
		}
		return pending;
	}

	@Override
	public List<BaseVO> getBaseVOs() {
		// The list the provider returns is sorted in place by the comparator below.
		List<Draft> drafts = getDrafts();
		// newest first
		Collections.sort(drafts, new Comparator<Draft>() {
			@Override
			public int compare(Draft lhs, Draft rhs) {
				return compareByDate(lhs, rhs);
			}

			public int compareByDate(Draft lhs, Draft rhs) {
				// The arguments are swapped against natural order, so a later createDate sorts
				// earlier.
				return rhs.createDate.compareTo(lhs.createDate);
			}
		});
		int drs = drafts.size();

		List<Range> ranges = getRanges();
		List<Attach> attaches = getAttaches();
		List<ReplyVO> replies = getReplies();
		ArrayList<BaseVO> r = new ArrayList<BaseVO>(drafts.size());

		for (int i = 0; i < drs; i++) {

			BaseVO reply = findReply(drafts.get(i), replies);
			if (reply != null)
				r.add(reply);

		}

		extractRanges(r, ranges);

		attachFiles(r, attaches);

		return r;
	}

	/**
	 * Each object scans the full range list itself, and a null range list leaves all objects
	 * unchanged.
	 */
	public void extractRanges(List<BaseVO> list, List<Range> ranges) {
		if (null == ranges)
			return;
		Iterator<BaseVO> iter = list.iterator();
		BaseVO vo;
		while (iter.hasNext()) {
			vo = iter.next();
			vo.extractRange(ranges);
		}
	}

	/**
	 * Every attachment is compared with every object, so one attachment is added to each object
	 * sharing its draftID; a null list adds nothing.
	 */
	public void attachFiles(List<? extends BaseVO> list, List<Attach> attaches) {
		if (null == attaches)
			return;
		Iterator<Attach> iter2 = attaches.iterator();
		while (iter2.hasNext()) {
			Attach attach = iter2.next();
			Iterator<? extends BaseVO> iter3 = list.iterator();
			while (iter3.hasNext()) {
				BaseVO vo = iter3.next();
				if (attach.draftID == vo.draftID)
					vo.addAttach(attach);
			}
		}
	}

	public BaseVO findReply(Draft draft, List<ReplyVO> replies) {
		// Only draftType 4 is looked up. The first reply with the same draftID gets the draft's
		// id, type, date, state and error copied onto it and is returned in place of the draft;
		// otherwise the result is null.
		switch (draft.draftType) {
		case 4:
			Iterator<ReplyVO> iter2 = replies.iterator();
			ReplyVO reply;
			while (iter2.hasNext()) {
				reply = iter2.next();
				if (draft.draftID == reply.draftID) {
					copyDraftFields(draft, reply);
					return reply;
				}
			}
			break;
		default:
			break;
		}
		return null;
	}

	private void copyDraftFields(Draft draft, BaseVO r) {
		if (r == null || draft == null)
			return;
		r.draftID = draft.draftID;
		r.draftType = draft.draftType;
		r.createDate = draft.createDate;
		r.state = draft.state;
		r.error = draft.error;
	}
}
