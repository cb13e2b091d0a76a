// Stand-in for the AspectJ runtime's obfuscated AroundClosure class (not served by any registry).
package org.aspectj.a.a;

import org.aspectj.a.b.b;

public abstract class a {
    protected Object[] state;

    public a(Object[] state) {
        this.state = state;
    }

    public abstract Object run(Object[] args);

    public org.aspectj.lang.a linkClosureAndJoinPoint(int flags) {
        b.J jp = (b.J) state[state.length - 1];
        jp.closure = () -> run(state);
        return jp;
    }
}
