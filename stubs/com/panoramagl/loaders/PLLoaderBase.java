// Stand-in for PanoramaGL's panorama loader base (PanoramaGL is not served): its listener (a), the view's manager
// (b) and the transition it loads into (c); a finished load lets go of the last two. Called members only.
package com.panoramagl.loaders;

import com.panoramagl.PLManager;

public abstract class PLLoaderBase {
    public c_2 a;
    public PLManager b;
    public Object c;
}
