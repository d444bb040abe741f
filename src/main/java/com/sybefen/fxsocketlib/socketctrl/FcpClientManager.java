/*
 * A process-wide singleton that runs socket work on one worker thread. Callers queue Runnables on
 * a client's task queue through scheduleTask, and the worker repeatedly gathers the clients with
 * pending tasks, picks one at random and runs one task from it. startClientManager must come
 * first: it starts the thread, records its id for the thread checks, creates the priority-0
 * default queue client and starts a one-second inspection timer. connect registers clients in
 * mClients and must run on the worker; didClosed removes them; stopClientManager cancels the timer
 * and wakes the worker so its loop ends.
 */
package com.sybefen.fxsocketlib.socketctrl;

import android.net.NetworkInfo;

import com.sybefen.fxlog.FCLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class FcpClientManager {

    static final String TAG = "FcpClientManager";

	private FcpClientManager() {

	}

    private static final Object _syncRootOfCreate = new Object();

    /**
     * 使用FcpClientManager.getInstance()创建
     */
    private static volatile FcpClientManager _instance = null;

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance,
     * and the second null test stops two threads that both passed the first test from creating two
     * managers.
     */
    public static FcpClientManager getInstance() {
        if (_instance == null) {
            synchronized (_syncRootOfCreate) {
                if (_instance == null) {
                	_instance = new FcpClientManager();
                }
            }
        }
        return _instance;
    }

    public void setMobileStatus(NetworkInfo.State state){
    	//暂时不用
    }

    public void setWifiStatus(NetworkInfo.State state){
    	//暂时不用
    }

    WorkerThread workerThread;
    
    public void startClientManager() {
    	workerThread = new WorkerThread();
    	workerThread.setName("Client Mng Worker");
    	// Reset before start so a manager stopped earlier can run again; otherwise the new
    	// thread's loop would exit at once.
    	mExit = false;
    	workerThread.start();
    	mFcpThreadId = workerThread.getId(); 
    	mngClient = new FcpClient(); // 建立一个虚地址，仅用于当缺省任务队列
    	// Priority 0 keeps this client out of clearClient, which only closes priority > 0, and out
    	// of the primary (10) and secondary (7 to 9) lookups.
    	mngClient.setmPriority(0);
    	mClients.put(mngClient, _uselessObject);
    	startInspect();
    }
    
    public void clearClient()
    {
    	// Runs on the worker through the default queue, and iterates a copy of the keys so the
    	// loop stays valid even if closing a client removes it from mClients through didClosed.
    	scheduleTask(new Runnable() {
			@Override
			public void run() {
		        List<FcpClient> listc = new ArrayList<FcpClient>();
		        for (FcpClient c : mClients.keySet()) {
		        	listc.add(c);
		        }
		        //区分优先级
		        for (FcpClient c : listc) {
		        	if (c.getmPriority() > 0) {
		        		c.onClosedClient("clearClient");
		        	}
		        }
			}
		}, mngClient);
    }
    
    /**
     * Stops at the first busy client; with no clients it returns false.
     */
    public boolean haveBusyClient() {
    	boolean ret = false;
        for (FcpClient c : mClients.keySet()) {
        	if ( c.isBusy()) {
        		ret = true;
        		break;
        	}
        }
        return ret;
    }

    public void stopClientManager() throws InterruptedException {
	    if (mInspectTimer != null) {
	    	mInspectTimer.cancel();
	    }
	    // Setting the flag and notifying under the worker's lock wakes a worker blocked in wait()
	    // so it sees mExit and leaves its loop; a task already running finishes first.
	    synchronized (mWorkerSingel) {
	    	mExit = true;
	    	mWorkerSingel.notify();
	    }
    }

    /*
     * @get 当前Fcp的线程ID
     */
    public long getFcpThreadId() {
    	//?这里是否也应该和startClientManager一样 lock一下？
    	return mFcpThreadId;
    }
    
    /*
     * @get 当前线程是不是Fcp线程
     */
    public boolean isOnFcpThread() {
    	long threadId = Thread.currentThread().getId();
    	// Before startClientManager the stored id is 0, and Java thread ids are positive, so this
    	// returns false on every thread.
    	return threadId == mFcpThreadId;
    }
    
    /*
     * @检查当前线程，如果不是Fcp线程则抛出错误，用于两线程中调用别人的断言判断用。
     */
    public void checkOnFcpThread() {
    	long threadId = Thread.currentThread().getId();
    	if ( threadId != mFcpThreadId ) {
    		// An Error rather than an Exception, so handlers that catch Exception do not swallow
    		// it.
    		throw new NotFcpThreadError();
    	}
    }
    
    public void scheduleTask(Runnable runnable, FcpClient c) {
    	// Queuing and notifying under the same lock the worker holds while it re-checks for tasks
    	// and waits means a task added between that check and wait() still wakes it. A null client
    	// falls back to the default queue, which exists only after startClientManager.
    	synchronized (mWorkerSingel) {
    		if (c != null) {
    			c.addTask(runnable);
    		} else {
    			mngClient.addTask(runnable);
    		}
    		mWorkerSingel.notify();
    	}
    }

    public FcpClient connect(String host, int port, FcpClientListener listener, int priority) throws IOException {
	    synchronized (mlocker) {
	    	checkOnFcpThread();
	    	FcpClient fcpClient = null;
	    	// For priority 8 an existing secondary link (priority 7 to 9) is returned, and host,
	    	// port and listener are then ignored; otherwise a new client is created and
	    	// registered.
	    	if (priority == 8) {
	    		fcpClient = getSeconderySocketClient();
	    		if (fcpClient != null) {
	        		FCLog.i(TAG, "存在可用的二级链路", 1);
	    			return fcpClient;
	    		}
	    	}
	        fcpClient = new FcpClient(host, port, listener);
	        fcpClient.setmPriority(priority);
	        mClients.put(fcpClient, _uselessObject);
	        return fcpClient;
	    }
    }

    public Map<FcpClient, Object> getAllClients() {
    	// Returns the live map, not a copy.
    	return mClients;
    }
    
    public FcpClient getPrimarySocketClient() {
    	FcpClient client = null;
    	synchronized (mlocker) {
    		// If several clients have priority 10, HashMap order decides which one is returned.
    		for (FcpClient c : mClients.keySet()) {
    			if (c.getmPriority() == 10) {
    				client = c;
    				break;
    			}
    		}
    		return client;
    	}
    }

    public FcpClient getSeconderySocketClient() {
    	FcpClient client = null;
    	synchronized (mlocker) {
    		// Minus one leaves the default queue client out of the count.
    		FCLog.i("总链路个数:" + (mClients.keySet().size() - 1), 0);
    		for (FcpClient c : mClients.keySet()) {
    			if (c.getmPriority() < 10 && c.getmPriority() > 6) {
    				client = c;
    				break;
    			}
    		}
    		return client;
    	}
    }
    
    public void setSelectorTimerListener(FcpSelectorTimerListener l) {
    	mListener = l;
    }
    
    void didClosed(FcpClient client) {
        synchronized (mlocker) {
        	mClients.remove(client);
        }
    }

    void startInspect() {
		//开始进行Inspect的方法.
		mInspectTimer = new Timer();
		// The first tick is one second after start, then one per second; the timer thread only
		// queues the work, so each inspection runs on the worker.
		mInspectTimer.schedule(new InspectorTimerTask(),1000, 1000);
    }
    class InspectorTimerTask extends TimerTask{
		@Override
		public void run() {
			scheduleTask(new SelectorTimerRunnable(), null);
		}
	}
    private final class SelectorTimerRunnable implements Runnable {
    	@Override
    	public void run(){
    		try {
    			for (FcpClient c : mClients.keySet()) {
    				c.timerInspection();
    			}
    			// Reading the listener into a local once means a concurrent
    			// setSelectorTimerListener(null) between the check and the call cannot cause a
    			// NullPointerException.
    			FcpSelectorTimerListener l = mListener;
    			if ( l!=null) {
    				l.onSelectorTick();
    			}
    		}catch(Exception e){
    			e.printStackTrace();
    			FcpSelectorTimerListener l = mListener;
    			if ( l!=null) {
    				l.onTryCachCallBack(e);
    			}
    		}
    	}
    }

    
    
    /**
     * Two lock objects: mlocker guards client registration and lookups, while mWorkerSingel pairs
     * task queuing with the worker's wait.
     */
    byte[] mlocker = new byte[0];
    byte[] mWorkerSingel = new byte[0];

    /**
     * Placeholder value; mClients is used as a set of clients.
     */
    private static final Object _uselessObject = new Object();
    
    private Map<FcpClient, Object> mClients = new HashMap<FcpClient, Object>();
    private volatile boolean mExit = false;
    private volatile FcpSelectorTimerListener mListener = null;
    private volatile long mFcpThreadId = 0;
    FcpClient mngClient;
    private volatile Timer mInspectTimer;

    class WorkerThread extends Thread {
        public void run() {
        	Random rndRandom = new Random(System.currentTimeMillis());
    		while (!mExit) {
    			mClients.keySet();
    			List<FcpClient> needrun = new ArrayList<FcpClient>();
    			for (FcpClient c : mClients.keySet()) {
    				if (c.isHaveTask()) {
    					needrun.add(c);
    				}
    			}
    			int countneedrun = needrun.size();
    			// With nothing found, tasks are checked again under the lock before waiting,
    			// because one may have been queued after the first scan; an interrupt just resumes
    			// the loop and the list is rebuilt.
    			if (countneedrun == 0 ) {
    				synchronized(mWorkerSingel) {
    					boolean pending = false;
    					for (FcpClient c : mClients.keySet()) {
    						if (c.isHaveTask()) {
    							pending = true;
    							break;
    						}
    					}
    					try {
    						if (!pending && !mExit) {
    							mWorkerSingel.wait(); // 还能被打断
    						}
    					} catch(InterruptedException ignore) {

    					}
    				}
        			mClients.keySet();
        			needrun = new ArrayList<FcpClient>();
        			for (FcpClient c : mClients.keySet()) {
        				if (c.isHaveTask()) {
        					needrun.add(c);
        				}
        			}
    				countneedrun = needrun.size();
    			}
    			// One ready client runs its next task directly; with several, a random index picks
    			// one. For example, with 3 ready clients nextInt(3) gives 0, 1 or 2, so map order
    			// cannot starve a client. Each pass runs only one task, then rescans.
    			if (countneedrun == 1 ) {
    				needrun.get(0).popTask().run();
    			} else if (countneedrun > 1){
    				int count = needrun.size();
    				int bingo = Math.abs( rndRandom.nextInt(count));
    				FCLog.d(FCLog.socketSelector, bingo + "");
    				needrun.get(bingo).popTask().run();
    			}
    		}
        }
    }

}
