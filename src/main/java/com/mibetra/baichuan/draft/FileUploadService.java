/*
 * Compresses image attachments on a background thread, then passes the same list on to the upload
 * step. uploadAsync starts a CompressTask whose doInBackground calls compressImages, which
 * rewrites each compressed attachment's path in place. onPostExecute then runs on the main thread
 * and calls uploadFiles with that list and callback. uploadFiles answers a null or empty list at
 * once; otherwise it keeps the callback in the shared field and hands the list and a new metadata
 * list to onFilesUploaded.
 */
package com.mibetra.baichuan.draft;

import android.os.AsyncTask;

import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.qixin.beans.EnumDef;
import com.mibetra.baichuan.qixin.beans.ParamValue3;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.PhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class FileUploadService {

	/**
	 * Set by uploadFiles for later steps to report through, and stays null until a non-empty list
	 * arrives.
	 */
	protected FileUploadCallback<List<ParamValue3<Integer, String, Integer, String>>> callback = null;

	public void uploadAsync(LinkedList<Attach> files,
						FileUploadService.FileUploadCallback<List<ParamValue3<Integer, String, Integer, String>>> callback) {
		new CompressTask(this, files, callback).execute();
	}

	public void uploadFiles(LinkedList<Attach> files, final FileUploadCallback<List<ParamValue3<Integer, String, Integer, String>>> uploadCallback) {

		// Null and empty lists both succeed with a null date and an empty list, without touching
		// the callback field.
		if (files == null || files.isEmpty()) {
			uploadCallback.onSuccess(null, new ArrayList<ParamValue3<Integer, String, Integer, String>>(0));
			return;
		}

		callback = uploadCallback;

		ArrayList<ParamValue3<Integer, String, Integer, String>> metas = new ArrayList<ParamValue3<Integer, String, Integer, String>>(files.size());

		onFilesUploaded(files, metas);
	}

	public void onFilesUploaded(LinkedList<Attach> files, List<ParamValue3<Integer, String, Integer, String>> metas) {

	}

	public interface FileUploadCallback<T> {

		void onSuccess(Date date, T data);

		void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage);

	}

	@SuppressWarnings("serial")
	static class CompressTask extends AsyncTask<Void, Void, Void> {

		final FileUploadService srv;
		final LinkedList<Attach> files;
		final FileUploadService.FileUploadCallback<List<ParamValue3<Integer, String, Integer, String>>> callback;

		CompressTask(FileUploadService srv, LinkedList<Attach> files, FileUploadService.FileUploadCallback<List<ParamValue3<Integer, String, Integer, String>>> callback) {
			this.srv = srv;
			this.files = files;
			this.callback = callback;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Any exception from compression is printed and swallowed, so onPostExecute still runs
			// and uploads whatever paths the attachments hold at that point, compressed or not.
			try {
				srv.compressImages(files);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			onUploadDone(result);
		}

		protected void onUploadDone(Void result) {
			srv.uploadFiles(files, callback);
		}

	}

	public void compressImages(LinkedList<Attach> files) {

		if (null == files) {
			return;
		}

		try {
			for (Attach attach : files) {
				// Only images whose path PhotoUtils accepts are compressed, into the app image
				// directory under the same file name, so attachments sharing a name share one
				// target.
				if (attach.getFileType() == EnumDef.FeedAttachmentType.ImageFile.value && PhotoUtils.isPathValid(attach.getFilePath())) {
					String newPath = IOUtils.getInstance().getImageDir() + File.separator + attach.getFileName();
					PhotoUtils.compressFileWithDefaultQuality(attach.getFilePath(), newPath);
					attach.setFilePath(newPath);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void deleteImageOnExit(Attach attach) {
		if (null == attach) {
			return;
		}
		if (attach.getFileType() == EnumDef.FeedAttachmentType.ImageFile.value) {
            new File(attach.getFilePath()).deleteOnExit();
		}
	}
}
