/*
 * Formats a byte count with the largest binary unit, a power of 1024 from K up to E, that the size
 * reaches. It uses locale-aware digit grouping and a chosen number of decimal places.
 */
package com.mibetra.baichuan.utils;

import java.util.Locale;

public final class FileStorageUtils {
	public static final String formatSize(long size, Locale loc, int precision) {
		if (loc == null)
			loc = Locale.getDefault();
		// With precision 1, fmt is "%1$,.1f"; a negative precision is clamped to 0.
		String fmt = "%1$,." + Math.max(0, precision) + "f";

		// The thresholds are 2^60, 2^50, 2^40, 2^30, 2^20 and 2^10. Example: 1536 with precision 1
		// gives "1.5 K", and with precision 0 Formatter's half-up rounding gives "2 K".
		if ((double) size >= 1152921504606846976.0D)
			return String.format(loc, fmt + " E", new Object[] { Double
					.valueOf(size / 1152921504606846976.0D) });
		if (size >= 1125899906842624L)
			return String.format(loc, fmt + " P",
					new Object[] { Double.valueOf(size / 1125899906842624.0D) });
		if (size >= 1099511627776L)
			return String.format(loc, fmt + " T",
					new Object[] { Double.valueOf(size / 1099511627776.0D) });
		if (size >= 1073741824L)
			return String.format(loc, fmt + " G",
					new Object[] { Double.valueOf(size / 1073741824.0D) });
		if (size >= 1048576L)
			return String.format(loc, fmt + " M", new Object[] { Double
					.valueOf(size / 1048576.0D) });
		if (size >= 1024L) {
			return String.format(loc, fmt + " K",
					new Object[] { Double.valueOf(size / 1024.0D) });
		}
		// Sizes under 1024, including negative ones, print as bytes, for example "512 B".
		return String.format(loc, fmt + " B", new Object[] { Double
				.valueOf(size) });
	}

	/**
	 * Zero decimal places, so values are rounded to whole units.
	 */
	public static final String formatSize(long size, Locale loc) {
		return formatSize(size, loc, 0);
	}

	public static final String formatSize(long size) {
		return formatSize(size, null);
	}

	public static final String formatSize(int size) {
		return formatSize((long) size);
	}
}
