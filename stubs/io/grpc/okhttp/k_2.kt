package io.grpc.okhttp

import io.grpc.internal.WritableBuffer
import okio.Buffer

/**
 * Stands in for grpc-okhttp's package-private OkHttpWritableBuffer under the renamed name that the
 * app's allocator (unnamed.AppUtils) builds, k_2(capacity, buffer); the writing is grpc's own.
 */
class k_2(capacity: Int, buffer: Buffer) :
    WritableBuffer by (OkHttpWritableBuffer(buffer, capacity) as WritableBuffer)
