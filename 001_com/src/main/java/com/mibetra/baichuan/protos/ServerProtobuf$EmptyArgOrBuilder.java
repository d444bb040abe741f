package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * No fields, so only the MessageOrBuilder methods apply.
 */
public interface ServerProtobuf$EmptyArgOrBuilder extends
    MessageOrBuilder {
}
