package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * Each getter returns 0 when its has method is false.
 */
public interface ServerProtobuf$GetSessionListArgOrBuilder extends MessageOrBuilder
{
    boolean hasLocalLastMessageId();
    
    long getLocalLastMessageId();
    
    boolean hasLocalLastTimeStamp();
    
    long getLocalLastTimeStamp();
    
    boolean hasLocalOrganizationTimeStamp();
    
    long getLocalOrganizationTimeStamp();
}
