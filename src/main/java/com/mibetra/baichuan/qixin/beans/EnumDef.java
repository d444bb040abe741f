/*
 * Defines sets of named integer constants as static final instances of nested EnumDef subclasses,
 * each holding an int value and a description. It also provides reflective helpers that list, map
 * and look up those constants. Each nested class usually has an outer static field of the same
 * name. A caller passes that field, or any constant of the class, and the helpers use only its
 * runtime class, scanning that class's declared fields whose type is the class or a subtype. Every
 * helper call repeats the scan. Equality and hashing depend only on the exact class and the value.
 */
package com.mibetra.baichuan.qixin.beans;

import android.util.SparseArray;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of every constant set here. Subclasses keep their constants as public static fields of
 * their own type. The static helpers below find them through reflection on those fields; no
 * registry is filled in.
 */
public class EnumDef implements Serializable {

	/**
	 * Serialized instances are read back as new objects, not as the declared constants, because
	 * none of these classes defines readResolve. Compare them with equals, which checks class and
	 * value, rather than with ==.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The identity of a constant: equals, hashCode and every lookup use only this number. It is
	 * not unique within every class, so in some sets one value names two constants.
	 */
	final public int value;
	/**
	 * Display text only. It plays no part in equals, hashCode or matching, so two constants with
	 * the same value but different text compare equal.
	 */
	final public String description;

	/**
	 * Protected, so only subclasses create instances. The nested classes call it from their own
	 * constructors, and those are reached from the outer fields and constant initializers in this
	 * file.
	 */
	protected EnumDef(int value, String description) {
		this.value = value;
		this.description = description;
	}

	/**
	 * Gives value 0 and a null description, the same pair most outer placeholder fields pass
	 * explicitly.
	 */
	protected EnumDef() {
		this.value = 0;
		this.description = null;
	}

	/**
	 * Depends on value alone, so it agrees with equals. Example: Rate.Score3 hashes to 31 + 3 =
	 * 34, and so does FeedWorkStatus.Cancel, also 3; equals then tells them apart by class.
	 * Integer.MAX_VALUE wraps to Integer.MIN_VALUE, which is still a usable hash.
	 */
	@Override
	public int hashCode() {
		return 31 + value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class comparison, not instanceof. Rate.Score1 and UserRole.Administrator both
		// carry 1 yet are unequal, and an instance of a subclass of a non-final set never equals
		// that set's constants.
		if (getClass() != obj.getClass())
			return false;

		EnumDef other = (EnumDef) obj;
		// Within one class only the number decides. PaymentType.PreExecute equals
		// PaymentType.Check because both are 1, and the outer BaiChuanSource field equals
		// BaiChuanSource.None because both are 0, though they are separate objects.
		if (value != other.value) {
			return false;
		}

		return true;
	}

	/**
	 * Returns every constant declared in def's runtime class, in the order getDeclaredFields
	 * reports them; Java does not specify that order. A null def throws NullPointerException at
	 * getClass. A class with no matching fields gives an empty list, never null. A duplicated
	 * value appears once per field, so FBusinessTagType yields both Customer and Manual.
	 */
	public final static <T extends EnumDef> List<T> GetDefinitions(T def) {
		List<T> res = new ArrayList<T>();
		// Uses getClass, not the static type T. Passing EnumDef.Rate scans Rate's own fields, and
		// the outer field, which is declared on EnumDef, is never part of the result.
		Class<?> cls = def.getClass();
		for (Field field : cls.getDeclaredFields()) {
			// Keeps only fields whose declared type is cls or a subtype of it, so a field of any
			// other type in the class is skipped.
			if (cls.isAssignableFrom(field.getType())) {
				try {
					// The fields are static, so Field.get ignores the def argument and reads the
					// class's value. The unchecked cast to T holds because the field type was just
					// checked against def's class, which is itself a T. Any exception while
					// reading drops only that field.
					res.add((T) field.get(def));
				} catch (Exception e) {
					// skip fields that cannot be read
				}
			}
		}
		// A new list on each call, so callers can reorder or trim it without affecting the
		// constants.
		return res;
	}

	/**
	 * Builds a value-to-description table with the same field scan. SparseArray keeps its keys
	 * sorted ascending, so FeedType comes out as 0, 1, 2, 3, 4, 5, 101, 1001, 2001, 2002, 2003,
	 * 9998, 10000 whatever the field order. put replaces an existing key, so each value appears
	 * once: FCustomerFeedType gives eight keys, 0 to 7, from eleven constants.
	 */
	public final static SparseArray<String> GetDefinitionMap(EnumDef def) {
		SparseArray<String> result = new SparseArray<String>();
		Class<?> cls = def.getClass();
		for (Field field : cls.getDeclaredFields()) {
			if (cls.isAssignableFrom(field.getType())) {
				try {
					EnumDef e;

					// If a field held null, reading e.value below would throw
					// NullPointerException. The catch then skips that field, and the map is still
					// built.
					e = (EnumDef) field.get(def);
					result.put(e.value, e.description);

				} catch (Exception e) {
					// skip fields that cannot be read
				}
			}
		}
		// A fresh SparseArray per call, owned by the caller.
		return result;
	}

	/**
	 * Linear search of def's class for a constant carrying value. def only selects the class, so
	 * findDefinition(FeedType.Share, 0) and findDefinition(EnumDef.FeedType, 0) both return
	 * FeedType.All. The result is the shared static instance itself, so == with that constant
	 * holds.
	 */
	public final static <T extends EnumDef> T findDefinition(T def, int value) {
		Class<?> cls = def.getClass();
		for (Field field : cls.getDeclaredFields()) {
			if (cls.isAssignableFrom(field.getType())) {
				try {
					// An unchecked cast, as in GetDefinitions. A null field makes e.value throw,
					// and the catch below skips it.
					T e = (T) field.get(def);
					// The first match wins. Values with no declared constant give null, e.g.
					// Rate 0, which exists only on the outer field, or FBusinessTagType 7.
					if (e.value == value) {
						return e;
					}
				} catch (Exception e) {
					// skip fields that cannot be read
				}
			}
		}
		// Reached when no scanned constant carries value, or when def's class declares no field of
		// its own type. Callers must handle null.
		return null;
	}

	/**
	 * True only when a constant declared in def's class has this value. A value held only by the
	 * outer field, such as Rate 0, gives false.
	 */
	public final static <T extends EnumDef> boolean isDefines(T def, int value) {
		// Runs the whole reflective scan each time. A caller that then needs the constant or its
		// text repeats the scan if it calls findDefinition or getDescription as well.
		return findDefinition(def, value) != null;
	}

