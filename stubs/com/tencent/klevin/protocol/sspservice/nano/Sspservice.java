// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.protocol.sspservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The SSP messages, as protobuf-nano: request (1 requestId, 2 position) and answer (1 code, 2 errMsg, 3 requestId). */
public final class Sspservice {
    private Sspservice() {
    }

    /**
     * SspRequest has no writeTo or computeSerializedSize, so this stub serializes it to no bytes,
     * unlike generated nano messages, which write each set field.
     */
    public static final class SspRequest extends MessageNano {
        public String requestId = "";
        public long[] position = WireFormatNano.EMPTY_LONG_ARRAY;

        @Override
        public SspRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    requestId = input.readString();
                } else if (tag == 16) {
                    long[] grown = java.util.Arrays.copyOf(position, position.length + 1);
                    grown[position.length] = input.readInt64();
                    position = grown;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class SspResponse extends MessageNano {
        public int code;
        public String errMsg = "";
        public String requestId = "";

        public static SspResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SspResponse(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) output.writeInt32(1, code);
            if (!errMsg.isEmpty()) output.writeString(2, errMsg);
            if (!requestId.isEmpty()) output.writeString(3, requestId);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            if (code != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            if (!errMsg.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, errMsg);
            if (!requestId.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, requestId);
            return size;
        }

        @Override
        public SspResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    code = input.readInt32();
                } else if (tag == 18) {
                    errMsg = input.readString();
                } else if (tag == 26) {
                    requestId = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
