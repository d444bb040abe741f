/*
 * Tracks the state of each package of one file as FcpFileIndexRec entries keyed 0..n−1, and hands
 * out batches of indexes per numbered slot. init creates ceil(length / packageSize) records.
 * setThreadCount then splits them into contiguous ranges, each with a cursor in threadIndexs.
 * getIndexForSending and getIndexForDownload advance that cursor, with the batch size set by the
 * network type. persistent records finished packages and keeps the counters that isWriteComplete
 * compares to the record count. setThreadCount must run after init, because the ranges are derived
 * from the number of records.
 */
package com.sybefen.fxsocketlib.businessctrl;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvCtrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FcpFileIndex {
    /**
     * Batch sizes per network type, chosen in getSendingCount.
     */
    static final int TWO_G_ONE_TRANSACTION_PKG_COUNT = 1;
    static final int THREE_G_ONE_TRANSACTION_PKG_COUNT = 8;
    static final int WIFI_ONE_TRANSACTION_PKG_COUNT = 48;
    static final String CACHE_DIR="mibetra/temp/socket/";



    int totalsendedcount;
    int totaldownloadedcount;
    int totalwritedcount;
    int threadrange;

    /**
     * initThreadIndexs keeps where each range starts, and threadIndexs is the cursor that moves
     * within it.
     */
    Integer[] initThreadIndexs;
    Integer[] threadIndexs;
    String filename;
    public static class FcpFileIndexRec {
        int index;
        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public enum Status {
            Sended, Sending, Downloaded,Downloading, Writed,Pending
        };

        Status status = Status.Pending;

        public Status getStatus() {
            return status;
        }

        public void setStatus(Status status) {
            this.status = status;
        }
    }

    Map<Integer, FcpFileIndexRec> indexs = new HashMap<Integer, FcpFileIndex.FcpFileIndexRec>();

    /**
     * Rounds up. Example: 2500 bytes with a size of 1024 gives 2, and 2048 < 2500 makes it 3. A
     * zero length creates no records.
     */
    public void init(String filename, long fileLength, int packageSize) {
        int pkgcount = (int) (fileLength / (packageSize
                ));
        if (packageSize * pkgcount < fileLength) {
            pkgcount++;
        }
        for (int i = 0; i < pkgcount; i++) {
            FcpFileIndexRec rec = new FcpFileIndexRec();
            rec.setIndex(i);
            indexs.put(i, rec);
        }
    }

    public void reset() {
    }

    public int getDownloadedCount() {
        return totaldownloadedcount;
    }

    public int getSendedCount() {
        return totalsendedcount;
    }

    public boolean isWriteComplete() {
        return totalwritedcount == indexs.size();
    }

    public long getTotalPkgCount() {
        return indexs.size();
    }

    /**
     * Example: 10 records and 3 slots give a range of 3 and starts 0, 3 and 6. The last slot runs
     * to the record count through getNextThreadBeginIndex, so it gets 4 records.
     */
    public void setThreadCount(int count) {
        threadIndexs=new Integer[count] ;
        initThreadIndexs=new Integer[count] ;
        threadrange=indexs.size()/count;
        threadIndexs[0]=0;initThreadIndexs[0]=0;
        for(int i=1;i<count;i++){
            threadIndexs[i]=threadIndexs[i-1]+threadrange;
            initThreadIndexs[i]=initThreadIndexs[i-1]+threadrange;
        }
    }

    /**
     * Network types 1, 2 and 3 give 48, 8 and 1; any other value gives 0, and the batch methods
     * then return an empty list.
     */
    public int getSendingCount() {
        int count = 0;
        int type = FcpConnectEnvCtrl.getInstance().getNetType();
                switch (type) {
                    case 1:
                        count = WIFI_ONE_TRANSACTION_PKG_COUNT;
                        break;
                    case 2:
                        count = THREE_G_ONE_TRANSACTION_PKG_COUNT;
                        break;
                    case 3:
                        count = TWO_G_ONE_TRANSACTION_PKG_COUNT;
                        break;
                }
        return count;
    }

    /**
     * Records already Sended are skipped but the cursor still passes them. Every other record,
     * including one already Sending, is marked Sending and returned. The walk stops at the batch
     * size or the end of the range.
     */
    public List<FcpFileIndexRec> getIndexForSending(int thread) {
        List<FcpFileIndexRec> list = new ArrayList<FcpFileIndex.FcpFileIndexRec>();
        String upString="up pkgs:";
        int count=getSendingCount();
        while (count!=0 && threadIndexs[thread] <getNextThreadBeginIndex(thread)) {
            FcpFileIndexRec indexRec = indexs.get(threadIndexs[thread]);
            if(indexRec==null)break;
            if (indexRec.getStatus() != FcpFileIndexRec.Status.Sended) {
                indexRec.setStatus(FcpFileIndexRec.Status.Sending);
                list.add(indexRec);
                upString+=threadIndexs[thread]+" ";
            }
            threadIndexs[thread]++;
            if (list.size() >=count)
                break;
        }
        FCLog.d(FCLog.fileupload, upString);
        return list;
    }


    /**
     * The list keeps growing across rounds, so once the first round fills a batch, each later
     * round adds at most one more record.
     */
    public List<FcpFileIndexRec> getIndexForSendingPrepare(int thread,int pkgcount) {
        List<FcpFileIndexRec> list = new ArrayList<FcpFileIndex.FcpFileIndexRec>();
        // walks from the thread's current position without advancing it
        int cur=threadIndexs[thread];
        do{
            String upString="up pkgs:";
            int count=getSendingCount();
            while (count!=0 && cur <getNextThreadBeginIndex(thread)) {
                FcpFileIndexRec indexRec = indexs.get(cur);
                if(indexRec==null)break;
                if (indexRec.getStatus() != FcpFileIndexRec.Status.Sended) {
                    indexRec.setStatus(FcpFileIndexRec.Status.Sending);
                    list.add(indexRec);
                    upString+=cur+" ";
                }
                cur++;
                if (list.size() >=count)
                    break;
            }
            pkgcount--;
        }while(pkgcount>0);
        return list;
    }

    /**
     * Skips records already Downloaded or Writed, and marks the rest Downloading.
     */
    public List<FcpFileIndexRec> getIndexForDownload(int thread) {
        List<FcpFileIndexRec> list = new ArrayList<FcpFileIndex.FcpFileIndexRec>();
        String downString="down pkgs:";
        int count=getSendingCount();
        while (count!=0 && threadIndexs[thread] <getNextThreadBeginIndex(thread)) {
            FcpFileIndexRec indexRec = indexs.get(threadIndexs[thread]);
            if(indexRec==null)break;
            if (indexRec.getStatus() != FcpFileIndexRec.Status.Downloaded && indexRec.getStatus() != FcpFileIndexRec.Status.Writed) {
                indexRec.setStatus(FcpFileIndexRec.Status.Downloading);
                list.add(indexRec);
                downString+=threadIndexs[thread]+" ";
            }
            threadIndexs[thread]++;
            if (list.size() >=count)
                break;
        }
        FCLog.d(FCLog.filedownload, downString);
        return list;
    }
    /**
     * Exclusive end of a slot's range: the next slot's start, or the record count for the last
     * slot.
     */
    long getNextThreadBeginIndex(int thread){
        long ret;
        if (thread+1>=initThreadIndexs.length) {
            ret = indexs.size();
        }else{
            ret = initThreadIndexs[thread+1];
        }
        return ret;
    }

    public void transferDone() {
    }


    public void persistent() {
    }

    public void load() {
    }

    /**
     * An index with no record throws NullPointerException.
     */
    public FcpFileIndexRec.Status getStatus(int idx) {
        FcpFileIndexRec.Status status = indexs.get(idx).status;
        return status;
    }

    /**
     * Synchronized so concurrent callers update the counters one at a time. A record already in
     * the target status is skipped, and so is Downloaded after Writed, so each record counts once.
     * Example: indexes [0, 0] with Writed change one record and return 1.
     */
    public synchronized int persistent(List<FcpFileIndexRec> list,
                                       FcpFileIndexRec.Status status) {
        int ret = 0;
        for (FcpFileIndexRec rec : list) {
            FcpFileIndexRec item = indexs.get(rec.getIndex());
            if (item.status == status || ( status == FcpFileIndexRec.Status.Downloaded && item.status == FcpFileIndexRec.Status.Writed ) ) continue;

                item.setStatus(status);
                ret ++;

            if (status == FcpFileIndexRec.Status.Downloaded) {
                totaldownloadedcount++;
            } else if (status == FcpFileIndexRec.Status.Sended) {
                totalsendedcount++;
            } else if (status == FcpFileIndexRec.Status.Writed) {
                totalwritedcount++;
            }


        }

        return ret;
    }

}
