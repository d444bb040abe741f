package com.mibetra.baichuan.qixin.beans;

import android.util.SparseArray;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Enum-like base. Each nested subclass is a type, and its public static fields of that type are
 * its constants, which the static helpers below find by reflection. Deserializing creates a new
 * object, so compare constants with equals rather than ==.
 */
public class EnumDef implements Serializable {

	/**
	 * Changing this makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	final public int value;
	final public String description;

	protected EnumDef(int value, String description) {
		this.value = value;
		this.description = description;
	}

	/**
	 * Gives value 0 and a null description, so such an instance equals any constant of the same
	 * class whose value is 0.
	 */
	protected EnumDef() {
		this.value = 0;
		this.description = null;
	}

	@Override
	public int hashCode() {
		// Uses only value, matching equals. For example, ConfigKey.Deadline (12) hashes to 43.
		// Constants of different classes can share a hash, and equals still tells them apart by
		// class.
		return 31 + value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The classes must match exactly, so ConfigKey 1 and AttachmentSource 1 are not equal.
		// Description is ignored. So the outer BaiChuanSource (0, "未知") equals
		// BaiChuanSource.None, and the outer ContactWayType (1, null) equals Tel.
		if (getClass() != obj.getClass())
			return false;

		EnumDef other = (EnumDef) obj;
		if (value != other.value) {
			return false;
		}

		return true;
	}

	/**
	 * Returns every constant declared in def's runtime class. def only selects the class, since
	 * field.get ignores its argument for static fields. The order is whatever getDeclaredFields
	 * returns, which the JDK does not promise to be declaration order.
	 */
	public final static <T extends EnumDef> List<T> GetDefinitions(T def) {
		List<T> res = new ArrayList<T>();
		Class<?> cls = def.getClass();
		for (Field field : cls.getDeclaredFields()) {
			// getDeclaredFields lists only fields declared in the subclass itself. The outer
			// fields in EnumDef (such as EnumDef.PaymentType, value 0) are therefore never
			// included. The type check then drops any field that is not a constant of this class.
			if (cls.isAssignableFrom(field.getType())) {
				try {
					// This unchecked cast holds because the field's type was just checked against
					// def's class.
					res.add((T) field.get(def));
				} catch (Exception e) {
					// skip fields that cannot be read
				}
			}
		}
		return res;
	}

	public final static SparseArray<String> GetDefinitionMap(EnumDef def) {
		SparseArray<String> result = new SparseArray<String>();
		Class<?> cls = def.getClass();
		for (Field field : cls.getDeclaredFields()) {
			if (cls.isAssignableFrom(field.getType())) {
				try {
					EnumDef e;

					e = (EnumDef) field.get(def);
					// If two constants in one class shared a value, the later one listed by
					// getDeclaredFields would overwrite the earlier one here, while findDefinition
					// returns the first. Keep values unique within each class. A constant that is
					// still null makes e.value throw, and the catch skips it.
					result.put(e.value, e.description);

				} catch (Exception e) {
					// skip fields that cannot be read
				}
			}
		}
		return result;
	}

	public final static <T extends EnumDef> T findDefinition(T def, int value) {
		Class<?> cls = def.getClass();
		for (Field field : cls.getDeclaredFields()) {
			if (cls.isAssignableFrom(field.getType())) {
				try {
					T e = (T) field.get(def);
					// The first match wins. Values with no declared constant give null, e.g.
					// ShowCRMType 0, whose "不显示" exists only on the outer field, or
					// FBusinessTagType 3.
					if (e.value == value) {
						return e;
					}
				} catch (Exception e) {
					// skip fields that cannot be read
				}
			}
		}
		return null;
	}

	/**
	 * True only when a constant declared in def's class has this value. A value held only by the
	 * outer field, such as PaymentType 0, gives false.
	 */
	public final static <T extends EnumDef> boolean isDefines(T def, int value) {
		return findDefinition(def, value) != null;
	}

	public final static <T extends EnumDef> String getDescription(T def,
			int value) {
		T e = findDefinition(def, value);
		// Returns null both for a value with no constant and for a constant whose description is
		// null.
		return e != null ? e.description : null;
	}

