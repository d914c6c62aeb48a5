package com.intellij.database.dialects.dynamo.model

import com.intellij.database.dialects.dynamo.model.properties.DynamoIndexProjectionType
import com.intellij.database.dialects.dynamo.model.properties.DynamoTableClass
import com.intellij.database.model.basic.BasicElement

/** A key attribute: its name, its type (N, S or B) and its role (HASH or RANGE). */
class DynamoKeyAttribute(val name: String, val type: String, val role: String)

class DynamoTable(name: String, val keys: List<DynamoKeyAttribute>, val tableClass: DynamoTableClass) : BasicElement(name, "TABLE")

class DynamoIndex(name: String, val table: DynamoTable, val keys: List<DynamoKeyAttribute>, val projectionType: DynamoIndexProjectionType) :
  BasicElement(name, "INDEX")
