package org.beldeto.fboy.promo;

/**
 * Processes an ad unit. Like Consumer, it may throw checked exceptions.
 */
public interface Processor {
    void process(AdUnit unit) throws Exception;
}
