package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * Declares no fields, so only the MessageOrBuilder methods apply.
 */
public interface ServerProtobuf$EmptyResultOrBuilder extends
    MessageOrBuilder {
}
