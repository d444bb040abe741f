package com.mibetra.baichuan.protos;

import com.google.protobuf.Internal;

/**
 * Maps wire numbers to enum constants for the protobuf runtime. Unknown numbers yield null.
 */
final class ServerProtobuf$DownloadFileSourceType$1 implements Internal.EnumLiteMap<ServerProtobuf$DownloadFileSourceType> {
    ServerProtobuf$DownloadFileSourceType$1() {
    }

    public ServerProtobuf$DownloadFileSourceType findValueByNumber(int number) {
        return ServerProtobuf$DownloadFileSourceType.valueOf(number);
    }
}
