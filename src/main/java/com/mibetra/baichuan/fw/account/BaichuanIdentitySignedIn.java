/*
 * Wraps one identity of the signed-in account: a summary record from the users list plus an
 * optional detail record attached later through setDetail. Getters read detail first. User id and
 * name fall back to the summary, enterprise name comes only from the summary, and the rest come
 * only from detail; each returns an empty string and logs an error when its source is absent. Each
 * setter acts only once detail is attached: it changes the detail field, saves the detail through
 * UserInfoFileUtil and updates the matching employee row in the contacts provider.
 */
package com.mibetra.baichuan.fw.account;

import android.content.ContentValues;
import android.content.Context;

import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.network.beans.GetBaichuanUserByIDResult;
import com.mibetra.baichuan.network.beans.SimpleBaichuanUserInfo;
import com.mustafaferhan.debuglog.DebugLog;

import de.greenrobot.event.EventBus;

public class BaichuanIdentitySignedIn {
	private SimpleBaichuanUserInfo userInfo;
	private GetBaichuanUserByIDResult detail;

	/**
	 * A null summary is logged but accepted; the getters then depend on detail alone.
	 */
	public BaichuanIdentitySignedIn(SimpleBaichuanUserInfo userInfo) {
		this.userInfo = userInfo;

		if (userInfo == null) {
			DebugLog.e("Error, null SimpleBaichuanUserInfo received");
		}
	}

	public SimpleBaichuanUserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * Called by selectIdentity in the account class. After this, getters read the detail fields,
	 * which may themselves be null.
	 */
	public void setDetail(GetBaichuanUserByIDResult result) {
		detail = result;
	}

	public String getBaichuanUserId() {

		String result = "";
		if (detail != null) {
			result = detail.BaichuanUserID;
		} else if (userInfo != null) {
			result = userInfo.BaichuanUserId;
		} else {
			DebugLog.e("Error, try to get user id on NULL BaichuanPartner object");
		}

		return result;
	}

	public String getPartnerId() {
		String result = "";
		if (detail != null) {
			result = detail.PartnerID;
		} else {
			DebugLog.e("Error, try to get partner id on NULL BaichuanPartner object");
		}

		return result;
	}

	public String getMobile() {
		String result = "";
		if (detail != null) {
			result = detail.Mobile;
		} else {
			DebugLog.e("Error, try to get mobile on NULL BaichuanPartner object");
		}

		return result;
	}

	public String getPost() {
		String result = "";
		if (detail != null) {
			result = detail.Post;
		} else {
			DebugLog.e("Error, try to get position on NULL BaichuanPartner object");
		}

		return result;
	}

	public String getName() {
		String result = "";
		if (detail != null) {
			result = detail.Name;
		} else if (userInfo != null) {
			result = userInfo.BaichuanUserName;
		} else {
			DebugLog.e("Error, try to get Name on NULL BaichuanPartner object");
		}

		return result;
	}

	public String getEmail() {
		String result = "";
		if (detail != null) {
			result = detail.EMail;
		} else {
			DebugLog.e("Error, try to get Email on NULL BaichuanPartner object");
		}

		return result;
	}

	/**
	 * Unlike the other getters, this reads only the summary, so it works before any detail is
	 * attached.
	 */
	public String getEnterpriseName() {
		String result = "";

		if (userInfo != null) {
			result = userInfo.EnterpriseName;
		} else {
			DebugLog.e("Error, try to get enterpriseName on current BaichuanPartner object");
		}

		return result;
	}

	public String getProfileImage() {
		String result = "";
		if (detail != null) {
			result = detail.ProfileImage;
		} else {
			DebugLog.e("Error, try to get ProfileImage on NULL BaichuanPartner object");
		}

		return result;
	}

	/**
	 * Without detail this call does nothing: neither the file nor the contacts row changes. The
	 * row is matched on employee_id equal to this identity's user id.
	 */
	public void setName(Context context, String newName) {

		if (detail != null) {
			detail.Name = newName;
			UserInfoFileUtil.updateLoginedUserInfo(detail);

			ContentValues values = new ContentValues();
			values.put("name", newName);

			context.getContentResolver().update(ContactsHelper.getEmployeesUri(),
					values, "employee_id = ?",
					new String[] { getBaichuanUserId() });
		}
	}

	public void setPost(Context context, String newPost) {

		if (detail != null) {
			detail.Post = newPost;
			UserInfoFileUtil.updateLoginedUserInfo(detail);

			ContentValues values = new ContentValues();
			values.put("position", newPost);

			context.getContentResolver().update(ContactsHelper.getEmployeesUri(),
					values, "employee_id = ?",
					new String[] { getBaichuanUserId() });
		}
	}

	public void setEmail(Context context, String email) {

		if (detail != null) {
			detail.EMail = email;
			UserInfoFileUtil.updateLoginedUserInfo(detail);

			ContentValues values = new ContentValues();
			values.put("email", email);

			context.getContentResolver().update(ContactsHelper.getEmployeesUri(),
					values, "employee_id = ?",
					new String[] { getBaichuanUserId() });
		}
	}

	public void setProfileImage(Context context, String profileImage) {
		if (detail != null) {
			detail.ProfileImage = profileImage;
			UserInfoFileUtil.updateLoginedUserInfo(detail);

			ContentValues values = new ContentValues();
			values.put("profile_image", profileImage);

			context.getContentResolver().update(ContactsHelper.getEmployeesUri(),
					values, "employee_id = ?",
					new String[] { getBaichuanUserId() });

			// Only the profile image setter posts a change event, and it does so after the file
			// and the contacts row are updated.
			EventBus.getDefault().post(new BaichuanProfileChangeEvent());
		}
	}

}