	/**
	 * Turns a raw value into display text through findDefinition. Every constant declared in the
	 * nested classes has non-null text, so null here means nothing matched. Example:
	 * getDescription(EnumDef.SmsRemindType, 3) finds TwoTimes and returns its text, while value 5
	 * returns null.
	 */
	public final static <T extends EnumDef> String getDescription(T def,
			int value) {
		T e = findDefinition(def, value);
		return e != null ? e.description : null;
	}

	/**
	 * Each outer field shares its nested class's name. In an expression, EnumDef.Rate resolves to
	 * this field, not the type, so callers can pass it to choose the class to scan. The instance
	 * itself is not one of that class's constants.
	 */
	public static final EnumDef.Rate Rate = new EnumDef.Rate(0, null);
	/**
	 * Holds the scores 1 to 5. Code turning a stored number into a Rate gets null from
	 * findDefinition for anything outside that range.
	 */
	public final static class Rate extends EnumDef {

		/**
		 * Private, yet the outer field and the constants can call it, because Java lets the
		 * enclosing top-level class reach its nested classes' private members. Code outside
		 * EnumDef cannot create Rate instances.
		 */
		private Rate(int value, String description) {
			super(value, description);
		}

		public final static Rate Score1 = new Rate(1, "一分：严重批评");

		public final static Rate Score2 = new Rate(2, "二分：不合格");

		public final static Rate Score3 = new Rate(3, "三分：符合要求");

		public final static Rate Score4 = new Rate(4, "四分：超过预期");

		public final static Rate Score5 = new Rate(5, "五分：非常满意");
	}

	/**
	 * No UserRole constant uses the placeholder's 0, so findDefinition(EnumDef.UserRole, 0)
	 * returns null.
	 */
	public static final EnumDef.UserRole UserRole = new EnumDef.UserRole(0, null);
	//用户身份
	public final static class UserRole extends EnumDef {

		private UserRole(int value, String description) {
			super(value, description);
		}

		/**
		 * 管理员
		 */
		public static final UserRole Administrator = new UserRole(1, "管理员");
		public static final UserRole User = new UserRole(2, "员工");
	}

	/**
	 * Declares a single constant, so GetDefinitions returns a one-element list and
	 * GetDefinitionMap a single key, 1.
	 */
	public static final EnumDef.SubModule SubModule = new EnumDef.SubModule(0, null);
	//子模块
	public final static class SubModule extends EnumDef {

		private SubModule(int value, String description) {
			super(value, description);
		}

		public static final SubModule NetDisk = new SubModule(1, "网盘");
	}

	/**
	 * Values 1 to 4, each used once, so the map and the list have the same size.
	 */
	public static final EnumDef.SmsUserDataType SmsUserDataType = new EnumDef.SmsUserDataType(0, null);
	//短信数据类型
	public final static class SmsUserDataType extends EnumDef {

		private SmsUserDataType(int value, String description) {
			super(value, description);
		}

		/**
		 * 工作提醒短信
		 */
		public static final SmsUserDataType FeedWork = new SmsUserDataType(1, "工作提醒短信");
		/**
		 * 日志提醒短信
		 */
		public static final SmsUserDataType FeedPlan = new SmsUserDataType(2, "日志提醒短信");
		/**
		 * 日程提醒短信
		 */
		public static final SmsUserDataType Schedule = new SmsUserDataType(3, "日程提醒短信");
		/**
		 * 交互短信
		 */
		public static final SmsUserDataType Interactive = new SmsUserDataType(4, "交互短信");
	}

	/**
	 * Unlike its neighbours, this class declares its own 0, None. Lookups of 0 return None rather
	 * than failing, and the placeholder equals None under equals.
	 */
	public static final EnumDef.EmployeeRole EmployeeRole = new EnumDef.EmployeeRole(0, null);
	/**
	 * 员工角色
	 *
	 */
	public final static class EmployeeRole extends EnumDef {

		private EmployeeRole(int value, String description) {
			super(value, description);
		}

		public static final EmployeeRole None = new EmployeeRole(0, "无角色");
		public static final EmployeeRole SeniorManager = new EmployeeRole(1, "高层领导");
		public static final EmployeeRole MiddleManager = new EmployeeRole(2, "中层管理者"); 
		public static final EmployeeRole JuniorManager = new EmployeeRole(3, "基层管理者");
		public static final EmployeeRole Employee = new EmployeeRole(4, "基层员工");
	}

	/**
	 * Values jump from 2 to 11. For 3 through 10, findDefinition gives null and isDefines gives
	 * false.
	 */
	public static final EnumDef.FeatureRole FeatureRole = new EnumDef.FeatureRole(0, null);
	/**
	 * 功能的角色类型
	 *
	 */
	public final static class FeatureRole extends EnumDef {

		private FeatureRole(int value, String description) {
			super(value, description);
		}

		public static final FeatureRole AnnouncementManager = new FeatureRole(1, "公告管理员");
		public static final FeatureRole TopicManager = new FeatureRole(2, "话题管理员");
		public static final FeatureRole CustomerManager = new FeatureRole(11, "客群管理员");
		public static final FeatureRole CustomerStatsViewer = new FeatureRole(12, "客群统计查看人");
		public static final FeatureRole CustomerTemplateManager = new FeatureRole(13, "客群模版管理员");
	}

	/**
	 * Keys run from 1 to 24 and from 101 to 108, so GetDefinitionMap returns 32 entries with a gap
	 * between 24 and 101.
	 */
	public static final EnumDef.ConfigKey ConfigKey = new EnumDef.ConfigKey(0, null);
	public final static class ConfigKey extends EnumDef {

		/**
		 * Package-private, unlike most constructors here. Other classes in this package can create
		 * ConfigKey objects; these never appear in lookups, because they are not fields, but they
		 * equal any declared constant with the same value.
		 */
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

	/**
	 * Values fall in the groups 1–3, 201–204, 301–304 and 401. Any other value, including the
	 * placeholder's 0, gives null from findDefinition.
	 */
	public static final EnumDef.Source Source = new EnumDef.Source(0, null);
	//来源
	public final static class Source extends EnumDef {

		private Source(int value, String description) {
			super(value, description);
		}

		/**
		 * A field named System obscures java.lang.System inside this class: an unqualified System
		 * used as an expression there resolves to this constant.
		 */
		public static final Source System = new Source(1, "示例系统");
		public static final Source Mobile = new Source(2, "手机网页版");
		public static final Source Desktop = new Source(3, "桌面版");
		public static final Source iPhoneWeb = new Source(201, "iPhone网页版");
		public static final Source iPadWeb = new Source(202, "iPad网页版");
		public static final Source iPhone = new Source(203, "iPhone");
		public static final Source iPad = new Source(204, "iPad");
		public static final Source AndroidWeb = new Source(301, "Android网页版");
		public static final Source AndroidHDWeb = new Source(302, "Android HD网页版");
		public static final Source Android = new Source(303, "Android");
		public static final Source AndroidHD = new Source(304, "Android HD");
		public static final Source WindowsPhone = new Source(401, "Windows Phone");
	}

