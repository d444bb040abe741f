/*
 * Callbacks for an image load: start, loaded bytes against total size for a url, and finish.
 */
package com.mibetra.baichuan.qixin.datacontroller;

public interface IImgloadListenerFromFcp {
	public void onLoadStart();
	public void onLoadProgress(Object url, int totalSize, int loadedSize);
	public void onLoadFinish(); 
}
