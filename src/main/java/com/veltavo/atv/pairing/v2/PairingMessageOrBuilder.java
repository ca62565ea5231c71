/*
 * Declares an empty interface that adds no members to MessageLiteOrBuilder.
 */
package com.veltavo.atv.pairing.v2;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PairingMessageOrBuilder extends MessageLiteOrBuilder {
}
