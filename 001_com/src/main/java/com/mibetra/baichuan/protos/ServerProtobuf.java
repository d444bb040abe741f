package com.mibetra.baichuan.protos;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Holds the file descriptor for ServerProtobuf.proto and, for each message type, a Descriptor
 * paired with a FieldAccessorTable. All of them are filled once, in the static initializer at the
 * bottom, and never reassigned afterwards.
 */
public final class ServerProtobuf {
    /**
     * The class has only static state, so no instances are ever created.
     */
    private ServerProtobuf() {}

    /**
     * Adds nothing to the registry. The assigner below also returns null, so this file contributes
     * no extensions. The method can still be called unconditionally alongside other files'
     * registration calls.
     */
    public static void registerAllExtensions(final ExtensionRegistry registry) {}

    /**
     * These fields are package-private, so only code in com.mibetra.baichuan.protos can read
     * them. They stay null until the static initializer finishes. In each pair, the table is built
     * from its descriptor, so the descriptor must be assigned first.
     */
    static Descriptor internal_static_EmptyArg_descriptor;

    static FieldAccessorTable internal_static_EmptyArg_fieldAccessorTable;

    static Descriptor internal_static_EmptyResult_descriptor;

    static FieldAccessorTable internal_static_EmptyResult_fieldAccessorTable;

    static Descriptor internal_static_SessionInfo_descriptor;

    static FieldAccessorTable internal_static_SessionInfo_fieldAccessorTable;

    static Descriptor internal_static_SessionParticipant_descriptor;

    static FieldAccessorTable internal_static_SessionParticipant_fieldAccessorTable;

    static Descriptor internal_static_BatchOfChildrenItem_descriptor;

    static FieldAccessorTable internal_static_BatchOfChildrenItem_fieldAccessorTable;

    static Descriptor internal_static_MessageItem_descriptor;

    static FieldAccessorTable internal_static_MessageItem_fieldAccessorTable;

    static Descriptor internal_static_GetSessionListArg_descriptor;

    static FieldAccessorTable internal_static_GetSessionListArg_fieldAccessorTable;

    static Descriptor internal_static_GetSessionListResult_descriptor;

    static FieldAccessorTable internal_static_GetSessionListResult_fieldAccessorTable;

    static Descriptor internal_static_UpdateSessionStatusArg_descriptor;

    static FieldAccessorTable internal_static_UpdateSessionStatusArg_fieldAccessorTable;

    static Descriptor internal_static_UpdateSessionStatusResult_descriptor;

    static FieldAccessorTable internal_static_UpdateSessionStatusResult_fieldAccessorTable;

    static Descriptor internal_static_GetMessagesArg_descriptor;

    static FieldAccessorTable internal_static_GetMessagesArg_fieldAccessorTable;

    static Descriptor internal_static_GetMessagesResult_descriptor;

    static FieldAccessorTable internal_static_GetMessagesResult_fieldAccessorTable;

    static Descriptor internal_static_BatchGetMessagesArg_descriptor;

    static FieldAccessorTable internal_static_BatchGetMessagesArg_fieldAccessorTable;

    static Descriptor internal_static_BatchSessionItem_descriptor;

    static FieldAccessorTable internal_static_BatchSessionItem_fieldAccessorTable;

    static Descriptor internal_static_BatchGetMessagesResult_descriptor;

    static FieldAccessorTable internal_static_BatchGetMessagesResult_fieldAccessorTable;

    static Descriptor internal_static_BatchSessionMessages_descriptor;

    static FieldAccessorTable internal_static_BatchSessionMessages_fieldAccessorTable;

    static Descriptor internal_static_SendTextMessageArg_descriptor;

    static FieldAccessorTable internal_static_SendTextMessageArg_fieldAccessorTable;

    static Descriptor internal_static_SendTextMessageResult_descriptor;

    static FieldAccessorTable internal_static_SendTextMessageResult_fieldAccessorTable;

    static Descriptor internal_static_SendLocationMessageArg_descriptor;

    static FieldAccessorTable internal_static_SendLocationMessageArg_fieldAccessorTable;

    static Descriptor internal_static_SendLocationMessageResult_descriptor;

    static FieldAccessorTable internal_static_SendLocationMessageResult_fieldAccessorTable;

    static Descriptor internal_static_SendAudioMessageCompleteArg_descriptor;

    static FieldAccessorTable internal_static_SendAudioMessageCompleteArg_fieldAccessorTable;

    static Descriptor internal_static_SendAudioMessageCompleteResult_descriptor;

    static FieldAccessorTable internal_static_SendAudioMessageCompleteResult_fieldAccessorTable;

    static Descriptor internal_static_SendImageMessageCompleteArg_descriptor;

    static FieldAccessorTable internal_static_SendImageMessageCompleteArg_fieldAccessorTable;

    static Descriptor internal_static_SendImageMessageCompleteResult_descriptor;

    static FieldAccessorTable internal_static_SendImageMessageCompleteResult_fieldAccessorTable;

    static Descriptor internal_static_SendDocumentMessageCompleteArg_descriptor;

    static FieldAccessorTable internal_static_SendDocumentMessageCompleteArg_fieldAccessorTable;

    static Descriptor internal_static_SendDocumentMessageCompleteResult_descriptor;

    static FieldAccessorTable internal_static_SendDocumentMessageCompleteResult_fieldAccessorTable;

    static Descriptor internal_static_FindOrCreateSingleSessionArg_descriptor;

    static FieldAccessorTable internal_static_FindOrCreateSingleSessionArg_fieldAccessorTable;

    static Descriptor internal_static_FindOrCreateSingleSessionResult_descriptor;

    static FieldAccessorTable internal_static_FindOrCreateSingleSessionResult_fieldAccessorTable;

    /**
     * This pair sits between the FindOrCreateSingleSession pairs, but that placement has no
     * meaning. Its descriptor is taken from message index 60, not from its position here.
     */
    static Descriptor internal_static_EmployeeReference_descriptor;

    static FieldAccessorTable internal_static_EmployeeReference_fieldAccessorTable;

    static Descriptor internal_static_ResetSingleSessionArg_descriptor;

    static FieldAccessorTable internal_static_ResetSingleSessionArg_fieldAccessorTable;

    static Descriptor internal_static_ResetSingleSessionResult_descriptor;

    static FieldAccessorTable internal_static_ResetSingleSessionResult_fieldAccessorTable;

    static Descriptor internal_static_CreateDiscussionSessionArg_descriptor;

    static FieldAccessorTable internal_static_CreateDiscussionSessionArg_fieldAccessorTable;

    static Descriptor internal_static_CreateDiscussionSessionResult_descriptor;

    static FieldAccessorTable internal_static_CreateDiscussionSessionResult_fieldAccessorTable;

    static Descriptor internal_static_InviteDiscussionParticipantsArg_descriptor;

    static FieldAccessorTable internal_static_InviteDiscussionParticipantsArg_fieldAccessorTable;

    static Descriptor internal_static_InviteDiscussionParticipantsResult_descriptor;

    static FieldAccessorTable internal_static_InviteDiscussionParticipantsResult_fieldAccessorTable;

    static Descriptor internal_static_ExitDiscussionSessionArg_descriptor;

    static FieldAccessorTable internal_static_ExitDiscussionSessionArg_fieldAccessorTable;

    static Descriptor internal_static_ExitDiscussionSessionResult_descriptor;

    static FieldAccessorTable internal_static_ExitDiscussionSessionResult_fieldAccessorTable;

    static Descriptor internal_static_KickDiscussionOneParticipantArg_descriptor;

    static FieldAccessorTable internal_static_KickDiscussionOneParticipantArg_fieldAccessorTable;

    static Descriptor internal_static_KickDiscussionOneParticipantResult_descriptor;

    static FieldAccessorTable internal_static_KickDiscussionOneParticipantResult_fieldAccessorTable;

    static Descriptor internal_static_SessionUpdatedArg_descriptor;

    static FieldAccessorTable internal_static_SessionUpdatedArg_fieldAccessorTable;

    static Descriptor internal_static_SessionUpdatedItem_descriptor;

    static FieldAccessorTable internal_static_SessionUpdatedItem_fieldAccessorTable;

    static Descriptor internal_static_DownloadStartArg_descriptor;

    static FieldAccessorTable internal_static_DownloadStartArg_fieldAccessorTable;

    static Descriptor internal_static_DownloadStartResult_descriptor;

    static FieldAccessorTable internal_static_DownloadStartResult_fieldAccessorTable;

    static Descriptor internal_static_ChangeDiscussionNameArg_descriptor;

    static FieldAccessorTable internal_static_ChangeDiscussionNameArg_fieldAccessorTable;

