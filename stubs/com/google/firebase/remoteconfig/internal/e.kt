// Stand-in for Firebase Remote Config's config container under its R8-renamed name (firebase-config is not
// served): the activated configuration that is handed to its listeners. Nothing is fetched here, so it holds no
// values. Called members only.
package com.google.firebase.remoteconfig.internal

class e
