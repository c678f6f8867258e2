// Stand-in for the Glassbox SDK's start-up settings (com.clarisite.mobile.StartupSettings), which no
// public registry serves. Holds the values the builder is given.
package com.clarisite.mobile;

import android.content.Context;

public final class StartupSettings {
    private final Context applicationContext;
    private final String reportUrl;
    private final String appId;
    private final boolean hybridMode;

    private StartupSettings(StartupSettingsBuilder builder) {
        this.applicationContext = builder.applicationContext;
        this.reportUrl = builder.reportUrl;
        this.appId = builder.appId;
        this.hybridMode = builder.hybridMode;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isHybridMode() {
        return hybridMode;
    }

    public static final class StartupSettingsBuilder {
        private Context applicationContext;
        private String reportUrl;
        private String appId;
        private boolean hybridMode;

        private StartupSettingsBuilder() {
        }

        public static StartupSettingsBuilder aSettingsBuilder() {
            return new StartupSettingsBuilder();
        }

        public StartupSettingsBuilder withApplicationCtx(Context context) {
            this.applicationContext = context == null ? null : context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            return this;
        }

        public StartupSettingsBuilder withReportUrl(String url) {
            this.reportUrl = url;
            return this;
        }

        public StartupSettingsBuilder withAppId(String id) {
            this.appId = id;
            return this;
        }

        public StartupSettingsBuilder hybridMode() {
            this.hybridMode = true;
            return this;
        }

        public StartupSettings build() {
            return new StartupSettings(this);
        }
    }
}
