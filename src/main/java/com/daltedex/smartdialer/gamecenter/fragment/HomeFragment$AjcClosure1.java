package com.daltedex.smartdialer.gamecenter.fragment;

import android.view.View;

import org.aspectj.a.a.a;

public class HomeFragment$AjcClosure1 extends a {
    public HomeFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;

        // state holds this, the view and the join point, in that order.
        HomeFragment.handleClick((HomeFragment) state[0], (View) state[1], (org.aspectj.lang.a) state[2]);
        return null;
    }
}
