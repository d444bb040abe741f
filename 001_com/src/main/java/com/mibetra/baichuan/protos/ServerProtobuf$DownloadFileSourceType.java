package com.mibetra.baichuan.protos;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * index is the position in the enum descriptor. value is the number written on the wire.
 */
public enum ServerProtobuf$DownloadFileSourceType
        implements ProtocolMessageEnum {
    Qixin(0, 1),
    Notice(1, 2);

    public static final int Notice_VALUE = 2;
    public static final int Qixin_VALUE = 1;
    private static Internal.EnumLiteMap<ServerProtobuf$DownloadFileSourceType> internalValueMap;
    private static final ServerProtobuf$DownloadFileSourceType[] VALUES;
    private final int index;
    private final int value;

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any number other than 1 or 2, so callers must handle unrecognised numbers.
     */
    public static ServerProtobuf$DownloadFileSourceType valueOf(int value) {
        switch (value) {
            case 1:
                return Qixin;
            case 2:
                return Notice;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ServerProtobuf$DownloadFileSourceType> internalGetValueMap() {
        return internalValueMap;
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        // Relies on index matching the order of values in the descriptor.
        return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(this.index);
    }

    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        // Depends on this enum being at position 0 among the file's top-level enum types.
        return ServerProtobuf.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Rejects descriptors of other enum types instead of indexing VALUES with a position that
     * belongs to another enum.
     */
    public static ServerProtobuf$DownloadFileSourceType valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() == getDescriptor()) {
            return VALUES[desc.getIndex()];
        }
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }

    static {
        internalValueMap = new ServerProtobuf$DownloadFileSourceType$1();
        // Cached once, because values() returns a new array on every call.
        VALUES = values();
    }

    private ServerProtobuf$DownloadFileSourceType(int index, int value) {
        this.index = index;
        this.value = value;
    }
}
