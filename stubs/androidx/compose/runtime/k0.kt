// Stand-in for a Compose runtime scope type under its R8-renamed name (the Compose runtime is not served
// here); the first commit only passes it on to a composable lambda.
package androidx.compose.runtime

interface k0
