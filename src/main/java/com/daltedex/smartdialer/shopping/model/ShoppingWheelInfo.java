/*
 * Plain holder for whether to show the shopping wheel and its left times.
 */
package com.daltedex.smartdialer.shopping.model;

public class ShoppingWheelInfo {
    public boolean showShoppingWheel;
    public int leftTimes;
}
