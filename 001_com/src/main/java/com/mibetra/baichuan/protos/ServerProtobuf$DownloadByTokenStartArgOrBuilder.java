package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder. fileToken is available as text or as raw
 * bytes.
 */
public interface ServerProtobuf$DownloadByTokenStartArgOrBuilder extends MessageOrBuilder {

  // required string fileToken = 1;
  /**
   * <code>required string fileToken = 1;</code>
   */
  boolean hasFileToken();
  /**
   * <code>required string fileToken = 1;</code>
   */
  String getFileToken();
  /**
   * <code>required string fileToken = 1;</code>
   */
  ByteString
      getFileTokenBytes();
}
