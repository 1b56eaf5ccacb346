// Stand-in for Facebook Audience Network's Ad (not served by any registry): what its listeners are handed.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
