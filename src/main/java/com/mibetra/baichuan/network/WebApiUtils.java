/*
 * Sends GET or POST calls to the web API through one shared Apache HttpClient and delivers each
 * outcome to the caller's callbacks. The public post methods go through invokeWithDefaults and
 * invoke, which builds the URL, to dispatch, which runs the call as an AsyncTask, on a
 * single-thread executor, or on the caller's thread. Each path calls createRequest and then
 * executeRequest, which write the status, errors and parsed result into one CallContext per call.
 * Only after that does dispatchResult read the CallContext and pick the success, failure, global
 * or download callback.
 */
package com.mibetra.baichuan.network;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.network.beans.SimpleBaichuanUserInfo;
import com.mibetra.baichuan.utils.PackageInfo;
import com.mibetra.baichuan.utils.StringUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public final class WebApiUtils {
	/**
	 * Created lazily by runOnSingleThread; tasks queued here run one at a time in submission
	 * order.
	 */
	static ExecutorService executor;
	private static DefaultHttpClient httpClient;
	/**
	 * One context object is shared by every request sent through the shared client.
	 */
	private static final HttpContext httpContext = new BasicHttpContext();
	public static boolean enabled = true;
	private static WebApiExecutionGlobalCallback globalCallback = null;
	public static long lastRequestTime = 0;
	public static boolean debugMode = false;
	/**
	 * Read from resources when the class initializes, so the App instance must already exist by
	 * then.
	 */
	public static String baseUrl = App.getInstance().getString(R.string.baseUrl);
	/**
	 * Computed once from the initial baseUrl, so later assignments to baseUrl do not change
	 * request URLs.
	 */
	private static String apiUrl = baseUrl + "/FHE";
	public static String pathPrefix = "fs";
	private static final Object fileLock = new Object();
	private static Date sessionTime = null;
	/**
	 * Guards busy in setBusy and getBusy.
	 */
	private static final Object busyLock = new Object();
	public static boolean busy = false;
	public static boolean pending = false;
	/**
	 * Used by PostTask on newer API levels so several AsyncTasks can run at once.
	 */
	static final Executor threadPool = Executors.newCachedThreadPool();
	/**
	 * Adds the Accept-Encoding header to requests, and also decides whether executeRequest reads
	 * and parses a 200 body at all; when false, the parsed result stays null.
	 */
	private static boolean compressEnabled = true;
	/**
	 * Bound to the looper of the thread that initializes this class; ThreadTask results are posted
	 * here.
	 */
	static Handler mainHandler = new Handler();

	public static final void setGlobalCallback(WebApiExecutionGlobalCallback callback) {
		globalCallback = callback;
	}

	public static final WebApiExecutionGlobalCallback getGlobalCallback() {
		return globalCallback;
	}

	public static final void setBusy(boolean isBusy) {
		synchronized(busyLock){
			busy = isBusy;
		}
	}

	public static final boolean getBusy() {
		synchronized(busyLock){
			return busy;
		}
	}

	/**
	 * Example: with service "/User", action "Login", version code 12 and OS release "9", the
	 * result is baseUrl + "/FHE/User/Login/Android.12?_vn=12&_ov=9&_pid=" + 32 hex digits. The
	 * service string is appended right after "/FHE" with no separator added.
	 */
	public static final String buildRequestUrl(String aUri, String anAction) {
		String actionStr = anAction;
		String vallog = aUri;
		// A fresh random UUID without dashes (32 hex characters) makes every URL built here
		// distinct.
		String idstr = UUID.randomUUID().toString().replace("-", "");
		String vnstr = "Android." + PackageInfo.versionCode;
		String vnstrvn = "_vn=" + PackageInfo.versionCode;
		String vstrov = "&_ov=" + android.os.Build.VERSION.RELEASE;
		String pidstr = "&_pid=" + idstr;
		StringBuilder vallogBuulider = new StringBuilder(apiUrl).append(vallog).append("/").append(actionStr).append("/").append(vnstr);
		vallogBuulider.append("?");
		vallogBuulider.append(vnstrvn);
		vallogBuulider.append(vstrov);
		vallogBuulider.append(pidstr);
		vallog = vallogBuulider.toString();
		return vallog;
	}

	private static HttpRequestRetryHandler createRetryHandler() {
		return new RetryHandler();
	}

	private static final HttpClient getSharedClient() {
		return getHttpClient();
	}

	private static SSLSocketFactory createSslSocketFactory() {
		SSLSocketFactory result = SSLSocketFactory.getSocketFactory();

		return result;
	}

	/**
	 * Synchronized lazy creation: only the first call configures the client, and all later calls
	 * reuse it and its connection pool.
	 */
	public static synchronized HttpClient getHttpClient(){
		if (httpClient == null){
			final HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			HttpProtocolParams.setUseExpectContinue(params, false);
			// Connecting may take up to 30 s and waiting for data up to 20 s before an exception
			// reaches executeRequest.
			HttpConnectionParams.setConnectionTimeout(params, 30000);
			HttpConnectionParams.setSoTimeout(params, 20000);
			int bufferSize = 8192;
			HttpConnectionParams.setSocketBufferSize(params, bufferSize);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", createSslSocketFactory(), 443));
			// The thread-safe manager is needed because AsyncTask, single-thread and caller-thread
			// requests can all use this one client at the same time.
			// At most 300 pooled connections; a request waits up to 5 s for a free one.
			ConnManagerParams.setMaxTotalConnections(params, 300);
			ConnManagerParams.setTimeout(params, 5000L);
			ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
			httpClient = new DefaultHttpClient(cm, params);
			httpClient.setHttpRequestRetryHandler(createRetryHandler());
		}
		return httpClient;
	}

	/**
	 * Serializes the parameters as XML; if the entity cannot be built, null is returned and the
	 * POST gets a null entity.
	 */
	private static final StringEntity buildEntity(WebApiParameterList aParams) {
		String strEntity = PullParseService.buildRequestXml(aParams);
		StringEntity localStringEntity = null;
		try {
			localStringEntity = new StringEntity(strEntity, "UTF-8");
		} catch (Exception localException) {
		}
		return localStringEntity;
	}

	/**
	 * URI syntax errors are rethrown unchecked, so createRequest's catch records them on the
	 * CallContext.
	 */
	public static final URI parseUri(String vallog, WebApiParameterList aParams) {
		URI uri = null;
		try {
			uri = new URI(vallog);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
		return uri;
	}

	private static final HttpUriRequest buildGetRequest(String vallog, WebApiParameterList aParams) {
		URI uri = parseUri(vallog, aParams);
		HttpGet httpGet = new HttpGet(uri);
		if (compressEnabled) {
			httpGet.addHeader("Accept-Encoding", "fzip");
		}
		return httpGet;
	}

	private static final HttpUriRequest buildPostRequest(String vallog, WebApiParameterList aParams, WebApiFileList aFileList) {
		HttpUriRequest ret = null;
		try {
			URI uri = new URI(vallog);
			HttpPost httpPost = new HttpPost(uri);
			if (compressEnabled) httpPost.addHeader("Accept-Encoding", "fzip");
			// The body is the XML from buildEntity, declared as UTF-8 to match the entity's
			// encoding.
			String contentType = "text/xml; charset=UTF-8";
			httpPost.addHeader("Content-Type", contentType);
			StringEntity entity = buildEntity(aParams);
			httpPost.setEntity(entity);
			ret = httpPost;
		} catch (Throwable localThrowable) {
			throw sneakyThrow(localThrowable);
		}
		return ret;
	}

	/**
	 * Any exception while building is stored through setError and null is returned; executeRequest
	 * then skips the call, and dispatchResult reports the stored error log.
	 */
	final static <T> HttpUriRequest createRequest(String url, HttpMethod method, WebApiParameterList aParams, WebApiFileList aFileList, CallContext<T> callContext) {
		HttpUriRequest request = null;
		try {
			if (method == HttpMethod.GET) {
				request = buildGetRequest(url, aParams);
			} else {
				request = buildPostRequest(url, aParams, aFileList);
			}
		} catch (Exception e) {
			callContext.setError(url, e);
		}
		return request;
	}

	/**
	 * Has three outcomes: if execute throws, the error is recorded and the request aborted without
	 * handleResult; a non-200 status records a failure with failureType left null; a 200 reads and
	 * parses the body and passes it to handleResult.
	 */
	private static final <T> void executeRequest(HttpUriRequest request, CallContext<T> callContext) {
		try {
			if (request != null) {
				HttpClient httpClient = WebApiUtils.getSharedClient();
				HttpResponse response = null;
				try {
					response = httpClient.execute(request, WebApiUtils.httpContext);
				} catch (Exception e) {
					callContext.setRequestError(request, e);
					request.abort();
					return;
				}
				int statusCode = response.getStatusLine().getStatusCode();
				// Set before failRequest, since buildErrorLog copies statusCode into the error log
				// text.
				callContext.setStatusCode(statusCode);
				if (statusCode != HttpStatus.SC_OK) {
					callContext.failRequest(request);
					request.abort();
				} else {
					HttpEntity entity = response.getEntity();
					ResultData resultBean = null;
					if (compressEnabled) {
						InputStream is = null;
						InputStreamReader in = null;
						BufferedInputStream bis = null;
						ByteArrayOutputStream baos = null;
						try {
							is = entity.getContent();
							// Reads the body in 5120-byte chunks (5 * 1024) until read returns -1
							// or 0.
							int maxSize = 5 * 1024;
							byte temp[] = new byte[maxSize];
							baos = new ByteArrayOutputStream();
							int rec = 0;
							while ((rec = is.read(temp, 0, maxSize)) > 0) {
								baos.write(temp, 0, rec);
							}
							// ByteArrayOutputStream.toString decodes with the platform default
							// charset.
							String receiveStr = baos.toString();
							Log.i("wyp", "send result :  " + receiveStr);
							resultBean = PullParseService.parseResponse(receiveStr);
						} catch (Exception e) {
							LogcatUtil.logDebug("WebApiUtils.call.Err:" + e.getMessage());
						} finally {
							try {
								if (baos != null) baos.close();
								if (bis != null) bis.close();
								if (in != null) in.close();
								if (is != null) is.close();
							} catch (IOException e) {
								LogcatUtil.logDebug("WebApiUtils.call.IOExc.Err:" + e.getMessage());
							}
						}
					}
					// No encryption or server-time header is passed, so those parameters are null
					// here.
					callContext.handleResult(request, statusCode, resultBean, null, null);
				}
			}
		} catch (Throwable throwable) {
			throw throwable;
		}
	}

	/**
	 * Captures the logged-in user ID now, so PostTask can later tell whether the account changed
	 * while the request ran.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private final static <T> void dispatch(String url, HttpMethod method, WebApiParameterList aParams, WebApiFileList aFileList, WebApiExecutionCallback<T> callback, boolean showProgress, WebApiDownloadFileCallback downloadCallback, boolean show, boolean isSyn) {

		SimpleBaichuanUserInfo mUserInfo = UserInfoFileUtil.loadLoginedEnterpriseInfo();
		String mUserId = "";
		if (mUserInfo != null) {
			mUserId = mUserInfo.BaichuanUserId;
		}

		CallContext<T> callContext = new CallContext<T>(callback, showProgress, mUserId, downloadCallback);

		if (show) {
			PostTask para = new PostTask(url, method, aParams, aFileList, callContext);
			// On API level 12 and above the task runs on threadPool; earlier levels use the
			// default execute.
			if (Build.VERSION.SDK_INT > 11) { // HONEYCOMB
				para.executeOnExecutor(threadPool);
			} else {
				para.execute();
			}
		} else {
			if (isSyn) {
				Log.i("wyp", "---ispool------" + " " + url);
				// The ThreadTask is only run as a Runnable on the single-thread executor, never
				// started as its own thread.
				ThreadTask task = new ThreadTask(url, method, aParams, aFileList, callContext);
				runOnSingleThread(task);
			} else {
				// Runs the whole call on the caller's thread, so callbacks fire there before
				// dispatch returns.
				executeRequest(createRequest(url, method, aParams, aFileList, callContext), callContext);
				callContext.dispatchResult();
			}
		}

	}

	/**
	 * Each queued task finishes its request before the next one starts.
	 */
	private static void runOnSingleThread(Thread task) {
		if (executor == null) {
			executor = Executors.newSingleThreadExecutor();
		}
		executor.execute(task);
	}

	private final static <T> void invoke(String service, String action, HttpMethod method, WebApiParameterList aParams, WebApiFileList aFileList, WebApiExecutionCallback<T> callback, boolean showProgress, WebApiDownloadFileCallback downloadCallback, boolean show, boolean isSyn) {
		String url = buildRequestUrl(service, action);
		dispatch(url, method, aParams, aFileList, callback, showProgress, downloadCallback, show, isSyn);
	}

	/**
	 * Always passes showProgress as false.
	 */
	private final static <T> void invokeWithDefaults(String service, String action, HttpMethod method, WebApiParameterList aParams, WebApiFileList aFileList, WebApiExecutionCallback<T> callback, WebApiDownloadFileCallback downloadCallback, boolean show, boolean isSyn) {
		boolean showProgress = false;
		invoke(service, action, method, aParams, aFileList, callback, showProgress, downloadCallback, show, isSyn);
	}

	static enum HttpMethod {
		GET, POST
	}

	/**
	 * Passes no execution callback, so handleResult keeps the attached file bytes and
	 * dispatchResult hands them to downloadCallback. Like post, it uses show=true and therefore
	 * the PostTask path.
	 */
	public final static void postDownload(String controller, String action, WebApiParameterList aParams, WebApiDownloadFileCallback downloadCallback) {
		invokeWithDefaults(controller, action, HttpMethod.POST, aParams, null, null, downloadCallback, true, false);
	}

	/**
	 * Always uses the AsyncTask path, because show is true and isSyn false.
	 */
	public final static <T> void post(String controller, String action, WebApiParameterList aParams, WebApiExecutionCallback<T> callback) {
		invokeWithDefaults(controller, action, HttpMethod.POST, aParams, null, callback, null, true, false);
	}

	public final static <T> void postSimple(String controller, String action, WebApiExecutionCallback<T> callback) {
		post(controller, action, null, callback);
	}

	/**
	 * Ignored when there is no upgrade or no global callback is registered.
	 */
	static final void notifyUpgrade(Upgrade upgrade) {
		if (upgrade != null) {
			WebApiExecutionGlobalCallback gcb = getGlobalCallback();
			if (gcb != null) {
				gcb.onUpgrade(upgrade);
			}
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The RuntimeException return type lets callers write throw sneakyThrow(x) so the compiler
		// sees that branch end; this method itself never returns.
		throw (T) thrown;
	}

	static final class PostTask extends AsyncTask<Void, Void, Void> {
		final String url;
		final HttpMethod method;
		final WebApiParameterList params;
		final WebApiFileList files;
		final CallContext context;

		PostTask(String url, HttpMethod method, WebApiParameterList params, WebApiFileList files, CallContext context) {
			this.url = url;
			this.method = method;
			this.params = params;
			this.files = files;
			this.context = context;
		}

		@Override
		protected Void doInBackground(Void... params) {
			HttpUriRequest req = createRequest(url, method, this.params, files, context);
			executeRequest(req, context);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			String newUserId = "";

			SimpleBaichuanUserInfo mUserInfo = UserInfoFileUtil.loadLoginedEnterpriseInfo();
			if (mUserInfo != null) {
				newUserId = mUserInfo.BaichuanUserId;
			}
			// Example: a call started as user "123" whose result arrives after the stored user
			// became "" (logged out) is dropped without any callback.
			if (context.getUserId().equals(newUserId)) {
				context.dispatchResult();
			}
			super.onPostExecute(result);
		}
	}

	static final class ThreadTask extends Thread {
		final String url;
		final HttpMethod method;
		final WebApiParameterList params;
		final WebApiFileList files;
		final CallContext context;

		ThreadTask(String url, HttpMethod method, WebApiParameterList params, WebApiFileList files, CallContext context) {
			this.url = url;
			this.method = method;
			this.params = params;
			this.files = files;
			this.context = context;
		}

		@Override
		public void run() {
			HttpUriRequest req = createRequest(url, method, params, files, context);
			executeRequest(req, context);
			// Delivers the result on mainHandler's thread once the request is done; unlike
			// PostTask, there is no user-ID check.
			mainHandler.post(new ThreadTaskDone(this));
		}
	}

	final static class ThreadTaskDone implements Runnable {
		final ThreadTask owner;

		ThreadTaskDone(ThreadTask owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			owner.context.dispatchResult();
		}
	}

	/**
	 * Holds the state of one call: request code on a worker or caller thread writes it, and
	 * dispatchResult reads it afterwards, with the handoff done by AsyncTask, the Handler post or
	 * plain sequence.
	 */
	final static class CallContext<T> {
		private final WebApiExecutionCallback<T> callback;
		private final boolean showProgress;
		private final WebApiDownloadFileCallback downloadCallback;
		private WebApiFailureType failureType = null;
		private String errorLog = null;
		private int statusCode = 0;
		private byte[] rawBytes = null;
		private String errorMessage = null;
		private int errorCode;
		private Date serverTime = null;
		private T result = null;
		private boolean hasUpgrade = false;
		private Upgrade upgrade;
		private String userId = "";

		public CallContext(WebApiExecutionCallback<T> callback, boolean showProgress, String userId, WebApiDownloadFileCallback downloadCallback) {
			this.callback = callback;
			this.showProgress = showProgress;
			this.downloadCallback = downloadCallback;
			this.userId = userId;
		}

		public String getUserId() {
			return userId;
		}

		public final void setStatusCode(int statusCode) {
			this.statusCode = statusCode;
		}

		/**
		 * The error log includes the current statusCode, so setStatusCode must come first for it
		 * to show the real status.
		 */
		public final void setError(String requestUrl, Exception e) {
			this.errorLog = buildErrorLog(requestUrl, this.statusCode, e);
			// Only these exceptions set ClientError. Any other exception leaves failureType
			// null, and dispatchResult then reports errorLog as the message.
			if (e instanceof UnknownHostException || e instanceof TimeoutException
					|| e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
				this.failureType = WebApiFailureType.ClientError;
			}
		}

		public final void setRequestError(HttpUriRequest request, Exception e) {
			this.setError(request.getURI().toString(), e);
		}

		/**
		 * With no exception, the error log holds only the URL and the status code.
		 */
		public final void failRequest(HttpUriRequest request) {
			this.setRequestError(request, null);
		}

		/**
		 * A null resultData leaves failureType null and stores a fixed message saying the HTTP
		 * response content was empty; dispatchResult then reports it as a failure.
		 */
		public final void handleResult(HttpUriRequest request, int statusCode, ResultData resultData, Header encHeader, Header headerServerTime) {
			this.statusCode = statusCode;
			Log.i("wyp", "url :" + " " + request.getURI().toString());
			if (resultData != null) {
				if (callback != null) {
					Object localObject = null;
					String resultMsg = "";
					try {
						resultMsg = resultData.data.value;
						// Values of two characters or fewer are not parsed: "{}" has length 2, so
						// the result stays null.
						if (resultMsg != null && resultMsg.length() > 2) {
							localObject = JsonHelper.fromJson(resultMsg, callback.getResultClass());
						}
					} catch (Exception e) {
						this.setRequestError(request, e);
						this.errorMessage = resultMsg;
					}
					// Codes not listed leave failureType unchanged, usually null, so
					// dispatchResult treats them like a transport failure.
					switch (Integer.parseInt(resultData.result.code)) {
						case 0://success
							this.failureType = WebApiFailureType.Success;
							if (localObject != null) {
								this.result = (T) localObject;
							}
							break;
						case 1:
							this.failureType = WebApiFailureType.RequestWrong;
							break;
						case 2:
							this.failureType = WebApiFailureType.Error;
							break;
						case 3:
							this.failureType = WebApiFailureType.Busy;
							break;
						case 4:
							this.failureType = WebApiFailureType.NotExist;
							break;
						case 5:
							this.failureType = WebApiFailureType.NotSupport;
							break;
						case 6:
							this.failureType = WebApiFailureType.Failure;
							// The sub-code becomes errorCode, which only onFailureDetail receives.
							this.errorCode = Integer.parseInt(resultData.result.subCode);
							this.errorMessage = resultData.result.message;
							break;
						case 7:
							this.failureType = WebApiFailureType.Cancelled;
							break;
						case 32:
							this.failureType = WebApiFailureType.InvalidEncryptKey;
							break;
						case 33:
							this.failureType = WebApiFailureType.TicketInvalid;
							break;
						case 34:
							this.failureType = WebApiFailureType.TicketExpired;
							break;
						case 40:
							this.failureType = WebApiFailureType.ActiveSessionInvalid;
							break;
						case 41:
							this.failureType = WebApiFailureType.ActiveSessionKickedout;
							break;
					}
					// Any non-empty upgrade name marks the response as carrying an upgrade for
					// dispatchResult to report.
					if (resultData.upgrade.name != null && resultData.upgrade.name.length() > 0) {
						this.hasUpgrade = true;
						this.upgrade = resultData.upgrade;
					}
					// A failure with no message yet gets the failure type's own description.
					if (Integer.parseInt(resultData.result.code) != 0 && errorMessage == null && this.failureType != null) {
						this.errorMessage = this.failureType.description();
					}
				} else if (downloadCallback != null) {
					this.rawBytes = StringUtils.f(resultData.attach.filePath);
				}
			} else {
				this.errorMessage = "非预期结果：http response 内容为空。";
			}
		}

		/**
		 * Success goes to onSuccess; TicketInvalid and the two session failures go only to the
		 * global callback, not to onFailure; every other outcome calls onFailure and then
		 * onFailureDetail.
		 */
		public final void dispatchResult() {
			try {
				if (callback != null) {
					if (this.failureType != null) {
						if (this.failureType == WebApiFailureType.Success) {
							// serverTime is never assigned in this class, so onSuccess receives
							// null for it.
							callback.onSuccess(this.serverTime, this.result);
						} else if (this.failureType == WebApiFailureType.TicketInvalid) {
							WebApiExecutionGlobalCallback globalCallback = WebApiUtils.getGlobalCallback();
							if (globalCallback != null) {
								globalCallback.onFinish();
							}
						} else if (this.failureType == WebApiFailureType.ActiveSessionInvalid
								|| this.failureType == WebApiFailureType.ActiveSessionKickedout) {
							WebApiExecutionGlobalCallback globalCallback = WebApiUtils.getGlobalCallback();
							if (globalCallback != null) {
								globalCallback.onStart();
							}
						} else {
							if (this.failureType == WebApiFailureType.ClientError) {
								// Replaces the detailed error log with the generic client-error
								// description.
								this.errorMessage = WebApiFailureType.ClientError.description();
							}
							callback.onFailure(this.failureType, this.statusCode, this.errorMessage);
							callback.onFailureDetail(this.failureType, this.statusCode, this.errorMessage, this.errorCode);
						}
					} else {
						// A null failure type means a transport, HTTP status or request-building
						// failure, so the error log, when present, is used as the message.
						if (this.errorLog != null) {
							this.errorMessage = this.errorLog;
						}
						callback.onFailure(this.failureType, this.statusCode, this.errorMessage);
						callback.onFailureDetail(this.failureType, this.statusCode, this.errorMessage, this.errorCode);
					}
					// After the call is reported, the upgrade is forwarded and ReminderManager.a
					// gets 1 or 0 depending on whether an upgrade came back.
					if (hasUpgrade) {
						WebApiUtils.notifyUpgrade(this.upgrade);
						ReminderManager.a(4, 1);
					} else {
						ReminderManager.a(4, 0);
					}
				} else {
					downloadCallback.onFileDownloaded(this.rawBytes, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 * Example: failRequest on a 500 yields "Url: <url>\nHttp Status Code: 500\n"; with an
		 * exception, its class name, message and one "\tat" line per stack frame follow. The text
		 * is also written to the error log each time.
		 */
		private static final String buildErrorLog(String requestUrl, int statusCode, Exception e) {
			StringBuffer localStringBuffer = new StringBuffer();
			localStringBuffer.append("Url: ").append(requestUrl).append("\n");
			localStringBuffer.append("Http Status Code: ").append(statusCode).append("\n");
			if (e != null) {
				localStringBuffer.append(e.getClass().getName()).append(": ").append(e.getMessage()).append("\n");
				StackTraceElement[] stackTrace = e.getStackTrace();
				if (stackTrace != null && stackTrace.length > 0) {
					for (StackTraceElement stack : stackTrace) {
						localStringBuffer.append("\tat ").append(stack.toString()).append("\n");
					}
				}
			}
			String log = localStringBuffer.toString();
			Log.e("WebApiUtils", log);
			return log;
		}

	}

}
