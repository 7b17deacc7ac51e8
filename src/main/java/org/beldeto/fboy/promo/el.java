package org.beldeto.fboy.promo;

/**
 * App events.
 */
public enum el {
    vh
}
