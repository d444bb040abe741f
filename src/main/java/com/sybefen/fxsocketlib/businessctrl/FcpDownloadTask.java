/*
 * Downloads one server file through a series of requests: a start request whose reply carries a
 * session ID and a plain or AES-encrypted file description, data requests naming package indexes,
 * a complete request, and a resume request used to restart. The get*Trans methods build each
 * request and the matching *TransDone methods handle its reply, while an FcpTransPool with this
 * task as its delegate is started from internalExe. fileData, task_session_index and sessionID
 * carry state from one stage to the next. syncFlagObject wakes callers of execute_sync when the
 * task completes, a resume fails or a cancel is answered.
 */
package com.sybefen.fxsocketlib.businessctrl;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.businessbean.FileSumaryProbuf;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvCtrl;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvListener;
import com.sybefen.fxsocketlib.socketctrl.FcpBody;
import com.sybefen.fxsocketlib.socketctrl.FcpClient;
import com.sybefen.fxsocketlib.socketctrl.FcpClientListener;
import com.sybefen.fxsocketlib.socketctrl.FcpClientManager;
import com.sybefen.fxsocketlib.socketctrl.FcpHeader;
import com.sybefen.fxsocketlib.socketctrl.FcpRequest;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;
import com.sybefen.fxsocketlib.socketctrl.PassiveTransaction;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransaction;
import com.sybefen.fxsocketlib.utils.AES;

import java.util.ArrayList;
import java.util.List;

public class FcpDownloadTask extends FcpTaskBase implements FcpClientListener, FcpConnectEnvListener, FcpFileData.FileWriteListener, FcpTransPool.FcpTransPoolDelegate {
    static final String TAG = "下载";

    IPullStartParser mPullStartParser;

    byte[] mStartContent;
    byte[] mCompleteContent;
    /**
     * Taken from the shared session_index counter in getStartTrans and sent as header 18 on every
     * later request, so all requests of one download name the same session.
     */
    int task_session_index;
    FcpFileData fileData;
    /**
     * Header 132 of a successful start reply; getResumeTrans sends it back so the server continues
     * the same session.
     */
    String sessionID;

    /**
     * Replaced in getStartTrans by the value of request header 202, then sent as header 202 in
     * both the start and the complete request.
     */
    String DOWNLOAD_V3QueryName = "A.Demo.DoDemoDownload";  //v3 queryname

    /**
     * Running sum of the counts returned by fileData.persistent across data replies; onProgress
     * reports it and isDataDone compares it with the total package count.
     */
    int downloadedcount = 0;

    // 事务池
    FcpTransPool mPool = new FcpTransPool();

    public FcpDownloadTask() {
        type = TaskType.Download;
        mPool.setDelegate(this);
        // Priority 8 is the only one onNoAvaliableClient reacts to.
        musedClientPriority = 8;
    }

    public void setIPullStartParser(IPullStartParser par) {
        this.mPullStartParser = par;
    }

    @Override
    public void close() {
        super.close();
        mPullStartParser = null;
    }

    public void setStartContent(byte[] content) {
        this.mStartContent = content;
    }

    public void setCompleteContent(byte[] content) {
        this.mCompleteContent = content;
    }

    /**
     * Turns the plain or decrypted start-reply body into ServerFileData; returning null makes
     * startTransDone fail the task.
     */
    public interface IPullStartParser {
        public ServerFileData parse(byte[] content);
    }

    @Override
    public void cancel() {
        super.cancel();
        FCLog.d(FCLog.filedownload, "user cancel session:" + task_session_index);
    }


    public void pause() {
        // Only an executing task can pause; the paused status makes both getDataTrans variants
        // return null, so no further data requests are built.
        if (status == TaskStatus.executing) {
            FCLog.d(FCLog.envctrl, "进入用户暂停状态 " + getTaskSummary() );
            status = TaskStatus.pasued;
        }
    }

