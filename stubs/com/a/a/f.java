// Stand-in for an unidentified SDK's activity marker interface (com.a.a.f); it declares nothing.
package com.a.a;

public interface f {
}