    static Descriptor internal_static_ChangeDiscussionNameResult_descriptor;

    static FieldAccessorTable internal_static_ChangeDiscussionNameResult_fieldAccessorTable;

    static Descriptor internal_static_RepeatMessageArg_descriptor;

    static FieldAccessorTable internal_static_RepeatMessageArg_fieldAccessorTable;

    static Descriptor internal_static_RepeatMessageResult_descriptor;

    static FieldAccessorTable internal_static_RepeatMessageResult_fieldAccessorTable;

    static Descriptor internal_static_DeleteMessagesArg_descriptor;

    static FieldAccessorTable internal_static_DeleteMessagesArg_fieldAccessorTable;

    static Descriptor internal_static_DeleteMessagesResult_descriptor;

    static FieldAccessorTable internal_static_DeleteMessagesResult_fieldAccessorTable;

    static Descriptor internal_static_SetMessageUserPropertyArg_descriptor;

    static FieldAccessorTable internal_static_SetMessageUserPropertyArg_fieldAccessorTable;

    static Descriptor internal_static_SetMessageUserPropertyResult_descriptor;

    static FieldAccessorTable internal_static_SetMessageUserPropertyResult_fieldAccessorTable;

    static Descriptor internal_static_SendHistoricalAttachMessageArg_descriptor;

    static FieldAccessorTable internal_static_SendHistoricalAttachMessageArg_fieldAccessorTable;

    static Descriptor internal_static_SendHistoricalAttachMessageResult_descriptor;

    static FieldAccessorTable internal_static_SendHistoricalAttachMessageResult_fieldAccessorTable;

    static Descriptor internal_static_HttpDownloadStartArg_descriptor;

    static FieldAccessorTable internal_static_HttpDownloadStartArg_fieldAccessorTable;

    static Descriptor internal_static_HttpDownloadStartResult_descriptor;

    static FieldAccessorTable internal_static_HttpDownloadStartResult_fieldAccessorTable;

    static Descriptor internal_static_HttpDownloadFileInfo_descriptor;

    static FieldAccessorTable internal_static_HttpDownloadFileInfo_fieldAccessorTable;

    static Descriptor internal_static_HttpDownloadFileBuffer_descriptor;

    static FieldAccessorTable internal_static_HttpDownloadFileBuffer_fieldAccessorTable;

    static Descriptor internal_static_SendLinkWorkNoticeMessageArg_descriptor;

    static FieldAccessorTable internal_static_SendLinkWorkNoticeMessageArg_fieldAccessorTable;

    static Descriptor internal_static_SendLinkWorkNoticeMessageResult_descriptor;

    static FieldAccessorTable internal_static_SendLinkWorkNoticeMessageResult_fieldAccessorTable;

    static Descriptor internal_static_ResetDiscussionSessionArg_descriptor;

    static FieldAccessorTable internal_static_ResetDiscussionSessionArg_fieldAccessorTable;

    static Descriptor internal_static_ResetDiscussionSessionResult_descriptor;

    static FieldAccessorTable internal_static_ResetDiscussionSessionResult_fieldAccessorTable;

    static Descriptor internal_static_SendLinkWorkItemMessageArg_descriptor;

    static FieldAccessorTable internal_static_SendLinkWorkItemMessageArg_fieldAccessorTable;

    static Descriptor internal_static_SendLinkWorkItemMessageResult_descriptor;

    static FieldAccessorTable internal_static_SendLinkWorkItemMessageResult_fieldAccessorTable;

    static Descriptor internal_static_SendLinkWorkScheduleMessageArg_descriptor;

    static FieldAccessorTable internal_static_SendLinkWorkScheduleMessageArg_fieldAccessorTable;

    static Descriptor internal_static_SendLinkWorkScheduleMessageResult_descriptor;

    static FieldAccessorTable internal_static_SendLinkWorkScheduleMessageResult_fieldAccessorTable;

    static Descriptor internal_static_SendEmotionMessageArg_descriptor;

    static FieldAccessorTable internal_static_SendEmotionMessageArg_fieldAccessorTable;

    static Descriptor internal_static_SendEmotionMessageResult_descriptor;

    static FieldAccessorTable internal_static_SendEmotionMessageResult_fieldAccessorTable;

    static Descriptor internal_static_SendLinkWorkVoteMessageArg_descriptor;

    static FieldAccessorTable internal_static_SendLinkWorkVoteMessageArg_fieldAccessorTable;

    static Descriptor internal_static_SendLinkWorkVoteMessageResult_descriptor;

    static FieldAccessorTable internal_static_SendLinkWorkVoteMessageResult_fieldAccessorTable;

    static Descriptor internal_static_UploadTempFileCompleteArg_descriptor;

    static FieldAccessorTable internal_static_UploadTempFileCompleteArg_fieldAccessorTable;

    static Descriptor internal_static_UploadTempFileCompleteResult_descriptor;

    static FieldAccessorTable internal_static_UploadTempFileCompleteResult_fieldAccessorTable;

    static Descriptor internal_static_GetReverseMessagesArg_descriptor;

    static FieldAccessorTable internal_static_GetReverseMessagesArg_fieldAccessorTable;

    static Descriptor internal_static_GetReverseMessagesResult_descriptor;

    static FieldAccessorTable internal_static_GetReverseMessagesResult_fieldAccessorTable;

    static Descriptor internal_static_DownloadByTokenStartArg_descriptor;

    static FieldAccessorTable internal_static_DownloadByTokenStartArg_fieldAccessorTable;

    static Descriptor internal_static_DownloadByTokenStartResult_descriptor;

    static FieldAccessorTable internal_static_DownloadByTokenStartResult_fieldAccessorTable;

    static Descriptor internal_static_UploadAvatarCompleteArg_descriptor;

    static FieldAccessorTable internal_static_UploadAvatarCompleteArg_fieldAccessorTable;

    static Descriptor internal_static_UploadAvatarCompleteResult_descriptor;

    static FieldAccessorTable internal_static_UploadAvatarCompleteResult_fieldAccessorTable;

    static Descriptor internal_static_DownloadBySourceTypeStartArg_descriptor;

    static FieldAccessorTable internal_static_DownloadBySourceTypeStartArg_fieldAccessorTable;

    static Descriptor internal_static_GetBaichuanUserByIdArg_descriptor;

    static FieldAccessorTable internal_static_GetBaichuanUserByIdArg_fieldAccessorTable;

    static Descriptor internal_static_ContactsBaichuanUserInfo_descriptor;

    static FieldAccessorTable internal_static_ContactsBaichuanUserInfo_fieldAccessorTable;

    static Descriptor internal_static_GetXiaokeUserByIdArg_descriptor;

    static FieldAccessorTable internal_static_GetXiaokeUserByIdArg_fieldAccessorTable;

    static Descriptor internal_static_ContactsEmployeeInfo_descriptor;

    static FieldAccessorTable internal_static_ContactsEmployeeInfo_fieldAccessorTable;

    /**
     * Set exactly once, as the first step of assignDescriptors. Every index lookup below reads it
     * through getDescriptor(), so it must be set before any of them.
     */
    static FileDescriptor descriptor;