	/**
	 * This placeholder carries a description, and the class also declares None with the same 0.
	 * findDefinition(EnumDef.BaiChuanSource, 0) therefore returns None, and the placeholder equals
	 * it.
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

		/**
		 * These continue the same set above 1000. GetDefinitionMap gives 18 sorted keys, with
		 * 1001, 1203, 1303 and 1401 after 401.
		 */
		public static final BaiChuanSource BaichuanSystem = new BaiChuanSource(
				1001, "样例协作");
		public static final BaiChuanSource BaichuaniPhone = new BaiChuanSource(
				1203, "iPhone");
		public static final BaiChuanSource BaichuanAndroid = new BaiChuanSource(
				1303, "Android");
		public static final BaiChuanSource BaichuanWinPhone = new BaiChuanSource(
				1401, "Windows Phone");

	}

	/**
	 * Values run 3 to 18 and then 22 to 44, 39 constants in all. 0 to 2 and 19 to 21 have no
	 * constant, so findDefinition returns null for them.
	 */
	public static final EnumDef.RemindType RemindType = new EnumDef.RemindType(0, null);
	public final static class RemindType extends EnumDef {

		private RemindType(int value, String description) {
			super(value, description);
		}

		public static final RemindType Receipt = new RemindType(3,
		        "x条已读回执请求，查看我收到的");
		public static final RemindType FeedLike = new RemindType(4, "x条新赞，查看我收到的赞");
		public static final RemindType NDFile = new RemindType(5, "X条新网盘文件，查看文件");
		public static final RemindType Notice = new RemindType(6, "X条新通知，查看消息");
		public static final RemindType FeedComment = new RemindType(7, "X条圈内新评论，查看评论");
		public static final RemindType FeedAt = new RemindType(8, "X条信息提到我，查看@我");
		public static final RemindType IExecuteFeedWork = new RemindType(9,
		        "X条工作未读，查看我执行的工作");
		public static final RemindType IAssignedFeedWork = new RemindType(10,
		        "X条工作未读，查看我交待的工作");
		public static final RemindType IFollowedFeedWork = new RemindType(11,
		        "X条工作未读，查看我关注的工作");
		public static final RemindType FeedWorkComment = new RemindType(12,
		        "X条新工作回复，查看工作回复");
		public static final RemindType FeedWorkAt = new RemindType(13, "X条工作提到我，查看@我的工作");
		public static final RemindType FeedApproveToMe = new RemindType(14,
		        "X条审批未读，查看待我审批的工作");
		public static final RemindType ISendFeedApprove = new RemindType(15,
		        "X条新审批结果，查看我提交的审批");
		public static final RemindType IFollowedFeedApprove = new RemindType(16,
		        "X条审批未读，查看我关注的审批");
		public static final RemindType FeedApproveComment = new RemindType(17,
		        "X条新审批回复，查看审批回复");
		public static final RemindType FeedApproveAt = new RemindType(18,
		        "X条审批提到我，查看@我的审批");
		public static final RemindType FeedPlanToMe = new RemindType(22,
		        "X条日志未读，查看我审阅的");
		public static final RemindType ISendFeedPlan = new RemindType(23,
		        "X条日志未读，查看我发出的");
		public static final RemindType FeedPlanComment = new RemindType(24,
		        "X条新日志回复，查看日志回复");
		public static final RemindType FeedPlanAt = new RemindType(25,
		        "X条日志提到我，查看@我的日志");
		public static final RemindType FeedReplyAt = new RemindType(26,
		        "X条回复提到我，查看@我的回复");
		public static final RemindType CustomerShare = new RemindType(27,
		        "X条客户共享通知，查看共享通知");
		public static final RemindType FollowedReplyShare = new RemindType(28,
		        "X条新回复，查看关注的回复");
		public static final RemindType FollowedReplyWork = new RemindType(29,
		        "X条新回复，查看关注的指令回复");
		public static final RemindType FollowedReplyPlan = new RemindType(30,
		        "X条新回复，查看关注的日志回复");
		public static final RemindType FollowedReplyApprove = new RemindType(31,
		        "X条新回复，查看关注的审批回复");
		public static final RemindType IFollowedFeedPlan = new RemindType(32,
		        "X条日志未读，查看我关注的日志");
		public static final RemindType IFollowedFeedShare = new RemindType(33,
		        "X条分享未读，查看我关注的");
		public static final RemindType FeedInteractiveComment = new RemindType(34,
		        "X条新回复，查看回复");
		public static final RemindType FeedInteractiveCustomerComment = new RemindType(
		        35, "X条客户新回复，查看回复");
		public static final RemindType InteractiveTemplate = new RemindType(36,
		        "X个新模板发布，查看营销弹药库");
		public static final RemindType Schedule = new RemindType(37, "X个新日程，查看互动日程");
		public static final RemindType FCustomerChanged = new RemindType(38,
		        "X个新客户变化（客户管理）");
		public static final RemindType FContactShare = new RemindType(39,
		        "X个新联系人共享 （客户管理）");
		public static final RemindType EventReply = new RemindType(40,
		        "x条事件的回复，查看回复（客户管理）");
		public static final RemindType EventAt = new RemindType(41,
		        "x条销售记录提到我，查看@我的销售记录（客户管理）");
		public static final RemindType FollowedReplyEvent = new RemindType(42,
		        "XX条新回复，查看关注的销售记录回复（客户管理）");
		public static final RemindType IFollowedFeedEvent = new RemindType(43,
		        "x条销售记录未读，查看我关注的销售记录（客户管理）");
		public static final RemindType TimingMessage = new RemindType(44,
		        "X个我的提醒，查看我的提醒");
	}

	/**
	 * Values 1 to 4. Silent is the first constant, not a zero default, so a stored 0 matches
	 * nothing.
	 */
	public static final EnumDef.SmsRemindType SmsRemindType = new EnumDef.SmsRemindType(0, null);
	public final static class SmsRemindType extends EnumDef {

		private SmsRemindType(int value, String description) {
			super(value, description);
		}

		public final static SmsRemindType Silent = new SmsRemindType(1, "不提醒");

		public final static SmsRemindType Once = new SmsRemindType(2, "提醒一次");

		public final static SmsRemindType TwoTimes = new SmsRemindType(3, "提醒两次");

		public final static SmsRemindType ThreeTimes = new SmsRemindType(4, "提醒三次");
	}

