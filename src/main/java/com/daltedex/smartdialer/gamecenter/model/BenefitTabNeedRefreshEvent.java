/*
 * An event class with no fields; only its type carries meaning to a receiver.
 */
package com.daltedex.smartdialer.gamecenter.model;

public class BenefitTabNeedRefreshEvent {
}
