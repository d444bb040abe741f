package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder. getFile and getFileBytes give the same value
 * as text or as raw bytes.
 */
public interface ServerProtobuf$DownloadBySourceTypeStartArgOrBuilder extends MessageOrBuilder {

  // required string file = 1;
  /**
   * <code>required string file = 1;</code>
   */
  boolean hasFile();
  /**
   * <code>required string file = 1;</code>
   */
  String getFile();
  /**
   * <code>required string file = 1;</code>
   */
  ByteString
      getFileBytes();

  // required .DownloadFileSourceType sourceType = 2;
  /**
   * <pre>
   * (required) 下载来源类型
   * </pre>
   *
   * <code>required .DownloadFileSourceType sourceType = 2;</code>
   */
  boolean hasSourceType();
  /**
   * <pre>
   * (required) 下载来源类型
   * </pre>
   *
   * <code>required .DownloadFileSourceType sourceType = 2;</code>
   */
  ServerProtobuf$DownloadFileSourceType getSourceType();
}
