/*
 * Converts the pairing role numbers used in protobuf messages to enum constants and back.
 */
package com.veltavo.atv.pairing.v2;

import com.google.protobuf.Internal;

/** RoleType of the pairing protocol: the side that enters the code (INPUT) or shows it (OUTPUT). */
public enum ClientRole implements Internal.EnumLite {
    ROLE_TYPE_UNKNOWN(0),
    ROLE_TYPE_INPUT(1),
    ROLE_TYPE_OUTPUT(2),
    /**
     * Stands for any number with no constant here, so getNumber refuses to return its -1.
     */
    UNRECOGNIZED(-1);

    private final int value;

    private ClientRole(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Throwing stops UNRECOGNIZED from being written back. For example,
        // setPreferredRole(UNRECOGNIZED) fails here.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static ClientRole forNumber(int value) {
        switch (value) {
            case 0:
                return ROLE_TYPE_UNKNOWN;
            case 1:
                return ROLE_TYPE_INPUT;
            case 2:
                return ROLE_TYPE_OUTPUT;
            default:
                // Unknown numbers such as 5 give null. getPreferredRole maps that null to
                // UNRECOGNIZED.
                return null;
        }
    }
}
