package com.greedygame.core;

/**
 * Stand-in for the GreedyGame ad SDK, which no registry serves: there is no ad network to set up.
 */
public class GreedyGameAds {

    public static void initWith(AppConfig appConfig, Object listener) {
    }
}
