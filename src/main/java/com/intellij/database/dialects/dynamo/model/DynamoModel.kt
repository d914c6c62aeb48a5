/*
 * Model elements for Dynamo: a table that carries its table class, and an index that points to its
 * table and carries a projection type. Their kinds are TABLE and INDEX.
 */
package com.intellij.database.dialects.dynamo.model

import com.intellij.database.dialects.dynamo.model.properties.DynamoIndexProjectionType
import com.intellij.database.dialects.dynamo.model.properties.DynamoTableClass
import com.intellij.database.model.basic.BasicElement

class DynamoTable(name: String, val tableClass: DynamoTableClass) : BasicElement(name, "TABLE")

class DynamoIndex(name: String, val table: DynamoTable, val projectionType: DynamoIndexProjectionType) : BasicElement(name, "INDEX")
