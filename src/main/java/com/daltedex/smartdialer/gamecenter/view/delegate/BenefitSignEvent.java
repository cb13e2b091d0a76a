/*
 * A field-less event; its class alone is what a receiver checks.
 */
package com.daltedex.smartdialer.gamecenter.view.delegate;

public class BenefitSignEvent {
}
