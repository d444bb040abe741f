/*
 * Prepares bitmaps for thumbnails by scaling and center-cropping to a target box, choosing a
 * decode sample size from image bounds, and undoing EXIF rotation. scaleAndCrop builds a scale
 * matrix and passes it to applyScaleCrop with the keep-aspect bit forced on, and that method may
 * replace or drop the matrix. calculateInSampleSize rounds the raw factor from
 * computeRawSampleSize to a power of two up to 8, or to a multiple of 8 above that. rotateByExif
 * relies on getExifRotation, which yields 0 for unknown tags or read errors.
 */
package com.mibetra.baichuan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

public class PhotoThumbnailUtils {

	/**
	 * Null input gives null output. Bit 2 of flags asks applyScaleCrop to recycle the source.
	 */
	public static Bitmap scaleAndCrop(Bitmap source, int maxWidth, int maxHeight, int flags) {
		if (source == null) {
			return null;
		}

		float scale;
		if (source.getWidth() < source.getHeight()) {
			scale = (float) maxWidth / source.getWidth();
		} else {
			scale = (float) maxHeight / source.getHeight();
		}
		Matrix m = new Matrix();
		m.setScale(scale, scale);
		// bit 1: keep aspect ratio
		flags |= 1;

		Bitmap scaledBitmap = applyScaleCrop(m, source, maxWidth, maxHeight, flags);

		return scaledBitmap;
	}