	/**
	 * Silent here shares value 1 and its text with SmsRemindType.Silent and
	 * SchedulePushRemindType.Silent, yet equals is false across them because the classes differ.
	 */
	public static final EnumDef.ScheduleSmsRemindType ScheduleSmsRemindType = new EnumDef.ScheduleSmsRemindType(0, null);
	public final static class ScheduleSmsRemindType extends EnumDef {

		private ScheduleSmsRemindType(int value, String description) {
			super(value, description);
		}

		public final static ScheduleSmsRemindType Silent = new ScheduleSmsRemindType(
		        1, "不提醒");

		public final static ScheduleSmsRemindType FifteenMinutesAhead = new ScheduleSmsRemindType(
		        2, "提前15分钟");

		public final static ScheduleSmsRemindType ThirtyMinutesAhead = new ScheduleSmsRemindType(
		        3, "提前半小时");

		public final static ScheduleSmsRemindType OneHourAhead = new ScheduleSmsRemindType(
		        4, "提前1小时");

		public final static ScheduleSmsRemindType TwoHoursAhead = new ScheduleSmsRemindType(
		        5, "提前2小时");

		public final static ScheduleSmsRemindType SixHoursAhead = new ScheduleSmsRemindType(
		        6, "提前6小时");

		public final static ScheduleSmsRemindType OneDayAhead = new ScheduleSmsRemindType(
		        7, "提前1天");
	}

	/**
	 * The numbering differs from ScheduleSmsRemindType: FifteenMinutesAhead is 4 here but 2 there.
	 * A raw number must be decoded with the class it was stored from.
	 */
	public static final EnumDef.SchedulePushRemindType SchedulePushRemindType = new EnumDef.SchedulePushRemindType(0, null);
	public final static class SchedulePushRemindType extends EnumDef {

		private SchedulePushRemindType(int value, String description) {
			super(value, description);
		}

		public final static SchedulePushRemindType Silent = new SchedulePushRemindType(
		        1, "不提醒");

		public final static SchedulePushRemindType JustIntime = new SchedulePushRemindType(
		        2, "按时提醒");

		public final static SchedulePushRemindType FiveMinutesAhead = new SchedulePushRemindType(
		        3, "提前5分钟");

		public final static SchedulePushRemindType FifteenMinutesAhead = new SchedulePushRemindType(
		        4, "提前15分钟");

		public final static SchedulePushRemindType ThirtyMinutesAhead = new SchedulePushRemindType(
		        5, "提前30分钟");

		public final static SchedulePushRemindType OneHourAhead = new SchedulePushRemindType(
		        6, "提前1小时");

		public final static SchedulePushRemindType TwoHoursAhead = new SchedulePushRemindType(
		        7, "提前2小时");

		public final static SchedulePushRemindType SixHoursAhead = new SchedulePushRemindType(
		        8, "提前6小时");

		public final static SchedulePushRemindType OneDayAhead = new SchedulePushRemindType(
		        9, "提前1天");

		public final static SchedulePushRemindType TwoDayAhead = new SchedulePushRemindType(
		        10, "提前2天");
	}

	/**
	 * Two constants, 1 and 2. The placeholder's 0 belongs to neither.
	 */
	public static final EnumDef.NoticeType NoticeType = new EnumDef.NoticeType(0, null);
	public final static class NoticeType extends EnumDef {

		private NoticeType(int value, String description) {
			super(value, description);
		}

		/**
		 * As in Source, this field obscures java.lang.System for unqualified expressions inside
		 * NoticeType.
		 */
		public final static NoticeType System = new NoticeType(1, "系统通知");

		public final static NoticeType FeedbackReply = new NoticeType(2, "反馈意见回复");
	}

	/**
	 * Values start at 2. Neither 0 nor 1 has a constant, and both give null from findDefinition.
	 */
	public static final EnumDef.FeedPermissionInfoType FeedPermissionInfoType = new EnumDef.FeedPermissionInfoType(0, null);
	/**
	 * 信息的权限分类
	 *
	 */
	public final static class FeedPermissionInfoType extends EnumDef {

		private FeedPermissionInfoType(int value, String description) {
			super(value, description);
		}

		public static final FeedPermissionInfoType SendByMe = new FeedPermissionInfoType(2, "我发送的信息");
		public static final FeedPermissionInfoType InCircle = new FeedPermissionInfoType(3, "圈内信息");
		public static final FeedPermissionInfoType Inherited = new FeedPermissionInfoType(4, "继承信息");
	}

	/**
	 * Covers 0 to 5 and then scattered values up to 10000. Because All is declared with 0, a
	 * lookup of 0 succeeds here.
	 */
	public static final EnumDef.FeedType FeedType = new EnumDef.FeedType(0, null);
	/**
	 * 圈子消息的类别
	 *
	 *
	 */
	public final static class FeedType extends EnumDef {

		private FeedType(int value, String description) {
			super(value, description);
		}

		public static final FeedType All = new FeedType(0, "全部");
		public static final FeedType Share = new FeedType(1, "分享");
		public static final FeedType Plan = new FeedType(2, "日志");
		public static final FeedType Work = new FeedType(3, "指令");
		public static final FeedType Approval = new FeedType(4, "审批");

		/**
		 * newEvent and Event carry the same text but different values, 5 and 2001. They are
		 * unequal and take separate map entries.
		 */
		public static final FeedType newEvent = new FeedType(5, "销售记录");

		public static final FeedType Notice = new FeedType(10000, "公告");
		public static final FeedType WorkNotice = new FeedType(2003, "群通知");
		public static final FeedType Interactive = new FeedType(101, "互动");
		public static final FeedType Track = new FeedType(1001, "客户轨迹");
		public static final FeedType Event = new FeedType(2001, "销售记录");
		public static final FeedType CRM = new FeedType(9998, "CRM信息");
		/**
		 * Shares its text with Share but has value 2002, so the two never match each other.
		 */
		public static final FeedType CRMShare = new FeedType(2002, "分享");
	}

	/**
	 * Two constants, 1 and 2.
	 */
	public static final EnumDef.FeedModuleType FeedModuleType = new EnumDef.FeedModuleType(0, null);
	/**
	 * 圈子消息的模块类型
	 *
	 *
	 */
	public final static class FeedModuleType extends EnumDef {

		private FeedModuleType(int value, String description) {
			super(value, description);
		}

		public static final FeedModuleType Work = new FeedModuleType(1, "工作管理");
		public static final FeedModuleType Customer = new FeedModuleType(2, "客群管理");
	}

	/**
	 * Values 1 to 7 without gaps, so the map's keys are contiguous.
	 */
	public static final EnumDef.FeedAttachmentType FeedAttachmentType = new EnumDef.FeedAttachmentType(0, null);
	/**
	 * 圈子消息的附件类型
	 *
	 *
	 */
	public final static class FeedAttachmentType extends EnumDef {

