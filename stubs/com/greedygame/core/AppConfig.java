package com.greedygame.core;

import android.content.Context;

/**
 * Stand-in for the GreedyGame ad SDK, which no registry serves: holds the app id that the app sets
 * up the SDK with.
 */
public class AppConfig {

    public final String appId;

    AppConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {

        private String appId;

        public Builder(Context context) {
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AppConfig build() {
            return new AppConfig(appId);
        }
    }
}
