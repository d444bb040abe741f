package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the message and its builder. Check hasExtension to tell "" from unset.
 */
public abstract interface ServerProtobuf$UploadTempFileCompleteArgOrBuilder extends MessageOrBuilder
{
  public abstract String getExtension();

  public abstract ByteString getExtensionBytes();

  public abstract boolean hasExtension();
}
