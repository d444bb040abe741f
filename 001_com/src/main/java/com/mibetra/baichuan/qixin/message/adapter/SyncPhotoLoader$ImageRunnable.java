package com.mibetra.baichuan.qixin.message.adapter;

import com.mibetra.baichuan.qixin.draft.ImageObjectVO;

/**
 * One queued load. Equality covers loader, url and image object but not the listener, which lets
 * the queue skip repeats.
 */
public class SyncPhotoLoader$ImageRunnable  implements Runnable {

	final SyncPhotoLoader loader;
	String imageUrl = null;
	SyncPhotoLoader$OnImageLoadListener listener = null;
	ImageObjectVO imageObject;

	public SyncPhotoLoader$ImageRunnable(
			SyncPhotoLoader loader,
			String url,
			ImageObjectVO mt,
			SyncPhotoLoader$OnImageLoadListener listener) {
		this.loader = loader;
		this.imageUrl = url;
		this.imageObject = mt;
		this.listener = listener;
	}

	@Override
	public void run() {
		// A task that starts while loading is paused blocks here until wakeWaiters.
		synchronized (loader.lock) {
			if (!loader.running) {
				try {
					loader.lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// While loadAllPositions is set, the task loads regardless of position.
		if(loader.running && loader.loadAllPositions) {
			loader.loadImage(imageUrl, imageObject, listener);
		}
		// Loads when the image position lies within the inclusive range from setPositionRange.
		else if(loader.running && 
				imageObject.position <= loader.maxPosition && 
				imageObject.position >= loader.minPosition) {
			loader.loadImage(imageUrl, imageObject, listener);
		}
	}

	/**
	 * Kept consistent with equals; the listener is left out of both.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + this.getLoader().hashCode();
		result = prime * result
				+ ((imageUrl == null) ? 0 : imageUrl.hashCode());
		result = prime * result
				+ ((imageObject == null) ? 0 : imageObject.hashCode());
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
		SyncPhotoLoader$ImageRunnable other = (SyncPhotoLoader$ImageRunnable) obj;
		if (!this.getLoader().equals(other.getLoader()))
			return false;
		if (imageUrl == null) {
			if (other.imageUrl != null)
				return false;
		} else if (!imageUrl.equals(other.imageUrl))
			return false;
		if (imageObject == null) {
			if (other.imageObject != null)
				return false;
		} else if (!imageObject.equals(other.imageObject))
			return false;
		return true;
	}

	private SyncPhotoLoader getLoader() {
		return loader;
	}

	@Override
	public String toString() {
		return "ImageRunnable [mImageUrl=" + imageUrl + ", mt=" + imageObject
				+ ", mListener=" + listener + "]";
	}
}
