// Host API stand-in.
package com.intellij.database

class Dbms(val name: String)
