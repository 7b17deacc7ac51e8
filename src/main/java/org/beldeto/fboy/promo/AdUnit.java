package org.beldeto.fboy.promo;

/**
 * Base type of the ad units that a Processor or a Consumer takes.
 */
public abstract class AdUnit {
}
