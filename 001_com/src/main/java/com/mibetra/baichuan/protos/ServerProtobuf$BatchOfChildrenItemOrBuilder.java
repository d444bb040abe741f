package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read accessors for BatchOfChildrenItem. Each has* method tells a sent value from an unset
 * default.
 */
public interface ServerProtobuf$BatchOfChildrenItemOrBuilder extends MessageOrBuilder {
    boolean hasK();

    int getK();

    boolean hasNRC();

    int getNRC();

    boolean hasRC();

    int getRC();

    boolean hasT();

    String getT();

    ByteString getTBytes();

    List<ServerProtobuf$BatchOfChildrenItem> getCIList();

    ServerProtobuf$BatchOfChildrenItem getCI(int index);

    int getCICount();

    List<? extends ServerProtobuf$BatchOfChildrenItemOrBuilder> getCIOrBuilderList();

    ServerProtobuf$BatchOfChildrenItemOrBuilder getCIOrBuilder(int index);
}
