/*
 * Turns Date values into Chinese display strings relative to a reference time. It does this either
 * by building the text directly or by choosing a SimpleDateFormat pattern and formatting with one
 * shared formatter. Relative labels come from comparing the calendar fields of the two instants:
 * year and day-of-year, or year, month and day. In formatRelative, elapsed seconds also decide the
 * recent cases. Each method that uses the shared formatter applies its own pattern just before
 * formatting, because the pattern from the previous call persists. normalizeWeekdays runs last in
 * two paths to rewrite short 周X weekday text to the 星期X form.
 */
package com.mibetra.baichuan.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateTimeUtils {
	/**
	 * Indexed 0 to 6 starting from Sunday, matching Calendar.DAY_OF_WEEK minus one in
	 * getWeekdayName.
	 */
	static final String[] WEEKDAY_NAMES = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
			"星期六", };

	/**
	 * Shared by the formatting methods of this class; its pattern is whatever the most recent
	 * applyPattern call set.
	 */
	private static final SimpleDateFormat formatter = new SimpleDateFormat();

	/**
	 * Compares date against base, or against the current time when base is null. A different
	 * calendar year gives a full year-month-day form. Otherwise, under an hour elapsed gives
	 * seconds or minutes text; beyond that, the distance in calendar days picks a label or a
	 * month-day form.
	 */
	public static final String formatRelative(Date date, Date base) {
		String ret;
		Calendar calendar, calendar1;
		calendar = Calendar.getInstance();
		if (base != null) {
			calendar.setTime(base);
		}
		calendar1 = Calendar.getInstance();
		calendar1.setTime(date);
		if (calendar.get(Calendar.YEAR) != calendar1.get(Calendar.YEAR)) {
			formatter.applyPattern("yyyy年M月d日 HH:mm");
			ret = formatter.format(date);
		} else {
			long interval;
			// Positive when date is earlier than base; integer division truncates to whole
			// seconds.
			interval = ((calendar.getTimeInMillis() - calendar1
					.getTimeInMillis()) / 1000);
			if (interval >= 0) {
				if (interval < 60) {
					long k;
					// Rounds down to tens: 37 s gives k = 3 and "30秒前", while 0 to 9 s give k = 0
					// and "几秒前".
					k = interval / 10;
					ret = k <= 0 ? "几秒前" : (k * 10) + "秒前";
				} else if ((interval / 60) < 60) {
					long k;
					// Covers 60 to 3599 s; for example 150 s gives 150 / 60 = 2 and "2分钟前".
					k = interval / 60;
					ret = k == 1 ? "1分钟前" : k + "分钟前";
				} else {
					int yearDay1, yearDay2;
					int year1, month1, dayOfMonth1;
					int year2, month2, dayOfMonth2;
					int dayOffset;

					year1 = calendar.get(Calendar.YEAR);
					month1 = calendar.get(Calendar.MONTH);
					dayOfMonth1 = calendar.get(Calendar.DAY_OF_MONTH);

					year2 = calendar1.get(Calendar.YEAR);
					month2 = calendar1.get(Calendar.MONTH);
					dayOfMonth2 = calendar1.get(Calendar.DAY_OF_MONTH);

					// Clearing and resetting to year, month and day drops the time of day, so the
					// DAY_OF_YEAR difference counts calendar days rather than 24-hour spans.
					calendar.clear();
					calendar.set(year1, month1, dayOfMonth1);
					calendar1.clear();
					calendar1.set(year2, month2, dayOfMonth2);

					// Example: base on day-of-year 70 at 09:00 and date on day 68 at 20:00 are 37
					// hours apart, giving offset 2 and "前天 20:00".
					dayOffset = calendar.get(Calendar.DAY_OF_YEAR)
							- calendar1.get(Calendar.DAY_OF_YEAR);

					if (dayOffset >= -2 && dayOffset <= 2)
						switch (dayOffset) {
						case 0:
							return String.format("今天 %1$tH:%1$tM", date);
						case -1:
							return String.format("明天 %1$tH:%1$tM", date);
						case -2:
							return String.format("后天 %1$tH:%1$tM", date);
						case 1:
							return String.format("昨天 %1$tH:%1$tM", date);
						case 2:
							return String.format("前天 %1$tH:%1$tM", date);
						default:
							// no-op
						}

					if (calendar.get(Calendar.YEAR) == calendar1
							.get(Calendar.YEAR))
						ret = String.format("%2$d月%3$d日 %1$tH:%1$tM", date,
								month2 + 1, dayOfMonth2);
					else
						ret = String.format("%1$tY年%2$d月%3$d日 %1$tH:%1$tM",
								date, month2 + 1, dayOfMonth2);
				}
			} else {
				// A date later than base yields the same text as a date a few seconds old.
				ret = "几秒前";
			}
		}
		return ret;
	}

	/**
	 * Passing null makes the comparison against the current time.
	 */
	public static final String formatRelative(Date date) {
		return formatRelative(date, null);
	}

	/**
	 * 处理格式问题
	 * 
	 * @param source
	 * @return
	 */
	public static String normalizeWeekdays(String source) {
		// Each replace scans the whole string. source must be non-null, since replace is called on
		// it directly.
		return source.replace("周一", "星期一").replace("周二", "星期二").replace("周三", "星期三")
				.replace("周四", "星期四").replace("周五", "星期五").replace("周六", "星期六")
				.replace("周日", "星期日");
	}

	/**
	 * 取得日期距今的人性化时间格式
	 * 
	 * @param date
	 * @return
	 */
	public static final String formatDateTimeShort(Date date) {
		String pattern;

		// Returns a SimpleDateFormat pattern, not formatted text. With showTime false, a same-day
		// date gets the bare "HH:mm" pattern.
		pattern = getTimePattern(date, false);

		return normalizeWeekdays(pattern);
	}

	/**
	 * 获取某日期是星期几
	 * 
	 * @param date
	 * @return
	 */
	public static final String getWeekdayName(Date date) {
		int dayOfWeek;
		Calendar calendar;
		calendar = Calendar.getInstance();
		calendar.setTime(date);

		// 一周的第几天 1.星期日。2星期一
		dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the index is 0 to 6; anything below
		// 0 is clamped to Sunday.
		if (dayOfWeek < 0) {
			dayOfWeek = 0;
		}

		// Also writes the name to standard output before returning it.
		System.out.println(WEEKDAY_NAMES[dayOfWeek]);

		return WEEKDAY_NAMES[dayOfWeek];
	}

	/**
	 * 取得日期距今的时间格式
	 * 
	 * @param date
	 * @return
	 */
	public static final String getTimePattern(Date date,boolean showTime) {
		// Compares with the current system time using only year and day-of-year, so the time of
		// day never changes which pattern is chosen.
		String pattern = null;
		Calendar now;
		Calendar that;

		now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());

		that = Calendar.getInstance();
		that.setTime(date);

		if (now.get(Calendar.YEAR) == that.get(Calendar.YEAR)) {
			int dayOffset;
			dayOffset = now.get(Calendar.DAY_OF_YEAR)
					- that.get(Calendar.DAY_OF_YEAR);

			// Offsets within two days map to labels, and only the same-day case depends on
			// showTime. Any other offset in the same year, such as five days earlier, falls
			// through to "M-d HH:mm". The Chinese characters are not pattern letters, so
			// SimpleDateFormat prints them literally.
			if (dayOffset >= -2 && dayOffset <= 2)
				switch (dayOffset) {
				case 0:
				    pattern = showTime ? "今天 HH:mm" : "HH:mm";
					break;
				case -1:
					pattern = "明天 HH:mm";
					break;
				case -2:
					pattern = "后天 HH:mm";
					break;
				case 1:
					pattern = "昨天 HH:mm";
					break;
				case 2:
					pattern = "前天 HH:mm";
					break;
				default:
					pattern = null;
				}
			if (pattern == null)
				pattern = "M-d HH:mm";
		} else
			pattern = "yyyy-M-d HH:mm";

		return pattern;
	}

	public static final String formatByPattern(Date date) {
		// The pattern chosen for this date is applied to the shared formatter and then used to
		// format the same date.
		String pattern = formatDateTimeShort(date);
		formatter.applyPattern(pattern);
		return formatter.format(date);
	}

	public static final String formatDotDate(Date date) {
		// Months and days are not zero-padded, and the dots are printed literally.
		formatter.applyPattern("yyyy.M.d");
		return formatter.format(date);
	}

	/**
	 * 格式化显示 x月y日
	 * */
	public static String formatMonthDay(Date date) {
		formatter.applyPattern("M月d日");
		return formatter.format(date);
	}
	
	/**
	 * 格式化显示 x月y日 时：分
	 * */
	public static String formatMonthDayTime(Date date) {
		formatter.applyPattern("M月d日HH:mm");
		return formatter.format(date);
	}

	/**
	 * 将时间转换成今天、昨天、前天、星期
	 * 
	 * @param date
	 *            待转换的时间
	 * @return 相对性显示时间
	 */
	public static String formatRelativeDay(Date date, boolean showTime) {
		// A null date skips all formatting, and the method returns the empty string.
		String time = "";
		if (date != null) {
			// Today's year, month and day are read before setTime overwrites the same calendar
			// with the target.
			final Calendar calendar = Calendar.getInstance();
			final int year = calendar.get(Calendar.YEAR);
			final int month = calendar.get(Calendar.MONTH);
			final int day = calendar.get(Calendar.DAY_OF_MONTH);

			calendar.setTime(date);
			final int tarYear = calendar.get(Calendar.YEAR);
			final int tarMonth = calendar.get(Calendar.MONTH);
			final int tarDay = calendar.get(Calendar.DAY_OF_MONTH);
			// Relative labels are produced only within the same year and month. A date in the
			// previous month, even the day before across a month boundary, gets the month-day
			// form.
			if (year == tarYear && month == tarMonth) {
				if (day == tarDay) {
					formatter.applyPattern("HH:mm");
					formatter.format(date);
				} else if (day == tarDay + 1) {// 昨天
					formatter.applyPattern(showTime ? "昨天 HH:mm" : "昨天");
					formatter.format(date);
				} else if (day == tarDay + 2) {// 前天
					formatter.applyPattern(showTime ? "前天 HH:mm" : "前天");
					formatter.format(date);
				} else if (day < tarDay + 7) {// 星期
					// Example: today is the 15th and the target is the 11th. That is neither one
					// nor two days back, and 15 < 18, so the weekday name is shown. A later day in
					// the same month also passes this test.
					formatter.applyPattern(showTime ? "E HH:mm" : "E");
					formatter.format(date);
				} else {// 日期
					formatter.applyPattern(showTime ? "M月d日 HH:mm" : "M月d日");
				}
				// Formats with whichever pattern the branch above applied.
				time = formatter.format(date);
			} else if (tarYear != year) {// 老年份
				formatter.applyPattern(showTime ? "yyyy年M月d日 HH:mm" : "yyyy年M月d日");
				time = formatter.format(date);
			} else {// 不同月份
				formatter.applyPattern(showTime ? "M月d日 HH:mm" : "M月d日");
				time = formatter.format(date);
			}
		}
		// Rewrites any 周X text produced by the "E" pattern to 星期X; the empty string passes through
		// unchanged.
		return normalizeWeekdays(time);
	}
}
