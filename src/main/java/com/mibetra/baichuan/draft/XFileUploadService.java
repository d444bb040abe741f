/*
 * Uploads a draft's attachments and reports progress while doing so. uploadAsync first asks the
 * server which of the attachments marked as uploaded still exist there, and marks any that are
 * gone for upload again. It then compresses images, sizes the progress total from the compressed
 * bytes, and passes control to the inherited uploadFiles. onFilesUploaded goes through the list
 * and either uploads each file through MsgDataController or adds its existing entry to fileInfos.
 * Location and sign-in attachments are never uploaded and never counted in the byte totals.
 * Progress lives in the shared Progress singleton, is driven by uploadedBytes and is posted
 * through EventBus; failures go through showError, which resets that progress.
 */
package com.mibetra.baichuan.draft;

import android.util.Log;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.network.LogcatUtil;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.NoticeService;
import com.mibetra.baichuan.qixin.beans.EnumDef;
import com.mibetra.baichuan.qixin.beans.GetExistingTempFilesResult;
import com.mibetra.baichuan.qixin.beans.ParamValue3;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.utils.ToolUtils;
import com.sybefen.fxlog.FCLog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 支持同时多文件上传
 */
public class XFileUploadService extends FileUploadService {
	/**
	 * Created once around the shared Progress instance and posted again on every update, so
	 * listeners always receive the same object carrying the current values.
	 */
	Notify notifyEvent = null;
	Progress progress = null;
	Draft draft;
	/**
	 * Running progress counter compared against progress.total; it mixes byte counts with a
	 * one-step bump for each attachment.
	 */
	int uploadedBytes = 0;
	public static int maxBufferSize = 150 * 1024;
	/**
	 * Bytes already added to uploadedBytes for the file currently uploading, so each progress
	 * callback adds only the change since the previous one.
	 */
	int lastReportedBytes = 0;
	public boolean reportProgress = true;// true 时通过EventBus通知进度
	
	public XFileUploadService() {
		initProgress();
	}
	
	public XFileUploadService(Draft draft) {
		initProgress();
		this.draft = draft;
	}
	
	void initProgress() {
		progress = Progress.getInstance();
		notifyEvent = new Notify(4, progress);
	}

