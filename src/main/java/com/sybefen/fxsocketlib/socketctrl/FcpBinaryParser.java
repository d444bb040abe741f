/*
 * Turns a byte stream that may arrive in chunks of any size into complete FcpMessage objects.
 * Parse appends each chunk to a StreamBuffer and runs a state machine whose state lives in
 * mMessage, mHeader and mBody, so an item cut off by one call resumes on the next. A message is a
 * three-byte marker and a type byte, then headers and bodies, and it ends with a 0x00 mark.
 */
package com.sybefen.fxsocketlib.socketctrl;

import java.util.List;

// 二进制解析器
public class FcpBinaryParser {
    private StreamBuffer mStream = new StreamBuffer(1024);

    private FcpMessage mMessage = null;
    private FcpHeader mHeader = null;
    private FcpBody mBody = null;

    FcpBinaryParser() {
    }

    // --------------------------------------------------------------
    // FuncName: Parse
    // Description: 解析二进制数据
    // Parameters:
    // btBuffer -- 二进制数据
    // nOffset -- 开始的偏移
    // nLength -- 数据长度
    // retMsgs -- 返回解析后的完成的消息列表
    // --------------------------------------------------------------
    public boolean Parse(byte[] btBuffer, int nOffset, int nLength, List<FcpMessage> retMsgs) {

        // 先加入新的一段到流中
        this.mStream.Write(btBuffer, nOffset, nLength);

        // 循环处理
        while (this.mStream.getLength() > 0) {
            // No message is in progress, so the next bytes must be the four-byte start; with fewer
            // than four, they stay buffered for a later call.
            if (mMessage == null) {
                // 不完整直接退出
                if (this.mStream.getLength() < 4) break;

                int p1 = this.mStream.ReadByte();
                int p2 = this.mStream.ReadByte();
                int p3 = this.mStream.ReadByte();

                // 检测头标记
                if (p1 != 0x53 || p2 != 0x04 || p3 != 0x1b) {
                    // A wrong marker returns false with its three bytes already consumed; messages
                    // finished earlier in this call stay in retMsgs.
                    return false;
                }

                // 检测message type
                int p4 = this.mStream.ReadByte();
                int nReserve = 0x7f;
                short msgType = (short) p4;

                // A type with its high bit clear is a request: 0x05 | 0x7f equals 0x7f, but 0x85 |
                // 0x7f is 0xff, so 0x85 is a response.
                if ((msgType | nReserve) == nReserve) {
                    // (request
                    mMessage = new FcpRequest(msgType);
                } else {
                    // (response)
                    mMessage = new FcpResponse(msgType);
                }

            } else if (mHeader == null && mBody == null) {
                // 目前还没有解析
                short nMark = (short) this.mStream.ReadByte();

                // Each mark picks the next item: 0x00 closes the message, 0xff starts a binary
                // body, 0xfe a string body, and any other value starts a header of that type.
                if (nMark == 0x00) {
                    // 消息结束
                    retMsgs.add(mMessage);
                    mMessage = null;
                } else if (nMark == 0xff) {
                    // BODY
                    // 二进制包 4 -> [value type(1)+2 bytes value length
                    // ]+[value(n bytes)]
                    mBody = new FcpBody((short) 0xff);
                } else if (nMark == 0xfe) {
                    // BODY
                    // 2 -> [value type]+[value]
                    mBody = new FcpBody((short) 0xfe);
                } else {
                    // HEAD
                    // 2 -> [head type] + [value]
                    mHeader = new FcpHeader(nMark);
                }
            } else if (mHeader != null) {
                // 上次解析的
                if (mHeader.getRawValue() == null) {
                    // 还没有解析出来
                    int nLen = this.mStream.ReadByte();
                    // Header values carry a one-byte length, and the loop condition ensures that
                    // byte is present; the array records the length and is filled in a later step.
                    byte[] barr = new byte[nLen];

                    mHeader.setRawValue(barr);
                } else {
                    if (this.mStream.getLength() < mHeader.getValueLength()) {
                        // 未拿到完整数据退出
                        break;
                    }

                    // head -> 1 bytes value length
                    this.mStream.Read(mHeader.getRawValue(), 0,
                            mHeader.getValueLength());

                    mMessage.addHeader(mHeader);
                    mHeader = null;
                }

            } else if (mBody != null) {
                if (mBody.getValue() == null) {
                    // 还没有解析出来
                    if (this.mStream.getLength() < 2) {
                        // 未拿到数据
                        break;
                    }

                    byte arr[] = new byte[2];

                    this.mStream.Read(arr, 0, 2);

                    int b0 = arr[0] & 0xff;
                    int b1 = arr[1] & 0xff;

                    // 还原2 bytes的长度
                    int realLen = b0 | (b1 << 8);
                    // The body length is two bytes, low byte first, so bytes 0x10 0x01 give 0x10 |
                    // 0x100 = 272.
                    byte[] realVal = new byte[realLen];

                    mBody.setValue(realVal);

                } else {
                    // Waits until the whole body is buffered; the allocated array keeps the
                    // length, so the next call resumes here.
                    if (this.mStream.getLength() < mBody.getValueLength()) {
                        // 未拿到数据
                        break;
                    }

                    this.mStream.Read(mBody.getValue(), 0,
                            mBody.getValueLength());

                    mMessage.addBody(mBody);
                    mBody = null;
                }
            }
        }

        return true;
    }

}
