/*
 * Converts the remote protocol's key direction between wire numbers and enum constants. forNumber
 * turns a number into a constant, and getNumber turns a constant back into its number. Only 0 to 3
 * map to real constants.
 */
package com.veltavo.atv.remote;

import com.google.protobuf.Internal;

/** RemoteDirection of the remote protocol: a key goes down, up, or both at once (SHORT). */
public enum Direction implements Internal.EnumLite {
    UNKNOWN_DIRECTION(0),
    START_LONG(1),
    END_LONG(2),
    SHORT(3),
    /**
     * Stands for numbers the parser could not match. forNumber never returns it, and getNumber
     * throws on it.
     */
    UNRECOGNIZED(-1);

    private static final Internal.EnumLiteMap<Direction> internalValueMap = new Internal.EnumLiteMap<Direction>() {
        @Override
        public Direction findValueByNumber(int number) {
            return Direction.forNumber(number);
        }
    };
    private final int value;

    private Direction(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static Direction forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_DIRECTION;
            case 1:
                return START_LONG;
            case 2:
                return END_LONG;
            case 3:
                return SHORT;
            default:
                // For example, 4 or -1 give null rather than UNRECOGNIZED.
                return null;
        }
    }
}
