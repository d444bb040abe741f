/*
 * Holds one file that is moved in fixed-size packages, either read from disk for upload or
 * assembled on disk for download, while FcpFileIndex tracks each package's state. For upload, init
 * opens the file read-only and a worker HandlerThread runs PrepareRunnable, which reads batches
 * into preparedpkgs under mlocker and notifies. getDataForSendingPrepared waits on that lock for a
 * batch and posts more preparation when the buffer runs low. For download, getDataForDownload
 * hands out package indexes, and savePkgData_async queues the filled packages in downpkgs for
 * WriteRunnable to write at index × packageSize. Once every package is written, the file goes
 * through FcpUtils.copyFile2DiskCache, the listener is told, and closeSrc releases the file handle
 * and the worker thread.
 */
package com.sybefen.fxsocketlib.businessctrl;

import android.os.Handler;
import android.os.HandlerThread;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.businessctrl.FcpFileIndex.FcpFileIndexRec;
import com.sybefen.fxsocketlib.utils.FcpUtils;
import com.lidroid.xutils.cache.LruDiskCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class FcpFileData {
    /**
     * Open handle on the file: read-only for upload, read-write for download. Every seek, read and
     * write goes through it, and closeSrc closes it.
     */
    RandomAccessFile random;
    /**
     * Zero-length array used only as a monitor. It guards preparedpkgs and isend, and carries
     * wait/notify between PrepareRunnable and getDataForSendingPrepared.
     */
    byte[] mlocker = new byte[0];
    FcpFileIndex fileIndex = new FcpFileIndex();
    String fileName;
    File file;
    FileWriteListener mFileWriteListener;
    DataType mType;
    /**
     * Monitor that guards downpkgs and keeps the written count consistent when isWriteComplete or
     * getDownloadPath read it.
     */
    byte[] mlockerWrite = new byte[0];
    List<FcpFileDataPackage> preparedpkgs = new ArrayList<FcpFileData.FcpFileDataPackage>();
    Queue<FcpFileDataPackage> downpkgs = new LinkedList<FcpFileData.FcpFileDataPackage>();
    String filePath;
    /**
     * Set once PrepareRunnable gets an empty batch. After that, consumers stop waiting and no
     * further preparation is posted.
     */
    boolean isend;
    long filelength;
    HandlerThread workerThread;
    /**
     * Posts to a single HandlerThread, so PrepareRunnable and WriteRunnable instances run one at a
     * time, in the order they were posted.
     */
    Handler workerHandler;
    /**
     * This file's package size: the default for an upload, the server's block size for a download.
     */
    int packageSize = FcpFileDataPackage.packageSize;

    public enum DataType {
        upload,
        download
    }

    public static class FcpFileDataPackage {
        public long mPackageIndex = 0;
        /**
         * The default package size; each FcpFileData keeps its own copy.
         */
        public static int packageSize = 1 * 1024;
        public byte[] mBuffer;
    }

    public interface FileWriteListener {
        void complete();

        void error(String reason);
    }

    public FcpFileData(DataType type) {
        mType = type;
    }

    /**
     * Always returns a new empty list.
     */
    public static List<FcpFileData> restoreFileData() {
        List<FcpFileData> files = new ArrayList<>();
        return files;
    }

    /**
     * If opening the file throws, the exception is caught with no action and filelength stays 0.
     * The index then has no packages, and the first PrepareRunnable finds an empty batch and sets
     * isend.
     */
    public void init(String filePath, String fileName) {

        file = new File(fileName);
        try {
            random = new RandomAccessFile(file, "r");
            filelength = random.length();
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }

        fileIndex.init(fileName, filelength, packageSize);
        fileIndex.setThreadCount(1);

        workerThread = new HandlerThread("fileworker");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        // Starts buffering right away so packages are likely ready before the first
        // getDataForSendingPrepared call.
        workerHandler.post(new PrepareRunnable());
    }

    /**
     * Returns "" until every package is written. After completion, file may point at the path
     * returned by the disk-cache copy.
     */
    public String getDownloadPath() {
        synchronized (mlockerWrite) {
            if(isWriteComplete()) return file.getAbsolutePath();
            else return "";
        }
    }

    public static LruDiskCache s_DownloadDiskCache;

    /**
     * Opens the shared 20 MB cache under the download temp path + "socket" on first use. If
     * opening throws and nothing was opened before, it returns null.
     */
    public static LruDiskCache getDiskCache() {
        try {
            if (s_DownloadDiskCache == null) {
                s_DownloadDiskCache = LruDiskCache.open(new File(FcpUtils.getDownloadTempPath() + "socket"), 1, 1, 20 * 1024 * 1024);
            }
        } catch (IOException e) {
        }
        return s_DownloadDiskCache;
    }

    /**
     * Without localpath, resolveDownloadFile keeps the target inside the temp directory. No
     * PrepareRunnable is posted, since download data arrives through savePkgData_async.
     */
    public void init(ServerFileData req, String localpath) {
        if (localpath == null) {
            file = resolveDownloadFile(FcpUtils.getDownloadTempPath(), req.getFilename());
        } else {
            file = new File(localpath);

        }
        // mkdirs creates the whole path, with the last part as a directory, and delete then
        // removes that empty last part. This leaves the parent directories in place and the name
        // free for RandomAccessFile to create.
        file.mkdirs();
        if (file.exists()) {
            file.delete();
        }
        try {
            if (s_DownloadDiskCache == null) {
                s_DownloadDiskCache = LruDiskCache.open(new File(FcpUtils.getDownloadTempPath() + "socket"), 1, 1, 20 * 1024 * 1024);
            }
            random = new RandomAccessFile(file, "rw");
            filelength = req.getFileSize();


        } catch (IOException e) {
            // The listener is only reached if setFileWriteLis was called before this init.
            if (mFileWriteListener != null)
                mFileWriteListener.error("open failed: " + e.getMessage());
        }
        fileName = req.getFilename();
        // Takes the server's block size before fileIndex.init, so the package count and the write
        // offsets use the same size.
        packageSize = req.getBlockSize();
        fileIndex.init(fileName, filelength, packageSize);
        fileIndex.setThreadCount(1);

        workerThread = new HandlerThread("fileworker");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    public void setFileWriteLis(FileWriteListener lis) {
        mFileWriteListener = lis;
    }

    /**
     * Canonical paths resolve ".." and links. Example: baseDir "/tmp/dl/" and name "../x" resolve
     * to /tmp/x, which is outside /tmp/dl, so the result falls back to /tmp/dl/x. An IOException
     * takes the same fallback. baseDir is joined without a separator, so it must end with one.
     */
    private static File resolveDownloadFile(String baseDir, String name) {
        File target = new File(baseDir + name);
        try {
            String base = new File(baseDir).getCanonicalPath();
            String path = target.getCanonicalPath();
            if (path.startsWith(base + File.separator) && !path.equals(base)) {
                return target;
            }
        } catch (IOException e) {
        }
        return new File(baseDir + new File(name).getName());
    }


    /**
     * Recomputing the thread ranges rewinds the cursor to the first package. For upload, the
     * buffered packages are dropped and preparation restarts; packages already marked Sended are
     * skipped when the index hands out batches.
     */
    public void reset() {
        fileIndex.setThreadCount(1);
        if (mType == DataType.upload) {
            synchronized (mlocker) {
                preparedpkgs.clear();
            }
            workerHandler.post(new PrepareRunnable());
        }
    }

    public long getFileSize() {
        return filelength;
    }

    public long getPackageSize() {
        return packageSize;
    }

    public long getTotalPackages() {
        return fileIndex.getTotalPkgCount();
    }

    /**
     * The batch size comes from the network type and is capped by what is buffered. Example: a
     * size of 48 with 30 prepared takes all 30. When nothing is buffered and isend is false, wait
     * releases mlocker until PrepareRunnable notifies; if the buffer is still empty after waking,
     * an empty list is returned.
     */
    public List<FcpFileDataPackage> getDataForSendingPrepared(int thead) {
        List<FcpFileDataPackage> packages = new ArrayList<FcpFileDataPackage>();
        synchronized (mlocker) {
            int count = fileIndex.getSendingCount();
            int preparedcount = preparedpkgs.size();
            if (preparedcount > 0) {
                if (count > preparedcount)
                    count = preparedcount;
            } else {
                if (isend) {
                    return packages;
                }
                try {
                    FCLog.d(FCLog.fileupload, "waiting for prepare...");
                    mlocker.wait();
                } catch (InterruptedException e) {
                    FCLog.d(FCLog.fileupload, e.getMessage());
                }
                FCLog.d(FCLog.fileupload, "waited...");
                preparedcount = preparedpkgs.size();
                if (preparedcount > 0) {
                    if (count > preparedcount)
                        count = preparedcount;
                } else {
                    count = 0;
                }
            }

            for (int i = 0; i < count; i++) {
                packages.add(preparedpkgs.get(i));
            }

            // Removes the exact objects just taken from the front of the buffer.
            for (int i = 0; i < count; i++) {
                preparedpkgs.remove(packages.get(i));
            }

            // Refills once fewer than five batches' worth remain. Example: count 8 with 30 left
            // posts more, because 30 < 40. A count of 0 never posts.
            if (preparedpkgs.size() < count * 5 && !isend) {
                workerHandler.post(new PrepareRunnable());
            }
            return packages;
        }
    }

    /**
     * Reads each package at index × packageSize, and the last package is shorter. Example: a
     * length of 2500 with size 1024 gives index 2 at offset 2048 with 452 bytes. An IOException
     * ends the loop, and the packages read so far are returned.
     */
    public List<FcpFileDataPackage> getDataForSending(int thead) {
        List<FcpFileDataPackage> packages = new ArrayList<FcpFileDataPackage>();
        List<FcpFileIndexRec> indexs = fileIndex.getIndexForSending(thead);
        try {
            for (FcpFileIndexRec rec : indexs) {
                FcpFileDataPackage one = new FcpFileDataPackage();
                one.mPackageIndex = rec.getIndex();
                long pos = rec.getIndex() * packageSize;
                random.seek(pos);

                // The >= makes an exact fit (pos + size == length) produce a full-size buffer of
                // filelength − pos.
                if (packageSize + pos >= filelength) {
                    one.mBuffer = new byte[(int) (filelength - pos)];
                } else {
                    one.mBuffer = new byte[packageSize];
                }
                random.read(one.mBuffer);
                packages.add(one);
            }
        } catch (IOException e) {
            FCLog.d(FCLog.fileupload, e.getMessage());
        }
        return packages;
    }

    public void prepareForSending() {

    }

    /**
     * Reads up to 10 batches per run. Holding mlocker during each read means a consumer only ever
     * sees whole batches. An empty batch sets isend and notifies, so a waiting consumer returns
     * empty instead of blocking.
     */
    class PrepareRunnable implements Runnable {
        public void run() {
            int taskcount = 10;
            do {
                synchronized (mlocker) {
                    List<FcpFileDataPackage> list = getDataForSending(0);
                    if (list.size() > 0) {
                        FCLog.d(FCLog.fileupload, "prepared:" + preparedpkgs.size());
                        preparedpkgs.addAll(list);
                        mlocker.notify();
                    } else {
                        FCLog.d(FCLog.fileupload, "prepared end");
                        isend = true;
                        mlocker.notify();
                        break;
                    }
                }
                taskcount--;
            } while (taskcount > 0);
        }
    }

    /**
     * Only the indexes are filled in; mBuffer stays null for the caller to set before saving.
     */
    public List<FcpFileDataPackage> getDataForDownload(int thead) {

        List<FcpFileDataPackage> packages = new ArrayList<FcpFileDataPackage>();
        List<FcpFileIndexRec> indexs = fileIndex.getIndexForDownload(thead);
        for (FcpFileIndexRec rec : indexs) {
            FcpFileDataPackage one = new FcpFileDataPackage();
            one.mPackageIndex = rec.getIndex();
            packages.add(one);
        }
        return packages;
    }

    /**
     * Writes synchronously at index × packageSize without updating any package status.
     */
    public void savePkgData(List<FcpFileDataPackage> pkgs) {
        try {
            for (FcpFileDataPackage pkg : pkgs) {
                long pos = pkg.mPackageIndex * packageSize;
                random.seek(pos);
                random.write(pkg.mBuffer);
            }
        } catch (IOException e) {
        }
    }

    class WriteRunnable implements Runnable {
        int savecount = 0;

        public void setSaveCount(int c) {
            savecount = c;
        }

        public void run() {
            // Handles at most savecount packages, which may include ones queued by earlier calls.
            // It stops early once the queue is empty.
            int loopcount = savecount;
            List<FcpFileIndexRec> indexRecs = new ArrayList<FcpFileIndex.FcpFileIndexRec>();
            do {
                try {
                    FcpFileDataPackage pkg;
                    synchronized (mlockerWrite) {
                        if (downpkgs.size() == 0)
                            break;
                        pkg = downpkgs.poll();
                    }
                    if (pkg != null) {
                        FcpFileIndexRec rec = new FcpFileIndexRec();
                        rec.index = (int) pkg.mPackageIndex;
                        // A package whose index is already Writed is not written again, so
                        // duplicate deliveries do not reach the file a second time.
                        if (fileIndex.getStatus(rec.index) == FcpFileIndexRec.Status.Writed) {
                            // already written, skip
                            FCLog.d(FCLog.filedownload, "over write happened");
                        } else {
                            long pos = pkg.mPackageIndex * packageSize;
                            random.seek(pos);
                            random.write(pkg.mBuffer);
                            indexRecs.add(rec);
                        }
                    }
                } catch (IOException e) {
                    FCLog.d(FCLog.filedownload, "write failed: " + e.getMessage());
                    if (mFileWriteListener != null)
                        mFileWriteListener.error("write failed: " + e.getMessage());
                    break;
                }
                loopcount--;
            } while (loopcount > 0);
            synchronized (mlockerWrite) {
                // Marks the written packages under mlockerWrite so completion checks see a
                // consistent count. persistent ignores repeats, so the total stays exact.
                fileIndex.persistent(indexRecs, FcpFileIndexRec.Status.Writed);
                if (fileIndex.isWriteComplete()) {
                    // If the copy returns null, file keeps pointing at the path just deleted.
                    String newfilepathString = FcpUtils.copyFile2DiskCache(s_DownloadDiskCache, fileName, file);
                    file.delete();
                    if (newfilepathString != null) file = new File(newfilepathString);
                    FCLog.i("write file over", 1);
                    mFileWriteListener.complete();
                    closeSrc();
                }
            }
        }
    }

    /**
     * Each call posts its own WriteRunnable, limited to the number of packages it queued.
     */
    public void savePkgData_async(List<FcpFileDataPackage> pkgs) {
        synchronized (mlockerWrite) {
            downpkgs.addAll(pkgs);
        }
        WriteRunnable run = new WriteRunnable();
        run.setSaveCount(pkgs.size());
        workerHandler.post(run);
    }

    public int persistent(List<FcpFileIndexRec> list, FcpFileIndexRec.Status status) {
        return fileIndex.persistent(list, status);
    }

    /**
     * An upload always releases the file here, but a download only does so once every package is
     * written; otherwise WriteRunnable releases it on completion.
     */
    public void transferDone() {
        fileIndex.transferDone();
        if (mType == DataType.upload || isWriteComplete()) {
            closeSrc();
        }
    }

    /**
     * HandlerThread.quit drops any runnables not yet run. Clearing the listener means no later
     * callback reaches the caller.
     */
    void closeSrc() {
        try {
            random.close();
        } catch (IOException e) {
        }
        if (workerThread != null) {
            workerThread.quit();
            workerHandler = null;
        }
        mFileWriteListener = null;
    }

    boolean isWriteComplete() {
        synchronized (mlockerWrite) {
            return fileIndex.isWriteComplete();
        }
    }
}