		private FeedAttachmentType(int value, String description) {
			super(value, description);
		}

		public static final FeedAttachmentType AudioFile = new FeedAttachmentType(1, "录音");
		public static final FeedAttachmentType ImageFile = new FeedAttachmentType(2, "图片");
		public static final FeedAttachmentType AttachFile = new FeedAttachmentType(3, "文件");
		public static final FeedAttachmentType location = new FeedAttachmentType(4, "位置坐标");
		public static final FeedAttachmentType CopyAttachFile = new FeedAttachmentType(5, "复制文件");
		public static final FeedAttachmentType LocationPic = new FeedAttachmentType(6, "定位图片");
		public static final FeedAttachmentType SignIn = new FeedAttachmentType(7, "签到坐标");
	}

	public static final EnumDef.AttachmentSource AttachmentSource = new EnumDef.AttachmentSource(0, null);
	public static final class AttachmentSource extends EnumDef {

		/**
		 * Package-private like ConfigKey's, so the same package can create equal-valued objects
		 * that lookups never return.
		 */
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

	/**
	 * Values 1 to 3. Complete is 2 here, while FeedWorkOperationType.Complete is 1.
	 */
	public static final EnumDef.FeedWorkStatus FeedWorkStatus = new EnumDef.FeedWorkStatus(0, null);
	/**
	 * 工作状态
	 *
	 *
	 */
	public final static class FeedWorkStatus extends EnumDef {

		private FeedWorkStatus(int value, String description) {
			super(value, description);
		}

		public static final FeedWorkStatus Executing = new FeedWorkStatus(1, "执行中");
		public static final FeedWorkStatus Complete = new FeedWorkStatus(2, "已完成");
		public static final FeedWorkStatus Cancel = new FeedWorkStatus(3, "已取消");
	}

	/**
	 * Values 1 to 5. They describe operations, not states, and they share only Cancel's 3 with
	 * FeedWorkStatus.
	 */
	public static final EnumDef.FeedWorkOperationType FeedWorkOperationType = new EnumDef.FeedWorkOperationType(0, null);
	/**
	 * 工作的操作类型
	 *
	 *
	 */
	public final static class FeedWorkOperationType extends EnumDef {

		private FeedWorkOperationType(int value, String description) {
			super(value, description);
		}

		public static final FeedWorkOperationType Complete = new FeedWorkOperationType(1, "设置为已完成");
		public static final FeedWorkOperationType ChangeAsIncomplete = new FeedWorkOperationType(2, "设置为未完成");
		public static final FeedWorkOperationType Cancel = new FeedWorkOperationType(3, "设置为已取消");
		public static final FeedWorkOperationType Comment = new FeedWorkOperationType(4, "点评工作");
		public static final FeedWorkOperationType ChangeToOthers = new FeedWorkOperationType(5, "转他人执行");
	}

	/**
	 * Values 1 to 3. Agree is 1, while FeedApprovalStatus.Agreed is 2, because that set puts
	 * ToBeApproved at 1.
	 */
	public static final EnumDef.FeedApproveOperationType FeedApproveOperationType = new EnumDef.FeedApproveOperationType(0, null);
	/**
	 * 审批操作
	 *
	 */
	public final static class FeedApproveOperationType extends EnumDef {

		private FeedApproveOperationType(int value, String description) {
			super(value, description);
		}

		public static final FeedApproveOperationType Agree = new FeedApproveOperationType(1, "同意");
		public static final FeedApproveOperationType Disagree = new FeedApproveOperationType(2, "不同意");
		public static final FeedApproveOperationType Cancel = new FeedApproveOperationType(3, "取消");
	}

	/**
	 * Cancel is 2 here but 3 in FeedApproveOperationType, so these numbers cannot be compared
	 * across the operation sets.
	 */
	public static final EnumDef.FeedPlanOperationType FeedPlanOperationType = new EnumDef.FeedPlanOperationType(0, null);
	/**
	 * 计划操作
	 *
	 */
	public final static class FeedPlanOperationType extends EnumDef {

		private FeedPlanOperationType(int value, String description) {
			super(value, description);
		}

		public static final FeedPlanOperationType Comment = new FeedPlanOperationType(1, "点评");
		public static final FeedPlanOperationType Cancel = new FeedPlanOperationType(2, "取消");
	}

	/**
	 * Values 1 to 3.
	 */
	public static final EnumDef.FeedPlanType FeedPlanType = new EnumDef.FeedPlanType(0, null);
	/**
	 * 计划消息的类别
	 *
	 */
	public final static class FeedPlanType extends EnumDef {

		private FeedPlanType(int value, String description) {
			super(value, description);
		}

		public static final FeedPlanType Daily = new FeedPlanType(1, "日志");
		public static final FeedPlanType Weekly = new FeedPlanType(2, "周计划");
		public static final FeedPlanType Monthly = new FeedPlanType(3, "月计划");
	}

	/**
	 * Values 1 to 4, with each outcome one higher than the matching FeedApproveOperationType
	 * value.
	 */
	public static final EnumDef.FeedApprovalStatus FeedApprovalStatus = new EnumDef.FeedApprovalStatus(0, null);
	/**
	 * 审批状态
	 *
	 */
	public final static class FeedApprovalStatus extends EnumDef {

		private FeedApprovalStatus(int value, String description) {
			super(value, description);
		}

		public static final FeedApprovalStatus ToBeApproved = new FeedApprovalStatus(1, "待审批");
		public static final FeedApprovalStatus Agreed = new FeedApprovalStatus(2, "同意");
		public static final FeedApprovalStatus Disagreed = new FeedApprovalStatus(3, "不同意");
		public static final FeedApprovalStatus Cancelled = new FeedApprovalStatus(4, "已取消");
	}

	/**
	 * Values 1 to 3, in the same order as the class's own note.
	 */
	public static final EnumDef.FeedPlanMonthlyRemindType FeedPlanMonthlyRemindType = new EnumDef.FeedPlanMonthlyRemindType(0, null);
	/**
	 * 每月应该提醒的类型，1：第一天，2：最后一天, 3：某天（日期）
	 *
	 */
	public final static class FeedPlanMonthlyRemindType extends EnumDef {

		private FeedPlanMonthlyRemindType(int value, String description) {
			super(value, description);
		}

		public static final FeedPlanMonthlyRemindType FirstDay = new FeedPlanMonthlyRemindType(1, "第一天");
		public static final FeedPlanMonthlyRemindType LastDay = new FeedPlanMonthlyRemindType(2, "最后一天");
		public static final FeedPlanMonthlyRemindType SomeDay = new FeedPlanMonthlyRemindType(3, "某天");
	}

