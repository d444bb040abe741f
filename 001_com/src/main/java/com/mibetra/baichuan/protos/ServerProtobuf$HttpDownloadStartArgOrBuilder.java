package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the message and its builder. For each string field, get* and get*Bytes
 * return the same value as a String or as UTF-8 bytes.
 */
public interface ServerProtobuf$HttpDownloadStartArgOrBuilder extends
    // @@protoc_insertion_point(interface_extends:HttpDownloadStartArg)
    MessageOrBuilder {

  /**
   * <code>required string pathAndQuery = 1;</code>
   */
  boolean hasPathAndQuery();
  /**
   * <code>required string pathAndQuery = 1;</code>
   */
  String getPathAndQuery();
  /**
   * <code>required string pathAndQuery = 1;</code>
   */
  ByteString
      getPathAndQueryBytes();

  /**
   * <code>required string cookie = 2;</code>
   */
  boolean hasCookie();
  /**
   * <code>required string cookie = 2;</code>
   */
  String getCookie();
  /**
   * <code>required string cookie = 2;</code>
   */
  ByteString
      getCookieBytes();

  /**
   * <code>optional string postContentType = 3;</code>
   */
  boolean hasPostContentType();
  /**
   * <code>optional string postContentType = 3;</code>
   */
  String getPostContentType();
  /**
   * <code>optional string postContentType = 3;</code>
   */
  ByteString
      getPostContentTypeBytes();

  /**
   * <code>optional string postContent = 4;</code>
   */
  boolean hasPostContent();
  /**
   * <code>optional string postContent = 4;</code>
   */
  String getPostContent();
  /**
   * <code>optional string postContent = 4;</code>
   */
  ByteString
      getPostContentBytes();

  /**
   * <code>optional int32 fileLengthThreshold = 5;</code>
   */
  boolean hasFileLengthThreshold();
  /**
   * <code>optional int32 fileLengthThreshold = 5;</code>
   */
  int getFileLengthThreshold();
}
