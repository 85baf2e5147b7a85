// Stand-in for the Xiaomi ad SDK's request parameters: only the ad position id.
package com.miui.zeus.mimo.sdk;

public final class ADParams {
    public final String upId;

    private ADParams(String upId) {
        this.upId = upId;
    }

    public static final class Builder {
        private String upId;

        public Builder setUpId(String upId) {
            this.upId = upId;
            return this;
        }

        public ADParams build() {
            return new ADParams(upId);
        }
    }
}