	/**
	 * Values 1 to 5, matching the numbering in the class's note.
	 */
	public static final EnumDef.CustomerPropertyType CustomerPropertyType = new EnumDef.CustomerPropertyType(0, null);
	/**
	 * 属性类型：1日期，2数字，3单选，4多选，5文本
	 *
	 */
	public final static class CustomerPropertyType extends EnumDef {

		private CustomerPropertyType(int value, String description) {
			super(value, description);
		}

		public static final CustomerPropertyType DateTime = new CustomerPropertyType(1, "日期");
		public static final CustomerPropertyType Decimal = new CustomerPropertyType(2, "数字");
		public static final CustomerPropertyType SingleEnum = new CustomerPropertyType(3, "单选枚举");
		public static final CustomerPropertyType MultiEnum = new CustomerPropertyType(4, "多选枚举");
		public static final CustomerPropertyType Text = new CustomerPropertyType(5, "文本");
	}

	/**
	 * Two constants, 1 and 2.
	 */
	public static final EnumDef.CustomerOperationType CustomerOperationType = new EnumDef.CustomerOperationType(0, null);
	/**
	 * 客户操作类型
	 *
	 */
	public final static class CustomerOperationType extends EnumDef {

		private CustomerOperationType(int value, String description) {
			super(value, description);
		}

		public static final CustomerOperationType CustomerOwnerChanging = new CustomerOperationType(1, "客户归属调整");
		public static final CustomerOperationType CustomerShareSettings = new CustomerOperationType(2, "客户共享设置");
	}

	/**
	 * Values 1 to 7 without gaps.
	 */
	public static final EnumDef.CustomerLogFieldType CustomerLogFieldType = new EnumDef.CustomerLogFieldType(0, null);
	/**
	 * 客户日志字段类型
	 *
	 */
	public final static class CustomerLogFieldType extends EnumDef {

		private CustomerLogFieldType(int value, String description) {
			super(value, description);
		}

		public static final CustomerLogFieldType Name = new CustomerLogFieldType(1, "姓名");
		public static final CustomerLogFieldType Company = new CustomerLogFieldType(2, "企业名称");
		public static final CustomerLogFieldType Department = new CustomerLogFieldType(3, "部门");
		public static final CustomerLogFieldType Post = new CustomerLogFieldType(4, "职务");
		public static final CustomerLogFieldType Phone = new CustomerLogFieldType(5, "手机号");
		public static final CustomerLogFieldType IsStop = new CustomerLogFieldType(6, "是否停用");
		public static final CustomerLogFieldType Heat = new CustomerLogFieldType(7, "热度");
	}

	/**
	 * Values 1 to 4.
	 */
	public static final EnumDef.TemplateContentType TemplateContentType = new EnumDef.TemplateContentType(0, null);
	//模板内容类型
	public final static class TemplateContentType extends EnumDef {

		private TemplateContentType(int value, String description) {
			super(value, description);
		}

		/**
		 * 超长文本
		 */
		public static final TemplateContentType LargeText = new TemplateContentType(1, "超长文本");
		/**
		 * 图片
		 */
		public static final TemplateContentType Image = new TemplateContentType(2, "图片");
		/**
		 * 附件
		 */
		public static final TemplateContentType Attachment = new TemplateContentType(3, "附件");
		/**
		 * 短信文本
		 */
		public static final TemplateContentType SmsText = new TemplateContentType(4, "短信文本");
	}

	/**
	 * Values fall in three groups, 0–15, 101–105 and 201–202, 23 constants in all.
	 * GetDefinitionMap returns them in that sorted order.
	 */
	public static final EnumDef.WorkFeedFilterType WorkFeedFilterType = new EnumDef.WorkFeedFilterType(0, null);
	public final static class WorkFeedFilterType extends EnumDef {

		private WorkFeedFilterType(int value, String description) {
			super(value, description);
		}

		/**
		 * 无过滤条件
		 */
		public static final WorkFeedFilterType None = new WorkFeedFilterType(0, "");
		/**
		 * 查看发出的工作
		 */
		public static final WorkFeedFilterType ByOne = new WorkFeedFilterType(1, "某人发出的");
		/**
		 * 查看客户相关工作
		 */
		public static final WorkFeedFilterType ByCustomer = new WorkFeedFilterType(2, "涉及某客户的");
		/**
		 * 查看搜索字相关工作
		 */
		public static final WorkFeedFilterType ByKeyword = new WorkFeedFilterType(3, "涉及某关键字的");
		/**
		 * 查看关注相关工作
		 */
		public static final WorkFeedFilterType ByFollow = new WorkFeedFilterType(4, "我关注的工作");
		/**
		 * 查看@我的工作
		 */
		public static final WorkFeedFilterType AtMe = new WorkFeedFilterType(5, "@我的工作");
		/**
		 * 查看待处理工作
		 */
		public static final WorkFeedFilterType ToBeProcessed = new WorkFeedFilterType(6, "待处理");
		/**
		 * 查看我发出的工作
		 */
		public static final WorkFeedFilterType WorksSentByMe = new WorkFeedFilterType(7, "我发出的工作");
		/**
		 * 查看我的部门发出的工作
		 */
		public static final WorkFeedFilterType ByCircle = new WorkFeedFilterType(8, "部门发出的信息");
		/**
		 * 查看收到的工作
		 */
		public static final WorkFeedFilterType ToCircle = new WorkFeedFilterType(9, "部门收到的信息");
		/**
		 * 查看需要回执的工作
		 */
		public static final WorkFeedFilterType Receipt = new WorkFeedFilterType(10, "需要回执");
		/**
		 * 未回执
		 */
		public static final WorkFeedFilterType NewReceipt = new WorkFeedFilterType(11, "未回执");
		/**
		 * 已回执
		 */
		public static final WorkFeedFilterType HasReceipt = new WorkFeedFilterType(12, "已回执");
		/**
		 * 待处理日志
		 */
		public static final WorkFeedFilterType ToBeProcessedPlan = new WorkFeedFilterType(13, "日志");
		/**
		 * 待处理指令
		 */
		public static final WorkFeedFilterType ToBeProcessedWork = new WorkFeedFilterType(14, "指令");
		/**
		 * 待处理审批
		 */
		public static final WorkFeedFilterType ToBeProcessedApporve = new WorkFeedFilterType(15, "审批");

