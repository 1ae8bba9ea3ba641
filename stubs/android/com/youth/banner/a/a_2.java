// Stand-in for youth Banner (not served by the registry): told which banner item was tapped, counting from 1 as every caller expects.
package com.youth.banner.a;

public interface a_2 {
    void a(int position);
}
