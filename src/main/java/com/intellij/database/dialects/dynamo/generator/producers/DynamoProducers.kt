/*
 * Writes Dynamo DDL statements: creating a table, creating an index and dropping a table. Each
 * producer appends exactly one statement to the builder it is given. Model enums are turned into
 * text through the matching DynamoPropertyConverter meta type's exportValue. The text after
 * TABLE_CLASS or PROJECTION is therefore whatever that converter makes of the enum value.
 */
package com.intellij.database.dialects.dynamo.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.CreateProducer
import com.intellij.database.dialects.base.generator.producers.DropProducer
import com.intellij.database.dialects.dynamo.model.DynamoIndex
import com.intellij.database.dialects.dynamo.model.DynamoTable
import com.intellij.database.dialects.dynamo.model.properties.DynamoPropertyConverter
import com.intellij.database.util.DdlBuilder

internal class DynamoCreateTable(context: ScriptingContext, element: DynamoTable) : CreateProducer<DynamoTable>(context, element) {
  override fun produce(builder: DdlBuilder) {
    builder.keyword("CREATE TABLE ").identifier(element.name).keyword(" TABLE_CLASS ")
      .plain(DynamoPropertyConverter.T_DYNAMO_TABLE_CLASS.exportValue(element.tableClass))
  }
}

internal class DynamoCreateIndex(context: ScriptingContext, element: DynamoIndex) : CreateProducer<DynamoIndex>(context, element) {
  override fun produce(builder: DdlBuilder) {
    // The table named after ON comes from the index element's own table reference. For index i on
    // table t with projection ALL, this writes "CREATE INDEX i ON t PROJECTION " followed by the
    // exported ALL.
    builder.keyword("CREATE INDEX ").identifier(element.name).keyword(" ON ").identifier(element.table.name)
      .keyword(" PROJECTION ").plain(DynamoPropertyConverter.T_DYNAMO_INDEX_PROJECTION_TYPE.exportValue(element.projectionType))
  }
}

internal class DynamoDropTable(context: ScriptingContext, element: DynamoTable) : DropProducer<DynamoTable>(context, element) {
  override fun produce(builder: DdlBuilder) {
    // No table class or other property is written when dropping: only the name follows DROP TABLE.
    builder.keyword("DROP TABLE ").identifier(element.name)
  }
}
