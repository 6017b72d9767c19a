package com.greedygame.core.adview.modals;

/**
 * Stand-in for the GreedyGame ad SDK, which no registry serves: why an ad did not load.
 */
public enum AdRequestErrors {
    NO_FILL
}
