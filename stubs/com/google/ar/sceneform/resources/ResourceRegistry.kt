// Stand-in for Sceneform's resource registry (Sceneform is not served): a holder of loaded resources; callers only create it.
package com.google.ar.sceneform.resources

class ResourceRegistry<T>
