package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only accessors for the repeated messages field; indexes run from 0 to getMessagesCount() -
 * 1.
 */
public interface ServerProtobuf$GetReverseMessagesResultOrBuilder extends MessageOrBuilder
{
    List<ServerProtobuf$MessageItem> getMessagesList();
    
    ServerProtobuf$MessageItem getMessages(final int index);
    
    int getMessagesCount();
    
    List<? extends ServerProtobuf$MessageItemOrBuilder> getMessagesOrBuilderList();
    
    ServerProtobuf$MessageItemOrBuilder getMessagesOrBuilder(final int index);
}