	/**
	 * options must already hold outWidth and outHeight. For example, a raw size of 3 rounds up to
	 * 4, 8 stays 8, and 10 becomes (10 + 7) / 8 * 8 = 16.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
		int initialSize = computeRawSampleSize(options, maxWidth, maxHeight);

		int roundedSize;
		if (initialSize <= 8) {
			 roundedSize = 1;
			 while (roundedSize < initialSize) {
				 roundedSize <<= 1;
			 }
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	/**
	 * lowerBound is the smallest factor that brings the pixel count down to maxHeight. upperBound
	 * is the largest factor that keeps both sides at least maxWidth. A value of -1 turns either
	 * limit off. For example, 4000x3000 with maxWidth 500 and maxHeight 1000000 gives lower =
	 * ceil(sqrt(12)) = 4 and upper = min(8, 6) = 6, so 6 is returned.
	 */
	private static int computeRawSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
		double w = options.outWidth;
		double h = options.outHeight;
		int lowerBound = (maxHeight == -1) ? 1 :
				(int) Math.ceil(Math.sqrt(w * h / maxHeight));
		int upperBound = (maxWidth == -1) ? 128 :
				(int) Math.min(Math.floor(w / maxWidth), Math.floor(h / maxWidth));

		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}

		if ((maxHeight == -1) && (maxWidth == -1)) {
			return 1;
		} else if (maxWidth == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	/**
	 * Bit 1 of options keeps the aspect ratio, and bit 2 recycles the source.
	 */
	private static Bitmap applyScaleCrop(Matrix scaleMatrix, Bitmap source,
									 int maxWidth, int maxHeight, int options) {

		boolean keepAspectRatio = ((options & 1) != 0);
		boolean recycle =         ((options & 2) != 0);

		int widthDiff = source.getWidth() - maxWidth;
		int heightDiff = source.getHeight() - maxHeight;

		// Create target in here
		// scale and copy source
		Bitmap target;

		// Without aspect keeping, a source smaller than the box on either side is drawn unscaled
		// and centered onto a new ARGB_8888 bitmap, and any side that overflows is cropped.
		if ( (! keepAspectRatio) && ( (widthDiff < 0) || (heightDiff < 0) ) ) {
			target = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(target);

			int left = Math.max(0, widthDiff / 2);
			int top = Math.max(0, heightDiff / 2);
			int right = left + Math.min(maxWidth, source.getWidth());
			int bottom = top + Math.min(maxHeight, source.getHeight());

			Rect rectSrc = new Rect(left, top, right, bottom);

			// For example, a 60x40 source in a 100x100 box gives rectSrc 0,0,60,40 and rectDst
			// 20,30,80,70.
			left = (maxWidth - rectSrc.width()) / 2;
			top = (maxHeight - rectSrc.height()) / 2;
			right = maxWidth - left;
			bottom = maxHeight - top;

			Rect rectDst = new Rect(left, top, right, bottom);
			canvas.drawBitmap(source, rectSrc, rectDst, null);

			if (recycle) {
				source.recycle();
			}

			canvas.setBitmap(null);
		} else {
			float bitmapWidthF = source.getWidth();
			float bitmapHeightF = source.getHeight();
			float bitmapAspect = bitmapWidthF / bitmapHeightF;
			float viewAspect   = (float) maxWidth / maxHeight;

			// A source that is relatively wider than the box is fitted by height, otherwise by
			// width, so the result covers the box and the overflow is cropped. Scales from 0.9 to
			// 1 skip the copy, and such images are cropped without resizing. For example, 800x400
			// into 200x200 scales by 0.5 to 400x200, then crops from x = 100.
			if (bitmapAspect > viewAspect) {
				float scale = maxHeight / bitmapHeightF;
				if (scale < .9F || scale > 1F) {
					scaleMatrix.setScale(scale, scale);
				} else {
					scaleMatrix = null;
				}
			} else {
				float scale = maxWidth / bitmapWidthF;
				if (scale < .9F || scale > 1F) {
					scaleMatrix.setScale(scale, scale);
				} else {
					scaleMatrix = null;
				}
			}

			// Scale bitmap if necessary
			Bitmap bitmap = source;
			if (scaleMatrix != null) {
				bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), scaleMatrix, true);
			}

			// The source is recycled here only when a scaled copy has replaced it.
			if (recycle && (bitmap != source)) {
				source.recycle();
			}

			int dx1 = Math.max(0, bitmap.getWidth() - maxWidth);
			int dy1 = Math.max(0, bitmap.getHeight() - maxHeight);

			// Crops the centered maxWidth by maxHeight window. Bitmap.createBitmap can return the
			// same object when the window covers the whole bitmap, and the next check allows for
			// that.
			target = Bitmap.createBitmap(bitmap, dx1 / 2, dy1 / 2, maxWidth, maxHeight);

			// Unless the crop returned the same object, a scaled intermediate is always freed, and
			// the unscaled source is freed only when recycling was requested.
			if ((target != bitmap) && (recycle || (bitmap != source))) {
				bitmap.recycle();
			}
		} //end if-else

		return target;
	}

	/**
	 * Returns the source itself when no rotation is needed, otherwise a new rotated copy, and it
	 * does not recycle the source.
	 */
	public static Bitmap rotateByExif(String imagePath, Bitmap source) {
		int angle = getExifRotation(imagePath);
		if (angle != 0) {
			// Rotating bitmap.
			Matrix matrix = new Matrix();
			matrix.setRotate(angle);
			return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		} else {
			return source;
		}
	}

	/**
	 * Returns 90, 180 or 270 for the matching orientation tags. It returns 0 for a missing tag,
	 * for any other value including flips, and for an unreadable file.
	 */
	public static int getExifRotation(String filePath) {
		try {
			ExifInterface exif = new ExifInterface(filePath);
			// We only recognize a subset of orientation tag values.
			if (exif != null) {
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
				if(orientation != -1) {
					switch(orientation) {
						case ExifInterface.ORIENTATION_ROTATE_90:
							return 90;
						case ExifInterface.ORIENTATION_ROTATE_180:
							return 180;
						case ExifInterface.ORIENTATION_ROTATE_270:
							return 270;
						default:
							break;
					}
				}
			}
		} catch (IOException e) {
			// A read failure is logged and treated as no rotation.
			Log.e("ExifOrientation", "cannot read exif", e);
		}

		return 0;
	}
}