    public void resume() {
        // Only a paused task resumes; fileData is still set, so internalExe takes the
        // reset-and-resume branch.
        if (status == TaskStatus.pasued) {
            FCLog.d(FCLog.envctrl, "用户恢复任务 " + getTaskSummary() );
            execute();
        }
    }

    @Override
    public void execute() {
        FCLog.d(FCLog.filedownload, "Download begin");
        super.execute();
    }

    public void execute_sync() {
        // execute runs while the lock is held, so a notify on another thread cannot happen before
        // wait releases the lock and starts listening.
        synchronized (syncFlagObject) {
            execute();
            try {
                syncFlagObject.wait();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it after the wait ends
                // early.
                Thread.currentThread().interrupt();
            }
        }
    }

    public String getRstPath() {
        // fileData stays null until a start reply succeeds, so calling this earlier throws
        // NullPointerException.
        return fileData.getDownloadPath();
    }

    @Override
    protected void internalExe() {
        super.internalExe();
        FCLog.d(FCLog.filedownload, "Download exe begin");
        try {
            // A null fileData means no start has succeeded yet, so the pool begins at stage 0; an
            // existing fileData is reset and the pool begins at stage 1 to continue the transfer.
            if (fileData == null) {
                // 开始下载
                mPool.execute(0);
            } else {
                // 断点续传
                fileData.reset();
                mPool.execute(1);
            }
        } catch (NullPointerException e) {
            // A null reference anywhere in the start sequence returns the task to idle, so it can
            // be executed again. A start that getStartTrans already failed stays in error.
            if (status != TaskStatus.error)
                status = TaskStatus.idle;
        }
    }

    @Override
    public PositiveTransaction getStartTrans() {
        // Type 32 is the start request; header 4 set to 1 is the encryption marker read back by
        // the check below.
        PositiveTransaction sendT = client.createTransaction((short) 32, false);
        FcpRequest req = sendT.getRequest();
        req.addHeader((short) 4, 1L);
        // The post-increment gives this task its own index and advances the shared counter for the
        // next task.
        task_session_index = session_index++;
        req.addHeader((short) 18, task_session_index);
        DOWNLOAD_V3QueryName = getReqHeader((short) 202).getStringValue();
        // V3 add queryname
        req.addHeader((short) 202, DOWNLOAD_V3QueryName);
        try {
            FcpHeader cryFcpHeader = req.getHeader((short) 4);
            if (cryFcpHeader != null && cryFcpHeader.getInt64Value() == 1) {
                // 设置加密
                byte[] aeskey = client.getUserAccount().getAeskey();
                // The body is encrypted with the logged-in account's AES key before being added
                // with a limit of 65535.
                addBuf2Req(req, AES.Encrypt(mStartContent, aeskey), 65535);
            } else {
                addBuf2Req(req, mStartContent, 65535);
            }

        } catch (Exception e) {
            FCLog.d(FCLog.filedownload, "Encrypt err " + e.getMessage());
            // Failing here puts the task in error and returns null instead of a transaction;
            // internalExe keeps that error status.
            errorTask("Encrypt err " + e.getMessage());
            return null;
        }
        return sendT;
    }

