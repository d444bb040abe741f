/*
 * Fills the static descriptor and field-accessor-table fields of ServerProtobuf from a built
 * protobuf FileDescriptor. The single method stores the root descriptor, then walks the file's
 * top-level message types by position, from 0 through 81. For each type it stores the Descriptor
 * and then a GeneratedMessage.FieldAccessorTable that pairs that descriptor with the capitalised
 * names of the message's fields. Each table is built right after its descriptor is stored, because
 * the constructor reads that same static field. The method returns null, so it hands the protobuf
 * runtime no extension registry.
 */
package com.mibetra.baichuan.protos;

/**
 * Fills in the message descriptors and field accessor tables of {@link ServerProtobuf}
 * once its file descriptor has been built.
 */
final class ServerProtobufDescriptorAssigner implements
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
        /**
         * Writes only static fields of ServerProtobuf: one for the file descriptor, plus a
         * descriptor and a table for each of 82 message types, 165 fields in all. It keeps no
         * state of its own, and a repeated call replaces every one of those fields with fresh
         * objects built from the root it is given.
         */
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
                com.google.protobuf.Descriptors.FileDescriptor root) {
          // This store comes first because every later lookup reaches the message list through
          // ServerProtobuf.getDescriptor() rather than through the root parameter. Moving it below
          // the lookups would make them read whatever the descriptor field held before this call.
          ServerProtobuf.descriptor = root;
          // getMessageTypes() lists only the file's top-level messages, in the order they are
          // declared in the .proto source, so each index here is a position in that order. Index 0
          // is the first declared message. Nested types do not appear in this list and do not use
          // up an index.
          ServerProtobuf.internal_static_EmptyArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(0);
          // The constructor receives the descriptor stored just above, which is why each
          // descriptor assignment comes before its table. Swapping the two would hand the
          // constructor the field's earlier value. An empty name array fits only a message that
          // declares no fields and no oneofs.
          ServerProtobuf.internal_static_EmptyArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_EmptyArg_descriptor,
              new java.lang.String[] { });
          // Index 1 follows the argument type at index 0. Pairs of an argument type and a result
          // type at consecutive indices recur in many entries below, so an argument and its result
          // each need their own entry.
          ServerProtobuf.internal_static_EmptyResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(1);
          // Like the table for index 0, this one has no names, so accessor initialization has
          // nothing to bind. The table is still created, so each message type from index 0 through
          // 81 has a descriptor and a table.
          ServerProtobuf.internal_static_EmptyResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_EmptyResult_descriptor,
              new java.lang.String[] { });
          // Index 2 holds the message with the longest name list in this method, 27 entries,
          // against eleven for the next longest at index 79.
          ServerProtobuf.internal_static_SessionInfo_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(2);
          // Names line up with the descriptor's fields purely by position. Name 0, SessionId, goes
          // with field 0, and name 26, BatchOfChildren, goes with field 26. The library turns each
          // name into accessor method names by adding prefixes such as get, set and clear, so
          // SessionId is searched for as getSessionId. Reordering or misspelling an entry breaks
          // that search for the fields involved.
          ServerProtobuf.internal_static_SessionInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SessionInfo_descriptor,
              new java.lang.String[] { "SessionId", "SessionCategory", "SessionSubCategory", "SessionName", "SessionNamePinyin", "PortraitPath", "UpdateTime", "EpochMessageId", "LastMessageId", "LastMessageSenderId", "LastMessageType", "LastMessageSummary", "LastMessageTime", "OrderingTime", "AckMessageId", "AckMessageTime", "ReadMessageId", "NotReadCount", "NotReadFlag", "PassiveFlags", "SessionSummary", "Status", "Participants", "SetAsSticky", "SetShowNames", "SetNoStrongNotification", "BatchOfChildren", });
          // Index 3 is a one-field type. get(3) would throw IndexOutOfBoundsException if the file
          // had fewer than four top-level messages. By the same rule, the method completes only
          // when the file declares at least 82, since get(81) is its highest lookup.
          ServerProtobuf.internal_static_SessionParticipant_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(3);
          // The constructor only records the descriptor and the names. The reflective search for
          // methods such as getParticipantId runs when the accessors are first initialized, so a
          // wrong name is not reported during this method but later, at first reflective access to
          // this message.
          ServerProtobuf.internal_static_SessionParticipant_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SessionParticipant_descriptor,
              new java.lang.String[] { "ParticipantId", });
          // Index 4 is a top-level message of its own, taken from the same getMessageTypes() list
          // by position, not a type nested inside the message at index 2.
          ServerProtobuf.internal_static_BatchOfChildrenItem_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(4);
          // Five names are bound by position to the five fields of index 4. They are used exactly
          // as spelled, capitals included, so the generated message class needs methods named with
          // those exact strings, such as getK and getNRC, for the lookup to succeed.
          ServerProtobuf.internal_static_BatchOfChildrenItem_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_BatchOfChildrenItem_descriptor,
              new java.lang.String[] { "K", "NRC", "RC", "T", "CI", });
          // Index 5. The single name Message that many Result tables below carry is bound
          // separately in each of those tables, against each table's own descriptor, and never
          // through this entry.
          ServerProtobuf.internal_static_MessageItem_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(5);
          // Eight names for index 5, from MessageId at position 0 to UserProperty0 at position 7.
          // The trailing digit is part of the name, so it is also part of the method name the
          // library searches for.
          ServerProtobuf.internal_static_MessageItem_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_MessageItem_descriptor,
              new java.lang.String[] { "MessageId", "PreviousMessageId", "MessageType", "MessageTime", "SenderId", "Content", "ClientPostId", "UserProperty0", });
          // Index 6. Its three names all start with Local, and each one binds to the field at the
          // same position in this descriptor.
          ServerProtobuf.internal_static_GetSessionListArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(6);
          ServerProtobuf.internal_static_GetSessionListArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_GetSessionListArg_descriptor,
              new java.lang.String[] { "LocalLastMessageId", "LocalLastTimeStamp", "LocalOrganizationTimeStamp", });
          ServerProtobuf.internal_static_GetSessionListResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(7);
          // Each table resolves its names only against its own message class. LastMessageId
          // appearing here at position 0 and in index 2's list at position 8 therefore causes no
          // clash, and the two positions need not agree.
          ServerProtobuf.internal_static_GetSessionListResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_GetSessionListResult_descriptor,
              new java.lang.String[] { "LastMessageId", "LastTimeStamp", "Sessions", "OrganizationChanged", "EmployeeReferences", });
          ServerProtobuf.internal_static_UpdateSessionStatusArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(8);
          // Nine names for index 8. ReadMessageId, NotReadCount, NotReadFlag, SetAsSticky,
          // SetShowNames and SetNoStrongNotification also appear in index 2's list, but the
          // matching spelling does not link the two messages. Each name here binds only to the
          // field at the same position in index 8's descriptor, and Reserved at position 1 keeps
          // its slot so that ReadMessageId lands on field 2.
          ServerProtobuf.internal_static_UpdateSessionStatusArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_UpdateSessionStatusArg_descriptor,
              new java.lang.String[] { "SessionId", "Reserved", "ReadMessageId", "NotReadCount", "NotReadFlag", "SetAsSticky", "SetShowNames", "SetNoStrongNotification", "ErasePassiveFlags", });
          ServerProtobuf.internal_static_UpdateSessionStatusResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(9);
          // A single-name table still needs its one-element array. The message's only field is
          // resolved through name 0, and with an empty array that field would have no name when
          // accessors are initialized.
          ServerProtobuf.internal_static_UpdateSessionStatusResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_UpdateSessionStatusResult_descriptor,
              new java.lang.String[] { "Session", });
          // Index 10. Its names are SessionId, UntilMessageId and FromMessageId, in the same order
          // as index 13's list. Index 71's list puts FromMessageId first and UntilMessageId
          // second, so position 1 means UntilMessageId here and FromMessageId there.
          ServerProtobuf.internal_static_GetMessagesArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(10);
          ServerProtobuf.internal_static_GetMessagesArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_GetMessagesArg_descriptor,
              new java.lang.String[] { "SessionId", "UntilMessageId", "FromMessageId", });
          ServerProtobuf.internal_static_GetMessagesResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(11);
          ServerProtobuf.internal_static_GetMessagesResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_GetMessagesResult_descriptor,
              new java.lang.String[] { "Messages", });
          // Index 12 holds one name, Sessions, the same spelling as a name at position 2 in index
          // 7's list. Each table binds it only within its own message.
          ServerProtobuf.internal_static_BatchGetMessagesArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(12);
          ServerProtobuf.internal_static_BatchGetMessagesArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_BatchGetMessagesArg_descriptor,
              new java.lang.String[] { "Sessions", });
          // Index 13 is fetched by position like every other entry, even though its name list
          // repeats index 10's. A table built for one descriptor is not shared with the other, so
          // each message class gets its own accessor objects.
          ServerProtobuf.internal_static_BatchSessionItem_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(13);
          ServerProtobuf.internal_static_BatchSessionItem_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_BatchSessionItem_descriptor,
              new java.lang.String[] { "SessionId", "UntilMessageId", "FromMessageId", });
          // Index 14 and index 15 are separate entries with separate tables, even though the
          // single name SessionMessages sits in the table built here.
          ServerProtobuf.internal_static_BatchGetMessagesResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(14);
          ServerProtobuf.internal_static_BatchGetMessagesResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_BatchGetMessagesResult_descriptor,
              new java.lang.String[] { "SessionMessages", });
          // Index 15 has two names: SessionId at position 0 and Messages at position 1, bound to
          // the first and second fields of this descriptor.
          ServerProtobuf.internal_static_BatchSessionMessages_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(15);
          ServerProtobuf.internal_static_BatchSessionMessages_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_BatchSessionMessages_descriptor,
              new java.lang.String[] { "SessionId", "Messages", });
          // Index 16. Each of the eleven argument tables whose message name starts with Send and
          // ends with Arg opens with SessionId at position 0 and PreviousMessageId at position 1,
          // and the fields that follow differ from table to table.
          ServerProtobuf.internal_static_SendTextMessageArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(16);
          ServerProtobuf.internal_static_SendTextMessageArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendTextMessageArg_descriptor,
              new java.lang.String[] { "SessionId", "PreviousMessageId", "Content", "AtXiaoUserIds", "AtBaichuanUserIds", });
          // Index 17. Each table whose message name starts with Send and ends with Result carries
          // the single name Message at position 0, so each such message's one field is resolved
          // through that name in its own table.
          ServerProtobuf.internal_static_SendTextMessageResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(17);
          ServerProtobuf.internal_static_SendTextMessageResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendTextMessageResult_descriptor,
              new java.lang.String[] { "Message", });
          // Index 18. Longitude and Latitude sit at positions 2 and 3, after the two names every
          // Send argument table starts with, and Text is last at position 4.
          ServerProtobuf.internal_static_SendLocationMessageArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(18);
          ServerProtobuf.internal_static_SendLocationMessageArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendLocationMessageArg_descriptor,
              new java.lang.String[] { "SessionId", "PreviousMessageId", "Longitude", "Latitude", "Text", });
          ServerProtobuf.internal_static_SendLocationMessageResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(19);
          ServerProtobuf.internal_static_SendLocationMessageResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendLocationMessageResult_descriptor,
              new java.lang.String[] { "Message", });
          // Index 20 carries three names. Duration is third, at position 2, so it binds to the
          // third field of this descriptor.
          ServerProtobuf.internal_static_SendAudioMessageCompleteArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(20);
          ServerProtobuf.internal_static_SendAudioMessageCompleteArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendAudioMessageCompleteArg_descriptor,
              new java.lang.String[] { "SessionId", "PreviousMessageId", "Duration", });
          ServerProtobuf.internal_static_SendAudioMessageCompleteResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(21);
          ServerProtobuf.internal_static_SendAudioMessageCompleteResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendAudioMessageCompleteResult_descriptor,
              new java.lang.String[] { "Message", });
          ServerProtobuf.internal_static_SendImageMessageCompleteArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(22);
          // Five names for index 22. The first four also open index 24's list in the same order.
          // IsHighDefinition at position 4 appears only in this table.
          ServerProtobuf.internal_static_SendImageMessageCompleteArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendImageMessageCompleteArg_descriptor,
              new java.lang.String[] { "SessionId", "PreviousMessageId", "FileExtension", "OriginalFileName", "IsHighDefinition", });
          ServerProtobuf.internal_static_SendImageMessageCompleteResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(23);
          ServerProtobuf.internal_static_SendImageMessageCompleteResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendImageMessageCompleteResult_descriptor,
              new java.lang.String[] { "Message", });
          ServerProtobuf.internal_static_SendDocumentMessageCompleteArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(24);
          ServerProtobuf.internal_static_SendDocumentMessageCompleteArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendDocumentMessageCompleteArg_descriptor,
              new java.lang.String[] { "SessionId", "PreviousMessageId", "FileExtension", "OriginalFileName", });
          ServerProtobuf.internal_static_SendDocumentMessageCompleteResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(25);
          ServerProtobuf.internal_static_SendDocumentMessageCompleteResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendDocumentMessageCompleteResult_descriptor,
              new java.lang.String[] { "Message", });
          // Index 26 has the single name ParticipantId, spelled like index 3's single name. Each
          // is bound only against its own descriptor.
          ServerProtobuf.internal_static_FindOrCreateSingleSessionArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(26);
          ServerProtobuf.internal_static_FindOrCreateSingleSessionArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_FindOrCreateSingleSessionArg_descriptor,
              new java.lang.String[] { "ParticipantId", });
          ServerProtobuf.internal_static_FindOrCreateSingleSessionResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(27);
          // Index 27 has two names: Session at position 0 and EmployeeReference at position 1.
          // Index 31 and index 33 use the plural EmployeeReferences at position 1 instead, and the
          // spelling must match each message's own field.
          ServerProtobuf.internal_static_FindOrCreateSingleSessionResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_FindOrCreateSingleSessionResult_descriptor,
              new java.lang.String[] { "Session", "EmployeeReference", });
          ServerProtobuf.internal_static_ResetSingleSessionArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(28);
          // Index 28's list ends with MarkAllMessagesDeleted and MarkSessionDeleted. Index 58's
          // list ends with MarkAllMessagesDeleted and MarkSessionHide. Positions 1 and 2 follow
          // each descriptor's own field order, not the other table's.
          ServerProtobuf.internal_static_ResetSingleSessionArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_ResetSingleSessionArg_descriptor,
              new java.lang.String[] { "SessionId", "MarkAllMessagesDeleted", "MarkSessionDeleted", });
          ServerProtobuf.internal_static_ResetSingleSessionResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(29);
          ServerProtobuf.internal_static_ResetSingleSessionResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_ResetSingleSessionResult_descriptor,
              new java.lang.String[] { "Session", });
          // From index 16 through 37, each argument type sits at an even index and its result at
          // the next odd one, as with 30 and 31 here. Declaring one more top-level message before
          // them in the .proto would shift each of these types one place later in the list, so
          // each get call here would then return a neighbouring type.
          ServerProtobuf.internal_static_CreateDiscussionSessionArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(30);
          ServerProtobuf.internal_static_CreateDiscussionSessionArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_CreateDiscussionSessionArg_descriptor,
              new java.lang.String[] { "ParticipantIds", });
          ServerProtobuf.internal_static_CreateDiscussionSessionResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(31);
          ServerProtobuf.internal_static_CreateDiscussionSessionResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_CreateDiscussionSessionResult_descriptor,
              new java.lang.String[] { "Session", "EmployeeReferences", });
          ServerProtobuf.internal_static_InviteDiscussionParticipantsArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(32);
          // Index 32 has SessionId at position 0 and ParticipantIds at position 1. The same plural
          // ParticipantIds is index 30's only name, at position 0 there.
          ServerProtobuf.internal_static_InviteDiscussionParticipantsArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_InviteDiscussionParticipantsArg_descriptor,
              new java.lang.String[] { "SessionId", "ParticipantIds", });
          ServerProtobuf.internal_static_InviteDiscussionParticipantsResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(33);
          ServerProtobuf.internal_static_InviteDiscussionParticipantsResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_InviteDiscussionParticipantsResult_descriptor,
              new java.lang.String[] { "Session", "EmployeeReferences", });
          ServerProtobuf.internal_static_ExitDiscussionSessionArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(34);
          // Index 34 has two names. MarkSessionDeleted is at position 1 here but at position 2 in
          // index 28's list, since each table follows its own message's field order.
          ServerProtobuf.internal_static_ExitDiscussionSessionArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_ExitDiscussionSessionArg_descriptor,
              new java.lang.String[] { "SessionId", "MarkSessionDeleted", });
          ServerProtobuf.internal_static_ExitDiscussionSessionResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(35);
          ServerProtobuf.internal_static_ExitDiscussionSessionResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_ExitDiscussionSessionResult_descriptor,
              new java.lang.String[] { "Session", });
          ServerProtobuf.internal_static_KickDiscussionOneParticipantArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(36);
          // Index 36 pairs SessionId with the singular ParticipantId, where index 32 uses the
          // plural ParticipantIds at the same position 1.
          ServerProtobuf.internal_static_KickDiscussionOneParticipantArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_KickDiscussionOneParticipantArg_descriptor,
              new java.lang.String[] { "SessionId", "ParticipantId", });
          ServerProtobuf.internal_static_KickDiscussionOneParticipantResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(37);
          ServerProtobuf.internal_static_KickDiscussionOneParticipantResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_KickDiscussionOneParticipantResult_descriptor,
              new java.lang.String[] { "Session", });
          // Index 38 ends the even/odd alternation. Index 39 after it is another non-result type,
          // so from here on an index's parity says nothing about whether it is an argument or a
          // result.
          ServerProtobuf.internal_static_SessionUpdatedArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(38);
          // Reserved at position 0 needs its entry because names are matched to fields only by
          // position. Without it, MessageOnly would pair with field 0, UpdatedItems with field 1,
          // and the third field would have no name at all.
          ServerProtobuf.internal_static_SessionUpdatedArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SessionUpdatedArg_descriptor,
              new java.lang.String[] { "Reserved", "MessageOnly", "UpdatedItems", });
          ServerProtobuf.internal_static_SessionUpdatedItem_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(39);
          // Index 39 has two names: SessionId at position 0 and Message at position 1.
          ServerProtobuf.internal_static_SessionUpdatedItem_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SessionUpdatedItem_descriptor,
              new java.lang.String[] { "SessionId", "Message", });
          ServerProtobuf.internal_static_DownloadStartArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(40);
          // Index 40 has the single name File. Index 77's list also starts with File at position
          // 0, followed by SourceType.
          ServerProtobuf.internal_static_DownloadStartArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_DownloadStartArg_descriptor,
              new java.lang.String[] { "File", });
          ServerProtobuf.internal_static_DownloadStartResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(41);
          // FileSize, BlockSize and BlockCount are the same three names in the same order as index
          // 54's table. Index 74 keeps them at positions 0 to 2 and adds FileName at position 3.
          // Each list is still bound only to its own descriptor.
          ServerProtobuf.internal_static_DownloadStartResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_DownloadStartResult_descriptor,
              new java.lang.String[] { "FileSize", "BlockSize", "BlockCount", });
          ServerProtobuf.internal_static_ChangeDiscussionNameArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(42);
          // Index 42 has two names, SessionId and NewName, and index 43 after it is the
          // single-name table with Session.
          ServerProtobuf.internal_static_ChangeDiscussionNameArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_ChangeDiscussionNameArg_descriptor,
              new java.lang.String[] { "SessionId", "NewName", });
          ServerProtobuf.internal_static_ChangeDiscussionNameResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(43);
          ServerProtobuf.internal_static_ChangeDiscussionNameResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_ChangeDiscussionNameResult_descriptor,
              new java.lang.String[] { "Session", });
          ServerProtobuf.internal_static_RepeatMessageArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(44);
          // Six names for index 44. AtXiaoUserIds and AtBaichuanUserIds sit at positions 4 and 5
          // here but at positions 3 and 4 in index 16's list, because this list has
          // OriginalSessionId and OriginalMessageId where index 16 has Content.
          ServerProtobuf.internal_static_RepeatMessageArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_RepeatMessageArg_descriptor,
              new java.lang.String[] { "SessionId", "PreviousMessageId", "OriginalSessionId", "OriginalMessageId", "AtXiaoUserIds", "AtBaichuanUserIds", });
          ServerProtobuf.internal_static_RepeatMessageResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(45);
          ServerProtobuf.internal_static_RepeatMessageResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_RepeatMessageResult_descriptor,
              new java.lang.String[] { "Message", });
          ServerProtobuf.internal_static_DeleteMessagesArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(46);
          // Index 46 has SessionId at position 0 and DeletingMessageIds at position 1. Its result
          // at index 47 carries only Session.
          ServerProtobuf.internal_static_DeleteMessagesArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_DeleteMessagesArg_descriptor,
              new java.lang.String[] { "SessionId", "DeletingMessageIds", });
          ServerProtobuf.internal_static_DeleteMessagesResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(47);
          ServerProtobuf.internal_static_DeleteMessagesResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_DeleteMessagesResult_descriptor,
              new java.lang.String[] { "Session", });
          ServerProtobuf.internal_static_SetMessageUserPropertyArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(48);
          // Index 48 has four names. PropertyIndex and PropertyValue follow SessionId and
          // MessageId at positions 2 and 3.
          ServerProtobuf.internal_static_SetMessageUserPropertyArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SetMessageUserPropertyArg_descriptor,
              new java.lang.String[] { "SessionId", "MessageId", "PropertyIndex", "PropertyValue", });
          ServerProtobuf.internal_static_SetMessageUserPropertyResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(49);
          // Reserved again takes position 0, with Session at position 1, so Session binds to this
          // message's second field rather than its first.
          ServerProtobuf.internal_static_SetMessageUserPropertyResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SetMessageUserPropertyResult_descriptor,
              new java.lang.String[] { "Reserved", "Session", });
          ServerProtobuf.internal_static_SendHistoricalAttachMessageArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(50);
          // Six names for index 50. AttachPath and AttachSize take positions 2 and 3 here, which
          // pushes FileExtension and OriginalFileName to positions 4 and 5, two later than in
          // index 24's list.
          ServerProtobuf.internal_static_SendHistoricalAttachMessageArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendHistoricalAttachMessageArg_descriptor,
              new java.lang.String[] { "SessionId", "PreviousMessageId", "AttachPath", "AttachSize", "FileExtension", "OriginalFileName", });
          ServerProtobuf.internal_static_SendHistoricalAttachMessageResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(51);
          ServerProtobuf.internal_static_SendHistoricalAttachMessageResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendHistoricalAttachMessageResult_descriptor,
              new java.lang.String[] { "Message", });
          ServerProtobuf.internal_static_HttpDownloadStartArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(52);
          // Index 52 has five names. PathAndQuery is at position 0 and FileLengthThreshold is last
          // at position 4.
          ServerProtobuf.internal_static_HttpDownloadStartArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_HttpDownloadStartArg_descriptor,
              new java.lang.String[] { "PathAndQuery", "Cookie", "PostContentType", "PostContent", "FileLengthThreshold", });
          ServerProtobuf.internal_static_HttpDownloadStartResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(53);
          // Four names for index 53. The messages at indices 54 and 55 have their own descriptors
          // and tables, built next, and no entry here refers to them.
          ServerProtobuf.internal_static_HttpDownloadStartResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_HttpDownloadStartResult_descriptor,
              new java.lang.String[] { "HttpStatus", "HttpContentType", "ContentFileInfo", "ContentFileBuffer", });
          ServerProtobuf.internal_static_HttpDownloadFileInfo_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(54);
          ServerProtobuf.internal_static_HttpDownloadFileInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_HttpDownloadFileInfo_descriptor,
              new java.lang.String[] { "FileSize", "BlockSize", "BlockCount", });
          ServerProtobuf.internal_static_HttpDownloadFileBuffer_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(55);
          // Index 55 has the single name Content, the same spelling as names in several other
          // lists, and it is resolved only within this message.
          ServerProtobuf.internal_static_HttpDownloadFileBuffer_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_HttpDownloadFileBuffer_descriptor,
              new java.lang.String[] { "Content", });
          ServerProtobuf.internal_static_SendLinkWorkNoticeMessageArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(56);
          // Indices 56, 61 and 63 each get argument tables with the same three names, SessionId,
          // PreviousMessageId and FeedId, in the same order. Index 67's list adds Title and
          // Content at positions 3 and 4.
          ServerProtobuf.internal_static_SendLinkWorkNoticeMessageArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendLinkWorkNoticeMessageArg_descriptor,
              new java.lang.String[] { "SessionId", "PreviousMessageId", "FeedId", });
          ServerProtobuf.internal_static_SendLinkWorkNoticeMessageResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(57);
          ServerProtobuf.internal_static_SendLinkWorkNoticeMessageResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendLinkWorkNoticeMessageResult_descriptor,
              new java.lang.String[] { "Message", });
          ServerProtobuf.internal_static_ResetDiscussionSessionArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(58);
          // Index 58. Its third name, MarkSessionHide, is where index 28's list has
          // MarkSessionDeleted, so the two tables differ only at position 2.
          ServerProtobuf.internal_static_ResetDiscussionSessionArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_ResetDiscussionSessionArg_descriptor,
              new java.lang.String[] { "SessionId", "MarkAllMessagesDeleted", "MarkSessionHide", });
          ServerProtobuf.internal_static_ResetDiscussionSessionResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(59);
          ServerProtobuf.internal_static_ResetDiscussionSessionResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_ResetDiscussionSessionResult_descriptor,
              new java.lang.String[] { "Session", });
          // Index 60 sits between argument/result pairs, so the pair that follows starts at an odd
          // index, 61 for the argument and 62 for its result. Its two names are EmployeeId and
          // EmployeeName.
          ServerProtobuf.internal_static_EmployeeReference_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(60);
          ServerProtobuf.internal_static_EmployeeReference_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_EmployeeReference_descriptor,
              new java.lang.String[] { "EmployeeId", "EmployeeName", });
          ServerProtobuf.internal_static_SendLinkWorkItemMessageArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(61);
          ServerProtobuf.internal_static_SendLinkWorkItemMessageArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendLinkWorkItemMessageArg_descriptor,
              new java.lang.String[] { "SessionId", "PreviousMessageId", "FeedId", });
          ServerProtobuf.internal_static_SendLinkWorkItemMessageResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(62);
          ServerProtobuf.internal_static_SendLinkWorkItemMessageResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendLinkWorkItemMessageResult_descriptor,
              new java.lang.String[] { "Message", });
          ServerProtobuf.internal_static_SendLinkWorkScheduleMessageArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(63);
          ServerProtobuf.internal_static_SendLinkWorkScheduleMessageArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendLinkWorkScheduleMessageArg_descriptor,
              new java.lang.String[] { "SessionId", "PreviousMessageId", "FeedId", });
          ServerProtobuf.internal_static_SendLinkWorkScheduleMessageResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(64);
          ServerProtobuf.internal_static_SendLinkWorkScheduleMessageResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendLinkWorkScheduleMessageResult_descriptor,
              new java.lang.String[] { "Message", });
          ServerProtobuf.internal_static_SendEmotionMessageArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(65);
          // Index 65. EmotionPackId and EmotionIndex take positions 2 and 3, after the two names
          // each Send argument table starts with.
          ServerProtobuf.internal_static_SendEmotionMessageArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendEmotionMessageArg_descriptor,
              new java.lang.String[] { "SessionId", "PreviousMessageId", "EmotionPackId", "EmotionIndex", });
          ServerProtobuf.internal_static_SendEmotionMessageResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(66);
          ServerProtobuf.internal_static_SendEmotionMessageResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendEmotionMessageResult_descriptor,
              new java.lang.String[] { "Message", });
          ServerProtobuf.internal_static_SendLinkWorkVoteMessageArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(67);
          // Index 67 has the longest of the Send argument lists that include FeedId: five names,
          // ending with Title at position 3 and Content at position 4.
          ServerProtobuf.internal_static_SendLinkWorkVoteMessageArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendLinkWorkVoteMessageArg_descriptor,
              new java.lang.String[] { "SessionId", "PreviousMessageId", "FeedId", "Title", "Content", });
          ServerProtobuf.internal_static_SendLinkWorkVoteMessageResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(68);
          ServerProtobuf.internal_static_SendLinkWorkVoteMessageResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_SendLinkWorkVoteMessageResult_descriptor,
              new java.lang.String[] { "Message", });
          ServerProtobuf.internal_static_UploadTempFileCompleteArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(69);
          // Index 69 and index 75 share the single name Extension. Their results at 70 and 76 both
          // put FileSize at position 1, after ClientPath and FinalNPath at position 0.
          ServerProtobuf.internal_static_UploadTempFileCompleteArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_UploadTempFileCompleteArg_descriptor,
              new java.lang.String[] { "Extension", });
          ServerProtobuf.internal_static_UploadTempFileCompleteResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(70);
          ServerProtobuf.internal_static_UploadTempFileCompleteResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_UploadTempFileCompleteResult_descriptor,
              new java.lang.String[] { "ClientPath", "FileSize", });
          ServerProtobuf.internal_static_GetReverseMessagesArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(71);
          // FromMessageId comes before UntilMessageId here, the reverse of indices 10 and 13. Each
          // table follows its own descriptor's field order, so copying a name list between them
          // would misbind these two fields.
          ServerProtobuf.internal_static_GetReverseMessagesArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_GetReverseMessagesArg_descriptor,
              new java.lang.String[] { "SessionId", "FromMessageId", "UntilMessageId", });
          ServerProtobuf.internal_static_GetReverseMessagesResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(72);
          ServerProtobuf.internal_static_GetReverseMessagesResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_GetReverseMessagesResult_descriptor,
              new java.lang.String[] { "Messages", });
          ServerProtobuf.internal_static_DownloadByTokenStartArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(73);
          // Index 73 has the single name FileToken, and its result at index 74 uses the four-name
          // list with FileName last.
          ServerProtobuf.internal_static_DownloadByTokenStartArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_DownloadByTokenStartArg_descriptor,
              new java.lang.String[] { "FileToken", });
          ServerProtobuf.internal_static_DownloadByTokenStartResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(74);
          ServerProtobuf.internal_static_DownloadByTokenStartResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_DownloadByTokenStartResult_descriptor,
              new java.lang.String[] { "FileSize", "BlockSize", "BlockCount", "FileName", });
          ServerProtobuf.internal_static_UploadAvatarCompleteArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(75);
          ServerProtobuf.internal_static_UploadAvatarCompleteArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_UploadAvatarCompleteArg_descriptor,
              new java.lang.String[] { "Extension", });
          ServerProtobuf.internal_static_UploadAvatarCompleteResult_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(76);
          ServerProtobuf.internal_static_UploadAvatarCompleteResult_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_UploadAvatarCompleteResult_descriptor,
              new java.lang.String[] { "FinalNPath", "FileSize", });
          ServerProtobuf.internal_static_DownloadBySourceTypeStartArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(77);
          // Index 77 has two names: File at position 0, which is also the single name in index
          // 40's list, and SourceType at position 1. Index 78 after it is another argument type.
          ServerProtobuf.internal_static_DownloadBySourceTypeStartArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_DownloadBySourceTypeStartArg_descriptor,
              new java.lang.String[] { "File", "SourceType", });
          ServerProtobuf.internal_static_GetBaichuanUserByIdArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(78);
          // Index 78 and index 80 each carry the single name UserId, bound separately against
          // their own descriptors.
          ServerProtobuf.internal_static_GetBaichuanUserByIdArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_GetBaichuanUserByIdArg_descriptor,
              new java.lang.String[] { "UserId", });
          ServerProtobuf.internal_static_ContactsBaichuanUserInfo_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(79);
          // Eleven names for index 79. The capital ID in BaichuanUserID and PartnerID is kept as
          // written. Because the library searches for methods by exact name, each entry must match
          // the generated method names character for character, so BaichuanUserID and a
          // differently capitalised spelling would not be treated as the same name.
          ServerProtobuf.internal_static_ContactsBaichuanUserInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_ContactsBaichuanUserInfo_descriptor,
              new java.lang.String[] { "BaichuanUserID", "PartnerID", "Name", "NameSpell", "Mobile", "Email", "Gender", "Post", "Department", "ProfileImage", "IsStop", });
          ServerProtobuf.internal_static_GetXiaokeUserByIdArg_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(80);
          ServerProtobuf.internal_static_GetXiaokeUserByIdArg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_GetXiaokeUserByIdArg_descriptor,
              new java.lang.String[] { "UserId", });
          ServerProtobuf.internal_static_ContactsEmployeeInfo_descriptor =
            ServerProtobuf.getDescriptor().getMessageTypes().get(81);
          // Nine names for index 81, the last entry. Name through ProfileImage appear in the same
          // order as in index 79's list, but here they start at position 1, after the single
          // EmployeeID, instead of at position 2. This list also has no IsStop entry.
          ServerProtobuf.internal_static_ContactsEmployeeInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              ServerProtobuf.internal_static_ContactsEmployeeInfo_descriptor,
              new java.lang.String[] { "EmployeeID", "Name", "NameSpell", "Mobile", "Email", "Gender", "Post", "Department", "ProfileImage", });
          // Returning null tells the protobuf runtime there is no extension registry to apply, so
          // the file descriptor is not re-parsed. All of the method's work is in the static fields
          // set above.
          return null;
        }
      }
