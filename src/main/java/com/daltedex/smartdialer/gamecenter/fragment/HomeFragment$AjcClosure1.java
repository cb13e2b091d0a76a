/*
 * AspectJ around-closure for HomeFragment clicks: run reads the fragment, view and join point from
 * state, in that order, and passes them to HomeFragment.handleClick.
 */
package com.daltedex.smartdialer.gamecenter.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragment$AjcClosure1 extends AroundClosure {
    public HomeFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        HomeFragment.handleClick((HomeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
