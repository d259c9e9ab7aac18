/*
 * Gson-filled reply that carries a domain string, plus a version status read from the
 * "version_status" key. Its nested VersionStatus has the same fields as the one in LoginResponse
 * but is a separate type.
 */
package iq.ixnolio.smartschools.response;

import com.google.gson.annotations.SerializedName;

public class LoginUrlResponse extends Response {

    private String domain;
    @SerializedName("version_status")
    private VersionStatus versionStatus;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public static class VersionStatus {
        public VersionStatus(int statusCode, String status, String message) {
            this.statusCode = statusCode;
            this.status = status;
            this.message = message;
        }

        @SerializedName("status_code")
        public int statusCode;
        public String status;
        public String message;
    }
}