		//日志
		/**
		 * 待我点评的日志
		 */
		public static final WorkFeedFilterType CommentingPlansByMe = new WorkFeedFilterType(101, "待点评的日志");
		//指令
		/**
		 * 我负责的指令 
		 */
		public static final WorkFeedFilterType ExecutingWorksByMe = new WorkFeedFilterType(102, "执行中的指令");
		/**
		 * 待我点评的指令 
		 */
		public static final WorkFeedFilterType CommentingWorksByMe = new WorkFeedFilterType(103, "待点评的指令");
		//审批
		/**
		 * 待我审批的审批
		 */
		public static final WorkFeedFilterType CommentingApprovalsByMe = new WorkFeedFilterType(104, "待审批的事项");
		/**
		 * 我发出的审批
		 */
		public static final WorkFeedFilterType SentApprovalByMe = new WorkFeedFilterType(105, "我发出的审批");

		//公告
		/**
		 * 我收到的公告
		 */
		public static final WorkFeedFilterType WorkAnnouncements = new WorkFeedFilterType(201, "工作公告");
		/**
		 * 客群公告
		 */
		public static final WorkFeedFilterType CustomerAnnouncements = new WorkFeedFilterType(202, "客群公告");
	}

	/**
	 * Values 0 to 3 plus 1001. Tracks shares 1001 with FeedType.Track but is never equal to it,
	 * since the classes differ.
	 */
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

	/**
	 * Declares 0, 1, 4 and 5 only, so 2 and 3 give null from findDefinition.
	 */
	public static final EnumDef.WorkReplyFilterType WorkReplyFilterType = new EnumDef.WorkReplyFilterType(0, null);
	//企信回应过滤类型
	public final static class WorkReplyFilterType extends EnumDef {

		private WorkReplyFilterType(int value, String description) {
			super(value, description);
		}

		/**
		 * 我的回复
		 */
		public static final WorkReplyFilterType None = new WorkReplyFilterType(0, "我的回复");
		/**
		 * 查看发出的回复
		 */
		public static final WorkReplyFilterType ByOne = new WorkReplyFilterType(1, "某人发出的");
		/**
		 * 查看关注相关回复
		 */
		public static final WorkReplyFilterType ByFollow = new WorkReplyFilterType(4, "我关注的回复");
		/**
		 * 查看@我的回复
		 */
		public static final WorkReplyFilterType AtMe = new WorkReplyFilterType(5, "@我的回复");
	}

	/**
	 * Two constants, 0 and 1. The placeholder equals None.
	 */
	public static final EnumDef.CustomerReplyFilterType CustomerReplyFilterType = new EnumDef.CustomerReplyFilterType(0, null);
	/**
	 * 回复的筛选类型
	 *
	 */
	public final static class CustomerReplyFilterType extends EnumDef {

		private CustomerReplyFilterType(int value, String description) {
			super(value, description);
		}

		public static final CustomerReplyFilterType None = new CustomerReplyFilterType(0, "无");
		public static final CustomerReplyFilterType ByOne = new CustomerReplyFilterType(1, "某人发出的");
	}

	/**
	 * Values 0 to 2. The placeholder equals None.
	 */
	public static final EnumDef.ExternalReplyFilterType ExternalReplyFilterType = new EnumDef.ExternalReplyFilterType(0, null);
	/**
	 * 回复的筛选类型
	 *
	 */
	public final static class ExternalReplyFilterType extends EnumDef {

		private ExternalReplyFilterType(int value, String description) {
			super(value, description);
		}

		public static final ExternalReplyFilterType None = new ExternalReplyFilterType(0, "无");
		public static final ExternalReplyFilterType ByOne = new ExternalReplyFilterType(1, "某人客户的");
		public static final ExternalReplyFilterType ByCustomer = new ExternalReplyFilterType(2, "某客户的");
	}

	/**
	 * No constant carries 0, so the placeholder's value is not a member and isDefines returns
	 * false for it.
	 */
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

	/**
	 * Values 0 to 2. The placeholder's 0 equals None.
	 */
	public static final EnumDef.UserFilterType UserFilterType = new EnumDef.UserFilterType(0, null);
	public final static class UserFilterType extends EnumDef {

		private UserFilterType(int value, String description) {
			super(value, description);
		}

		public static final UserFilterType None = new UserFilterType(0, "无");
		public static final UserFilterType SharedByMe = new UserFilterType(1, "我共享的同事");
		public static final UserFilterType SharedToMe = new UserFilterType(2, "共享给我的同事");
	}

	/**
	 * Values 0 to 2. The placeholder's 0 equals None.
	 */
	public static final EnumDef.NetworkDiskFileFilterType NetworkDiskFileFilterType = new EnumDef.NetworkDiskFileFilterType(0, null);
	public final static class NetworkDiskFileFilterType extends EnumDef {

		private NetworkDiskFileFilterType(int value, String description) {
			super(value, description);
		}

		public static final NetworkDiskFileFilterType None = new NetworkDiskFileFilterType(
		        0, "无");

		public static final NetworkDiskFileFilterType RemindMe = new NetworkDiskFileFilterType(
		        1, "提醒我的文件");

		public static final NetworkDiskFileFilterType DownloadedByMe = new NetworkDiskFileFilterType(
		        2, "我下载的文件");
	}

	/**
	 * Values 0 to 5, with Plain declared at 0.
	 */
	public static final EnumDef.FeedTextBlockType FeedTextBlockType = new EnumDef.FeedTextBlockType(0, null);
	/**
	 * 圈子消息的文本块类型
	 *
	 *
	 */
	public final static class FeedTextBlockType extends EnumDef {

		private FeedTextBlockType(int value, String description) {
			super(value, description);
		}

		public static final FeedTextBlockType Plain = new FeedTextBlockType(0, "纯文本");
		public static final FeedTextBlockType Keyword = new FeedTextBlockType(1, "关键字");
		public static final FeedTextBlockType Url = new FeedTextBlockType(2, "Url");
		public static final FeedTextBlockType Topic = new FeedTextBlockType(3, "话题");
		public static final FeedTextBlockType AtCircle = new FeedTextBlockType(4, "@部门");
		public static final FeedTextBlockType AtEmployee = new FeedTextBlockType(5, "@员工");
	}

	/**
	 * This placeholder carries 1, not 0, so it equals ContactWayType.Tel and has the same hash. It
	 * is still a distinct object, and lookups never return it.
	 */
	public static final EnumDef.ContactWayType ContactWayType = new EnumDef.ContactWayType(
			1, null);
	/**
	 * Not final, unlike most sets. Because equals compares exact classes, instances of a subclass
	 * never equal these constants.
	 */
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

	/**
	 * There is no outer placeholder for this class, so lookups must be given one of its constants.
	 * For example, findDefinition(ContactSourceType.All, 2) returns Scanned.
	 */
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

	/**
	 * Unlike most placeholders, this field is not final. Lookups read only its runtime class, so
	 * any FBusinessTagType instance it holds selects the same scan, while null would make them
	 * throw.
	 */
	public static EnumDef.FBusinessTagType FBusinessTagType = new EnumDef.FBusinessTagType(0, "全部");
	public static class FBusinessTagType extends EnumDef {