    static {
        // The serialized file descriptor, split across string literals that are joined before
        // parsing, so the split points are arbitrary. The library treats each char as a single
        // byte. Nested records in the protobuf wire format carry length prefixes, so adding or
        // dropping even one character shifts every later record. Parsing then fails inside this
        // static initializer. The message names and field names in the tables below must agree
        // with what these bytes declare.
        final java.lang.String[] descriptorData = {
            "\n\024ServerProtobuf.proto\"\n\n\010EmptyArg\"\r\n\013Em" +
                    "ptyResult\"\263\005\n\013SessionInfo\022\021\n\tSessionId\030" +
                    "\001 \002(\t\022\027\n\017SessionCategory\030\002 \002(\t\022\032\n\022Sessi" +
                    "onSubCategory\030\003 \002(\t\022\023\n\013SessionName\030\004 \002(\t" +
                    "\022\031\n\021SessionNamePinyin\030\027 \001(\t\022\024\n\014PortraitP" +
                    "ath\030\005 \002(\t\022\022\n\nUpdateTime\030\006 \002(\003\022\026\n\016EpochMe" +
                    "ssageId\030\007 \002(\003\022\025\n\rLastMessageId\030\010 \002(\003\022\033\n\023" +
                    "LastMessageSenderId\030\t \002(\t\022\027\n\017LastMessage" +
                    "Type\030\n \002(\t\022\032\n\022LastMessageSummary\030\013 \002(\t\022\027" +
                    "\n\017LastMessageTime\030\026 \001(\003\022\024\n\014OrderingTime\030" +
                    "\031 \001(\003\022\024\n\014AckMessageId\030\014 \002(\003\022\026\n\016AckMessag" +
                    "eTime\030\r \002(\003\022\025\n\rReadMessageId\030\016 \002(\003\022\024\n\014No" +
                    "tReadCount\030\017 \002(\005\022\023\n\013NotReadFlag\030\020 \002(\010\022\024" +
                    "\n\014PassiveFlags\030\030 \001(\005\022\026\n\016SessionSummary\030" +
                    "\032 \001(\t\022\016\n\006Status\030\021 \002(\005\022)\n\014Participants\030\022 " +
                    "\003(\0132\023.SessionParticipant\022\023\n\013SetAsSticky\030" +
                    "\023 \001(\010\022\024\n\014SetShowNames\030\024 \001(\010\022\037\n\027SetNoStro" +
                    "ngNotification\030\025 \001(\010\022-\n\017BatchOfChildren" +
                    "\030\033 \003(\0132\024.BatchOfChildrenItem\"+\n\022SessionP" +
                    "articipant\022\025\n\rParticipantId\030\001 \002(\t\"f\n\023Bat" +
                    "chOfChildrenItem\022\t\n\001K\030\001 \002(\005\022\013\n\003NRC\030\002 \002(" +
                    "\005\022\n\n\002RC\030\003 \002(\005\022\t\n\001T\030\004 \001(\t\022 \n\002CI\030\005 \003(\0132\024." +
                    "BatchOfChildrenItem\"\265\001\n\013MessageItem\022\021\n\tM" +
                    "essageId\030\001 \002(\003\022\031\n\021PreviousMessageId\030\002 \002(" +
                    "\003\022\023\n\013MessageType\030\003 \002(\t\022\023\n\013MessageTime\030\004 " +
                    "\002(\003\022\020\n\010SenderId\030\005 \002(\t\022\017\n\007Content\030\006 \001(\t\022\024" +
                    "\n\014ClientPostId\030\007 \001(\t\022\025\n\rUserProperty0\030\010 " +
                    "\001(\t\"o\n\021GetSessionListArg\022\032\n\022LocalLastMess" +
                    "ageId\030\001 \002(\003\022\032\n\022LocalLastTimeStamp\030\002 \002(\003\022\"" +
                    "\n\032LocalOrganizationTimeStamp\030\003 \001(\003\"\261\001\n\024Ge" +
                    "tSessionListResult\022\025\n\rLastMessageId\030\001 \002(\003" +
                    "\022\025\n\rLastTimeStamp\030\002 \002(\003\022\036\n\010Sessions\030\003 \003(\013" +
                    "2\014.SessionInfo\022\033\n\023OrganizationChanged\030\004 " +
                    "\001(\010\022.\n\022EmployeeReferences\030\005 \003(\0132\022.Employ" +
                    "eeReference\"\346\001\n\026UpdateSessionStatusArg\022\021" +
                    "\n\tSessionId\030\001 \002(\t\022\020\n\010Reserved\030\002 \001(\t\022\025\n\rR" +
                    "eadMessageId\030\003 \001(\003\022\024\n\014NotReadCount\030\004 \001(\005" +
                    "\022\023\n\013NotReadFlag\030\005 \001(\010\022\023\n\013SetAsSticky\030\006 \001" +
                    "(\010\022\024\n\014SetShowNames\030\007 \001(\010\022\037\n\027SetNoStrongN" +
                    "otification\030\010 \001(\010\022\031\n\021ErasePassiveFlags\030\t" +
                    " \001(\005\":\n\031UpdateSessionStatusResult\022\035\n\007Ses" +
                    "sion\030\001 \001(\0132\014.SessionInfo\"R\n\016GetMessagesA" +
                    "rg\022\021\n\tSessionId\030\001 \002(\t\022\026\n\016UntilMessageId\030" +
                    "\002 \001(\003\022\025\n\rFromMessageId\030\003 \001(\003\"3\n\021GetMessag" +
                    "esResult\022\036\n\010Messages\030\001 \003(\0132\014.MessageItem\"" +
                    ":\n\023BatchGetMessagesArg\022#\n\010Sessions\030\001 \003(\0132\021" +
                    ".BatchSessionItem\"T\n\020BatchSessionItem\022\021\n\t" +
                    "SessionId\030\001 \002(\t\022\026\n\016UntilMessageId\030\002 \001(\003\022\025" +
                    "\n\rFromMessageId\030\003 \001(\003\"H\n\026BatchGetMessages" +
                    "Result\022.\n\017SessionMessages\030\001 \003(\0132\025.BatchSe" +
                    "ssionMessages\"I\n\024BatchSessionMessages\022\021\n\t" +
                    "SessionId\030\001 \002(\t\022\036\n\010Messages\030\002 \003(\0132\014.Messa" +
                    "geItem\"\205\001\n\022SendTextMessageArg\022\021\n\tSessionI" +
                    "d\030\001 \002(\t\022\031\n\021PreviousMessageId\030\002 \002(\003\022\017\n\007Con" +
                    "tent\030\003 \002(\t\022\025\n\rAtXiaoUserIds\030\004 \003(\005\022\031\n\021AtBa" +
                    "ichuanUserIds\030\005 \003(\t\"6\n\025SendTextMessageRe" +
                    "sult\022\035\n\007Message\030\001 \002(\0132\014.MessageItem\"y\n\026Se" +
                    "ndLocationMessageArg\022\021\n\tSessionId\030\001 \002(\t\022\031" +
                    "\n\021PreviousMessageId\030\002 \002(\003\022\021\n\tLongitude\030\003" +
                    " \002(\001\022\020\n\010Latitude\030\004 \002(\001\022\014\n\004Text\030\005 \002(\t\":\n\031S" +
                    "endLocationMessageResult\022\035\n\007Message\030\001 \002(" +
                    "\0132\014.MessageItem\"]\n\033SendAudioMessageCompl" +
                    "eteArg\022\021\n\tSessionId\030\001 \002(\t\022\031\n\021PreviousMess" +
                    "ageId\030\002 \002(\003\022\020\n\010Duration\030\003 \002(\005\"?\n\036SendAudi" +
                    "oMessageCompleteResult\022\035\n\007Message\030\001 \002(\0132\014" +
                    ".MessageItem\"\226\001\n\033SendImageMessageComplete" +
                    "Arg\022\021\n\tSessionId\030\001 \002(\t\022\031\n\021PreviousMessag" +
                    "eId\030\002 \002(\003\022\025\n\rFileExtension\030\003 \002(\t\022\030\n\020Origi" +
                    "nalFileName\030\004 \001(\t\022\030\n\020IsHighDefinition\030\005 \001" +
                    "(\010\"?\n\036SendImageMessageCompleteResult\022\035\n\007M" +
                    "essage\030\001 \002(\0132\014.MessageItem\"\177\n\036SendDocume" +
                    "ntMessageCompleteArg\022\021\n\tSessionId\030\001 \002(\t\022\031" +
                    "\n\021PreviousMessageId\030\002 \002(\003\022\025\n\rFileExtensio" +
                    "n\030\003 \002(\t\022\030\n\020OriginalFileName\030\004 \001(\t\"B\n!Send" +
                    "DocumentMessageCompleteResult\022\035\n\007Message" +
                    "\030\001 \002(\0132\014.MessageItem\"5\n\034FindOrCreateSingl" +
                    "eSessionArg\022\025\n\rParticipantId\030\001 \002(\t\"o\n\037Fin" +
                    "dOrCreateSingleSessionResult\022\035\n\007Session\030\001" +
                    " \002(\0132\014.SessionInfo\022-\n\021EmployeeReference\030" +
                    "\002 \001(\0132\022.EmployeeReference\"f\n\025ResetSingleS" +
                    "essionArg\022\021\n\tSessionId\030\001 \002(\t\022\036\n\026MarkAllMe" +
                    "ssagesDeleted\030\002 \002(\010\022\032\n\022MarkSessionDelete" +
                    "d\030\003 \002(\010\"9\n\030ResetSingleSessionResult\022\035\n\007Se" +
                    "ssion\030\001 \002(\0132\014.SessionInfo\"4\n\032CreateDiscus" +
                    "sionSessionArg\022\026\n\016ParticipantIds\030\001 \003(\t\"n\n" +
                    "\035CreateDiscussionSessionResult\022\035\n\007Session" +
                    "\030\001 \002(\0132\014.SessionInfo\022.\n\022EmployeeReference" +
                    "s\030\002 \003(\0132\022.EmployeeReference\"L\n\037InviteDisc" +
                    "ussionParticipantsArg\022\021\n\tSessionId\030\001 \002(\t\022" +
                    "\026\n\016ParticipantIds\030\002 \003(\t\"s\n\"InviteDiscussi" +
                    "onParticipantsResult\022\035\n\007Session\030\001 \002(\0132\014.S" +
                    "essionInfo\022.\n\022EmployeeReferences\030\002 \003(\0132\022." +
                    "EmployeeReference\"I\n\030ExitDiscussionSessio" +
                    "nArg\022\021\n\tSessionId\030\001 \002(\t\022\032\n\022MarkSessionDe" +
                    "leted\030\002 \002(\010\"<\n\033ExitDiscussionSessionResul" +
                    "t\022\035\n\007Session\030\001 \002(\0132\014.SessionInfo\"K\n\037Kick" +
                    "DiscussionOneParticipantArg\022\021\n\tSessionId\030" +
                    "\001 \002(\t\022\025\n\rParticipantId\030\002 \002(\t\"C\n\"KickDiscu" +
                    "ssionOneParticipantResult\022\035\n\007Session\030\001 \002(" +
                    "\0132\014.SessionInfo\"e\n\021SessionUpdatedArg\022\020\n\bR" +
                    "eserved\030\001 \002(\t\022\023\n\013MessageOnly\030\002 \002(\010\022)\n\014Upd" +
                    "atedItems\030\003 \003(\0132\023.SessionUpdatedItem\"F\n\022S" +
                    "essionUpdatedItem\022\021\n\tSessionId\030\001 \002(\t\022\035\n\007M" +
                    "essage\030\002 \001(\0132\014.MessageItem\" \n\020DownloadSta" +
                    "rtArg\022\014\n\004File\030\001 \002(\t\"N\n\023DownloadStartResult" +
                    "\022\020\n\010FileSize\030\001 \002(\005\022\021\n\tBlockSize\030\002 \002(\005\022\022\n\n" +
                    "BlockCount\030\003 \002(\005\"=\n\027ChangeDiscussionNameA" +
                    "rg\022\021\n\tSessionId\030\001 \002(\t\022\017\n\007NewName\030\002 \002(\t\";" +
                    "\n\032ChangeDiscussionNameResult\022\035\n\007Session\030\001" +
                    " \002(\0132\014.SessionInfo\"\250\001\n\020RepeatMessageArg\022" +
                    "\021\n\tSessionId\030\001 \002(\t\022\031\n\021PreviousMessageId\030\002" +
                    " \002(\003\022\031\n\021OriginalSessionId\030\003 \002(\t\022\031\n\021Origin" +
                    "alMessageId\030\004 \002(\003\022\025\n\rAtXiaoUserIds\030\005 \003(\005\022" +
                    "\031\n\021AtBaichuanUserIds\030\006 \003(\t\"4\n\023RepeatMessa" +
                    "geResult\022\035\n\007Message\030\001 \002(\0132\014.MessageItem\"B" +
                    "\n\021DeleteMessagesArg\022\021\n\tSessionId\030\001 \002(\t\022\032\n" +
                    "\022DeletingMessageIds\030\002 \003(\003\"5\n\024DeleteMessa" +
                    "gesResult\022\035\n\007Session\030\001 \001(\0132\014.SessionInfo" +
                    "\"o\n\031SetMessageUserPropertyArg\022\021\n\tSession" +
                    "Id\030\001 \002(\t\022\021\n\tMessageId\030\002 \002(\003\022\025\n\rPropertyIn" +
                    "dex\030\003 \002(\005\022\025\n\rPropertyValue\030\004 \002(\t\"O\n\034SetMes" +
                    "sageUserPropertyResult\022\020\n\010Reserved\030\001 \002(\t\022" +
                    "\035\n\007Session\030\002 \001(\0132\014.SessionInfo\"\247\001\n\036SendHi" +
                    "storicalAttachMessageArg\022\021\n\tSessionId\030\001 \002" +
                    "(\t\022\031\n\021PreviousMessageId\030\002 \002(\003\022\022\n\nAttachPa" +
                    "th\030\003 \002(\t\022\022\n\nAttachSize\030\004 \002(\005\022\025\n\rFileExten" +
                    "sion\030\005 \002(\t\022\030\n\020OriginalFileName\030\006 \001(\t\"B\n!S" +
                    "endHistoricalAttachMessageResult\022\035\n\007Messa" +
                    "ge\030\001 \002(\0132\014.MessageItem\"\207\001\n\024HttpDownloadS" +
                    "tartArg\022\024\n\014PathAndQuery\030\001 \002(\t\022\016\n\006Cookie\030\002" +
                    " \002(\t\022\027\n\017PostContentType\030\003 \001(\t\022\023\n\013PostCont" +
                    "ent\030\004 \001(\t\022\033\n\023FileLengthThreshold\030\005 \001(\005\"\252\001" +
                    "\n\027HttpDownloadStartResult\022\022\n\nHttpStatus\030\001" +
                    " \002(\005\022\027\n\017HttpContentType\030\002 \002(\t\022.\n\017Content" +
                    "FileInfo\030\003 \001(\0132\025.HttpDownloadFileInfo\0222\n\021" +
                    "ContentFileBuffer\030\004 \001(\0132\027.HttpDownloadFil" +
                    "eBuffer\"O\n\024HttpDownloadFileInfo\022\020\n\010FileSi" +
                    "ze\030\001 \002(\005\022\021\n\tBlockSize\030\002 \002(\005\022\022\n\nBlockCoun" +
                    "t\030\003 \002(\005\")\n\026HttpDownloadFileBuffer\022\017\n\007Con" +
                    "tent\030\001 \002(\f\"\\\n\034SendLinkWorkNoticeMessageAr" +
                    "g\022\021\n\tSessionId\030\001 \002(\t\022\031\n\021PreviousMessageI" +
                    "d\030\002 \002(\003\022\016\n\006FeedId\030\003 \002(\005\"@\n\037SendLinkWorkN" +
                    "oticeMessageResult\022\035\n\007Message\030\001 \002(\0132\014.Mes" +
                    "sageItem\"g\n\031ResetDiscussionSessionArg\022\021\n\t" +
                    "SessionId\030\001 \002(\t\022\036\n\026MarkAllMessagesDeleted" +
                    "\030\002 \002(\010\022\027\n\017MarkSessionHide\030\003 \001(\010\"=\n\034ResetD" +
                    "iscussionSessionResult\022\035\n\007Session\030\001 \002(\0132\014" +
                    ".SessionInfo\"=\n\021EmployeeReference\022\022\n\nEmp" +
                    "loyeeId\030\001 \002(\005\022\024\n\014EmployeeName\030\002 \001(\t\"Z\n\032S" +
                    "endLinkWorkItemMessageArg\022\021\n\tSessionId\030\001 " +
                    "\002(\t\022\031\n\021PreviousMessageId\030\002 \002(\003\022\016\n\006FeedId" +
                    "\030\003 \002(\005\">\n\035SendLinkWorkItemMessageResult\022\035" +
                    "\n\007Message\030\001 \002(\0132\014.MessageItem\"^\n\036SendLin" +
                    "kWorkScheduleMessageArg\022\021\n\tSessionId\030\001 \002" +
                    "(\t\022\031\n\021PreviousMessageId\030\002 \002(\003\022\016\n\006FeedId\030" +
                    "\003 \002(\005\"B\n!SendLinkWorkScheduleMessageResult" +
                    "\022\035\n\007Message\030\001 \002(\0132\014.MessageItem\"r\n\025SendEm" +
                    "otionMessageArg\022\021\n\tSessionId\030\001 \002(\t\022\031\n\021Pre" +
                    "viousMessageId\030\002 \002(\003\022\025\n\rEmotionPackId\030\003 \002" +
                    "(\t\022\024\n\014EmotionIndex\030\004 \002(\005\"9\n\030SendEmotionMe" +
                    "ssageResult\022\035\n\007Message\030\001 \002(\0132\014.MessageIte" +
                    "m\"z\n\032SendLinkWorkVoteMessageArg\022\021\n\tSessio" +
                    "nId\030\001 \002(\t\022\031\n\021PreviousMessageId\030\002 \002(\003\022\016\n\006F" +
                    "eedId\030\003 \002(\005\022\r\n\005Title\030\004 \002(\t\022\017\n\007Content\030\005 \002" +
                    "(\t\">\n\035SendLinkWorkVoteMessageResult\022\035\n\007Me" +
                    "ssage\030\001 \002(\0132\014.MessageItem\".\n\031UploadTempFi" +
                    "leCompleteArg\022\021\n\tExtension\030\001 \001(\t\"D\n\034Uploa" +
                    "dTempFileCompleteResult\022\022\n\nClientPath\030\001 \002" +
                    "(\t\022\020\n\010FileSize\030\002 \001(\003\"Y\n\025GetReverseMessage" +
                    "sArg\022\021\n\tSessionId\030\001 \002(\t\022\025\n\rFromMessageId\030" +
                    "\002 \002(\003\022\026\n\016UntilMessageId\030\003 \001(\003\":\n\030GetReverse" +
                    "MessagesResult\022\036\n\010Messages\030\001 \003(\0132\014.Message" +
                    "Item\",\n\027DownloadByTokenStartArg\022\021\n\tFileTo" +
                    "ken\030\001 \002(\t\"g\n\032DownloadByTokenStartResult\022\020" +
                    "\n\010FileSize\030\001 \002(\005\022\021\n\tBlockSize\030\002 \002(\005\022\022\n\nBl" +
                    "ockCount\030\003 \002(\005\022\020\n\010FileName\030\004 \002(\t\",\n\027Uploa" +
                    "dAvatarCompleteArg\022\021\n\tExtension\030\001 \001(\t\"B\n\032" +
                    "UploadAvatarCompleteResult\022\022\n\nFinalNPath\030" +
                    "\001 \002(\t\022\020\n\010FileSize\030\002 \002(\003\"Y\n\034DownloadBySour" +
                    "ceTypeStartArg\022\014\n\004File\030\001 \002(\t\022+\n\nSourceTyp" +
                    "e\030\002 \002(\0162\027.DownloadFileSourceType\"(\n\026GetBa" +
                    "ichuanUserByIdArg\022\016\n\006UserId\030\001 \002(\t\"\335\001\n\030Co" +
                    "ntactsBaichuanUserInfo\022\026\n\016BaichuanUserID" +
                    "\030\001 \002(\t\022\021\n\tPartnerID\030\002 \002(\t\022\014\n\004Name\030\003 \002(\t\022" +
                    "\021\n\tNameSpell\030\004 \002(\t\022\016\n\006Mobile\030\005 \002(\t\022\r\n\005Em" +
                    "ail\030\006 \002(\t\022\016\n\006Gender\030\007 \001(\t\022\014\n\004Post\030\010 \002(\t\022" +
                    "\022\n\nDepartment\030\t \001(\t\022\024\n\014ProfileImage\030\n \001(" +
                    "\t\022\016\n\006IsStop\030\013 \002(\b\"&\n\024GetXiaokeUserByIdArg" +
                    "\022\016\n\006UserId\030\001 \002(\005\"\262\001\n\024ContactsEmployeeInfo" +
                    "\022\022\n\nEmployeeID\030\001 \002(\005\022\014\n\004Name\030\002 \002(\t\022\021\n\tNam" +
                    "eSpell\030\003 \002(\t\022\016\n\006Mobile\030\004 \002(\t\022\r\n\005Email\030\005 \002(\t" +
                    "\022\016\n\006Gender\030\006 \001(\t\022\014\n\004Post\030\007 \001(\t\022\022\n\nDepartm" +
                    "ent\030\010 \001(\t\022\024\n\014ProfileImage\030\t \001(\t*/\n\026Downloa" +
                    "dFileSourceType\022\t\n\005Qixin\020\001\022\n\n\006Notice\020\002B/\n" +
                    "\035com.mibetra.baichuan.protosB\016ServerPro" +
                    "tobuf"
        };
        // Binds each message descriptor and its accessor table once the file descriptor is built.
        final FileDescriptor.InternalDescriptorAssigner assigner = new FileDescriptor.InternalDescriptorAssigner() {

            // The library calls this once, after it has parsed descriptorData and cross-linked the
            // types. The call happens synchronously inside internalBuildGeneratedFileFrom, so
            // every field here is set before the static initializer returns.
            public ExtensionRegistry assignDescriptors(final FileDescriptor root) {
                // This must stay the first statement. Each following line calls getDescriptor(),
                // which returns this field. If the assignment moved down, the lookup on the next
                // line would dereference null and class initialization would fail.
                descriptor = root;
                // get(n) selects the n-th message type in the order the file declares them,
                // counting from 0. The index alone decides which type a field receives; the order
                // of these assignment statements does not. Indices 0 through 81 are each used
                // once, for 82 message types in all.
                internal_static_EmptyArg_descriptor = getDescriptor().getMessageTypes().get(0);
                // The name array is empty because this message has no fields. The array length
                // must equal the descriptor's field count, so adding a field to the message means
                // adding a name here.
                internal_static_EmptyArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_EmptyArg_descriptor,
                        new java.lang.String[] {});
                internal_static_EmptyResult_descriptor = getDescriptor().getMessageTypes().get(1);
                // An empty array for the same reason as EmptyArg. The two messages get separate
                // tables because a table is bound to a single descriptor.
                internal_static_EmptyResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_EmptyResult_descriptor,
                        new java.lang.String[] {});
                internal_static_SessionInfo_descriptor = getDescriptor().getMessageTypes().get(2);
                // Entry i names field i of SessionInfo in declaration order. There are 27 entries,
                // one per field. This constructor only records the names; they are matched to
                // getter and setter methods when the table is first bound to the message and
                // builder classes. A misspelt or reordered name therefore fails at that first
                // reflective use, not while this class loads.
                internal_static_SessionInfo_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SessionInfo_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "SessionCategory",
                                "SessionSubCategory",
                                "SessionName",
                                "SessionNamePinyin",
                                "PortraitPath",
                                "UpdateTime",
                                "EpochMessageId",
                                "LastMessageId",
                                "LastMessageSenderId",
                                "LastMessageType",
                                "LastMessageSummary",
                                "LastMessageTime",
                                "OrderingTime",
                                "AckMessageId",
                                "AckMessageTime",
                                "ReadMessageId",
                                "NotReadCount",
                                "NotReadFlag",
                                "PassiveFlags",
                                "SessionSummary",
                                "Status",
                                "Participants",
                                "SetAsSticky",
                                "SetShowNames",
                                "SetNoStrongNotification",
                                "BatchOfChildren",
                        });
                internal_static_SessionParticipant_descriptor = getDescriptor().getMessageTypes().get(3);
                // A one-field message still needs its own one-entry table, because a table is
                // bound to a single descriptor.
                internal_static_SessionParticipant_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SessionParticipant_descriptor,
                        new java.lang.String[] {
                                "ParticipantId",
                        });
                internal_static_BatchOfChildrenItem_descriptor = getDescriptor().getMessageTypes().get(4);
                // The names K, NRC, RC, T and CI must keep this exact spelling and case. Method
                // lookup is by exact name, and the i-th entry pairs with the i-th declared field.
                internal_static_BatchOfChildrenItem_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_BatchOfChildrenItem_descriptor,
                        new java.lang.String[] {
                                "K",
                                "NRC",
                                "RC",
                                "T",
                                "CI",
                        });
                internal_static_MessageItem_descriptor = getDescriptor().getMessageTypes().get(5);
                // UserProperty0 keeps its trailing digit. The name is used as-is to form accessor
                // method names, so it cannot be shortened or renumbered here alone.
                internal_static_MessageItem_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_MessageItem_descriptor,
                        new java.lang.String[] {
                                "MessageId",
                                "PreviousMessageId",
                                "MessageType",
                                "MessageTime",
                                "SenderId",
                                "Content",
                                "ClientPostId",
                                "UserProperty0",
                        });
                internal_static_GetSessionListArg_descriptor = getDescriptor().getMessageTypes().get(6);
                // Three entries for three fields. LocalOrganizationTimeStamp comes last because it
                // is declared last, not because of any grouping by meaning.
                internal_static_GetSessionListArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_GetSessionListArg_descriptor,
                        new java.lang.String[] {
                                "LocalLastMessageId",
                                "LocalLastTimeStamp",
                                "LocalOrganizationTimeStamp",
                        });
                internal_static_GetSessionListResult_descriptor = getDescriptor().getMessageTypes().get(7);
                // Sessions and EmployeeReferences are plural names. They must match the declared
                // field names exactly, so the plural form stays even though other results use a
                // singular Session.
                internal_static_GetSessionListResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_GetSessionListResult_descriptor,
                        new java.lang.String[] {
                                "LastMessageId",
                                "LastTimeStamp",
                                "Sessions",
                                "OrganizationChanged",
                                "EmployeeReferences",
                        });
                internal_static_UpdateSessionStatusArg_descriptor = getDescriptor().getMessageTypes().get(8);
                // Nine entries, including Reserved. Every declared field needs an entry in its
                // position; dropping one would shift every later name onto the wrong field.
                internal_static_UpdateSessionStatusArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_UpdateSessionStatusArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "Reserved",
                                "ReadMessageId",
                                "NotReadCount",
                                "NotReadFlag",
                                "SetAsSticky",
                                "SetShowNames",
                                "SetNoStrongNotification",
                                "ErasePassiveFlags",
                        });
                internal_static_UpdateSessionStatusResult_descriptor = getDescriptor().getMessageTypes().get(9);
                // The name Session here is singular. Adjacent result messages use the same name,
                // but each table resolves it only against its own message type.
                internal_static_UpdateSessionStatusResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_UpdateSessionStatusResult_descriptor,
                        new java.lang.String[] {
                                "Session",
                        });
                internal_static_GetMessagesArg_descriptor = getDescriptor().getMessageTypes().get(10);
                // The order here is SessionId, UntilMessageId, FromMessageId.
                // GetReverseMessagesArg lists FromMessageId before UntilMessageId, so the two
                // orders must not be made to match.
                internal_static_GetMessagesArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_GetMessagesArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "UntilMessageId",
                                "FromMessageId",
                        });
                internal_static_GetMessagesResult_descriptor = getDescriptor().getMessageTypes().get(11);
                internal_static_GetMessagesResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_GetMessagesResult_descriptor,
                        new java.lang.String[] {
                                "Messages",
                        });
                internal_static_BatchGetMessagesArg_descriptor = getDescriptor().getMessageTypes().get(12);
                internal_static_BatchGetMessagesArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_BatchGetMessagesArg_descriptor,
                        new java.lang.String[] {
                                "Sessions",
                        });
                internal_static_BatchSessionItem_descriptor = getDescriptor().getMessageTypes().get(13);
                // The same three names in the same order as GetMessagesArg. BatchSessionItem is a
                // separate message type, so it gets a separate table even though the lists are
                // identical.
                internal_static_BatchSessionItem_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_BatchSessionItem_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "UntilMessageId",
                                "FromMessageId",
                        });
                internal_static_BatchGetMessagesResult_descriptor = getDescriptor().getMessageTypes().get(14);
                // A single repeated entry, SessionMessages. Its element type has its own table,
                // built at index 15.
                internal_static_BatchGetMessagesResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_BatchGetMessagesResult_descriptor,
                        new java.lang.String[] {
                                "SessionMessages",
                        });
                internal_static_BatchSessionMessages_descriptor = getDescriptor().getMessageTypes().get(15);
                internal_static_BatchSessionMessages_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_BatchSessionMessages_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "Messages",
                        });
                internal_static_SendTextMessageArg_descriptor = getDescriptor().getMessageTypes().get(16);
                // AtXiaoUserIds and AtBaichuanUserIds are separate fields, each with its own
                // entry. Merging them would leave the count one short of the descriptor's field
                // count.
                internal_static_SendTextMessageArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendTextMessageArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "PreviousMessageId",
                                "Content",
                                "AtXiaoUserIds",
                                "AtBaichuanUserIds",
                        });
                internal_static_SendTextMessageResult_descriptor = getDescriptor().getMessageTypes().get(17);
                internal_static_SendTextMessageResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendTextMessageResult_descriptor,
                        new java.lang.String[] {
                                "Message",
                        });
                internal_static_SendLocationMessageArg_descriptor = getDescriptor().getMessageTypes().get(18);
                // Longitude is listed before Latitude, following the declaration order. Swapping
                // the two strings would swap which accessor reads which value.
                internal_static_SendLocationMessageArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendLocationMessageArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "PreviousMessageId",
                                "Longitude",
                                "Latitude",
                                "Text",
                        });
                internal_static_SendLocationMessageResult_descriptor = getDescriptor().getMessageTypes().get(19);
                internal_static_SendLocationMessageResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendLocationMessageResult_descriptor,
                        new java.lang.String[] {
                                "Message",
                        });
                internal_static_SendAudioMessageCompleteArg_descriptor = getDescriptor().getMessageTypes().get(20);
                internal_static_SendAudioMessageCompleteArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendAudioMessageCompleteArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "PreviousMessageId",
                                "Duration",
                        });
                internal_static_SendAudioMessageCompleteResult_descriptor = getDescriptor().getMessageTypes().get(21);
                internal_static_SendAudioMessageCompleteResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendAudioMessageCompleteResult_descriptor,
                        new java.lang.String[] {
                                "Message",
                        });
                internal_static_SendImageMessageCompleteArg_descriptor = getDescriptor().getMessageTypes().get(22);
                // Five entries. OriginalFileName and IsHighDefinition come after FileExtension, as
                // declared.
                internal_static_SendImageMessageCompleteArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendImageMessageCompleteArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "PreviousMessageId",
                                "FileExtension",
                                "OriginalFileName",
                                "IsHighDefinition",
                        });
                internal_static_SendImageMessageCompleteResult_descriptor = getDescriptor().getMessageTypes().get(23);
                internal_static_SendImageMessageCompleteResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendImageMessageCompleteResult_descriptor,
                        new java.lang.String[] {
                                "Message",
                        });
                internal_static_SendDocumentMessageCompleteArg_descriptor = getDescriptor().getMessageTypes().get(24);
                // The same first four names as the image variant, but without IsHighDefinition.
                // The count, four, must match this message's own fields.
                internal_static_SendDocumentMessageCompleteArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendDocumentMessageCompleteArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "PreviousMessageId",
                                "FileExtension",
                                "OriginalFileName",
                        });
                internal_static_SendDocumentMessageCompleteResult_descriptor = getDescriptor().getMessageTypes().get(25);
                internal_static_SendDocumentMessageCompleteResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendDocumentMessageCompleteResult_descriptor,
                        new java.lang.String[] {
                                "Message",
                        });
                internal_static_FindOrCreateSingleSessionArg_descriptor = getDescriptor().getMessageTypes().get(26);
                internal_static_FindOrCreateSingleSessionArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_FindOrCreateSingleSessionArg_descriptor,
                        new java.lang.String[] {
                                "ParticipantId",
                        });
                internal_static_FindOrCreateSingleSessionResult_descriptor = getDescriptor().getMessageTypes().get(27);
                // This result uses the singular EmployeeReference, while
                // CreateDiscussionSessionResult and InviteDiscussionParticipantsResult use
                // EmployeeReferences. Each spelling must match its own message's declaration.
                internal_static_FindOrCreateSingleSessionResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_FindOrCreateSingleSessionResult_descriptor,
                        new java.lang.String[] {
                                "Session",
                                "EmployeeReference",
                        });
                // The index is 60, not 28, even though this statement sits between indices 27 and
                // 28. Using 28 would bind ResetSingleSessionArg's descriptor to the
                // EmployeeReference fields, and index 60 would then never be assigned.
                internal_static_EmployeeReference_descriptor = getDescriptor().getMessageTypes().get(60);
                internal_static_EmployeeReference_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_EmployeeReference_descriptor,
                        new java.lang.String[] {
                                "EmployeeId",
                                "EmployeeName",
                        });
                // Numbering resumes at 28 here, because the statement above took index 60 and not
                // the next number in sequence.
                internal_static_ResetSingleSessionArg_descriptor = getDescriptor().getMessageTypes().get(28);
                // MarkAllMessagesDeleted and MarkSessionDeleted are both listed.
                // ResetDiscussionSessionArg, at index 58, has MarkSessionHide in the third
                // position instead, so the two tables differ.
                internal_static_ResetSingleSessionArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_ResetSingleSessionArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "MarkAllMessagesDeleted",
                                "MarkSessionDeleted",
                        });
                internal_static_ResetSingleSessionResult_descriptor = getDescriptor().getMessageTypes().get(29);
                internal_static_ResetSingleSessionResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_ResetSingleSessionResult_descriptor,
                        new java.lang.String[] {
                                "Session",
                        });
                internal_static_CreateDiscussionSessionArg_descriptor = getDescriptor().getMessageTypes().get(30);
                internal_static_CreateDiscussionSessionArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_CreateDiscussionSessionArg_descriptor,
                        new java.lang.String[] {
                                "ParticipantIds",
                        });
                internal_static_CreateDiscussionSessionResult_descriptor = getDescriptor().getMessageTypes().get(31);
                internal_static_CreateDiscussionSessionResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_CreateDiscussionSessionResult_descriptor,
                        new java.lang.String[] {
                                "Session",
                                "EmployeeReferences",
                        });
                internal_static_InviteDiscussionParticipantsArg_descriptor = getDescriptor().getMessageTypes().get(32);
                internal_static_InviteDiscussionParticipantsArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_InviteDiscussionParticipantsArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "ParticipantIds",
                        });
                internal_static_InviteDiscussionParticipantsResult_descriptor = getDescriptor().getMessageTypes().get(33);
                internal_static_InviteDiscussionParticipantsResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_InviteDiscussionParticipantsResult_descriptor,
                        new java.lang.String[] {
                                "Session",
                                "EmployeeReferences",
                        });
                internal_static_ExitDiscussionSessionArg_descriptor = getDescriptor().getMessageTypes().get(34);
                internal_static_ExitDiscussionSessionArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_ExitDiscussionSessionArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "MarkSessionDeleted",
                        });
                internal_static_ExitDiscussionSessionResult_descriptor = getDescriptor().getMessageTypes().get(35);
                internal_static_ExitDiscussionSessionResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_ExitDiscussionSessionResult_descriptor,
                        new java.lang.String[] {
                                "Session",
                        });
                internal_static_KickDiscussionOneParticipantArg_descriptor = getDescriptor().getMessageTypes().get(36);
                internal_static_KickDiscussionOneParticipantArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_KickDiscussionOneParticipantArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "ParticipantId",
                        });
                internal_static_KickDiscussionOneParticipantResult_descriptor = getDescriptor().getMessageTypes().get(37);
                internal_static_KickDiscussionOneParticipantResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_KickDiscussionOneParticipantResult_descriptor,
                        new java.lang.String[] {
                                "Session",
                        });
                internal_static_SessionUpdatedArg_descriptor = getDescriptor().getMessageTypes().get(38);
                // Reserved is the first entry. It must stay in that position for MessageOnly and
                // UpdatedItems to line up with fields two and three.
                internal_static_SessionUpdatedArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SessionUpdatedArg_descriptor,
                        new java.lang.String[] {
                                "Reserved",
                                "MessageOnly",
                                "UpdatedItems",
                        });
                internal_static_SessionUpdatedItem_descriptor = getDescriptor().getMessageTypes().get(39);
                internal_static_SessionUpdatedItem_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SessionUpdatedItem_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "Message",
                        });
                internal_static_DownloadStartArg_descriptor = getDescriptor().getMessageTypes().get(40);
                internal_static_DownloadStartArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_DownloadStartArg_descriptor,
                        new java.lang.String[] {
                                "File",
                        });
                internal_static_DownloadStartResult_descriptor = getDescriptor().getMessageTypes().get(41);
                // FileSize, BlockSize and BlockCount also appear in HttpDownloadFileInfo and
                // DownloadByTokenStartResult. Each table only resolves names against its own
                // message, so sharing the names creates no coupling between them.
                internal_static_DownloadStartResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_DownloadStartResult_descriptor,
                        new java.lang.String[] {
                                "FileSize",
                                "BlockSize",
                                "BlockCount",
                        });
                internal_static_ChangeDiscussionNameArg_descriptor = getDescriptor().getMessageTypes().get(42);
                internal_static_ChangeDiscussionNameArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_ChangeDiscussionNameArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "NewName",
                        });
                internal_static_ChangeDiscussionNameResult_descriptor = getDescriptor().getMessageTypes().get(43);
                internal_static_ChangeDiscussionNameResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_ChangeDiscussionNameResult_descriptor,
                        new java.lang.String[] {
                                "Session",
                        });
                internal_static_RepeatMessageArg_descriptor = getDescriptor().getMessageTypes().get(44);
                // Six entries. OriginalSessionId and OriginalMessageId sit between
                // PreviousMessageId and the two At lists, following the declaration order.
                internal_static_RepeatMessageArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_RepeatMessageArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "PreviousMessageId",
                                "OriginalSessionId",
                                "OriginalMessageId",
                                "AtXiaoUserIds",
                                "AtBaichuanUserIds",
                        });
                internal_static_RepeatMessageResult_descriptor = getDescriptor().getMessageTypes().get(45);
                internal_static_RepeatMessageResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_RepeatMessageResult_descriptor,
                        new java.lang.String[] {
                                "Message",
                        });
                internal_static_DeleteMessagesArg_descriptor = getDescriptor().getMessageTypes().get(46);
                // DeletingMessageIds is the second entry. Its name keeps the -ing form used in the
                // declaration.
                internal_static_DeleteMessagesArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_DeleteMessagesArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "DeletingMessageIds",
                        });
                internal_static_DeleteMessagesResult_descriptor = getDescriptor().getMessageTypes().get(47);
                internal_static_DeleteMessagesResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_DeleteMessagesResult_descriptor,
                        new java.lang.String[] {
                                "Session",
                        });
                internal_static_SetMessageUserPropertyArg_descriptor = getDescriptor().getMessageTypes().get(48);
                // PropertyIndex is listed before PropertyValue, as the fields are declared.
                internal_static_SetMessageUserPropertyArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SetMessageUserPropertyArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "MessageId",
                                "PropertyIndex",
                                "PropertyValue",
                        });
                internal_static_SetMessageUserPropertyResult_descriptor = getDescriptor().getMessageTypes().get(49);
                // In this result Reserved comes first and Session second. That is the reverse of
                // what a reader might expect from the other results, but it reflects the
                // declaration.
                internal_static_SetMessageUserPropertyResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SetMessageUserPropertyResult_descriptor,
                        new java.lang.String[] {
                                "Reserved",
                                "Session",
                        });
                internal_static_SendHistoricalAttachMessageArg_descriptor = getDescriptor().getMessageTypes().get(50);
                // Six entries. AttachPath and AttachSize precede FileExtension and
                // OriginalFileName, following the declaration order.
                internal_static_SendHistoricalAttachMessageArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendHistoricalAttachMessageArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "PreviousMessageId",
                                "AttachPath",
                                "AttachSize",
                                "FileExtension",
                                "OriginalFileName",
                        });
                internal_static_SendHistoricalAttachMessageResult_descriptor = getDescriptor().getMessageTypes().get(51);
                internal_static_SendHistoricalAttachMessageResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendHistoricalAttachMessageResult_descriptor,
                        new java.lang.String[] {
                                "Message",
                        });
                internal_static_HttpDownloadStartArg_descriptor = getDescriptor().getMessageTypes().get(52);
                // Five entries. PostContentType, PostContent and FileLengthThreshold follow
                // PathAndQuery and Cookie, as declared.
                internal_static_HttpDownloadStartArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_HttpDownloadStartArg_descriptor,
                        new java.lang.String[] {
                                "PathAndQuery",
                                "Cookie",
                                "PostContentType",
                                "PostContent",
                                "FileLengthThreshold",
                        });
                internal_static_HttpDownloadStartResult_descriptor = getDescriptor().getMessageTypes().get(53);
                // ContentFileInfo and ContentFileBuffer both have entries. Their element types are
                // tabled separately at indices 54 and 55.
                internal_static_HttpDownloadStartResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_HttpDownloadStartResult_descriptor,
                        new java.lang.String[] {
                                "HttpStatus",
                                "HttpContentType",
                                "ContentFileInfo",
                                "ContentFileBuffer",
                        });
                internal_static_HttpDownloadFileInfo_descriptor = getDescriptor().getMessageTypes().get(54);
                internal_static_HttpDownloadFileInfo_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_HttpDownloadFileInfo_descriptor,
                        new java.lang.String[] {
                                "FileSize",
                                "BlockSize",
                                "BlockCount",
                        });
                internal_static_HttpDownloadFileBuffer_descriptor = getDescriptor().getMessageTypes().get(55);
                internal_static_HttpDownloadFileBuffer_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_HttpDownloadFileBuffer_descriptor,
                        new java.lang.String[] {
                                "Content",
                        });
                internal_static_SendLinkWorkNoticeMessageArg_descriptor = getDescriptor().getMessageTypes().get(56);
                internal_static_SendLinkWorkNoticeMessageArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendLinkWorkNoticeMessageArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "PreviousMessageId",
                                "FeedId",
                        });
                internal_static_SendLinkWorkNoticeMessageResult_descriptor = getDescriptor().getMessageTypes().get(57);
                internal_static_SendLinkWorkNoticeMessageResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendLinkWorkNoticeMessageResult_descriptor,
                        new java.lang.String[] {
                                "Message",
                        });
                internal_static_ResetDiscussionSessionArg_descriptor = getDescriptor().getMessageTypes().get(58);
                // The third entry is MarkSessionHide, not the MarkSessionDeleted used by
                // ResetSingleSessionArg. Copying that table's name list here would fail the lookup
                // for the third field.
                internal_static_ResetDiscussionSessionArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_ResetDiscussionSessionArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "MarkAllMessagesDeleted",
                                "MarkSessionHide",
                        });
                internal_static_ResetDiscussionSessionResult_descriptor = getDescriptor().getMessageTypes().get(59);
                internal_static_ResetDiscussionSessionResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_ResetDiscussionSessionResult_descriptor,
                        new java.lang.String[] {
                                "Session",
                        });
                internal_static_SendLinkWorkItemMessageArg_descriptor = getDescriptor().getMessageTypes().get(61);
                // The index jumps from 59 to 61 because index 60 is bound to EmployeeReference
                // above. Every index from 61 to 81 then follows in order.
                internal_static_SendLinkWorkItemMessageArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendLinkWorkItemMessageArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "PreviousMessageId",
                                "FeedId",
                        });
                internal_static_SendLinkWorkItemMessageResult_descriptor = getDescriptor().getMessageTypes().get(62);
                internal_static_SendLinkWorkItemMessageResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendLinkWorkItemMessageResult_descriptor,
                        new java.lang.String[] {
                                "Message",
                        });
                internal_static_SendLinkWorkScheduleMessageArg_descriptor = getDescriptor().getMessageTypes().get(63);
                internal_static_SendLinkWorkScheduleMessageArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendLinkWorkScheduleMessageArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "PreviousMessageId",
                                "FeedId",
                        });
                internal_static_SendLinkWorkScheduleMessageResult_descriptor = getDescriptor().getMessageTypes().get(64);
                internal_static_SendLinkWorkScheduleMessageResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendLinkWorkScheduleMessageResult_descriptor,
                        new java.lang.String[] {
                                "Message",
                        });
                internal_static_SendEmotionMessageArg_descriptor = getDescriptor().getMessageTypes().get(65);
                // EmotionPackId and EmotionIndex are listed third and fourth, as declared.
                internal_static_SendEmotionMessageArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendEmotionMessageArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "PreviousMessageId",
                                "EmotionPackId",
                                "EmotionIndex",
                        });
                internal_static_SendEmotionMessageResult_descriptor = getDescriptor().getMessageTypes().get(66);
                internal_static_SendEmotionMessageResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendEmotionMessageResult_descriptor,
                        new java.lang.String[] {
                                "Message",
                        });
                internal_static_SendLinkWorkVoteMessageArg_descriptor = getDescriptor().getMessageTypes().get(67);
                // Five entries. Title and Content follow FeedId, extending the three-entry list
                // used by the other link-work arguments.
                internal_static_SendLinkWorkVoteMessageArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendLinkWorkVoteMessageArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "PreviousMessageId",
                                "FeedId",
                                "Title",
                                "Content",
                        });
                internal_static_SendLinkWorkVoteMessageResult_descriptor = getDescriptor().getMessageTypes().get(68);
                internal_static_SendLinkWorkVoteMessageResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_SendLinkWorkVoteMessageResult_descriptor,
                        new java.lang.String[] {
                                "Message",
                        });
                internal_static_UploadTempFileCompleteArg_descriptor = getDescriptor().getMessageTypes().get(69);
                internal_static_UploadTempFileCompleteArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_UploadTempFileCompleteArg_descriptor,
                        new java.lang.String[] {
                                "Extension",
                        });
                internal_static_UploadTempFileCompleteResult_descriptor = getDescriptor().getMessageTypes().get(70);
                // ClientPath is listed before FileSize. UploadAvatarCompleteResult uses FinalNPath
                // in the same first position, so the two tables differ.
                internal_static_UploadTempFileCompleteResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_UploadTempFileCompleteResult_descriptor,
                        new java.lang.String[] {
                                "ClientPath",
                                "FileSize",
                        });
                internal_static_GetReverseMessagesArg_descriptor = getDescriptor().getMessageTypes().get(71);
                // FromMessageId is listed before UntilMessageId, the reverse of GetMessagesArg,
                // because the fields here are declared in that order. Copying GetMessagesArg's
                // list would cross the two accessors without any error at load time.
                internal_static_GetReverseMessagesArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_GetReverseMessagesArg_descriptor,
                        new java.lang.String[] {
                                "SessionId",
                                "FromMessageId",
                                "UntilMessageId",
                        });
                internal_static_GetReverseMessagesResult_descriptor = getDescriptor().getMessageTypes().get(72);
                internal_static_GetReverseMessagesResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_GetReverseMessagesResult_descriptor,
                        new java.lang.String[] {
                                "Messages",
                        });
                internal_static_DownloadByTokenStartArg_descriptor = getDescriptor().getMessageTypes().get(73);
                internal_static_DownloadByTokenStartArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_DownloadByTokenStartArg_descriptor,
                        new java.lang.String[] {
                                "FileToken",
                        });
                internal_static_DownloadByTokenStartResult_descriptor = getDescriptor().getMessageTypes().get(74);
                // The first three entries match DownloadStartResult, and FileName is added as the
                // fourth. The count must therefore be four, not three.
                internal_static_DownloadByTokenStartResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_DownloadByTokenStartResult_descriptor,
                        new java.lang.String[] {
                                "FileSize",
                                "BlockSize",
                                "BlockCount",
                                "FileName",
                        });
                internal_static_UploadAvatarCompleteArg_descriptor = getDescriptor().getMessageTypes().get(75);
                internal_static_UploadAvatarCompleteArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_UploadAvatarCompleteArg_descriptor,
                        new java.lang.String[] {
                                "Extension",
                        });
                internal_static_UploadAvatarCompleteResult_descriptor = getDescriptor().getMessageTypes().get(76);
                // FinalNPath keeps its exact spelling and case, because accessor lookup uses the
                // name as written.
                internal_static_UploadAvatarCompleteResult_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_UploadAvatarCompleteResult_descriptor,
                        new java.lang.String[] {
                                "FinalNPath",
                                "FileSize",
                        });
                internal_static_DownloadBySourceTypeStartArg_descriptor = getDescriptor().getMessageTypes().get(77);
                // Two entries, File and SourceType, in declaration order.
                internal_static_DownloadBySourceTypeStartArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_DownloadBySourceTypeStartArg_descriptor,
                        new java.lang.String[] {
                                "File",
                                "SourceType",
                        });
                internal_static_GetBaichuanUserByIdArg_descriptor = getDescriptor().getMessageTypes().get(78);
                internal_static_GetBaichuanUserByIdArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_GetBaichuanUserByIdArg_descriptor,
                        new java.lang.String[] {
                                "UserId",
                        });
                internal_static_ContactsBaichuanUserInfo_descriptor = getDescriptor().getMessageTypes().get(79);
                // Eleven entries. BaichuanUserID and PartnerID end in capital ID; lookup is
                // case-sensitive, so they cannot be normalised to Id.
                internal_static_ContactsBaichuanUserInfo_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_ContactsBaichuanUserInfo_descriptor,
                        new java.lang.String[] {
                                "BaichuanUserID",
                                "PartnerID",
                                "Name",
                                "NameSpell",
                                "Mobile",
                                "Email",
                                "Gender",
                                "Post",
                                "Department",
                                "ProfileImage",
                                "IsStop",
                        });
                internal_static_GetXiaokeUserByIdArg_descriptor = getDescriptor().getMessageTypes().get(80);
                internal_static_GetXiaokeUserByIdArg_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_GetXiaokeUserByIdArg_descriptor,
                        new java.lang.String[] {
                                "UserId",
                        });
                internal_static_ContactsEmployeeInfo_descriptor = getDescriptor().getMessageTypes().get(81);
                // EmployeeID is spelt with capital ID here, while EmployeeReference uses
                // EmployeeId. Each spelling must match its own message, so the two cannot be
                // unified.
                internal_static_ContactsEmployeeInfo_fieldAccessorTable = new FieldAccessorTable(
                        internal_static_ContactsEmployeeInfo_descriptor,
                        new java.lang.String[] {
                                "EmployeeID",
                                "Name",
                                "NameSpell",
                                "Mobile",
                                "Email",
                                "Gender",
                                "Post",
                                "Department",
                                "ProfileImage",
                        });
                // Returning null means no extension registry is supplied. With a non-null
                // registry, the library would parse descriptorData a second time with extensions
                // applied; null keeps the result of the first parse.
                return null;
            }
        };
        // The empty dependency array means no other .proto file is linked in, so every type this
        // file references must be declared within descriptorData. If parsing or validation fails,
        // this call throws, and the static initializer ends with ExceptionInInitializerError. From
        // then on, every later use of the class in that class loader fails with
        // NoClassDefFoundError.
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new FileDescriptor[] {},
                assigner);
    }

    /**
     * Calling this from outside the class first triggers class initialization, so such callers
     * receive the fully built descriptor. Java's class initialization rules make the static fields
     * set during initialization visible to any thread that uses the class afterwards.
     */
    public static FileDescriptor getDescriptor() {
        // The only call that can observe the field partly set is one made during initialization
        // itself. Inside assignDescriptors, the field is assigned before the first such call.
        return descriptor;
    }
}
