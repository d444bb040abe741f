package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the message and its builder.
 */
public interface ServerProtobuf$GetXiaokeUserByIdArgOrBuilder extends
    MessageOrBuilder {

  boolean hasUserId();
  int getUserId();
}