		private FBusinessTagType(int value, String description) {
			super(value, description);
		}

		/**
		 * Customer, Business and Contract share 1, 2 and 4 with Manual, Scanned and
		 * SalesOpportunity below; the lookups return whichever of a pair getDeclaredFields lists
		 * first. Contract keeps 4, so 7 has no constant.
		 */
		public static final FBusinessTagType Customer = new FBusinessTagType(1,
				"客户");
		public static final FBusinessTagType Business = new FBusinessTagType(2,
				"商机");
		public static final FBusinessTagType Contract = new FBusinessTagType(4,
				"合同");

		/**
		 * GetDefinitionMap over this class yields nine keys, 0 to 6, 8 and 9, from twelve
		 * constants.
		 */
		public static final FBusinessTagType All = new FBusinessTagType(0, "全部");
		public static final FBusinessTagType Manual = new FBusinessTagType(1, "客户");
		public static final FBusinessTagType Scanned = new FBusinessTagType(2, "联系人");
		public static final FBusinessTagType Copied = new FBusinessTagType(3, "销售记录");
		public static final FBusinessTagType SalesOpportunity = new FBusinessTagType(4, "销售机会");
		public static final FBusinessTagType Product = new FBusinessTagType(5, "产品");
		public static final FBusinessTagType Competitor = new FBusinessTagType(6, "竞争对手");
		public static final FBusinessTagType MarketingEvent = new FBusinessTagType(8, "市场活动");
		public static final FBusinessTagType SalesClue = new FBusinessTagType(9, "销售线索");
	}

	/**
	 * This placeholder carries description text and equals All, which is declared below with the
	 * same 0.
	 */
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

		/**
		 * Values 1 to 3 repeat Tag, Share and Log. findDefinition returns whichever the scan meets
		 * first, but GetDefinitionMap keeps the last, so the two can report different text for the
		 * same value.
		 */
		public static final FCustomerFeedType All = new FCustomerFeedType(0, "全部");
		public static final FCustomerFeedType ContactChanged = new FCustomerFeedType(1, "联系人变更");
		public static final FCustomerFeedType Event = new FCustomerFeedType(2, "事件");
		public static final FCustomerFeedType CustomerStateChanged = new FCustomerFeedType(3, "客户状态变化");
	}

	/**
	 * Values 1 to 3 are declared twice, as with FCustomerFeedType. GetDefinitionMap gives five
	 * keys, 0 to 4, from eight constants.
	 */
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
		/**
		 * Obscures java.lang.System for unqualified expressions inside FCustomerFeedSource, as in
		 * Source and NoticeType.
		 */
		public static final FCustomerFeedSource System = new FCustomerFeedSource(
				4, "系统");

		public static final FCustomerFeedSource All = new FCustomerFeedSource(0, "全部");
		public static final FCustomerFeedSource Contact = new FCustomerFeedSource(1, "联系人");
		public static final FCustomerFeedSource Event = new FCustomerFeedSource(2, "事件");
		public static final FCustomerFeedSource FCustomer = new FCustomerFeedSource(3, "客户");
	}

	/**
	 * Not final, and the constructor below is public. Any code can create PaymentType objects, but
	 * only the declared fields appear in lookups.
	 */
	public static EnumDef.PaymentType PaymentType = new EnumDef.PaymentType(0,
			"全部");

	/**
	 * 付款方式，0 全部，1 支票，2 现金，3 邮政汇款，4 电汇，5 网上转账，6 其他
	 */
	public static class PaymentType extends EnumDef {

		public PaymentType(int value, String description) {
			super(value, description);
		}

		/**
		 * These reuse 1 to 3 with Check, Cash and PostalRemittance below. equals treats each pair
		 * as the same, for example PaymentType.Executing.equals(PaymentType.Cash) is true.
		 */
		public static final PaymentType PreExecute = new PaymentType(1, "未回款");
		public static final PaymentType Executing = new PaymentType(2, "部分回款");
		public static final PaymentType Executed = new PaymentType(3, "完全回款");

		/**
		 * The placeholder and All both hold 0, so they are equal. GetDefinitionMap gives seven
		 * keys, 0 to 6, from ten constants.
		 */
		public final static PaymentType All = new PaymentType(0, "全部");

		public final static PaymentType Check = new PaymentType(1, "支票");

		public final static PaymentType Cash = new PaymentType(2, "现金");

		public final static PaymentType PostalRemittance = new PaymentType(3, "邮政汇款");

		public final static PaymentType TelegraphicTransfer = new PaymentType(4, "电汇");

		public final static PaymentType NetTransfer = new PaymentType(5, "网上转账");

		public final static PaymentType Other = new PaymentType(6, "其他");
	}

	/**
	 * Values 0 to 4, each used once. The non-final placeholder equals All.
	 */
	public static EnumDef.ContractStatesType ContractStatesType = new EnumDef.ContractStatesType(
			0, "全部");

	public static class ContractStatesType extends EnumDef {

		public ContractStatesType(int value, String description) {
			super(value, description);
		}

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

	/**
	 * This placeholder equals None, since both hold 0. With 1 used twice, GetDefinitions returns
	 * ten constants while GetDefinitionMap gives nine keys, 0 to 8.
	 */
	public static EnumDef.ShowCRMType ShowCRMType = new EnumDef.ShowCRMType(0,
			"不显示");

	public static class ShowCRMType extends EnumDef {
		/**
		 * Public, so code anywhere can create ShowCRMType objects that equal declared constants by
		 * value but are never returned by the lookups.
		 */
		public ShowCRMType(int value, String description) {
			super(value, description);
		}

		/**
		 * Shares 1 with Customer below, so GetDefinitionMap keeps whichever getDeclaredFields lists
		 * last.
		 */
		public static final ShowCRMType Yes = new EnumDef.ShowCRMType(1, "显示");

		public final static ShowCRMType None = new ShowCRMType(0, "不显示");

		public final static ShowCRMType Customer = new ShowCRMType(1, "显示客户");

		public final static ShowCRMType Contact = new ShowCRMType(2, "显示联系人");

		public final static ShowCRMType SalesOpportunity = new ShowCRMType(3, "显示机会");

		public final static ShowCRMType Product = new ShowCRMType(4, "显示产品");

		public final static ShowCRMType Competitor = new ShowCRMType(5, "显示对手");

		public final static ShowCRMType Contract = new ShowCRMType(6, "显示合同");

		public final static ShowCRMType MarketingEvent = new ShowCRMType(7, "显示市场活动");

		public final static ShowCRMType SalesClue = new ShowCRMType(8, "显示销售线索");
	}

}
