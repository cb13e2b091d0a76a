/*
 * A field-less event class; a receiver tells it apart only by its type.
 */
package com.daltedex.module_pixelpaint.bean;

public class ZhuitouRefreshEvent {
}