	@Override
	public void uploadAsync(final LinkedList<Attach> attachList,
			FileUploadService.FileUploadCallback<List<ParamValue3<Integer, String, Integer, String>>> callback) {
		// Stored in the inherited field because showError and onFilesUploaded report through it
		// later.
		this.callback = callback;
		final List<String> localPaths = new ArrayList<String>();
		uploadedBytes = 1;
		int uploadItemCount = 0;
		for (Attach attach : attachList) {
			// State 1 means the attachment has a server path already, so its server path is
			// collected for the existence check.
			if (attach.attachLocalState == 1) {
				if (!(attach.attachType == EnumDef.FeedAttachmentType.location.value
						|| attach.attachType == EnumDef.FeedAttachmentType.SignIn.value)) {
					LogcatUtil.logVerbose("草稿箱中临时文件:" + attach.attachPath);
					localPaths.add(attach.attachPath);
				}
			}
			if (!(attach.attachType == EnumDef.FeedAttachmentType.location.value
					|| attach.attachType == EnumDef.FeedAttachmentType.SignIn.value)) {
				// 计算上传文件数，暂不计算定位类型
				uploadItemCount++;
			}
		}
		// With no real files, the total is the attachment count plus 2. Otherwise it is a fixed 10
		// until the compressed sizes are known at 141.
		if (uploadItemCount == 0) {
			progress.total = attachList.size() + 2;// todo:将“2”常量化
		} else {
			progress.total = 8 + 2;// todo:将“2”常量化
		}
		notifyProgress();
		LogcatUtil.logVerbose("检查临时文件是否存在于服务器");
		LogcatUtil.logVerbose("检查临时文件是否存在于服务器");
		try {
			NoticeService.getExistingTempFiles(localPaths,
					new WebApiExecutionCallback<GetExistingTempFilesResult>() {

						@Override
						public Class<GetExistingTempFilesResult> getResultClass() {
							return GetExistingTempFilesResult.class;
						}

						@Override
						public void onFailure(
								WebApiFailureType failureType, int errorCode,
								String errorMessage) {
							showError(getMessageOrNetworkError(errorCode,
									errorMessage));
						}

						@Override
						public void onSuccess(Date serverTime,
								GetExistingTempFilesResult result) {
							// A null result or null name list skips the check, so every attachment
							// keeps its current state.
							if (result != null && result.TempFileNames != null) {
								List<String> existingPaths = result.TempFileNames;
								LogcatUtil.logVerbose("--->"
										+ existingPaths.size());
								for (Attach attach : attachList) {
									boolean exist = false;
									for (int i = 0; i < existingPaths.size(); i++) {
										String path = existingPaths.get(i);
										// Matching uses a suffix test, so a server name that ends
										// with the stored attachPath counts as present.
										if (path != null	
												&& attach.attachPath != null
												&& path.endsWith(attach.attachPath)) {
											exist = true;
											LogcatUtil.logVerbose("该文件已经存在,不需要上传!");
											break;
										}
									}
									if (!exist) {
										// 文件不存在于服务器，需要上传
										LogcatUtil.logVerbose("已不存在的文件:"
														+ (attach.attachLocalPath));
										// Clears the server link and sets the state to 0, so
										// onFilesUploaded uploads this file again instead of
										// reusing the old path.
										attach.updateToDB(null, 0);
									}
								}
							}
							LogcatUtil.logVerbose("开始压缩");
							int attachBytes = 0;
							try {
								compressImages(attachList);
								for (Attach attach : attachList) {
									if (!(attach.attachType == EnumDef.FeedAttachmentType.location.value
											|| attach.attachType == EnumDef.FeedAttachmentType.SignIn.value)) {
										attachBytes += (int) new File(
												attach.attachLocalPath)
												.length();
									}
								}
								if (attachBytes != 0) {
									// Example: 800,000 compressed bytes start uploadedBytes at
									// 100,000, and the total becomes 200,000 + 800,000 + 2 =
									// 1,002,000, so the bar opens at about 10%.
									uploadedBytes = (int) (attachBytes / 8d); // 设置初始进度为文件大小的八分之一
									progress.total = (int) (attachBytes / 4d
											+ attachBytes + 2);// todo:将“2”常量化
								}
							} catch (Exception e) {
								// 压缩图片出现异常
								e.printStackTrace();
								// Rethrown out of onSuccess. showError is not called on this path,
								// and the upload does not continue.
								throw new RuntimeException(e.getMessage());
							}
							LogcatUtil.logVerbose("开始上传");
							uploadFiles(attachList, callback);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
			showError(e.getMessage());
			LogcatUtil.logVerbose("检查服务器文件失败!!已中断上传............");
		}
	}

	public String getMessageOrNetworkError(int errorCode, String errorMessage) {
		// An error code of 0 is reported as a network problem; any other code passes the server's
		// message through unchanged.
		return errorCode == 0 ? "您当前的网络不佳或不可用" : errorMessage;
	}

	@Override
	public void onFilesUploaded(LinkedList<Attach> attachList,
			final List<ParamValue3<Integer, String, Integer, String>> fileInfos) {
		try {
			int size = attachList.size();
			File tempFile = null;
			for (int i = 0; i < size; i++) {
				// Each attachment adds one unit before it is handled, so the progress bar moves
				// even for entries that are not uploaded.
				uploadedBytes++;
				notifyProgress();
				System.out.println("第" + i + "个附件上传开始.....");
				final Attach attach = attachList.get(i);
				// A state other than 1 means there is no valid server copy, which includes the
				// entries reset at 123.
				if (attach.attachLocalState != 1) {
					// 文件已经上传、定位类型等信息判断
					if (attach.attachType != EnumDef.FeedAttachmentType.location.value
							&& attach.attachType != EnumDef.FeedAttachmentType.SignIn.value) {// 非定位等虚拟附件
						System.out.println("------------文件开始上传-------------->"	+ i);
						final File file = new File(attach.attachLocalPath);
						lastReportedBytes = 0;
						Log.e("XFileUploadService", i+"开始上传:"+attach.attachLocalPath);
						MsgDataController.getInstance(App.getInstance()).uploadTempFile(									 
								attach.attachLocalPath,
								ToolUtils.getFileExtension(file.getName()).toLowerCase(),
								new ITaskListener() {
									@Override
									public void onTaskStart(Object tag) {
										// A non-null tag is taken to be the server path of the
										// uploaded file.
										if (tag != null) {
											String serverPath = (String) tag;
											ParamValue3<Integer, String, Integer, String> fileInfo = new ParamValue3<Integer, String, Integer, String>(
													attach.attachType, serverPath,
													attach.getSize(),
													attach.attachName);
											System.out.println("------------未上传的文件,上传完毕-------------->");
											Log.e("XFileUploadService","上传数量:"+attachList.size()+"上传完毕:"+ attach.attachLocalPath);
											// Locks fileInfos so that the duplicate check and the
											// add happen as one step; an entry whose value1
											// matches another case-insensitively is not added a
											// second time.
											synchronized (fileInfos) {
												boolean fileInfoExist = false;
												try {
													for (ParamValue3<Integer, String, Integer, String> v : fileInfos) {
														if (v.value1 != null
																&& v.value1.equalsIgnoreCase(fileInfo.value1)
																) {
															fileInfoExist = true;
															break;
														}
													}
												} catch (Exception e) {
													FCLog.e("XFileUploadService 上传文件出现异常:"+e.getMessage(), 0);
												}
												if (!fileInfoExist) {
													fileInfos.add(fileInfo);
												}
											}
											// Saves the server path with state 1, so a later
											// uploadAsync treats this file as uploaded and checks
											// it on the server.
											attach.updateToDB(serverPath, 1);// 建立与服务器的对应关系
										}
										deleteImageOnExit(attach);
									}

									@Override
									public void onTaskProgress(Object tag,
											int bytesWritten, int totalSize) {
										// Converts the reported fraction into bytes of the local
										// file. Example: a 1,000-byte file with 512 of 1,024
										// written gives 500, and a later call with 1,024 written
										// adds another 500.
										int current = (int) (file.length() * (((double) bytesWritten) / totalSize));
										uploadedBytes += (current - lastReportedBytes);
										lastReportedBytes = current;
										notifyProgress();
										Log.e("XFileUploadService", "/" + uploadedBytes
										+ ",上传大小:" +bytesWritten
										+ ",总数:" + totalSize 
										+","+(file.length() / 1024 + 1)+","
										+ ToolUtils.getFileExtension(file.getName()).toLowerCase());
									}

									@Override
									public void onTaskComplete(Object error) {
										String errorMsg = MsgDataController.getErrorMessage(App.getInstance(), error);
										// Turns the upload error into a readable message and
										// throws it from the listener as a RuntimeException.
										throw new RuntimeException(errorMsg);
									}
								});
					} else {// 独立添加进队列
						fileInfos.add(new ParamValue3<Integer, String, Integer, String>(
								attach.attachType, attach.attachLocalPath, 0,
								null));
						// Location and sign-in entries use their local value as the server value
						// and are marked as sent without any transfer.
						attach.updateToDB(attach.attachLocalPath, 1);// 特殊附件，不需要上传
						System.out.println("------------定位类型附件,不需要上传,直接加入队列-------------->"	+ i);
					}
				} else {
					tempFile = new File(attach.attachLocalPath);
					// Files that already exist on the server count their full local size at once,
					// so the progress total still adds up.
					uploadedBytes += tempFile.length();
					notifyProgress();
					fileInfos.add(new ParamValue3<Integer, String, Integer, String>(
							attach.attachType, attach.attachPath, attach
									.attachSize, attach.attachName));
					System.out.println("------------文件已经上传,不需要上传,直接加入队列-------------->"	+ i);
				}
			}// end-for
			if (callback != null) {
				// When the draft is a BaseVO, it keeps the gathered list on itself before the
				// callback fires.
				if (draft != null && draft instanceof BaseVO) {
					((BaseVO) draft).fileInfos = fileInfos;
				}
				callback.onSuccess(null, fileInfos);
			}
		} catch (Exception e) {
			String message = e.getMessage();
			showError(message);
			LogcatUtil.logVerbose("上传文件失败!!已中断上传............");
		}
	}

	/**
	 * 把进度通过EventBus通知出去
	 */
	final void notifyProgress() {
		// When reportProgress is false, uploadedBytes still changes but nothing is posted.
		if (reportProgress) {
			progress.current = uploadedBytes;
			EventBus.getDefault().post(notifyEvent);
		}
	}
	
	private void showError(String message) {
		if (callback != null) {
			// Always reports code 1, and falls back to a generic failure text when the message is
			// null.
			callback.onFailure(WebApiFailureType.Error, 1,
					message = (message == null ? "上传文件失败!" : message));
		}
		final Progress progress = Progress.getInstance();
		// Setting the shared progress to 0/0 and posting it tells listeners that the upload has
		// ended.
		progress.total = 0;
		progress.current = 0;
		final Notify notifyEvent = new Notify(4,
				progress);
		EventBus.getDefault().post(notifyEvent);
		SendTask.showSendNotification(R.drawable.icon_notification_error, "发送失败");
	}
}
