/*
 * Stand-in for the backend's temp-file store (the real one can't be had): a file uploaded through FCP
 * BAXABaichuan.Compatible.UploadTempFile is kept in memory under a new temp name, which the upload
 * answers as its client path; GetExistingTempFiles tells which of the given names are still held.
 * Other routes take a stored file's bytes by its name through tempFile.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mibetra.baichuan.protos.ServerProtobuf;

import standin.fcp.FcpServer;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class TempFileRoutes {
    final StandInServer server;
    final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();

    TempFileRoutes(StandInServer server) {
        this.server = server;
        server.routes.put("/BA1ABaichuan/File/GetExistingTempFiles", this::getExistingTempFiles);
        server.fcp.uploadRoute("BAXABaichuan.Compatible.UploadTempFile", this::uploadTempFile);
    }

    /** The bytes of the temp file stored under name, or null when none is held. */
    byte[] tempFile(String name) {
        return name == null ? null : files.get(name);
    }

    /** The complete body names the extension; answers the new temp name and the file's size. */
    byte[] uploadTempFile(String account, byte[] startBody, byte[] file, byte[] completeBody) throws FcpServer.Failure {
        String ext;
        try {
            ext = ServerProtobuf.UploadTempFileCompleteArg.parseFrom(completeBody).getExtension();
        } catch (InvalidProtocolBufferException e) {
            throw new FcpServer.Failure(1, "UploadTempFile: " + e.getMessage());
        }
        String name = "TEMP_" + UUID.randomUUID().toString().replace("-", "") + (ext.isEmpty() ? "" : "." + ext);
        files.put(name, file);
        return ServerProtobuf.UploadTempFileCompleteResult.newBuilder()
                .setClientPath(name).setFileSize(file.length).build().toByteArray();
    }

    /** M1 the temp names asked about; answers M1 those still held. */
    Object getExistingTempFiles(StandInServer.Call call) throws StandInServer.Fault {
        server.session(call, "BU");
        ObjectNode o = server.mapper.createObjectNode();
        ArrayNode held = o.putArray("M1");
        for (JsonNode name : call.data.path("M1")) if (files.containsKey(name.asText())) held.add(name.asText());
        return o;
    }
}
