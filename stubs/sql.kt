// Host API stand-in: a message is read off its key.
package com.intellij.sql

object SqlBundle {
  fun message(key: String) = key.substringAfter("error.").replace('.', ' ')
}
