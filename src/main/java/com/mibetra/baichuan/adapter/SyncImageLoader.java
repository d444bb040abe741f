/*
 * Loads images for list rows. loadImage first tries local files on the calling thread and queues
 * an ImageRunnable on the executor only when nothing local was decoded. ImageRunnable decodes the
 * disk cache on the worker thread. If that gives nothing, it waits on lock while running is false
 * and then asks MsgDataController to download, decoding the file it reports. Results reach the
 * OnImageLoadListener on the main thread through mainHandler, and bitmaps may be stored in one LRU
 * memory cache shared by all loaders. pause, disableLoading and resumeLoading change the running,
 * loadAllowed and range fields, and the workers read them.
 */
package com.mibetra.baichuan.adapter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.util.LruCache;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.MD5;
import com.mibetra.baichuan.utils.PhotoUtils;
import com.sybefen.fxsocketlib.businessctrl.FcpFileData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;

public class SyncImageLoader {

	/**
	 * These static paths are captured when the class is first loaded. getLocalPath and
	 * getHashedPath build their results from these values.
	 */
	protected static String baseCacheDir = IOUtils.getInstance()
			.getImageDir().getAbsolutePath();
	protected static String imageDirPath = IOUtils.getInstance()
			.getSendDir().getAbsolutePath();
	protected static String hashedCacheDirPath = IOUtils.getInstance()
			.getImage2Dir().getAbsolutePath();

	/**
	 * Shared by every loader instance and built lazily. Read it through getMemoryCache, because
	 * this field stays null until the first call.
	 */
	public static LruCache<String, Bitmap> memoryCache = null;
	protected BlockingQueue<Runnable> taskQueue;

	/** 线程池对象 */
	protected ExecutorService executor;

	/**
	 * Workers wait on this monitor while running is false, and resumeLoading notifies it. running
	 * alone pauses work, while loadAllowed also decides whether SyncRecordLoader falls back to the
	 * row range.
	 */
	protected Object lock = new Object();
	protected boolean running = true;

	protected boolean loadAllowed = true;

	/**
	 * Inclusive row range that SyncRecordLoader still loads while loadAllowed is false; it is set
	 * through setRange.
	 */
	protected int rangeStart = 0;
	protected int rangeEnd = 0;

	/**
	 * Bound to the looper of the thread that constructs the loader, so every posted callback runs
	 * on that thread.
	 */
	protected final Handler mainHandler = new Handler();

	/**
	 * Synchronized so that threads racing on the first call build only one cache.
	 */
	public static synchronized LruCache<String, Bitmap> getMemoryCache() {
		if (memoryCache == null) {
			memoryCache = createMemoryCache();
		}

		return memoryCache;
	}

	@SuppressLint("NewApi")
	private static LruCache<String, Bitmap> createMemoryCache() {
		// The budget in bytes is one twenty-fourth of the app's memory class. A memory class of 48
		// gives 1024*1024*48/24 = 2,097,152 bytes. The multiplication runs before the division.
		final int MAX_CACHE = 1024 * 1024 * (((ActivityManager) App
				.getInstance().getSystemService(Context.ACTIVITY_SERVICE))
				.getMemoryClass()) / 24;
		LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(MAX_CACHE) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return sizeOfBitmap(key, value);
			}

			// LruCache calls create on a miss. Delegating to the default create returns null, so
			// get yields null instead of building a bitmap.
			protected Bitmap create(String k) {
				return createBitmap(k);
			}

			protected void entryRemoved(boolean evicted, String key,
					Bitmap oldValue, Bitmap newValue) {
				onEntryRemoved(evicted, key, oldValue, newValue);
			}

			protected Bitmap createBitmap(String k) {
				return super.create(k);
			};

			// Measures bytes so entries count against the byte budget. A 100x100 ARGB_8888 bitmap
			// is 400 row bytes times 100 rows, which is 40,000. Below API 19 the row-based size is
			// used because getAllocationByteCount is not available there.
			protected int sizeOfBitmap(String key, Bitmap value) {
				if (android.os.Build.VERSION.SDK_INT < 19)
					return value.getRowBytes() * value.getHeight();
				return value.getAllocationByteCount();
			};
			
			

