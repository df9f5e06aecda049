// Stand-in for the Facebook SDK's app-events manager under its renamed name: the key its start-up
// work is crash-shielded under.
package com.facebook.appevents

class k_2