	/**
	 * Each outer field shares its nested class's name. In an expression, EnumDef.Rate resolves to
	 * this field, not the type, so callers can pass it to choose the class to scan. The instance
	 * itself is not one of that class's constants. Classes like Rate declare no constants, so
	 * lookups on them always give an empty list, an empty map or null.
	 */
	public static final EnumDef.Rate Rate = new EnumDef.Rate(0, null);
	public final static class Rate extends EnumDef {

		private Rate(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.UserRole UserRole = new EnumDef.UserRole(0, null);
	public final static class UserRole extends EnumDef {

		private UserRole(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.SubModule SubModule = new EnumDef.SubModule(0, null);
	public final static class SubModule extends EnumDef {

		private SubModule(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.SmsUserDataType SmsUserDataType = new EnumDef.SmsUserDataType(0, null);
	public final static class SmsUserDataType extends EnumDef {

		private SmsUserDataType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.EmployeeRole EmployeeRole = new EnumDef.EmployeeRole(0, null);
	public final static class EmployeeRole extends EnumDef {

		private EmployeeRole(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.FeatureRole FeatureRole = new EnumDef.FeatureRole(0, null);
	public final static class FeatureRole extends EnumDef {

		private FeatureRole(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.ConfigKey ConfigKey = new EnumDef.ConfigKey(0, null);
	/**
	 * Values run 1 to 24, then 101 to 108, so findDefinition returns null for 25 to 100.
	 */
	public final static class ConfigKey extends EnumDef {

		ConfigKey(int value, String description) {
			super(value, description);
		}

		public static final ConfigKey AdminPassword = new ConfigKey(1, "管理员密码");
		public static final ConfigKey IsStop = new ConfigKey(2, "是否停用");
		public static final ConfigKey ServiceTriggedTime = new ConfigKey(3,
				"服务触发时间");
		public static final ConfigKey SubModules = new ConfigKey(4, "子模块集合");
		public static final ConfigKey EnterpriseLogoUri = new ConfigKey(5,
				"企业 logo 地址");
		public static final ConfigKey CompanyWideDefaultString = new ConfigKey(
				6, "全公司默认字符串");
		public static final ConfigKey AccountTotalAmount = new ConfigKey(7,
				"帐号总量");
		public static final ConfigKey SmsTotalAmount = new ConfigKey(8, "短信总量");
		public static final ConfigKey StorageTotalSpace = new ConfigKey(9,
				"空间总量（MB）");
		public static final ConfigKey StorageUsedSpace = new ConfigKey(10,
				"空间使用量（B）");
		public static final ConfigKey SmsUsedAmount = new ConfigKey(11, "短信已用数量");
		public static final ConfigKey Deadline = new ConfigKey(12, "截止时间");
		public static final ConfigKey EncryptString = new ConfigKey(13, "企业密钥");
		public static final ConfigKey EnterpriseName = new ConfigKey(14,
				"企业名称");
		public static final ConfigKey DatabaseUsedSpace = new ConfigKey(15,
				"数据库使用量（MB）");

		public static final ConfigKey ExtLinkDataObject = new ConfigKey(16,
				"外部链接数据对象");

		public static final ConfigKey EnterpriseSmsSignature = new ConfigKey(17,
				"企业营销短信签名");

		public static final ConfigKey NDTotalSpace = new ConfigKey(18,
				"网盘空间总量（B）");
		public static final ConfigKey NDUsedSpace = new ConfigKey(19,
				"网盘空间使用量（B）");

		public static final ConfigKey NDProviderInfo = new ConfigKey(20,
				"网盘提供商信息");

		public static final ConfigKey EnterpriseMainPic = new ConfigKey(21,
				"企业登录主图地址");

		public static final ConfigKey EnterpriseBackgroundColor = new ConfigKey(
				22, "企业登录背景颜色");

		public static final ConfigKey EnterpriseSendSmsCountLimit = new ConfigKey(
				23, "企业单次短信发送人数限制");

		public static final ConfigKey Modules = new ConfigKey(24, "模块");

		public static final ConfigKey LastSendScope = new ConfigKey(101,
				"最后发送使用的范围");

		public static final ConfigKey LastContact = new ConfigKey(102, "最近联系人");

		public static final ConfigKey LastViewer = new ConfigKey(103, "最近查看的人");

		public static final ConfigKey FeedPlanRemindObject = new ConfigKey(104,
				"日志提醒对象");

		public static final ConfigKey LastSendCustomerScope = new ConfigKey(105,
				"最后发送客户的范围");

		public static final ConfigKey SmsNotDisturbSetting = new ConfigKey(106,
				"短信免打扰设置");

		public static final ConfigKey PersonalClientProfile = new ConfigKey(
				107, "个人客户端配置对象");

		public static final ConfigKey RecentlyAtMan = new ConfigKey(108,
				"最近AT的人");
	}

	public static final EnumDef.Source Source = new EnumDef.Source(0, null);
	public final static class Source extends EnumDef {

		private Source(int value, String description) {
			super(value, description);
		}

	}

	/**
	 * Repeats None's value and description, but only BaiChuanSource.None is returned by the
	 * lookups.
	 */
	public static final EnumDef.BaiChuanSource BaiChuanSource = new EnumDef.BaiChuanSource(0, "未知");
	public final static class BaiChuanSource extends EnumDef {

		BaiChuanSource(int value, String description) {
			super(value, description);
		}

		public static final BaiChuanSource None = new BaiChuanSource(0, "未知");
		public static final BaiChuanSource XiaokeSystem = new BaiChuanSource(1,
				"样例商务");
		public static final BaiChuanSource XiaokeMobile = new BaiChuanSource(2,
				"手机网页版");
		public static final BaiChuanSource XiaokeDesktop = new BaiChuanSource(3,
				"桌面版");
		public static final BaiChuanSource XiaokeWeiXin = new BaiChuanSource(4,
				"微信版");

		public static final BaiChuanSource XiaokeiPhoneWeb = new BaiChuanSource(
				201, " iPhone网页版");
		public static final BaiChuanSource XiaokeiPadWeb = new BaiChuanSource(
				202, " iPad网页版");
		public static final BaiChuanSource XiaokeiPhone = new BaiChuanSource(
				203, "iPhone");
		public static final BaiChuanSource XiaokeiPad = new BaiChuanSource(204,
				"iPad");
		public static final BaiChuanSource XiaokeAndroidWeb = new BaiChuanSource(
				301, "Android网页版");
		public static final BaiChuanSource XiaokeAndroidHDWeb = new BaiChuanSource(
				302, "Android HD网页版");
		public static final BaiChuanSource XiaokeAndroid = new BaiChuanSource(
				303, "Android");
		public static final BaiChuanSource XiaokeAndroidHD = new BaiChuanSource(
				304, "Android HD");
		public static final BaiChuanSource XiaokeWinPhone = new BaiChuanSource(
				401, "WinPhone");

		public static final BaiChuanSource BaichuanSystem = new BaiChuanSource(
				1001, "样例协作");
		public static final BaiChuanSource BaichuaniPhone = new BaiChuanSource(
				1203, "iPhone");
		public static final BaiChuanSource BaichuanAndroid = new BaiChuanSource(
				1303, "Android");
		public static final BaiChuanSource BaichuanWinPhone = new BaiChuanSource(
				1401, "Windows Phone");

	}

	public static final EnumDef.RemindType RemindType = new EnumDef.RemindType(0, null);
	public final static class RemindType extends EnumDef {

		private RemindType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.SmsRemindType SmsRemindType = new EnumDef.SmsRemindType(0, null);
	public final static class SmsRemindType extends EnumDef {

		private SmsRemindType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.ScheduleSmsRemindType ScheduleSmsRemindType = new EnumDef.ScheduleSmsRemindType(0, null);
	public final static class ScheduleSmsRemindType extends EnumDef {

		private ScheduleSmsRemindType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.SchedulePushRemindType SchedulePushRemindType = new EnumDef.SchedulePushRemindType(0, null);
	public final static class SchedulePushRemindType extends EnumDef {

		private SchedulePushRemindType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.NoticeType NoticeType = new EnumDef.NoticeType(0, null);
	public final static class NoticeType extends EnumDef {

		private NoticeType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.FeedPermissionInfoType FeedPermissionInfoType = new EnumDef.FeedPermissionInfoType(0, null);
	public final static class FeedPermissionInfoType extends EnumDef {

		private FeedPermissionInfoType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.FeedType FeedType = new EnumDef.FeedType(0, null);
	public final static class FeedType extends EnumDef {

		private FeedType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.FeedModuleType FeedModuleType = new EnumDef.FeedModuleType(0, null);
	public final static class FeedModuleType extends EnumDef {

		private FeedModuleType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.FeedAttachmentType FeedAttachmentType = new EnumDef.FeedAttachmentType(0, null);
	public final static class FeedAttachmentType extends EnumDef {

		private FeedAttachmentType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.AttachmentSource AttachmentSource = new EnumDef.AttachmentSource(0, null);
	public static final class AttachmentSource extends EnumDef {

		AttachmentSource(int value, String description) {
			super(value, description);
		}

		public static final AttachmentSource Feed = new AttachmentSource(1,
				"信息源");
		public static final AttachmentSource FeedReply = new AttachmentSource(
				2, "回复");
		public static final AttachmentSource ShortMessage = new AttachmentSource(
				3, "短信息");

	}

	public static final EnumDef.FeedWorkStatus FeedWorkStatus = new EnumDef.FeedWorkStatus(0, null);
	public final static class FeedWorkStatus extends EnumDef {

		private FeedWorkStatus(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.FeedWorkOperationType FeedWorkOperationType = new EnumDef.FeedWorkOperationType(0, null);
	public final static class FeedWorkOperationType extends EnumDef {

		private FeedWorkOperationType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.FeedApproveOperationType FeedApproveOperationType = new EnumDef.FeedApproveOperationType(0, null);
	public final static class FeedApproveOperationType extends EnumDef {

		private FeedApproveOperationType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.FeedPlanOperationType FeedPlanOperationType = new EnumDef.FeedPlanOperationType(0, null);
	public final static class FeedPlanOperationType extends EnumDef {

		private FeedPlanOperationType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.FeedPlanType FeedPlanType = new EnumDef.FeedPlanType(0, null);
	public final static class FeedPlanType extends EnumDef {

		private FeedPlanType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.FeedApprovalStatus FeedApprovalStatus = new EnumDef.FeedApprovalStatus(0, null);
	public final static class FeedApprovalStatus extends EnumDef {

		private FeedApprovalStatus(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.FeedPlanMonthlyRemindType FeedPlanMonthlyRemindType = new EnumDef.FeedPlanMonthlyRemindType(0, null);
	public final static class FeedPlanMonthlyRemindType extends EnumDef {

		private FeedPlanMonthlyRemindType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.CustomerPropertyType CustomerPropertyType = new EnumDef.CustomerPropertyType(0, null);
	public final static class CustomerPropertyType extends EnumDef {

		private CustomerPropertyType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.CustomerOperationType CustomerOperationType = new EnumDef.CustomerOperationType(0, null);
	public final static class CustomerOperationType extends EnumDef {

		private CustomerOperationType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.CustomerLogFieldType CustomerLogFieldType = new EnumDef.CustomerLogFieldType(0, null);
	public final static class CustomerLogFieldType extends EnumDef {

		private CustomerLogFieldType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.TemplateContentType TemplateContentType = new EnumDef.TemplateContentType(0, null);
	public final static class TemplateContentType extends EnumDef {

		private TemplateContentType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.WorkFeedFilterType WorkFeedFilterType = new EnumDef.WorkFeedFilterType(0, null);
	public final static class WorkFeedFilterType extends EnumDef {

		private WorkFeedFilterType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.CustomerFeedFilterType CustomerFeedFilterType = new EnumDef.CustomerFeedFilterType(0, null);
	public final static class CustomerFeedFilterType extends EnumDef {

		CustomerFeedFilterType(int value, String description) {
			super(value, description);
		}

		public static final CustomerFeedFilterType None = new CustomerFeedFilterType(
				0, "无");
		public static final CustomerFeedFilterType ByOne = new CustomerFeedFilterType(
				1, "某人发出的");
		public static final CustomerFeedFilterType ByCustomer = new CustomerFeedFilterType(
				2, "涉及某客户的");
		public static final CustomerFeedFilterType ByKeyword = new CustomerFeedFilterType(
				3, "涉及某关键字的");

		public static final CustomerFeedFilterType Tracks = new CustomerFeedFilterType(
				1001, "客户轨迹");

	}

	public static final EnumDef.WorkReplyFilterType WorkReplyFilterType = new EnumDef.WorkReplyFilterType(0, null);
	public final static class WorkReplyFilterType extends EnumDef {

		private WorkReplyFilterType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.CustomerReplyFilterType CustomerReplyFilterType = new EnumDef.CustomerReplyFilterType(0, null);
	public final static class CustomerReplyFilterType extends EnumDef {

		private CustomerReplyFilterType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.ExternalReplyFilterType ExternalReplyFilterType = new EnumDef.ExternalReplyFilterType(0, null);
	public final static class ExternalReplyFilterType extends EnumDef {

		private ExternalReplyFilterType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.CustomerFilterType CustomerFilterType = new EnumDef.CustomerFilterType(0, null);
	public final static class CustomerFilterType extends EnumDef {

		CustomerFilterType(int value, String description) {
			super(value, description);
		}

		public static final CustomerFilterType Mine = new CustomerFilterType(
				1, "我的客户");
		public static final CustomerFilterType SharedToMe = new CustomerFilterType(
				2, "共享给我的客户");
		public static final CustomerFilterType FollowedByMe = new CustomerFilterType(
				3, "我关注的客户");
		public static final CustomerFilterType Others = new CustomerFilterType(
				4, "某人的客户");

	}

	public static final EnumDef.UserFilterType UserFilterType = new EnumDef.UserFilterType(0, null);
	public final static class UserFilterType extends EnumDef {

		private UserFilterType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.NetworkDiskFileFilterType NetworkDiskFileFilterType = new EnumDef.NetworkDiskFileFilterType(0, null);
	public final static class NetworkDiskFileFilterType extends EnumDef {

		private NetworkDiskFileFilterType(int value, String description) {
			super(value, description);
		}

	}

	public static final EnumDef.FeedTextBlockType FeedTextBlockType = new EnumDef.FeedTextBlockType(0, null);
	public final static class FeedTextBlockType extends EnumDef {

		private FeedTextBlockType(int value, String description) {
			super(value, description);
		}

	}

	/**
	 * Its value 1 matches Tel, so it equals Tel, yet its description is null while Tel's is "电话".
	 */
	public static final EnumDef.ContactWayType ContactWayType = new EnumDef.ContactWayType(
			1, null);
	public static class ContactWayType extends EnumDef {

		ContactWayType(int value, String description) {
			super(value, description);
		}

		public static final ContactWayType Tel = new ContactWayType(1, "电话");
		public static final ContactWayType Phone = new ContactWayType(2, "手机");
		public static final ContactWayType Email = new ContactWayType(3, "邮箱");
		public static final ContactWayType Fax = new ContactWayType(4, "传真");
		public static final ContactWayType SinaWeibo = new ContactWayType(5,
				"新浪微博");
		public static final ContactWayType TencentWeibo = new ContactWayType(6,
				"腾讯微博");
		public static final ContactWayType WeChat = new ContactWayType(7, "微信");
		public static final ContactWayType QQ = new ContactWayType(8, "QQ");
		public static final ContactWayType MSN = new ContactWayType(9, "MSN");

	}

	public static class ContactSourceType extends EnumDef {

		private ContactSourceType(int value, String description) {
			super(value, description);
		}

		public static final ContactSourceType All = new ContactSourceType(0,
				"全部");
		public static final ContactSourceType Manual = new ContactSourceType(1,
				"手工创建");
		public static final ContactSourceType Scanned = new ContactSourceType(2,
				"手机扫描");
		public static final ContactSourceType Copied = new ContactSourceType(3,
				"复制联系人");

	}

	public static EnumDef.FBusinessTagType FBusinessTagType = new EnumDef.FBusinessTagType(0, "全部");
	public static class FBusinessTagType extends EnumDef {

		private FBusinessTagType(int value, String description) {
			super(value, description);
		}

		/**
		 * Values are 1, 2 and 4 with no 3, and the outer "全部" entry at 0 is not part of the lookup
		 * set.
		 */
		public static final FBusinessTagType Customer = new FBusinessTagType(1,
				"客户");
		public static final FBusinessTagType Business = new FBusinessTagType(2,
				"商机");
		public static final FBusinessTagType Contract = new FBusinessTagType(4,
				"合同");
	}

	public static final EnumDef.FCustomerFeedType FCustomerFeedType = new EnumDef.FCustomerFeedType(0, "全部");
	public final static class FCustomerFeedType extends EnumDef {

		private FCustomerFeedType(int value, String description) {
			super(value, description);
		}

		public static final FCustomerFeedType Tag = new FCustomerFeedType(1,
				"标记");
		public static final FCustomerFeedType Share = new FCustomerFeedType(2,
				"共享");
		public static final FCustomerFeedType Log = new FCustomerFeedType(3,
				"日志");
		public static final FCustomerFeedType Mail = new FCustomerFeedType(4,
				"邮件");
		public static final FCustomerFeedType Plan = new FCustomerFeedType(5,
				"日程");
		public static final FCustomerFeedType Other = new FCustomerFeedType(6,
				"其他");
		public static final FCustomerFeedType LatestFoll = new FCustomerFeedType(
				7, "最新跟进");
	}

	public static final EnumDef.FCustomerFeedSource FCustomerFeedSource = new EnumDef.FCustomerFeedSource(0, "全部");
	public final static class FCustomerFeedSource extends EnumDef {

		private FCustomerFeedSource(int value, String description) {
			super(value, description);
		}

		public static final FCustomerFeedSource MobilePhone = new FCustomerFeedSource(
				1, "手机");
		public static final FCustomerFeedSource PC = new FCustomerFeedSource(2,
				"样例");
		public static final FCustomerFeedSource WeChat = new FCustomerFeedSource(
				3, "微信");
		public static final FCustomerFeedSource System = new FCustomerFeedSource(
				4, "系统");
	}

	public static EnumDef.PaymentType PaymentType = new EnumDef.PaymentType(0,
			"全部");

	public static class PaymentType extends EnumDef {

		/**
		 * The constructor is public, so new PaymentType(1, any) equals PreExecute. The lookups
		 * still return only the declared constants.
		 */
		public PaymentType(int value, String description) {
			super(value, description);
		}

		public static final PaymentType PreExecute = new PaymentType(1, "未回款");
		public static final PaymentType Executing = new PaymentType(2, "部分回款");
		public static final PaymentType Executed = new PaymentType(3, "完全回款");

	}

	public static EnumDef.ContractStatesType ContractStatesType = new EnumDef.ContractStatesType(
			0, "全部");

	public static class ContractStatesType extends EnumDef {

		public ContractStatesType(int value, String description) {
			super(value, description);
		}

		/**
		 * Repeats the outer field's value 0, so ContractStatesType, unlike PaymentType, maps 0 to
		 * "全部".
		 */
		public static final ContractStatesType All = new ContractStatesType(0,
				"全部");
		public static final ContractStatesType PreExecute = new ContractStatesType(
				1, "执行前");
		public static final ContractStatesType Executing = new ContractStatesType(
				2, "执行中");
		public static final ContractStatesType Executed = new ContractStatesType(
				3, "结束");
		public static final ContractStatesType UnexpectedTermination = new ContractStatesType(
				4, "意外终止");

	}

	public static EnumDef.ShowCRMType ShowCRMType = new EnumDef.ShowCRMType(0,
			"不显示");

	public static class ShowCRMType extends EnumDef {
		public ShowCRMType(int value, String description) {
			super(value, description);
		}

		/**
		 * The only declared constant, so GetDefinitionMap for ShowCRMType holds just 1 → "显示".
		 */
		public static final ShowCRMType Yes = new EnumDef.ShowCRMType(1, "显示");
	}

}
