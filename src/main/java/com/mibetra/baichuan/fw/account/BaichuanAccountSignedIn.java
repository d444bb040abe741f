/*
 * Holds the signed-in general account as a process-wide singleton: the account id, its list of
 * identities and the one identity currently selected. fromUsersResult or restoreFromFile builds
 * the singleton and marks the session signed in. selectIdentity or switchIdentity then picks the
 * current identity and attaches its detail record, which most identity getters need. getSignature
 * joins the account id with the current identity's partner id. signOut clears the identity, the
 * saved login state and the tickets before opening the login screen, and identity changes and
 * sign-out are posted on the default EventBus.
 */
package com.mibetra.baichuan.fw.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.network.TicketUtils;
import com.mibetra.baichuan.network.beans.GetBaichuanUserByIDResult;
import com.mibetra.baichuan.network.beans.GetBaichuanUsersResult;
import com.mibetra.baichuan.network.beans.SimpleBaichuanUserInfo;
import com.mibetra.baichuan.qixin.datacontroller.SocketDataController;
import com.mibetra.baichuan.utils.ToastUtils;
import com.mustafaferhan.debuglog.DebugLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BaichuanAccountSignedIn {

	private long generalAccountId;
	private List<BaichuanIdentitySignedIn> identities;
	private BaichuanIdentitySignedIn currentIdentity;

	/**
	 * Session flag, set by fromUsersResult and cleared only at the very end of signOut; signOut
	 * leaves current itself in place.
	 */
	private static boolean signedIn = false;
	private static BaichuanAccountSignedIn current;

	/**
	 * Replaces the singleton with a new account holding one identity per listed user, in list
	 * order. No identity is selected, so any previously chosen one is dropped.
	 */
	static BaichuanAccountSignedIn fromUsersResult(GetBaichuanUsersResult users) {

		long generalAccountId = users.GeneralAccountId;
		List<BaichuanIdentitySignedIn> identities = new ArrayList<BaichuanIdentitySignedIn>();

		for (SimpleBaichuanUserInfo user : users.BaichuanUsers) {
			identities.add(new BaichuanIdentitySignedIn(user));
		}

		current = new BaichuanAccountSignedIn(generalAccountId, identities);
		signedIn = true;
		return current;
	}

	/**
	 * When no users file loads, nothing is rebuilt and the existing singleton, possibly null, is
	 * returned. With needRestoreCurrentIdentity, the saved logged-in user info must be present,
	 * because its UserInfo is read without a null check. If no identity has that user id, the
	 * selection silently does nothing.
	 */
	public static BaichuanAccountSignedIn restoreFromFile(Context context,
			boolean needRestoreCurrentIdentity) {

		if (UserInfoFileUtil.loadBaichuanUsers() != null) {
			GetBaichuanUsersResult users = UserInfoFileUtil
					.loadBaichuanUsers();
			current = fromUsersResult(users);

			if (needRestoreCurrentIdentity) {
				GetBaichuanUserByIDResult identity = UserInfoFileUtil
						.loadLoginedEnterpriseUserInfo().UserInfo;
				current.selectIdentity(context, identity);
			}
		}

		return current;
	}

	/**
	 * 获取数据签名串。数据签名串保证，不同用户(generalAccountId)、不同企业（partnerId)数据彼此隔离
	 */
	public static String getSignature() {

		// Example: account 1001 whose current partner id is "P7" yields "1001_P7". If the current
		// identity has no detail yet, getPartnerId gives an empty string and the result is
		// "1001_".
		if (getCurrent() == null) {
			return "UnknownPartner";
		} else if (getCurrentIdentity() != null) {
			return getCurrent().getGeneralAccountId()
					+ "_"
					+ getCurrentIdentity().getPartnerId();
		} else {
			DebugLog.w("current Partner is null, can NOT get signature");
			return "UnspecifiedPartnerSignature";
		}
	}

	public static BaichuanAccountSignedIn getCurrent() {
		if (current == null) {
			DebugLog.w("WARNING，当前登录用户为null，任何基于此用户的操作可能会导致NullPointerException.");
		}
		return current;
	}

	/**
	 * Copies the list, so later changes to the caller's list do not reach this account.
	 */
	private BaichuanAccountSignedIn(long generalAccountId,
			List<BaichuanIdentitySignedIn> identities) {
		this.generalAccountId = generalAccountId;
		this.identities = new ArrayList<BaichuanIdentitySignedIn>(identities);
	}

	/**
	 * 更新BaichuanAccount中的BaichuanIdentity列表，并保存到文件。
	 */
	public void updateIdentities(List<SimpleBaichuanUserInfo> users) {

		// The new list is written to file before the in-memory list is rebuilt.
		UserInfoFileUtil.saveBaichuanUsers(new GetBaichuanUsersResult(
				generalAccountId, users));
		identities.clear();

        //保留当前身份，其余身份按新列表重建
        if (currentIdentity != null) {
            // Example: current identity "B" and users [A, B, C] give [B (same object, detail
            // kept), new A, new C]. The current identity stays in the list even when it is absent
            // from users.
            identities.add(currentIdentity);
        }
        for (SimpleBaichuanUserInfo user : users) {
            if (currentIdentity == null || !TextUtils.equals(user.BaichuanUserId,
                    currentIdentity.getBaichuanUserId())) {
                identities.add(new BaichuanIdentitySignedIn(user));
            }
        }
	}

	public long getGeneralAccountId() {
		return generalAccountId;
	}

	/**
	 * Returns the live internal list, so a caller's changes alter the account.
	 */
	public List<BaichuanIdentitySignedIn> getIdentities() {
		return identities;
	}

	public static BaichuanIdentitySignedIn getCurrentIdentity() {
		return getCurrent() != null ? getCurrent().currentIdentity : null;
	}

	/**
	 * 登出
	 */
	public void signOut(Context context) {

		// Clearing the identity first triggers the socket logout2 call, but only when an identity
		// was selected.
		setCurrentIdentity(context, null);
		UserInfoFileUtil.resetLoginStatus();
		TicketUtils.clearTickets();

		context.startActivity(new Intent(context, LoginActivity.class));

		ReminderManager.clear();

        EventBus.getDefault().post(new SignOutEvent());
		signedIn = false;
	}

	public static boolean isSignedIn() {
		return signedIn;
	}

	private void setCurrentIdentity(Context context,
			BaichuanIdentitySignedIn identity) {

		// Compared by reference, so re-selecting the same object does nothing. The socket logout
		// runs only on a change from an identity to null.
		if (currentIdentity != identity) {
			if (identity == null) {
				SocketDataController.getInstance(context).logout2();
			}

			currentIdentity = identity;

			if (identity != null) {
				DebugLog.d("设置到新的baichuan伙伴 - " + identity.getEnterpriseName());
			}
		}
	}

	/**
	 * 切换为指定的身份。如果指定了null，则提示切换失败。
	 *
	 * @return 返回是否切换成功。目标身份查询失败时，会导致切换失败。
	 */
	public boolean switchIdentity(Context context,
			GetBaichuanUserByIDResult targetIdentity) {

		if (targetIdentity == null) {
			ToastUtils.show((CharSequence) context.getString(R.string.fw_switch_failure));
			return false;
		} else {
			// Captured before selectIdentity replaces it, so the event carries both the old and
			// the new identity. The old one may be null or equal to the new one, and the event is
			// still posted.
			BaichuanIdentitySignedIn fromIdentity = currentIdentity;
			BaichuanIdentitySignedIn toIdentity = selectIdentity(context,
					targetIdentity);
			if (toIdentity == null) {
				ToastUtils.show((CharSequence) context.getString(R.string.fw_switch_failure));
				return false;
			}
			PartnerSwitchEvent event = new PartnerSwitchEvent(fromIdentity,
					toIdentity);

			EventBus.getDefault().post(event);
		}

		return true;
	}

	/**
	 * idenityInfo must be non-null. Matching uses getBaichuanUserId, which prefers an already
	 * attached detail's id over the summary's. The match receives this detail before it becomes
	 * current; with no match, the current identity is left as is and null is returned.
	 */
	public BaichuanIdentitySignedIn selectIdentity(Context context,
			GetBaichuanUserByIDResult idenityInfo) {

		// 根据用户ID切换当前用户
		BaichuanIdentitySignedIn targetIdentity = null;
		for (BaichuanIdentitySignedIn pt : identities) {
			if (TextUtils.equals(pt.getBaichuanUserId(),
					idenityInfo.BaichuanUserID)) {
				targetIdentity = pt;
				targetIdentity.setDetail(idenityInfo);
				break;
			}
		}

		if (targetIdentity != null) {
			setCurrentIdentity(context, targetIdentity);
		}

		return targetIdentity;
	}

}
