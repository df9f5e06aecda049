// Stand-in for grpc-android's AndroidChannelBuilder (grpc-android is not served) under its renamed name: the
// Android channel (a_3) over the served channel it wraps. Called members only.
package io.grpc.android

import io.grpc.ManagedChannel

class a_2 {
    class a_3(@JvmField val delegate: ManagedChannel)
}
