// Stand-in for Firebase Remote Config's fetched config container under its renamed name (firebase-config is not
// served). Nothing is fetched here, so it holds no values. Called members only.
package com.google.firebase.remoteconfig.internal

class e_2
