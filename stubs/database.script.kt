// Host API stand-in.
package com.intellij.database.script

object MongoJSLanguage : com.intellij.lang.Language("MongoJS")
