/*
 * Stand-in for the backend's own-account calls of the "me" screens (the real one can't be had):
 * profile, avatar (its FCP download is the chat store's DownloadAvatar), password, phone number, feedback and logoff. They
 * change the seeded accounts and users of StandInServer in memory, so a later login sees the
 * change; the check codes it "texts" to phones and the feedback it takes are kept here.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MeRoutes {
    final StandInServer server;
    /** Check codes sent, by "<account id>/<mobile>". */
    final Map<String, String> codes = new HashMap<String, String>();
    final Map<String, String> lastCodeTo = new HashMap<String, String>();
    final List<String> feedback = new ArrayList<String>();

    MeRoutes(StandInServer server) {
        this.server = server;
        server.routes.put("/BA1ABaichuan/BaichuanUser/UpdateCurrentBaichuanUserInfo", this::updateCurrentBaichuanUserInfo);
        server.routes.put("/BA1ABaichuan/BaichuanUser/UploadAvatar", this::uploadAvatar);
        server.routes.put("/RA/GeneralAccount/ChangePassword", this::changePassword);
        server.routes.put("/BA/GeneralAccount/Logoff", this::logoff);
        server.routes.put("/RA/GeneralAccount/SendChangePhoneNumberCode", this::sendChangePhoneNumberCode);
        server.routes.put("/RA/GeneralAccount/ChangePhoneNumber", this::changePhoneNumber);
        server.routes.put("/BA1ABaichuan/Log/SendFeedBack", this::sendFeedBack);
    }

    /** The last check code texted to mobile, as its owner would read it; null if none. */
    public String codeSentTo(String mobile) {
        synchronized (server) {
            return lastCodeTo.get(mobile);
        }
    }

    /** The feedback taken so far, each "<user id>|<text>|<contact>". */
    public List<String> feedback() {
        synchronized (server) {
            return new ArrayList<String>(feedback);
        }
    }

    /**
     * The edit screen sends M1 name, M2 email, M3 post, M4 signature (the service calls them
     * userName, gender, birthday, signature); a field not sent (null) keeps its value.
     */
    Object updateCurrentBaichuanUserInfo(StandInServer.Call call) throws StandInServer.Fault {
        ObjectNode change = server.mapper.createObjectNode().put("id", server.session(call, "BU").userId);
        String[] fields = {"name", "email", "post"};
        for (int i = 0; i < fields.length; i++) {
            JsonNode v = call.data.get("M" + (i + 1));
            if (v == null || v.isNull()) continue;
            change.put(fields[i], v.asText());
        }
        changeUser(change);
        return Boolean.TRUE;
    }

    /**
     * M1 the temp file that the FCP UploadTempFile left (ScreenshotZoomActivity sends M2 "jpg",
     * M3 ""): it becomes the user's avatar, under a new path, which is answered as M1.
     */
    Object uploadAvatar(StandInServer.Call call) throws StandInServer.Fault {
        String userId = server.session(call, "BU").userId;
        byte[] file = server.tempFiles.tempFile(call.text("M1"));
        if (file == null) throw new StandInServer.Fault(6, 10011, "临时文件不存在");
        String path = "A_" + userId + "_" + server.token(8) + ".jpg";
        server.chat.files.put(path, file);
        changeUser(server.mapper.createObjectNode().put("id", userId).put("profileImage", path));
        ObjectNode o = server.mapper.createObjectNode();
        o.put("M1", path);
        return o;
    }

    /** M1 the old password, M2 the new one, which the next login needs (and, as login, at least 6 long). */
    Object changePassword(StandInServer.Call call) throws StandInServer.Fault {
        ObjectNode account = (ObjectNode) server.session(call, "GA").account;
        if (!account.get("password").asText().equals(call.text("M1"))) throw new StandInServer.Fault(6, 10001, "原密码错误");
        String password = call.text("M2");
        if (password.trim().length() < 6) throw new StandInServer.Fault(6, 10002, "新密码不能少于6位");
        account.put("password", password);
        return Boolean.TRUE;
    }

    /** M1 push token, M2 device type: ends the session; its tickets are refused from now on. */
    Object logoff(StandInServer.Call call) throws StandInServer.Fault {
        StandInServer.Session s = server.session(call, "GA");
        for (Iterator<StandInServer.Ticket> i = server.tickets.values().iterator(); i.hasNext(); ) {
            if (i.next().session == s) i.remove();
        }
        return Boolean.TRUE;
    }

    /** M1 the new mobile (no country code: the account keeps its own); texts a 6-digit code to it. */
    Object sendChangePhoneNumberCode(StandInServer.Call call) throws StandInServer.Fault {
        JsonNode account = server.session(call, "GA").account;
        String mobile = call.text("M1");
        if (owner(account, mobile) != null) throw new StandInServer.Fault(6, 10008, "该手机已被系统内其他用户使用");
        String code = String.format("%06d", server.random.nextInt(1000000));
        codes.put(account.get("id").asText() + "/" + mobile, code);
        lastCodeTo.put(mobile, code);
        return Boolean.TRUE;
    }

    /** M1 the new mobile, M2 the code texted to it; the account and its users take the number, the code is used up. */
    Object changePhoneNumber(StandInServer.Call call) throws StandInServer.Fault {
        ObjectNode account = (ObjectNode) server.session(call, "GA").account;
        String mobile = call.text("M1");
        if (owner(account, mobile) != null) throw new StandInServer.Fault(6, 10008, "该手机已被系统内其他用户使用");
        String key = account.get("id").asText() + "/" + mobile;
        if (!call.text("M2").equals(codes.get(key))) throw new StandInServer.Fault(6, 10006, "验证码错误");
        codes.remove(key);
        String phone = account.get("phone").asText();
        server.accounts.remove(phone);
        account.put("phone", phone.substring(0, phone.indexOf('-') + 1) + mobile);
        server.accounts.put(account.get("phone").asText(), account);
        for (JsonNode id : account.get("users")) changeUser(server.mapper.createObjectNode().put("id", id.asText()).put("mobile", mobile));
        return Boolean.TRUE;
    }

    /** A user's own change goes to the contacts area as a change of the organization, so colleagues' next sync takes it. */
    void changeUser(ObjectNode change) throws StandInServer.Fault {
        try {
            server.contacts.change(change.toString());
        } catch (IOException e) {
            throw new StandInServer.Fault(2, 0, e.getMessage());
        }
    }

    /** Another account whose number (any country code) is mobile. */
    JsonNode owner(JsonNode account, String mobile) {
        for (JsonNode a : server.accounts.values()) {
            String phone = a.get("phone").asText();
            if (a != account && phone.substring(phone.indexOf('-') + 1).equals(mobile)) return a;
        }
        return null;
    }

    /** M1 the text (with the app's tag), M2 the sender's contact info. */
    Object sendFeedBack(StandInServer.Call call) throws StandInServer.Fault {
        String userId = server.session(call, "BU").userId;
        String text = call.text("M1");
        feedback.add(userId + "|" + text + "|" + call.data.path("M2").asText(""));
        return Boolean.TRUE;
    }
}
