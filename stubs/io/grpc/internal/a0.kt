// Stand-in for a grpc-core internal callback under its R8-renamed name (not public in the served library): one call, a().
package io.grpc.internal

interface a0 {
    fun a()
}
