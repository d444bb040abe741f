/*
 * Stand-in for the backend's device side (the real one can't be had): the push client ids that
 * devices submit, kept in memory per user, and the newer version that the version check offers. The
 * newer version is the setting standin.upgrade, "<versionCode>,<versionName>,<message>" (none while
 * unset); its package, a small zip naming the version, is downloaded from /upgrade/<versionName>.apk.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.jdom.Element;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class DeviceRoutes {
    final StandInServer server;
    /** userId to the push client id last submitted for that user's device. */
    final Map<String, String> clientIds = new HashMap<String, String>();
    int upgradeCode;
    String upgradeVersion;
    String upgradeMessage;
    byte[] upgradePackage;

    DeviceRoutes(StandInServer server) {
        this.server = server;
        String upgrade = System.getProperty("standin.upgrade");
        if (upgrade != null) {
            String[] parts = upgrade.split(",", 3);
            upgradeCode = Integer.parseInt(parts[0]);
            upgradeVersion = parts[1];
            upgradeMessage = parts.length > 2 ? parts[2] : "";
            upgradePackage = packageOf(upgradeCode, upgradeVersion);
        }
        server.routes.put("/BA/BaichuanUserAccount/SubmitDeviceInfo", this::submitDeviceInfo);
        server.contexts.put("/upgrade/", this::download);
    }

    /** The push client id submitted last for the device of this user, or null. */
    public synchronized String clientId(String userId) {
        return clientIds.get(userId);
    }

    static byte[] packageOf(int code, String version) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            zip.putNextEntry(new ZipEntry("version"));
            zip.write((code + " " + version).getBytes("UTF-8"));
            zip.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** M1 the push client id, M2 the client type, M3 the device model; stored for the signed-in user. */
    Object submitDeviceInfo(StandInServer.Call call) throws StandInServer.Fault {
        StandInServer.Session s = server.session(call, "BU");
        String cid = call.text("M1");
        if (cid.isEmpty()) throw new StandInServer.Fault(1, 0, "缺少字段 M1");
        s.pushToken = cid;
        synchronized (this) {
            clientIds.put(s.userId, cid);
        }
        return Boolean.TRUE;
    }

    /** The Upgrade part for a client "Android.<versionCode>" when the held version is newer, else null. */
    Element upgradeFor(String client) {
        int code = Integer.parseInt(client.substring(client.indexOf('.') + 1));
        if (upgradePackage == null || upgradeCode <= code) return null;
        return new Element("Upgrade").setAttribute("V", upgradeVersion).setAttribute("N", upgradeVersion)
                .setAttribute("M", upgradeMessage)
                .setAttribute("L", "http://127.0.0.1:" + server.getPort() + "/upgrade/" + upgradeVersion + ".apk")
                .setText(upgradeMessage);
    }

    void download(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (server) {
            server.requests.add(path);
        }
        boolean held = upgradePackage != null && path.equals("/upgrade/" + upgradeVersion + ".apk");
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(held ? 200 : 404, held ? upgradePackage.length : -1);
        OutputStream out = exchange.getResponseBody();
        if (held) out.write(upgradePackage);
        out.close();
    }
}
