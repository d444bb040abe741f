/*
 * Wraps a contact backed by either a ContactsBaichuanUserInfo or a ContactsEmployeeInfo, with an
 * id prefixed "B." or "E." to match. It can be built directly from either object or from a
 * database cursor row. Every getter reads userInfo first, falls back to employeeInfo, and logs an
 * error when both are null. equals and hashCode compare by user id when present, otherwise by
 * employee id.
 */
package com.mibetra.baichuan.fw.contact;

import android.database.Cursor;

import com.mibetra.baichuan.fw.contact.beans.ContactsBaichuanUserInfo;
import com.mibetra.baichuan.fw.contact.beans.ContactsEmployeeInfo;
import com.mustafaferhan.debuglog.DebugLog;

public class BaichuanContact {
	/**
	 * The cursor constructor uses this prefix, while the other constructors write the "E." and
	 * "B." literals directly.
	 */
	private static final String EMPLOYEE = "E.";
	private String id;
	private ContactType contactType;
	private ContactsEmployeeInfo employeeInfo;

	private ContactsBaichuanUserInfo userInfo;

	public BaichuanContact(ContactsBaichuanUserInfo contactsBaichuanUserInfo) {
		this.userInfo = contactsBaichuanUserInfo;
		this.id = "B." + contactsBaichuanUserInfo.BaichuanUserID;
		this.contactType = ContactType.Internal;
	}

	/**
	 * The type comes from the caller unchecked, so an employee-backed contact could even be marked
	 * Internal.
	 */
	public BaichuanContact(ContactsEmployeeInfo contactsEmployeeInfo,
			ContactType type) {
		this.employeeInfo = contactsEmployeeInfo;
		this.id = "E." + contactsEmployeeInfo.EmployeeID;
		this.contactType = type;
	}
	
	/**
	 * A type code other than 0, 1 or 2 leaves contactType null, and the row then takes the else
	 * branch below as a user-info contact with a "B." id.
	 */
	public BaichuanContact(Cursor cursor) {
		int type = cursor.getInt(cursor.getColumnIndex("type"));
		if (type == 0) {
			contactType = ContactType.Internal;
		} else if (type == 1) {
			contactType = ContactType.Liaison;
		} else if (type == 2) {
			contactType = ContactType.Temporary;
		}
		String name = cursor.getString(cursor.getColumnIndex("name"));
		String name_spell = cursor.getString(cursor
				.getColumnIndex("name_spell"));
		String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
		String email = cursor.getString(cursor.getColumnIndex("email"));
		String gender = cursor.getString(cursor.getColumnIndex("gender"));
		String position = cursor.getString(cursor.getColumnIndex("position"));
		String department = cursor.getString(cursor
				.getColumnIndex("department"));
		String profile_image = cursor.getString(cursor
				.getColumnIndex("profile_image"));
		// Only a stored value of exactly 1 counts as stopped; 0, 2 or any other value gives false.
		boolean is_stop;
		if (cursor.getInt(cursor.getColumnIndex("is_stop")) == 1) {
			is_stop = true;
		} else {
			is_stop = false;
		}
		String employee_id = cursor.getString(cursor
				.getColumnIndex("employee_id"));
		if (contactType == ContactType.Liaison || contactType == ContactType.Temporary) {
			this.id = EMPLOYEE + employee_id;
			// Integer.valueOf throws NumberFormatException when employee_id is not a decimal
			// integer.
			this.employeeInfo = new ContactsEmployeeInfo(Integer.valueOf(employee_id),
					name, name_spell, mobile, email, gender, position, department,
					profile_image, is_stop);
		} else {
			// For internal rows, the employee_id column carries the user id, and only these rows
			// read partner_signature.
			this.id = "B." + employee_id;
			String partner_signature = cursor.getString(cursor
					.getColumnIndex("partner_signature"));
			this.userInfo = new ContactsBaichuanUserInfo(employee_id, partner_signature,name, name_spell, mobile,
					email, gender, position, department, profile_image, is_stop);
		}
						
	}
	

	public ContactType getContactType() {
		return this.contactType;
	}

	/**
	 * -1 is the sentinel for "no employee info" that equals and hashCode test against.
	 */
	public int getEmployeeId() {
		return (this.employeeInfo != null) ? this.employeeInfo.EmployeeID : -1;
	}

	public String getBaichuanUserId() {
		String baichuanUserID = null;
		if (this.userInfo != null) {
			baichuanUserID = this.userInfo.BaichuanUserID;
		} else {
			DebugLog.e("Error, try to get user id on NULL object");
		}
		return baichuanUserID;
	}

	/**
	 * The branch follows contactType, not which info object is set, so the matching object must be
	 * present or this dereferences null; a null type yields "".
	 */
	public String getUserId() {
		String userId = "";
		if (contactType == ContactType.Internal) {
			userId = userInfo.BaichuanUserID;
		} else if (contactType == ContactType.Liaison 
				|| contactType == ContactType.Temporary) {
			userId = String.valueOf(employeeInfo.EmployeeID);
		}
		return userId;
	}

