/*
 * Gson target for the system answer. Only api_version.Major is mapped, so other fields are
 * ignored, and a missing api_version leaves getApiVersion null.
 */
package com.veltavo.gson;

import com.google.gson.annotations.SerializedName;

/** The Philips JointSpace answer to GET 1/system, with the part PhilipsRestRemote reads. */
public final class ApiModel {
    @SerializedName("api_version")
    private ApiVersion apiVersion;

    public ApiVersion getApiVersion() {
        return apiVersion;
    }

    /** "api_version": {"Major": 6, ...}. */
    public static final class ApiVersion {
        @SerializedName("Major")
        private int major;

        /**
         * Gives 0 when Major is absent.
         */
        public int getMajor() {
            return major;
        }
    }
}
