// Stand-in for PanoramaGL's panorama loader base (PanoramaGL is not served): nothing is loaded here. Called members only.
package com.panoramagl.loaders

abstract class PLLoaderBase
