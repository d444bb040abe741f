/*
 * Builds request URLs for document preview and per-page endpoints under WebApiUtils.baseUrl. Each
 * method picks one of three endpoint families from sourceFlag, then appends the current session
 * tickets from TicketUtils as FSA_ query pairs. sendDocPreview sends a GET through the shared
 * httpClient. buildDocPageUrl only returns the URL string and makes no network call.
 * downloadDocPage adds paging parameters and downloads the page into an .html file in the IOUtils
 * office directory, but only after confirming that the target path stays inside that directory.
 */
package com.mibetra.baichuan.network.api;

import com.mibetra.baichuan.network.FSTicket;
import com.mibetra.baichuan.network.TicketUtils;
import com.mibetra.baichuan.network.WebApiUtils;
import com.mibetra.baichuan.utils.IOUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;

public class DocService {

    /**
     * sendDocPreview and downloadDocPage both send through this one static instance, so any change
     * to its settings affects both; being public, other classes can reach it too.
     */
    public static HttpUtils httpClient = new HttpUtils();

    //region [文件预览]

    /**
     * 请求预览URL
     *
     * @param path       {@code String}, 文件NPath或FileToken, 如果sourceFlag为1则path参数为FileToken
     * @param sourceFlag {@code int}, 0: 通知文件([BaichuanCrossNoticeFile - DocPreview]),
     *                   1: 按Token访问的文件([File - DocPreviewByToken]), 2: 企信文件
     *                   ([BaichuanCrossQixinFile - DocPreview])
     * @param callback   回调接口 {@code RequestCallBack<String>}
     */
    public static void sendDocPreview(String path, int sourceFlag,
                                      RequestCallBack<String> callback) {
        // Path and ticket values are concatenated exactly as given, with no URL encoding.
        StringBuffer url = new StringBuffer();
        // Flag 0 and flag 2 send path as NPath, while flag 1 sends it as FileToken. Any other
        // value appends nothing here, so the URL begins with the ticket pairs below.
        if (sourceFlag == 0) {
            url.append(WebApiUtils.baseUrl + "/FSC/BA/BaichuanCrossNoticeFile/DocPreview?");
            url.append("NPath=" + path);
        } else if (sourceFlag == 1) {
            url.append(WebApiUtils.baseUrl + "/FSC/BA/File/DocPreviewByToken?");
            url.append("FileToken=" + path);
        } else if (sourceFlag == 2) {
            url.append(WebApiUtils.baseUrl + "/FSC/BA/BaichuanCrossQixinFile/DocPreview?");
            url.append("NPath=" + path);
        }

        // Each ticket adds "&FSA_<N>=<V>"; for example, a ticket with N "T" and V "9" adds
        // "&FSA_T=9". The leading "&" works because the path parameter already follows the "?".
        for (FSTicket ticket : TicketUtils.getTickets()) {
            url.append("&FSA_" + ticket.N + "=" + ticket.V);
        }

        // The callback receives the response body as a String.
        httpClient.send(HttpRequest.HttpMethod.GET, url.toString(), callback);
    }

    /**
     * 返回文档页URL
     *
     * @param sourceFlag {@code int}, 0: 通知文件([BaichuanCrossNoticeFile - DocPage]),
     *                   1: 按Token访问的文件([File - DocPageByToken]), 2: 企信文件([BaichuanCrossQixinFile - DocPage])
     * @param path       {@code String}, 文件NPath或FileToken, 如果sourceFlag为1则path参数为FileToken
     */
    public static String buildDocPageUrl(int sourceFlag, String path) {
        // The branches match downloadDocPage, but this method has no pageIndex, width or
        // maxContentLength parameters. The URL is returned to the caller instead of being
        // requested.
        StringBuffer url = new StringBuffer();
        if (sourceFlag == 0) {
            url.append(WebApiUtils.baseUrl + "/FSC/BA/BaichuanCrossNoticeFile/DocPage?");
            url.append("NPath=" + path);
        } else if (sourceFlag == 1) {
            url.append(WebApiUtils.baseUrl + "/FSC/BA/File/DocPageByToken?");
            url.append("FileToken=" + path);
        } else if (sourceFlag == 2) {
            url.append(WebApiUtils.baseUrl + "/FSC/BA/BaichuanCrossQixinFile/DocPage?");
            url.append("NPath=" + path);
        }

        for (FSTicket ticket : TicketUtils.getTickets()) {
            url.append("&FSA_" + ticket.N + "=" + ticket.V);
        }

        return url.toString();
    }

    /**
     * 将指定页的内容下载并存储在本地
     *
     * @param sourceFlag       {@code int}, 0: 通知文件([BaichuanCrossNoticeFile - DocPage]),
     *                         1: 按Token访问的文件([File - DocPageByToken]), 2: 企信文件
     *                         ([BaichuanCrossQixinFile - DocPage])
     * @param path             {@code String}, 文件NPath或FileToken, 如果sourceFlag为1则path参数为FileToken
     * @param pageIndex        {@code int} 表示要下载第几页
     * @param width            {@code int} 页面宽度
     * @param maxContentLength {@code int} 最大内容长度
     */
    public static void downloadDocPage(int sourceFlag, String path, int pageIndex, int width, int maxContentLength,
                                       RequestCallBack<File> callback) {
        StringBuffer url = new StringBuffer();
        if (sourceFlag == 0) {
            url.append(WebApiUtils.baseUrl + "/FSC/BA/BaichuanCrossNoticeFile/DocPage?");
            url.append("NPath=" + path);
        } else if (sourceFlag == 1) {
            url.append(WebApiUtils.baseUrl + "/FSC/BA/File/DocPageByToken?");
            url.append("FileToken=" + path);
        } else if (sourceFlag == 2) {
            url.append(WebApiUtils.baseUrl + "/FSC/BA/BaichuanCrossQixinFile/DocPage?");
            url.append("NPath=" + path);
        }

        // The paging values go after the path parameter and before the tickets; for example, page
        // 2 at width 800 adds "&pageIndex=2&width=800&maxContentLength=…".
        url.append("&pageIndex=" + pageIndex);
        url.append("&width=" + width);
        url.append("&maxContentLength=" + maxContentLength);

        for (FSTicket ticket : TicketUtils.getTickets()) {
            url.append("&FSA_" + ticket.N + "=" + ticket.V);
        }

        // The local file is named from the path and page number with no separator between them;
        // for example, path "abc" and pageIndex 3 give "<officeDir>/abc3.html".
        File officeDir = IOUtils.getInstance().getOfficeDir();
        StringBuilder target = new StringBuilder();
        target.append(officeDir.getAbsolutePath());
        target.append("/");
        target.append(path);
        target.append(pageIndex);
        target.append(".html");

        // The target is checked after canonicalisation, so a path with ".." segments that resolves
        // outside officeDir is refused and no request is made.
        if (!isInsideDir(officeDir, new File(target.toString()))) {
            // With a null callback the refusal is silent: the method returns and nothing is
            // reported.
            if (callback != null) {
                callback.onFailure(new HttpException("invalid target path"), "invalid target path");
            }
            return;
        }

        // The callback receives the downloaded File written at the target path.
        httpClient.download(url.toString(), target.toString(), callback);
    }

    /**
     * Compares canonical paths, which resolve "." and ".." and symbolic links. The directory
     * itself does not count as inside, because its canonical path lacks the trailing separator.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            // The trailing separator stops sibling prefixes from matching; for example,
            // "/data/office2/x" does not start with "/data/office/".
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // If a path cannot be resolved, the result is false, and downloadDocPage then treats
            // the target as invalid.
            return false;
        }
    }

    //endregion [文件预览]
}
