package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * Implemented by ServerProtobuf$DownloadStartResult. All three fields are required, so a message
 * that passes isInitialized reports true from every has method here.
 */
public interface ServerProtobuf$DownloadStartResultOrBuilder
    extends MessageOrBuilder {

  /**
   * <code>required int32 fileSize = 1;</code>
   *
   * <pre>
   * 文件大小(bytes)
   * </pre>
   */
  boolean hasFileSize();
  /**
   * <code>required int32 fileSize = 1;</code>
   *
   * <pre>
   * 文件大小(bytes)
   * </pre>
   */
  int getFileSize();

  /**
   * <code>required int32 blockSize = 2;</code>
   *
   * <pre>
   * 每个块的大小(bytes) 
   * </pre>
   */
  boolean hasBlockSize();
  /**
   * <code>required int32 blockSize = 2;</code>
   *
   * <pre>
   * 每个块的大小(bytes) 
   * </pre>
   */
  int getBlockSize();

  /**
   * <code>required int32 blockCount = 3;</code>
   *
   * <pre>
   * fileSize/blockSize
   * </pre>
   */
  boolean hasBlockCount();
  /**
   * <code>required int32 blockCount = 3;</code>
   *
   * <pre>
   * fileSize/blockSize
   * </pre>
   */
  int getBlockCount();
}