    @Override
    public void startTransDone(PositiveTransaction trans, FcpResponse rsp) {
        FCLog.d(FCLog.filedownload, "PullStart ok session:" + task_session_index);
        FCLog.i(TAG, "down file:" + (String) params.get("filename"), 1);
        // 128 is the success code every *TransDone here checks; any other code logs the reply and
        // fails the task.
        if (rsp.getMessageCode() == 128L) {
            sessionID = rsp.getHeader((short) 132).getStringValue();
            FCLog.d(FCLog.filedownload, "sessionID:" + sessionID);
            // A flag of 0 means the body is plain; any other value means it is AES-encrypted with
            // the account key.
            long flag = getEncryFlag(rsp);
            byte[] content = rsp.getBodyAt(0).getValue();
            // fileData is assigned before parsing. It is cleared again when parsing fails
            // below.
            fileData = new FcpFileData(FcpFileData.DataType.download);
            fileData.setFileWriteLis(this);
            ServerFileData sfd = null;
            if (flag == 0) {
                // 未加密
                sfd = mPullStartParser.parse(content);
            } else {
                // 解密之
                try {
                    // A decryption or parse exception is swallowed and leaves sfd null, which
                    // fails the task below.
                    byte[] contentdec = AES.Decrypt(content, client.getUserAccount().getAeskey());
                    sfd = mPullStartParser.parse(contentdec);
                } catch (Exception e) {

                }
            }

            if (sfd == null) {
                String reason = outPutRspErrLog(TAG, "PullStartParser", rsp);
                // Clearing fileData makes a later execute start again from stage 0 rather than
                // resuming.
                fileData = null;
                errorTask(reason);
            } else {
                sfd.setFilename((String) params.get("filename"));
                // Filename and local path come from params, so both must be set before the start
                // reply arrives.
                fileData.init(sfd, (String) params.get("localpath"));
            }

        } else {
            String reason = outPutRspErrLog(TAG, "PullStart", rsp);
            errorTask(reason);
        }
    }

    @Override
    public PositiveTransaction getDataTrans() {
        PositiveTransaction sendT = null;
        // These statuses stop new data requests; a null return means there is nothing to send.
        if (status == TaskStatus.cancel || status == TaskStatus.pasued || status == TaskStatus.error ) {
            FCLog.i(TAG, "任务状态错误 getDataTrans", 1);
            return sendT;
        }

        // Each package becomes one header 17 holding its index, in list order, and dataTransDone
        // relies on that order to match reply bodies. An empty list builds no request and returns
        // null.
        List<FcpFileData.FcpFileDataPackage> packages = fileData.getDataForDownload(0);
        if (packages.size() > 0) {
            sendT = client.createTransaction((short) 33, false);
            FcpRequest req = sendT.getRequest();
            req.addHeader((short) 18, task_session_index);
            for (int i = 0; i < packages.size(); i++)
                req.addHeader((short) 17, packages.get(i).mPackageIndex);
        }

        return sendT;
    }

    /**
     * 构建获取DATA的事务，重用事务
     *
     * @param pos
     */
    @Override
    public PositiveTransaction getDataTrans(PositiveTransaction pos) {
        PositiveTransaction sendT = null;
        if (status == TaskStatus.cancel || status == TaskStatus.pasued || status == TaskStatus.error ) {
            FCLog.i(TAG, "任务状态错误 getDataTrans 1", 1);
            return sendT;
        }

        if (client == null) return sendT;

        // Builds a new type-33 request carrying every header and body of pos, so the same packages
        // are asked for again under the same session header.
        sendT = client.createTransaction((short) 33, false);
        FcpRequest req = sendT.getRequest();
        List<FcpHeader> headersSrc = pos.getRequest().getAllHeaders();
        for (FcpHeader headerSrc : headersSrc) {
            req.addHeader(headerSrc);
        }

        List<FcpBody> bodiesSrc = pos.getRequest().getBodies();
        for (FcpBody bodySrc : bodiesSrc) {
            req.addBody(bodySrc);
        }

        return sendT;
    }