	public String getId() {
		return this.id;
	}

	public String getMobile() {
		String mobile = "";
		if (this.userInfo != null) {
			mobile = this.userInfo.Mobile;
		} else if (this.employeeInfo != null) {
			mobile = this.employeeInfo.Mobile;
		} else {
			DebugLog.e("Error, try to get mobile on NULL object");
		}
		return mobile;
	}

	/**
	 * How to reach this contact: the mobile number, or the email when there is no number.
	 */
	public String getContactInfo() {
		String mobile = getMobile();
		// Falls back to the email on both null and "", e.g. a contact with mobile "" and email
		// "a@b" returns "a@b".
		return (mobile == null || mobile.length() == 0) ? getEmail() : mobile;
	}

	public String getPosition() {
		String position = "";
		if (this.userInfo != null) {
			position = this.userInfo.Post;
		} else if (this.employeeInfo != null) {
			position = this.employeeInfo.Post;
		} else {
			DebugLog.e("Error, try to get position on NULL object");
		}
		return position;
	}

	public String getName() {
		String name = "";
		if (this.userInfo != null) {
			name = this.userInfo.Name;
		} else if (this.employeeInfo != null) {
			name = this.employeeInfo.Name;
		} else {
			DebugLog.e("Error, try to get Name on NULL object");
		}
		return name;
	}

	public String getNameSpell() {
		String nameSpell = "";
		if (this.userInfo != null) {
			nameSpell = this.userInfo.NameSpell;
		} else if (this.employeeInfo != null) {
			nameSpell = this.employeeInfo.NameSpell;
		} else {
			DebugLog.e("Error, try to get NameSpell on NULL object");
		}
		return nameSpell;
	}

	public String getEmail() {
		String email = "";
		if (this.userInfo != null) {
			email = this.userInfo.Email;
		} else if (this.employeeInfo != null) {
			email = this.employeeInfo.Email;
		} else {
			DebugLog.e("Error, try to get Email on NULL BaichuanPartner object");
		}
		return email;
	}

	public String getProfileImage() {
		String profileImage = "";
		if (this.userInfo != null) {
			profileImage = this.userInfo.ProfileImage;
		} else if (this.employeeInfo != null) {
			profileImage = this.employeeInfo.ProfileImage;
		} else {
			DebugLog.e("Error, try to get Email on NULL BaichuanPartner object");
		}
		return profileImage;
	}

	public boolean isStopped() {
		boolean isStop = false;
		if (this.userInfo != null) {
			isStop = this.userInfo.IsStop;
		} else if (this.employeeInfo != null) {
			isStop = this.employeeInfo.IsStop;
		} else {
			DebugLog.e("Error, try to get isStopped flag on NULL BaichuanPartner object");
		}
		return isStop;
	}

	/**
	 * Example: two user-backed contacts with ids "7" and "7" are equal; a user-backed and an
	 * employee-backed contact are not, since one lacks a user id and the other has employee id -1.
	 * For employee contacts, getBaichuanUserId logs an error on each call here.
	 */
	@Override
	public boolean equals(Object o) {
		boolean ret = false;
		if (this == o) {
			ret = true;
		} else if (o == null) {
			ret = false;
		} else if (getClass() == o.getClass()) {
			BaichuanContact that = (BaichuanContact) o;
			if (this.getBaichuanUserId() != null
					&& that.getBaichuanUserId() != null) {
				ret = (this.getBaichuanUserId().equals(that
						.getBaichuanUserId()));
			} else if (this.getEmployeeId() != -1 && that.getEmployeeId() != -1) {
				ret = (this.getEmployeeId() == that.getEmployeeId());
			} else {
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * Mirrors equals: contacts equal by user id share that string's hash, and those equal by
	 * employee id share the id itself; a contact with neither hashes to -1.
	 */
	@Override
	public int hashCode() {
		if (this.userInfo != null && this.userInfo.BaichuanUserID != null) {
			return this.userInfo.BaichuanUserID.hashCode();
		}
		return getEmployeeId();
	}


	public String getGender() {
		String gender = "";
		if (this.userInfo != null) {
			gender = this.userInfo.Gender;
		} else if (this.employeeInfo != null) {
			gender = this.employeeInfo.Gender;
		} else {
			DebugLog.e("Error, try to get mobile on NULL object");
		}
		return gender;
	}

	public Object getDepartment() {
		String department = "";
		if (this.userInfo != null) {
			department = this.userInfo.Department;
		} else if (this.employeeInfo != null) {
			department = this.employeeInfo.Department;
		} else {
			DebugLog.e("Error, try to get mobile on NULL object");
		}
		return department;
	}

	/**
	 * The cursor's type codes are 0 Internal, 1 Liaison, 2 Temporary, which differ from these
	 * ordinals, so ordinal() must not be stored as the code.
	 */
	public enum ContactType {
		Liaison,
		Internal,
		Temporary
	}

}