			protected void onEntryRemoved(boolean evicted, String key,
					Bitmap oldValue, Bitmap newValue) {
				super.entryRemoved(evicted, key, oldValue, newValue);
			}
		};

		return cache;
	}

	/**
	 * Empties taskQueue and sets running false, so workers that reach the lock block until
	 * resumeLoading. loadAllowed is left as it is, and no waiting worker is woken.
	 */
	public void pause() {
		if (taskQueue != null)
			taskQueue.clear();
		if (getMemoryCache() != null) {
		}
		running = false;
		System.gc();
	}

	/**
	 * Drops the queued loads, for when the list shows other rows; loading goes on.
	 */
	public void clear() {
		if (taskQueue != null)
			taskQueue.clear();
	}

	/**
	 * An inverted range is ignored and the previous one is kept: setRange(5, 2) leaves rangeStart
	 * and rangeEnd unchanged.
	 */
	public void setRange(int start, int end) {
		if (start <= end) {
			rangeStart = start;
			rangeEnd = end;
		}
	}

	public void enableLoading() {
		running = true;
		loadAllowed = true;
	}

	/**
	 * Clears both flags. After a later resumeLoading, SyncRecordLoader still uses only the range
	 * check until enableLoading runs.
	 */
	public void disableLoading() {
		running = false;
		loadAllowed = false;
	}

	/**
	 * Sets running before notifying, so woken workers see it as true. loadAllowed is not restored.
	 */
	public void resumeLoading() {
		running = true;
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	/**
	 * baseCacheDir is static, so each new loader resets it for all instances.
	 */
	public SyncImageLoader() {
		baseCacheDir = IOUtils.getInstance()
				.getImageDir().getAbsolutePath();
		taskQueue = new LinkedBlockingQueue<Runnable>();
		executor = Executors.newSingleThreadExecutor();
	}

	/**
	 * Local decoding runs synchronously on the caller's thread, and its result is also posted to
	 * the listener. The executor is used only for a non-empty url when nothing local decoded. A
	 * null url never reaches it, and an empty url is dropped without a callback.
	 */
	public void loadImage(final DownLoadMessage message, OnImageLoadListener listener) {
		Bitmap bgm = loadLocal(message.url, message.fileName, message,
				listener);
		if (message.url == null && listener.getType() == 3) {
			return;
		}
		if (message.url == null || bgm != null)
			return;
		if (message.url.length() > 0) {
            /** 向线程池申请线程并执行线程 */
        	executor.execute(new ImageRunnable(this, listener, message));
		}
	}

	/**
	 * Returns null without touching files when external storage is not mounted or the type is
	 * neither 1 nor 3, so loadImage moves on to the network path. Only type 1 stores its result in
	 * the memory cache.
	 */
	private Bitmap loadLocal(String url, String fileName,
			final DownLoadMessage message, final OnImageLoadListener listener) {
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			int type = listener.getType();
			// 类型1：从磁盘缓存中解码
			if (type == 1) {
				File disk = new File(getDiskCachePath(url));
				Bitmap bitmap = decodeAndPost(disk, message, listener);
				// 把图片缓存在内存中
				if (listener.shouldCache() && bitmap != null) {
					getMemoryCache().put(url, bitmap);
				}
				return bitmap;
			}
			// 类型3：优先在本地发送目录中查找
			else if (type == 3) {
				Bitmap bitmap = decodeAndPost(new File(getLocalPath(fileName)),
						message, listener);
				// 如果没有找到本地图片，再尝试从磁盘缓存中解码
				if (bitmap == null) {
					// Reached when the send-directory file is missing or did not decode. In the
					// second case null has already been posted to the listener.
					bitmap = decodeAndPost(new File(getDiskCachePath(url)),
							message, listener);
				}
				return bitmap;
			}
		}
		return null;
	}

	private Bitmap decodeAndPost(File diskCacheFile,
			final DownLoadMessage message, final OnImageLoadListener listener) {
		Bitmap bitmap = null;
		// The callback is posted whenever the file exists, so the listener receives null when
		// BitmapFactory cannot decode it. A missing file posts nothing.
		if (diskCacheFile.exists()) {
			bitmap = BitmapFactory.decodeFile(diskCacheFile.getAbsolutePath(),
					listener.getDecodeOptions());
			if (listener.needsTransform()) {
				bitmap = processBitmap(bitmap);
			}
			final Bitmap result = bitmap;
			mainHandler.post(new Runnable() {
				public void run() {
					// 把解码结果回调给监听器
					listener.onImageLoaded(message.tag, result);
				}
			});
		}
		return bitmap;
	}

	/**
	 * The loaders use the url as the key. A recycled bitmap counts as a miss but stays in the
	 * cache.
	 */
	public static Bitmap getCachedBitmap(String key) {
		Bitmap bitmap = getMemoryCache().get(key);
		if (bitmap != null && bitmap.isRecycled()) {
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Reads from the MD5-named directory that saveBitmap writes to.
	 */
	public static Bitmap decodeCachedFile(String path) {
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			File cachedFile = new File(getHashedPath(path));
			if (cachedFile.exists()) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The first pass reads only the width and height into options, so inSampleSize can
				// be chosen without allocating pixels. The second pass decodes fully in RGB_565,
				// at two bytes per pixel.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(cachedFile.getAbsolutePath(), options);
				options.inSampleSize = PhotoUtils.calculateInSampleSize(options,
						-1, 640 * 600); // 宽 高 像素
				options.inJustDecodeBounds = false;
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				return BitmapFactory.decodeFile(cachedFile.getAbsolutePath(),
						options);
			}
		}
		return null;
	}

	/**
	 * Writes a JPEG at quality 80 to getHashedPath(fileName). A null bitmap or unmounted storage
	 * writes nothing, and I/O errors are printed and swallowed, so callers get no failure signal.
	 */
	public static void saveBitmap(String fileName, Bitmap bitmap) {
		if (bitmap == null)
			return;
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			try {
				String fullPath = getHashedPath(fileName);
				FileOutputStream fos = new FileOutputStream(fullPath);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				fos.close();
				fos.flush();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The url is hashed with MD5 before the lookup in FcpFileData's disk cache, so a given url
	 * maps to one file name.
	 */
	public static String getDiskCachePath(String imageUrl) {
		return FcpFileData.getDiskCache().getCacheFile(MD5.getMD5(imageUrl), 0).getAbsolutePath();
	}

	public static String getLocalPath(String fileName) {
		IOUtils.getInstance()
				.getSendDir();
		// Plain concatenation with no hashing: fileName "a.jpg" gives imageDirPath, the separator,
		// then "a.jpg".
		return imageDirPath + File.separator + fileName;
	}

	public static String getHashedPath(String object) {
		IOUtils.getInstance()
				.getImage2Dir();
		return hashedCacheDirPath + File.separator + MD5.getMD5(object);
	}

	// 对bitmap进行转换
	public synchronized Bitmap processBitmap(Bitmap bitmap) {
		// Reached only when needsTransform is true. This version returns its input unchanged, null
		// included.
		if (bitmap == null)
			return null;
		return bitmap;
	}


	static class RunningBitmapRunnable implements Runnable {
		OnImageLoadListener listener;
		Bitmap bitmap;
		DownLoadMessage message;
		SyncImageLoader loader;

		/**
		 * Delivers the bitmap only if the loader's running flag is set when this runs.
		 */
		public void run() {
			if(loader.running)
				listener.onImageLoaded(message.tag, bitmap);
			}
	}

	static class BitmapRunnable implements Runnable {
		OnImageLoadListener listener;
		Bitmap bitmap;
		DownLoadMessage message;

		public void run() {
			listener.onImageLoaded(message.tag, bitmap);
		}
	}

	/**
	 * Passes the whole message, not its tag, to onLoadFailed.
	 */
	static class LoadFailedRunnable implements Runnable {
		OnImageLoadListener listener;
		DownLoadMessage message;

		public void run() {
			listener.onLoadFailed(message);
		}
	}

	/**
	 * A null or empty url means no download is made. tag is handed back unchanged in onImageLoaded
	 * so the listener can match the result to its row, and fileName is used only by type 3.
	 */
	public static class DownLoadMessage {
		public String url;
		public Integer messageType;
		public String fileName;
		public Object tag;

		public DownLoadMessage(String url, Integer t, Object tag) {
			super();
			this.url = url;
			this.messageType = t;
			this.tag = tag;
		}

		public DownLoadMessage() {
			super();
		}
	}

	/**
	 * Worker run on the executor. Equality covers loader, imageUrl and messageType, which is what
	 * the grid loader's duplicate check depends on.
	 */
	public static class ImageRunnable implements Runnable {
		String imageUrl;
		Integer messageType; // 消息类型
		OnImageLoadListener listener;
		DownLoadMessage message;
		final SyncImageLoader loader;

		public ImageRunnable(final SyncImageLoader loader,
				OnImageLoadListener listener,
				DownLoadMessage message) {
			super();
			this.loader = loader;
			this.imageUrl = null;
			this.listener = null;
			this.message = null;
			this.imageUrl = message.url;
			this.messageType = message.messageType;
			this.listener = listener;
			this.message = message;
		}

		@Override
		public void run() {

			// Runs on the worker thread, so decoding and the cache put happen off the main thread;
			// only the callback is posted.
			File diskCacheFile = new File(SyncImageLoader.getDiskCachePath(imageUrl));
			if (diskCacheFile.exists()) {
				Bitmap bitmap = BitmapFactory.decodeFile(
						diskCacheFile.getAbsolutePath(),
						listener.getDecodeOptions());
				if (listener.needsTransform()) {
					bitmap = loader.processBitmap(bitmap);
				}

				// 把图片缓存在内存中
				if (listener.shouldCache() && bitmap != null) {
					SyncImageLoader.getMemoryCache().put(imageUrl, bitmap);
				}

				final Bitmap result = bitmap;
				loader.mainHandler.post(new Runnable() {
					public void run() {
						// 把解码结果回调给监听器
						listener.onImageLoaded(message.tag, result);
					}
				});

				// A null bitmap, from a file that exists but did not decode, continues to the
				// download after null has already been delivered.
				if (bitmap != null) {
					return;
				}
			}

			synchronized (loader.lock) {
				// A single if, not a loop: the worker waits once until it is notified and then
				// goes on to the download without checking running again. An interrupt is printed,
				// and the download still goes ahead.
				if (!loader.running) {
					try {
						loader.lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			// The download result arrives through onTaskStart, whose data is treated as a file
			// path. The progress and complete callbacks do nothing.
			MsgDataController.getInstance(App.getInstance()).downloadNotice(
					message.url, new ITaskListener() {

						@Override
						public void onTaskStart(final Object data) {
							// Decoding runs inside the posted Runnable, so on the main thread,
							// with default options and without processBitmap. Nothing is delivered
							// if data is null, the file is missing or decoding fails.
							loader.mainHandler.post(new Runnable() {

								@Override
								public void run() {
									if (data != null) {
										String filePath = data.toString();
										File imageFile = new File(filePath);
										if (imageFile.exists()) {
											Bitmap bitmap = BitmapFactory
													.decodeFile(imageFile
															.getAbsolutePath());
											if (bitmap != null) {
												// 把图片缓存在内存中
												if (listener.shouldCache()) {
													SyncImageLoader.getMemoryCache().put(imageUrl,
															bitmap);
												}
												// 加载成功，回调给监听器
												listener.onImageLoaded(
														message.tag, bitmap);
											}
										}
									}
								}
							});

						}

						@Override
						public void onTaskProgress(Object data, int progress, int max) {
						}

						@Override
						public void onTaskComplete(Object data) {
						}
					});

		}

		// 如果更改了上面字段，hashCode和equals方法也得做相应的更改
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// Listener and message are left out. Two requests from the same loader for url "u"
			// with messageType 1 hash and compare equal even with different tags.
			result = prime * result + getLoader().hashCode();
			result = prime * result
					+ ((imageUrl == null) ? 0 : imageUrl.hashCode());
			result = prime * result
					+ ((messageType == null) ? 0 : messageType.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ImageRunnable other = (ImageRunnable) obj;
			if (!getLoader().equals(other.getLoader()))
				return false;
			if (imageUrl == null) {
				if (other.imageUrl != null)
					return false;
			} else if (!imageUrl.equals(other.imageUrl))
				return false;
			if (messageType == null) {
				if (other.messageType != null)
					return false;
			} else if (!messageType.equals(other.messageType))
				return false;
			return true;
		}

		/**
		 * @return the loader
		 */
		private SyncImageLoader getLoader() {
			return loader;
		}

		@Override
		public String toString() {
			return "ImageRunnable [mImageUrl=" + imageUrl
					+ ", mt=" + messageType + ", mListener=" + listener + "]";
		}

	}

	/**
	 * loadLocal uses getType to pick a strategy: 1 decodes the disk cache, 3 tries the send
	 * directory and then the disk cache, and any other value goes straight to download.
	 */
	public interface OnImageLoadListener {
		// 需要对图片进行转换
		boolean needsTransform();

		/**
		 * Passed to BitmapFactory for local and disk-cache decodes, but not for files decoded
		 * after a download.
		 */
		BitmapFactory.Options getDecodeOptions();

		// 把图片缓存在内存中
		boolean shouldCache();

		// 加载完成图片
		void onImageLoaded(Object tag, Bitmap bmp);

		// 根据消息类型决定加载方式
		int getType();

		// 加载失败时调用
		void onLoadFailed(Object tag);
	}
}
