package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the message and its builder. has* reports presence, not a non-default value.
 */
public abstract interface ServerProtobuf$UploadAvatarCompleteResultOrBuilder extends MessageOrBuilder
{
  public abstract long getFileSize();

  public abstract String getFinalNPath();

  public abstract ByteString getFinalNPathBytes();

  public abstract boolean hasFileSize();

  public abstract boolean hasFinalNPath();
}
