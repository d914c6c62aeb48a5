// Host API stand-in.
package org.jetbrains.annotations

annotation class NotNull
