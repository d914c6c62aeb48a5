/*
 * Enum values for a table's class and an index's projection type.
 */
package com.intellij.database.dialects.dynamo.model.properties

enum class DynamoTableClass { STANDARD, STANDARD_INFREQUENT_ACCESS }

enum class DynamoIndexProjectionType { ALL, KEYS_ONLY, INCLUDE }