    @Override
    public void dataTransDone(PositiveTransaction trans, FcpResponse rsp) {
        if (rsp.getMessageCode() == 128L) {
            FCLog.d(FCLog.filedownload, "Pulldata ok session:" + task_session_index);
            // 从trans中的req 获取packageidnex 和 respresonse 的body 来写文件
            List<FcpHeader> headerstemp = trans.getRequest().getAllHeaders();
            List<FcpFileData.FcpFileDataPackage> pkglist = new ArrayList<FcpFileData.FcpFileDataPackage>();
            List<FcpFileIndex.FcpFileIndexRec> list = new ArrayList<FcpFileIndex.FcpFileIndexRec>();
            int i = 0;
            for (FcpHeader fcpHeader : headerstemp) {
                if (fcpHeader.getHeaderType() == 17) {
                    FcpFileIndex.FcpFileIndexRec rec = new FcpFileIndex.FcpFileIndexRec();
                    rec.setIndex((int) fcpHeader.getInt64Value());
                    list.add(rec);
                    FcpFileData.FcpFileDataPackage pkgrec = new FcpFileData.FcpFileDataPackage();
                    pkgrec.mPackageIndex = (int) fcpHeader.getInt64Value();
                    pkgrec.mBuffer = rsp.getBodyAt(i++).getValue();
                    pkglist.add(pkgrec);
                }
            }

            // 写索引 返回多少个包已经是下载完成
            int downedcount = fileData.persistent(list, FcpFileIndex.FcpFileIndexRec.Status.Downloaded);

            downloadedcount += downedcount;

            if (mlis != null) mlis.onProgress(this, downloadedcount, (int) fileData.getTotalPackages());
            // 写入数据
            fileData.savePkgData_async(pkglist);
        } else {
            String reason = outPutRspErrLog(TAG, "PullData", rsp);
            errorTask(reason);
        }

    }

    @Override
    public PositiveTransaction getResumeTrans() {
        // Type 36 resumes the session, naming both the local session index and the server
        // sessionID from the start reply.
        PositiveTransaction sendT = client.createTransaction((short) 36, false);
        FcpRequest req = sendT.getRequest();
        req.addHeader((short) 18, task_session_index);
        req.addHeader((short) 132, sessionID);
        return sendT;
    }

    @Override
    public void resumeTransDone(PositiveTransaction trans, FcpResponse rsp) {
        // A successful resume reply needs nothing here; a failure stores the reply in syncRsp,
        // sets error, wakes execute_sync waiters and reports onError.
        if (rsp.getMessageCode() != 128L){
            syncRsp = rsp;
            String errinfoString = outPutRspErrLog(TAG, "down resume", rsp);
            status = TaskStatus.error;
            synchronized (syncFlagObject) {
                syncFlagObject.notify();
            }
            if (mlis != null) {
                mlis.onError(this, errinfoString);
            }
        }
    }

    @Override
    public PositiveTransaction getCompleteTrans() {
        // Type 34 ends the transfer; its body is a FileCompleteRequest holding only a reserved
        // text, encrypted the same way as the start body.
        PositiveTransaction sendT = client.createTransaction((short) 34, false);
        FcpRequest req = sendT.getRequest();
        req.addHeader((short) 18, task_session_index);
        req.addHeader((short) 4, 1L);
        req.addHeader((short) 202, DOWNLOAD_V3QueryName);
        FileSumaryProbuf.FileCompleteRequest.Builder builder = FileSumaryProbuf.FileCompleteRequest.newBuilder();
        builder.setReserved("pull complete");
        FileSumaryProbuf.FileCompleteRequest fileSumary = builder.build();
        reqbody = fileSumary.toByteArray();
        try {
            FcpHeader cryFcpHeader = req.getHeader((short) 4);
            if (cryFcpHeader != null && cryFcpHeader.getInt64Value() == 1) {
                // 设置加密
                byte[] aeskey = client.getUserAccount().getAeskey();
                addBuf2Req(req, AES.Encrypt(reqbody, aeskey), 65535);
            } else {
                addBuf2Req(req, reqbody, 65535);
            }

        } catch (Exception e) {
            // Unlike the start request, an encryption failure here is only logged and the
            // transaction is still returned.
            FCLog.d(FCLog.filedownload, "Encrypt err " + e.getMessage());
        }
        return sendT;
    }

    /**
     * Set only when the complete reply succeeds; complete() treats a non-null value as the
     * transfer having been acknowledged.
     */
    FcpResponse completeRsp;

