// Stand-in for the AspectJ runtime's obfuscated JoinPoint interface (not served by any registry).
package org.aspectj.lang;

public interface a {
    Object proceed();

    interface a_2 {
    }
}
