/*
 * Builds and posts the upload task for a local image message. It prepares the image entities, then
 * fills a SendImageMessageCompleteArg with the session id, the previous message id, the HD flag,
 * the file name and the extension. The task also gets an empty start payload, the file path, the
 * method-name header 202 and a SessionMessage copy tagged with the local id, and then goes to the
 * controller's post queue.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.mibetra.baichuan.protos.ServerProtobuf;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
import com.sybefen.fxdblib.utils.DbToolsApi;
import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.businessctrl.FcpUploadTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class MsgDataController$10
	implements Runnable
{

	final MsgDataController controller;
	final SessionMessageTemp temp;
	final FcpUploadTask task;

	MsgDataController$10(MsgDataController controller, SessionMessageTemp sessionmessagetemp, FcpUploadTask fcpuploadtask)
	{
		this.controller = controller;
		this.temp = sessionmessagetemp;
		this.task = fcpuploadtask;
	}

	@Override
	public void run()
	{
		FCLog.i(FCLog.debug_multipic_upload, "sendimg " + temp.getId());
		controller.prepareImageEntities(temp);
		ServerProtobuf.SendImageMessageCompleteArg.Builder builder = ServerProtobuf.SendImageMessageCompleteArg.newBuilder();
		builder.setSessionId(temp.getSessionid());
		builder.setPreviousMessageId(temp.getPreviousMessageId());
		// The HD path is the default; an isSendingSrc of 0 switches to the normal image path and
		// clears the HD flag.
		String imagePath = temp.getImgHDLocal();
		if (temp.getImgMsgData().getIsSendingSrc() == 0)
		{
			builder.setIsHighDefinition(false);
			imagePath = temp.getImgLocal();
		} else
		{
			builder.setIsHighDefinition(true);
		}
		// When the chosen path is null, nothing is built or posted.
		if (imagePath != null)
		{
			File file = new File(imagePath);
			builder.setOriginalFileName(file.getName());
			// Splits on literal dots and takes the last piece: "photo.2.jpg" gives "jpg", and a
			// name with no dot gives the whole name. A name made only of dots splits to an empty
			// array and skips posting.
			String[] nameParts = file.getName().split("\\.");
			if (nameParts.length != 0)
			{
				builder.setFileExtension(nameParts[nameParts.length - 1]);
				byte[] completeContent = builder.build().toByteArray();
				task.setCompleteContent(completeContent);
				ServerProtobuf.EmptyArg emptyArg = ServerProtobuf.EmptyArg.newBuilder().build();
				task.setStartContent(emptyArg.toByteArray());
				Map params = new HashMap<>();
				params.put("filename", imagePath);
				task.setParams(params);
				// Header 202 names the remote method; the response handler matches this exact
				// string to route the result to handleSendImageResult.
				task.addHeader((short)202, "BAXABaichuan.Messenger.SendImageMessage");
				SessionMessage sessionmessage = new SessionMessage();
				DbToolsApi.copyAttribute(temp, sessionmessage);
				// The local id lets the response and failure handlers remove this message's
				// sendingTasks entry.
				sessionmessage.setLocalMsgid(temp.getId());
				task.setReqParamBody(sessionmessage);
				controller.addClientPostHeader(task, temp);
				controller.postTask(task);
			}
		}
	}
}