    @Override
    public void completeTransDone(PositiveTransaction trans, FcpResponse rsp) {
        long code = rsp.getMessageCode();
        syncRsp = rsp;
        if (code == 128L) {
            endTime = System.currentTimeMillis();
            FCLog.d(FCLog.filedownload, "PullComplete ok session:" + task_session_index + " time:" + (endTime - begTime));
            // 更新数据域的状态
            fileData.transferDone();
            completeRsp = rsp;
            // Finishing needs both the complete reply and all package writes. If writing is
            // already done the task finishes here; otherwise complete() finishes it when writing
            // ends.
            if (fileData.isWriteComplete()) {
                status = TaskStatus.complete;
                // 任务结束
                FCLog.i("任务结束了 nodelay " + getTaskSummary(), 1);
                synchronized (syncFlagObject) {
                    syncFlagObject.notify();
                }
                if (mlis != null) mlis.onComplete(this, rsp);
            }
        } else {
            String reason = outPutRspErrLog(TAG, "PullComplete", rsp);
            errorTask(reason);
        }

    }

    @Override
    public PositiveTransaction getCancelTrans() {
        PositiveTransaction sendT = client.createTransaction((short) 35, false);
        FcpRequest req = sendT.getRequest();
        req.addHeader((short) 18, task_session_index);
        return sendT;
    }

    @Override
    public void cancelTransDone(PositiveTransaction trans, FcpResponse rsp) {
        // Wakes waiters whatever the reply code; the status is not changed here.
        FCLog.i("任务取消成功 " + getTaskSummary(), 1);
        syncRsp = rsp;
        synchronized (syncFlagObject) {
            syncFlagObject.notify();
        }


    }

    @Override
    public boolean isDataDone() {
        // Exact equality: with 10 total packages the data is done only when the persisted counts
        // sum to exactly 10.
        return (downloadedcount == fileData.getTotalPackages()) ? true : false;
    }

    @Override
    public TaskStatus getStatus() {
        return status;
    }

    @Override
    public void connectedClient(FcpClient client) {

    }

    @Override
    public void closedClient(FcpClient client, String reason) {
        super.closedClient(client, reason);
    }

    @Override
    public void transactionReceived(FcpClient client, PassiveTransaction trans) {

    }

    @Override
    public void onAuthorizeFailed(FcpClient client, short rspcode) {

    }

    @Override
    public void onAuthorized(FcpClient client) {
        super.onAuthorized(client);
        FCLog.i(TAG, "链路授权成功，确保二级链路存在", 0);

        // After authorization the environment controller is asked for its secondary socket client;
        // the log line describes this as making sure the secondary link exists.
        FcpConnectEnvCtrl.getInstance().getSeconderySocketClient();
    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onNetAvaliable() {

    }

    @Override
    public void onNetUnAvaliable() {

    }

    @Override
    public void onRestoreTasks(List<FcpTaskBase> tasks) {

    }

    @Override
    public void complete() {
        // Runs on the client's scheduler. If completeRsp is still null the complete reply has not
        // succeeded yet, so nothing happens here and completeTransDone finishes the task when the
        // reply arrives.
        FcpClientManager.getInstance().scheduleTask(new Runnable() {
            @Override
            public void run() {
                if (completeRsp != null) {
                    boolean reported = status == TaskStatus.complete;
                    status = TaskStatus.complete;
                    synchronized (syncFlagObject) {
                        syncFlagObject.notify();
                    }
                    // Status complete before this run means completeTransDone already called
                    // onComplete. This prevents a second call.
                    if (completeRsp != null && mlis != null && !reported) {
                        FCLog.i("任务结束了 delay " + getTaskSummary(), 1);
                        try{
                            mlis.onComplete(FcpDownloadTask.this, completeRsp);
                        }catch (NullPointerException e){

                        }

                    }
                }
            }
        }, client);
    }

    @Override
    public void error(final String reason) {
        FcpClientManager.getInstance().scheduleTask(new Runnable() {
            @Override
            public void run() {
                // Repeated error reports for a task already in error do not call errorTask again.
                if (status != TaskStatus.error) {
                    errorTask(reason);
                }
            }
        }, client);
    }

    @Override
    public void onNoAvaliableClient(int priority) {
        // Only the priority this task uses, set in the constructor, fails it; other priorities are
        // ignored.
        if (priority == 8) {
            errorTask("网络不通了");
        }
    }
}
