// Stand-in for the AspectJ runtime's obfuscated join point Factory (not served by any registry).
package org.aspectj.a.b;

import java.util.function.Supplier;

public class b {
    public b(String fileName, Class<?> cls) {
    }

    public String a(String modifiers, String name, String declaringType, String paramTypes, String paramNames, String exceptionTypes, String returnType) {
        return returnType + " " + declaringType + "." + name + "(" + paramTypes + ")";
    }

    public org.aspectj.lang.a.a_2 a(String kind, String signature, int line) {
        return new org.aspectj.lang.a.a_2() {
            public String toString() {
                return kind + " " + signature;
            }
        };
    }

    public static org.aspectj.lang.a a(org.aspectj.lang.a.a_2 staticPart, Object thisObj, Object target, Object arg) {
        return new J(staticPart);
    }

    public static final class J implements org.aspectj.lang.a {
        private final Object staticPart;
        public Supplier<Object> closure;

        J(Object staticPart) {
            this.staticPart = staticPart;
        }

        public Object proceed() {
            return closure.get();
        }

        public String toString() {
            return String.valueOf(staticPart);
        }
    }
}
