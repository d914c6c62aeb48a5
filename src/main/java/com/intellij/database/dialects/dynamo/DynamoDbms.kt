/*
 * Holds the Dbms value that stands for the Dynamo dialect.
 */
package com.intellij.database.dialects.dynamo

import com.intellij.database.Dbms

object DynamoDbms {
  @JvmField
  val DYNAMO = Dbms("DYNAMO")
}
